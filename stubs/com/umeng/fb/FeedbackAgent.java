// Stand-in for the Umeng feedback SDK's agent (com.umeng.fb.FeedbackAgent; a feedback service these
// machines can't reach): this device's one conversation is kept on the device. refresh() stands for
// the sync with the service: it loads the conversation's id, made and kept on first use. The
// messages are kept by the conversation fragment, com.umeng.fb.d.a_2.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FeedbackAgent {
	/** The file that keeps the conversation id and, under that id, the messages. */
	public static final String STORE = "umeng_fb_conversations";
	private static final String KEY_CONVERSATION = "default_conversation";
	private final SharedPreferences store;
	private String conversationId;

	public FeedbackAgent(Context context) {
		store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
	}

	public void refresh() {
		conversationId = store.getString(KEY_CONVERSATION, null);
		if (conversationId == null) {
			conversationId = UUID.randomUUID().toString();
			store.edit().putString(KEY_CONVERSATION, conversationId).commit();
		}
	}

	/** null until refresh() has run. */
	public String getConversationId() {
		return conversationId;
	}
}

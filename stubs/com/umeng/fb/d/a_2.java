// Stand-in for the Umeng feedback SDK's conversation fragment (obfuscated name; a feedback service
// these machines can't reach): a list of the conversation's messages, a box and a send button. A
// sent message is kept on the device (com.umeng.fb.FeedbackAgent.STORE, under the conversation id)
// and shown; a(String) makes the fragment for a conversation, a() shows the kept messages again.
package com.umeng.fb.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.fb.FeedbackAgent;

import org.json.JSONArray;
import org.json.JSONException;

public class a_2 extends Fragment implements View.OnClickListener {
	private ArrayAdapter<String> messages;
	private EditText input;

	public static a_2 a(String conversationId) {
		a_2 fragment = new a_2();
		Bundle args = new Bundle();
		args.putString("conversation_id", conversationId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = inflater.getContext();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		messages = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		ListView list = new ListView(context);
		list.setAdapter(messages);
		root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		input = new EditText(context);
		input.setHint("请输入您的问题或建议");
		root.addView(input);
		Button send = new Button(context);
		send.setText("发送");
		send.setOnClickListener(this);
		root.addView(send);
		a();
		return root;
	}

	public void a() {
		if (messages == null) {
			return;
		}
		messages.clear();
		JSONArray kept = kept();
		for (int i = 0; i < kept.length(); i++) {
			messages.add(kept.optString(i));
		}
	}

	@Override
	public void onClick(View v) {
		String text = input.getText().toString().trim();
		if (text.length() == 0) {
			return;
		}
		JSONArray kept = kept().put(text);
		store().edit().putString(key(), kept.toString()).commit();
		input.setText("");
		a();
	}

	private SharedPreferences store() {
		return getActivity().getSharedPreferences(FeedbackAgent.STORE, Context.MODE_PRIVATE);
	}

	private String key() {
		return "conversation_" + getArguments().getString("conversation_id");
	}

	private JSONArray kept() {
		try {
			return new JSONArray(store().getString(key(), "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}
}

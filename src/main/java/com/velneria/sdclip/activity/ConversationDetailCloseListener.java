/*
 * Click handler that closes the conversation detail screen by finishing its activity, with no
 * other work.
 */
package com.velneria.sdclip.activity;

import android.view.View;

class ConversationDetailCloseListener implements View.OnClickListener {

    final ConversationDetailActivity activity;

    ConversationDetailCloseListener(ConversationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

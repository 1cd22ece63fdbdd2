package com.velneria.sdclip.activity;

import android.view.View;

class OneKeyRefreshListener implements View.OnClickListener {

    final OneKeyActivity activity;

    OneKeyRefreshListener(OneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The refresh button starts a recovery run in the activity.
        activity.startRecover();
    }
}

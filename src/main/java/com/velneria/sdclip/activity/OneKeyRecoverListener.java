package com.velneria.sdclip.activity;

import android.view.View;

class OneKeyRecoverListener implements View.OnClickListener {

    final OneKeyActivity activity;

    OneKeyRecoverListener(OneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The recover button starts a recovery run in the activity.
        activity.startRecover();
    }
}

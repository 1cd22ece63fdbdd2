/*
 * Starts a backup only when ensureBackupDir returns true; otherwise the act_onekey_no_sd message
 * is shown and nothing starts.
 */
package com.velneria.sdclip.activity;

import android.view.View;

import com.csj.sdclip.R;

class OneKeyClickListener implements View.OnClickListener {

    final OneKeyActivity activity;

    OneKeyClickListener(OneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.ensureBackupDir()) {
            activity.startBackup(38);
        } else {
            activity.showToast(R.string.act_onekey_no_sd);
        }
    }
}

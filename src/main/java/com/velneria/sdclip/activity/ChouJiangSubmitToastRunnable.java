package com.velneria.sdclip.activity;

import android.widget.Toast;

/**
 * Shows a submit result toast; posted through runOnUiThread, as the results come on the submit
 * thread.
 */
class ChouJiangSubmitToastRunnable implements Runnable {

    final ChouJiangActivity activity;
    private final String message;

    ChouJiangSubmitToastRunnable(ChouJiangActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

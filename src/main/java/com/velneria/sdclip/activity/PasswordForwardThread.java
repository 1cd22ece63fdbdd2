/*
 * After a short pause, opens FileEncryptActivity with the password as the extra
 * file_encrypt_password, sets this screen's result to RESULT_OK and closes it.
 */
package com.velneria.sdclip.activity;

import android.app.Activity;
import android.content.Intent;

class PasswordForwardThread extends Thread {

    final PasswordActivity activity;
    private final String password;

    PasswordForwardThread(PasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void run() {
        // The 200 ms sleep runs on this worker thread, not the UI thread; an interrupt only prints
        // the trace, and the forward still happens.
        try {
            sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(activity, FileEncryptActivity.class);
        intent.putExtra("file_encrypt_password", password);
        activity.setResult(Activity.RESULT_OK);
        activity.startActivity(intent);
        activity.finish();
    }
}

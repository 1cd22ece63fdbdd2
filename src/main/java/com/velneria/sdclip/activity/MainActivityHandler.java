/*
 * Handler bound to MainActivity that defines no message cases; every message gets the default
 * Handler behavior.
 */
package com.velneria.sdclip.activity;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {

    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}

package com.velneria.sdclip.activity;

import android.os.Handler;
import android.os.Message;

class ChouJiangHandler extends Handler {

    final ChouJiangActivity activity;

    ChouJiangHandler(ChouJiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Starts the wheel only when it is not already spinning, so repeated messages don't
        // restart it.
        boolean started = activity.luckyPan.isStopping();
        if (!started) {
            activity.luckyPan.stopSpin();
        }
    }
}

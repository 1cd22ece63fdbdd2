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
        // Starts the wheel's stop only when it has not already begun, so repeated messages don't
        // restart it.
        if (!activity.luckyPan.isStopping()) {
            activity.luckyPan.stopSpin();
        }
    }
}

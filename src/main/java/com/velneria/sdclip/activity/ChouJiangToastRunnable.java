/*
 * Shows a lottery result on the UI thread: a short toast with the message when it is non-null,
 * then a popup chosen by the shared static ChouJiangActivity.sPrizeIndex.
 */
package com.velneria.sdclip.activity;

import android.widget.Toast;

class ChouJiangToastRunnable implements Runnable {

    final ChouJiangActivity activity;
    private final String message;

    ChouJiangToastRunnable(ChouJiangActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        // Index 6, the pair 0 and 4, and the pair 1 and 5 each pass their own popup code; any
        // other index shows only the toast.
        if (ChouJiangActivity.sPrizeIndex == 6) {
            activity.showPrizePopup(message, 16416);
        } else if (ChouJiangActivity.sPrizeIndex == 0 || ChouJiangActivity.sPrizeIndex == 4) {
            activity.showPrizePopup(message, 16417);
        } else if (ChouJiangActivity.sPrizeIndex == 1 || ChouJiangActivity.sPrizeIndex == 5) {
            activity.showPrizePopup(message, 16418);
        }
    }
}

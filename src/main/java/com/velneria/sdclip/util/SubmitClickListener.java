/*
 * When submit is clicked, dismisses the popup, signals the start, and then either runs a
 * SubmitTask on a new thread or, when there is no network, reports failure at once with the prize
 * index.
 */
package com.velneria.sdclip.util;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final PrizePopup owner;
    private final int prizeIndex;
    private final View view;

    SubmitClickListener(PrizePopup prizePopup, int prizeIndex, View popupView) {
        this.owner = prizePopup;
        this.prizeIndex = prizeIndex;
        this.view = popupView;
    }

    @Override
    public void onClick(View v) {
        // Dismissing only hides the window; the form view is still referenced here, so SubmitTask
        // can still read its fields.
        this.owner.popupWindow.dismiss();
        if (this.owner.callback != null) {
            this.owner.callback.onSubmitStart();
        }
        if (AppUtils.isNetworkConnected(this.owner.context)) {
            new Thread(new SubmitTask(this, this.view, this.prizeIndex)).start();
        } else if (this.owner.callback != null) {
            this.owner.callback.onFailure(this.prizeIndex);
        }
    }
}

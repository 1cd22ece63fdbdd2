/*
 * Runnable that refreshes the activity's feedbackAgent on whichever thread runs it.
 */
package com.velneria.sdclip.activity;

class MoreFeedbackRefreshRunnable implements Runnable {

    final MoreActivity activity;

    MoreFeedbackRefreshRunnable(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.feedbackAgent.refresh();
    }
}

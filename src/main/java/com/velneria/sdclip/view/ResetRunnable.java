/*
 * Runnable that calls the layout's resetTargetLayout when run, so the reset can be posted or
 * scheduled.
 */
package com.velneria.sdclip.view;

class ResetRunnable implements Runnable {
    final SuperSwipeRefreshLayout layout;

    ResetRunnable(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        this.layout = superSwipeRefreshLayout;
    }

    @Override
    public void run() {
        this.layout.resetTargetLayout();
    }
}

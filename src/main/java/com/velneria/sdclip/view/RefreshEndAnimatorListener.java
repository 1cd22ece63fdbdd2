/*
 * Animator listener for the end of the footer's push animation. A positive target offset with a
 * load-more listener set marks loading and calls onLoadMore; a target of 0 or less, or no
 * listener, resets the target layout and clears loading.
 */
package com.velneria.sdclip.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RefreshEndAnimatorListener extends AnimatorListenerAdapter {
    private final int     targetOffset;
    final SuperSwipeRefreshLayout layout;

    RefreshEndAnimatorListener(SuperSwipeRefreshLayout superSwipeRefreshLayout , int targetOffset) {
        this.layout = superSwipeRefreshLayout;
        this.targetOffset = targetOffset;
    }

    public void onAnimationEnd(Animator animator) {
        if (this.targetOffset > 0 && this.layout.loadMoreListener != null) {
            this.layout.loadingMore = true;
            this.layout.loadMoreListener.onLoadMore();
        } else {
            layout.resetTargetLayout();
            layout.loadingMore = false;
        }
    }
}

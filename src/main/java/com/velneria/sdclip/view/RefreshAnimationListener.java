/*
 * Listener for the header's refresh animations that records on the layout whether one is running.
 * When one ends, it either starts the refresh (the shining view and the refresh callback) or hides
 * and resets the header. Either way, it then stores the header's final top and notifies offset
 * observers.
 */
package com.velneria.sdclip.view;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Animation;

class RefreshAnimationListener implements Animation.AnimationListener {
    final SuperSwipeRefreshLayout layout;

    RefreshAnimationListener(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        this.layout = superSwipeRefreshLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.layout.animationFinished = false;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.layout.animationFinished = true;
        if (this.layout.refreshing) {
            // Only when notifyRefresh is set does a refreshing animation's end start the shining
            // thread and call onRefresh; otherwise the header just stays where it is.
            if (this.layout.notifyRefresh) {
                if (this.layout.shinningEnabled) {
                    ViewCompat.setAlpha(this.layout.shinningView, 1.0F);
                    this.layout.shinningView.setShining(true);
                    new Thread(this.layout.shinningView).start();
                }
                if (this.layout.refreshListener != null) {
                    this.layout.refreshListener.onRefresh();
                }
            }
        } else {
            this.layout.headerViewContainer.setVisibility(View.GONE);
            // When not refreshing, a scaled header is reset with progress 0, while an unscaled one
            // is shifted back by the gap to its original top.
            if (this.layout.scale) {
                this.layout.setAnimationProgress(0.0F);
            } else {
                this.layout.setTargetOffsetTopAndBottom(this.layout.originalOffsetTop - this.layout.currentTargetOffsetTop, true);
            }
        }
        // Read after either branch so later offset math starts from where the header actually
        // stopped.
        this.layout.currentTargetOffsetTop = this.layout.headerViewContainer.getTop();
        this.layout.notifyOffsetChanged();
    }

}

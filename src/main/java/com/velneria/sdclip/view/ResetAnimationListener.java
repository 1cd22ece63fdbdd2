/*
 * Animation listener that ignores start and repeat events. When the reset animation ends and the
 * layout is not in scale mode, it starts the layout's scale-down animation with no listener.
 */
package com.velneria.sdclip.view;

import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {
    final SuperSwipeRefreshLayout layout;

    ResetAnimationListener(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        this.layout = superSwipeRefreshLayout;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!this.layout.scale) {
            this.layout.startScaleDownAnimation(null);
        }
    }
}

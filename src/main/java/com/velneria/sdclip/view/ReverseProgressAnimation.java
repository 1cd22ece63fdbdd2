/*
 * Animation that drives the layout's progress backward, passing 1 minus interpolated time, so
 * progress falls from 1 at the start to 0 at the end.
 */
package com.velneria.sdclip.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ReverseProgressAnimation extends Animation {
    final SuperSwipeRefreshLayout layout;

    ReverseProgressAnimation(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        this.layout = superSwipeRefreshLayout;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        this.layout.setAnimationProgress(1.0F - interpolatedTime);
    }
}

/*
 * Animation that passes interpolated time unchanged to the layout's setAnimationProgress, so
 * progress grows from 0 to 1 over the run.
 */
package com.velneria.sdclip.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ProgressAnimation extends Animation {
    final SuperSwipeRefreshLayout layout;

    ProgressAnimation(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        this.layout = superSwipeRefreshLayout;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        this.layout.setAnimationProgress(interpolatedTime);
    }
}

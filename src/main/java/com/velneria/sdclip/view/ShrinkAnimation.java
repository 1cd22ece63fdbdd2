/*
 * Animation that shrinks the header while moving it back: each frame lowers progress from
 * startingScale toward zero and calls moveToStart with the same time.
 */
package com.velneria.sdclip.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ShrinkAnimation extends Animation {
    final SuperSwipeRefreshLayout layout;

    ShrinkAnimation(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        this.layout = superSwipeRefreshLayout;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // scale down from the starting scale towards zero
        float progress = this.layout.startingScale - this.layout.startingScale * interpolatedTime;
        // For example, startingScale 0.8 at time 0.25 gives progress 0.8-0.2=0.6.
        this.layout.setAnimationProgress(progress);
        this.layout.moveToStart(interpolatedTime);
    }
}

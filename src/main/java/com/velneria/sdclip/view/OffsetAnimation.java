/*
 * Animation that hands each interpolated time straight to the layout's moveToStart, so the layout
 * decides how the header returns to its start.
 */
package com.velneria.sdclip.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class OffsetAnimation extends Animation {
    final SuperSwipeRefreshLayout layout;

    OffsetAnimation(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        this.layout = superSwipeRefreshLayout;
    }

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        this.layout.moveToStart(interpolatedTime);
    }
}

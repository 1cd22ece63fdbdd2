/*
 * Value-animator listener that copies each animated value into the layout's pushDistance field and
 * then has the layout reposition its footer from it.
 */
package com.velneria.sdclip.view;

import android.animation.ValueAnimator;

class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SuperSwipeRefreshLayout layout;

    OffsetUpdateListener(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        this.layout = superSwipeRefreshLayout;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must be built with integer values, or this cast fails.
        this.layout.pushDistance = ((Integer) animator.getAnimatedValue()).intValue();
        this.layout.updateFooterViewPosition();
    }
}

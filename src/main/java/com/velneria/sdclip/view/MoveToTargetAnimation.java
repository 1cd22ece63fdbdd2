/*
 * Animation that moves the layout's header container from its recorded start offset toward the
 * final spinner offset as interpolated time runs from 0 to 1.
 */
package com.velneria.sdclip.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class MoveToTargetAnimation extends Animation {
    final SuperSwipeRefreshLayout layout;

    MoveToTargetAnimation(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        this.layout = superSwipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        int endTarget;
        // Without a custom start, the end target is the final spinner offset minus the size of the
        // original top offset; for example, final 64 and original -40 give 24.
        if (!this.layout.usingCustomStart) {
            endTarget = (int) (this.layout.spinnerFinalOffset - Math.abs(this.layout.originalOffsetTop));
        } else {
            endTarget = (int) this.layout.spinnerFinalOffset;
        }
        // move the header from its start offset towards the end target
        int from = this.layout.fromOffset;
        int delta = (int) ((endTarget - this.layout.fromOffset) * interpolatedTime);
        // The header's current top is subtracted so the value passed on is the step from where it
        // is now; for example, at time 0.5, going from 0 to 24 with top 5, the step is 12+0-5=7.
        int offset = delta + from - this.layout.headerViewContainer.getTop();
        this.layout.setTargetOffsetTopAndBottom(offset, false);
    }

    @Override
    public void setAnimationListener(Animation.AnimationListener listener) {
        super.setAnimationListener(listener);
    }
}

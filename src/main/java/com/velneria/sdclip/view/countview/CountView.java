/*
 * TextView that animates a float from a start value to an end value, showing each frame's value
 * with one decimal place. ObjectAnimator drives the "number" property through setNumber, which
 * stores the value and rewrites the text.
 */
package com.velneria.sdclip.view.countview;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class CountView extends TextView {
	float number;
	/**
	 * Animation length in milliseconds, passed to setDuration.
	 */
	int duration = 1500;

	private boolean animating;

	public CountView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void animateNumber(float start, float end) {
		synchronized (this) {
			if (!animating) {
				animating = true;
				// "number" is resolved by ObjectAnimator through getNumber/setNumber
				ObjectAnimator anim = ObjectAnimator.ofFloat(this, "number",
						start, end);
				anim.setDuration(duration);
				anim.setInterpolator(new AccelerateDecelerateInterpolator());
				anim.start();
				animating = false;
			}
		}

	}

	public float getNumber() {
		return number;
	}

	public void setNumber(float number) {
		this.number = number;
		// A formatter with empty prefix and suffix is used on each call, so 12.345 shows as
		// "12.3".
		setText(new CountTextFormatter().format("", "", number));
	}

}

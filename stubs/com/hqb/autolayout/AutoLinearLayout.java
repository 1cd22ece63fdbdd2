// Stand-in for AndroidAutoLayout's AutoLinearLayout (the hqb fork is served by no registry): the
// code only casts the search bar to it and shows or hides it, so a plain LinearLayout serves.
package com.hqb.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
	public AutoLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

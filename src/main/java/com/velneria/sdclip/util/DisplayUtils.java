/*
 * Converts dp and sp to pixels with the context's display metrics, and measures text width with a
 * Paint.
 */
package com.velneria.sdclip.util;

import android.content.Context;
import android.graphics.Paint;

/**
 * 尺寸换算
 */
public class DisplayUtils {
	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
		// + 0.5, which becomes 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dip2px(Context context, float dp) {
		return dpToPx(context, dp);
	}

	public static float spToPx(Context context, float sp) {
		// Not rounded; scaledDensity includes the user's font size setting.
		return sp * context.getResources().getDisplayMetrics().scaledDensity;
	}

	/** 文字用该画笔绘制时的宽度 */
	public static int textWidth(Paint paint, String text) {
		// The int cast drops any fractional width.
		return (int) paint.measureText(text);
	}
}

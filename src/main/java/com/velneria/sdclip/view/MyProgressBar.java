/*
 * ProgressBar subclass that does its own drawing: a title at a quarter of the height, a rounded
 * track with a fill in proportion to progress at half height, and the percentage at left with
 * used/total sizes right-aligned at three quarters. setProgress(String, long, long) sets the
 * fraction and text and asks for a redraw; onSizeChanged supplies the size onDraw lays out
 * against. The fraction lives in this class's own progress field, and this setProgress is an
 * overload beside ProgressBar's own.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.csj.sdclip.R;
import com.velneria.sdclip.util.DisplayUtils;
import com.velneria.sdclip.util.FileUtil;

public class MyProgressBar extends ProgressBar {
	private int viewWidth;
	private float progress;
	private Paint textPaint, progressPaint, trackPaint;
	private DrawFilter drawFilter;
	private String usedText = "0";
	private String totalText = "0";
	private int textMargin;
	private int barHeight;
	private int viewHeight;
	String title = "";

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
		barHeight = DisplayUtils.dpToPx(context, 7f);
		drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.DITHER_FLAG);
		textMargin =  DisplayUtils.dpToPx(getContext(), 5f);
	}

	public MyProgressBar(Context context) {
		this(context, null);
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initPaints() {
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(getResources().getDimension(R.dimen.common_text_size));
		trackPaint = new Paint();
		trackPaint.setColor(getResources().getColor(R.color.classification_disk_underline_color));
		trackPaint.setAntiAlias(true);
		trackPaint.setStyle(Style.FILL);
		progressPaint = new Paint();
		progressPaint.setColor(getResources().getColor(R.color.classification_disk_overline_color));
		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Style.FILL);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);
		// Offscreen layer sized from onSizeChanged, so nothing is drawn correctly before a layout
		// pass.
		final int saveCount = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		canvas.drawText(title, 0, viewHeight/4, textPaint);
		canvas.drawRoundRect(new RectF(0, getHeight() / 2, getMeasuredWidth(), getHeight() / 2 + barHeight), 5, 10, trackPaint);
		// Fill width is the full width times the fraction; 0.75 on a 400px bar fills 300px.
		canvas.drawRoundRect(new RectF(0, getHeight() / 2, getMeasuredWidth() * progress, getHeight() / 2 + barHeight), 5, 10, progressPaint);
		// Truncated: 0.999 shows as 99%.
		canvas.drawText((int) (progress * 100) + "%", 0, viewHeight/4 * 3, textPaint);
		String progressText = usedText + "/" + totalText;
		// Right-aligned by subtracting the measured text width from the view width.
		canvas.drawText(progressText, viewWidth - DisplayUtils.textWidth(textPaint, progressText), viewHeight/4 * 3, textPaint);
		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewHeight = h;
		viewWidth = w;
	}

	public void setProgress(String title, long usedLength, long totalLength) {
		this.title = title;
		// Fraction in double, 3 of 4 giving 0.75; a total of 0 gives Infinity, or NaN when used is
		// also 0.
		progress = (float) (usedLength * 1.0d / totalLength);
		usedText = FileUtil.formatFileSize(usedLength);
		totalText = FileUtil.formatFileSize(totalLength);
		// postInvalidate, so this may be called off the UI thread.
		postInvalidate();
	}
}

/*
 * Draws a one-line memory summary: the free percentage, a label after it, used/total sizes near
 * the right edge, and a rounded bar below. setUsage stores the byte counts, derives the free
 * percentage and invalidates; onDraw reads only these fields and the view size. The bar's filled
 * part covers the share not free, and its colour switches when free space drops below 30%.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.csj.sdclip.R;
import com.velneria.sdclip.util.DisplayUtils;
import com.velneria.sdclip.util.FileUtil;

/**
 * 
 * ClassName: DiskInfoView <br/>
 * Description: 磁盘剩余空间图把显示View <br/>
 */
public class DiskInfoView extends View {
	private long totalBytes = 17179869184L;
	private long usedBytes = 0;
	private long freeBytes = 100;
	private int percent;
	private Paint percentPaint, labelPaint, underlinePaint, overlinePaint;
	private String memoryLabel = "%  手机剩余内存";
	private int barHeight;
	private int margin;
	private Context context;

	public DiskInfoView(Context context) {
		this(context, null);
	}

	public DiskInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DiskInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		margin = DisplayUtils.dpToPx(context, 20f);
		barHeight = DisplayUtils.dpToPx(context, 7f);
		percentPaint = new Paint();
		percentPaint.setTextSize(DisplayUtils.spToPx(context, 20f));
		percentPaint.setColor(getResources().getColor(R.color.common_body_font_color));
		percentPaint.setAntiAlias(true);
		labelPaint = new Paint();
		labelPaint.setTextSize(DisplayUtils.spToPx(context, 12f));
		labelPaint.setColor(getResources().getColor(R.color.common_body_font_color));
		// This second setColor replaces the resource colour, so the label is drawn white.
		labelPaint.setColor(Color.WHITE);
		labelPaint.setAntiAlias(true);
		underlinePaint = new Paint();
		underlinePaint.setColor(getResources().getColor(R.color.classification_disk_underline_color));
		underlinePaint.setAntiAlias(true);
		underlinePaint.setStyle(Style.FILL);
		overlinePaint = new Paint();
		overlinePaint.setColor(getResources().getColor(R.color.classification_disk_overline_free));
		overlinePaint.setAntiAlias(true);
		overlinePaint.setStyle(Style.FILL);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		// Baseline at half the view height; the label follows the number, offset by the number's
		// width plus the same 10dp.
		canvas.drawText("" + percent, DisplayUtils.dpToPx(context, 10f), getHeight() / 2, percentPaint);
		int width = DisplayUtils.textWidth(percentPaint, percent + "");
		canvas.drawText(memoryLabel, width + DisplayUtils.dpToPx(context, 10f), getHeight() / 2, labelPaint);
		String sizeTxt = FileUtil.formatFileSize(usedBytes) + "/"
				+ FileUtil.formatFileSize(totalBytes);
		int sizeWidth = DisplayUtils.textWidth(percentPaint, sizeTxt);
		// x is the view width minus two thirds of the text width as measured with percentPaint.
		canvas.drawText(sizeTxt, getMeasuredWidth() - sizeWidth / 3 * 2, getHeight() / 2, labelPaint);
		float left = 0;
		// Integer division first: a height of 100 gives a bar top of 66.
		float top = getHeight() / 3 * 2;
		float right = getMeasuredWidth();
		float bottom = getHeight() / 3 * 2 + barHeight;
		canvas.drawRoundRect(new RectF(left, top, right, bottom), 5, 10, underlinePaint);

		// Below 30% free the bar uses the "full" colour, otherwise the "free" colour.
		if (percent < 30) {
			overlinePaint.setColor(getResources().getColor(R.color.classification_disk_overline_full));
		} else {
			overlinePaint.setColor(getResources().getColor(R.color.classification_disk_overline_free));
		}
		// For width 300 and percent 25, right is 225, so the filled bar spans the 75% not free.
		right = getMeasuredWidth() - getMeasuredWidth() * percent / 100;
		canvas.drawRoundRect(new RectF(left, top, right, bottom), 5, 10, overlinePaint);
	}

	public void setUnderLineColor(int color) {
		underlinePaint.setColor(color);
	}

	public void setOverLineColor(int color) {
		overlinePaint.setColor(color);
	}

	public void setUsage(String label, long usedBytes, long freeBytes, long totalBytes) {
		this.memoryLabel = label;
		this.freeBytes = freeBytes;
		this.totalBytes = totalBytes;
		this.usedBytes = usedBytes;
		// Free share truncated to an int; 3 GB free of 12 GB gives 25. With totalBytes 0 the
		// double division gives Infinity, or NaN if freeBytes is also 0, which the cast turns into
		// Integer.MAX_VALUE or 0.
		percent = (int) ((freeBytes * 1.0d / totalBytes) * 100);
		invalidate();
	}

}

/*
 * Draws a storage-usage gauge: a background image, then a wave image whose height follows the used
 * fraction, then a line overlay, then the free and total sizes as text. setStorage picks the
 * images for the storage type, computes usageRatio from used and total, builds the text and asks
 * for a redraw. onSizeChanged creates the rectangles that onDraw uses, so a layout pass must come
 * before the first draw. startAnimation resets usageRatio to 0 and starts a DiskInfoAnimThread
 * with this view; while animating is true the wave is drawn green whatever the ratio.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.csj.sdclip.R;
import com.velneria.sdclip.bean.StorageInfo;
import com.velneria.sdclip.util.DisplayUtils;
import com.velneria.sdclip.util.FileUtil;

/**
 * 
 * ClassName: CustomDiskInfoView <br/>
 * Description:带有波浪动画效果的存储空间信息展示View <br/>
 */
public class CustomDiskInfoView extends View {
	public static final int TYPE_SD = 0;
	public static final int TYPE_PHONE = 1;
	public static final int TYPE_OTG = 2;
	private Bitmap backgroundBitmap;
	private Bitmap lineBitmap;
	private Paint bitmapPaint;
	private Paint textPaint;

	private int viewWidth;
	private int viewHeight;
	private int centerX;
	private int centerY;
	private int textOffsetY;
	private int textOffsetX;
	/**
	 * Used fraction that onDraw turns into wave height; 0 when the total is zero or negative, and
	 * reset to 0 by startAnimation.
	 */
	float usageRatio = 0.0f;
	/**
	 * Keeps the ratio computed in setStorage, since startAnimation resets only usageRatio.
	 */
	float lastUsageRatio = 0.0f;
	private String freeSizeText = "";
	private String totalText = "";
	private Rect srcRect;
	private Rect destRect;
	private Rect waveRect;
	private Bitmap waveGreenBitmap;
	private Bitmap waveRedBitmap;
	private Xfermode xfermode;
	private PaintFlagsDrawFilter drawFilter;
	private String residueLabel = "";
	long totalSize = 0;
	long freeSize = 0;
	long usedSize = 0;
	/**
	 * Set by startAnimation and cleared by stopAnimation; while true, onDraw skips the red
	 * threshold check.
	 */
	boolean animating;

	public CustomDiskInfoView(Context context) {
		super(context);
		init();
	}

	public CustomDiskInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomDiskInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		initPaints();
		loadWaveBitmaps();
		drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.DITHER_FLAG);
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
		// Loaded here so the label exists before setStorage runs; setStorage later clears or
		// reloads it depending on the total.
		residueLabel = getResources().getString(R.string.act_main_residue);

	}

	private void loadWaveBitmaps() {
		waveGreenBitmap = ((BitmapDrawable) CustomDiskInfoView.this.getResources().getDrawable(R.drawable.act_clean_wave_green_2)).getBitmap();// 波浪图片
		waveRedBitmap = ((BitmapDrawable) CustomDiskInfoView.this.getResources().getDrawable(R.drawable.act_clean_wave_red_2)).getBitmap();// 波浪图片
		lineBitmap = ((BitmapDrawable) CustomDiskInfoView.this.getResources().getDrawable(R.drawable.act_main_right_otg_line)).getBitmap();// 虚线
		backgroundBitmap = ((BitmapDrawable) CustomDiskInfoView.this.getResources().getDrawable(R.drawable.act_main_right_otg_bg)).getBitmap();// 背景图
	}

	private void initPaints() {
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setDither(true);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);
		textPaint.setColor(getResources().getColor(R.color.common_body_font_color));
		textPaint.setTextSize(getResources().getDimension(R.dimen.custom_disk_view_text_size));
	}

	/**
	 * 设置要显示的存储空间信息
	 * 
	 * @param type
	 *            存储类型：TYPE_SD/TYPE_PHONE/TYPE_OTG
	 * @param storage
	 */
	public void setStorage(int type, StorageInfo storage) {

		// A type other than the three constants leaves the images from the previous call or from
		// init unchanged.
		switch (type) {
		case TYPE_SD:
			lineBitmap = ((BitmapDrawable) CustomDiskInfoView.this.getResources().getDrawable(R.drawable.act_main_right_sd_line)).getBitmap();// 虚线
			backgroundBitmap = ((BitmapDrawable) CustomDiskInfoView.this.getResources().getDrawable(R.drawable.act_main_right_sd_bg)).getBitmap();// 背景图
			break;
		case TYPE_PHONE:
			lineBitmap = ((BitmapDrawable) CustomDiskInfoView.this.getResources().getDrawable(R.drawable.act_main_right_phone_line)).getBitmap();// 虚线
			backgroundBitmap = ((BitmapDrawable) CustomDiskInfoView.this.getResources().getDrawable(R.drawable.act_main_right_phone_bg)).getBitmap();// 背景图
			break;
		case TYPE_OTG:
			lineBitmap = ((BitmapDrawable) CustomDiskInfoView.this.getResources().getDrawable(R.drawable.act_main_right_otg_line)).getBitmap();// 虚线
			backgroundBitmap = ((BitmapDrawable) CustomDiskInfoView.this.getResources().getDrawable(R.drawable.act_main_right_otg_bg)).getBitmap();// 背景图
			break;
		}

		// With a null storage the previous sizes and ratios stay, and the text below is rebuilt
		// from them.
		if (storage != null) {
			totalSize = storage.getTotalSize();
			freeSize = storage.getFreeSize();
			usedSize = storage.getUsedSize();
			if (totalSize <= 0) {
				lastUsageRatio = 0.0f;
				usageRatio = 0.0f;
			} else {
				// Example: 6 GB used of 8 GB gives 0.75, above the 0.7 threshold in onDraw, so the
				// wave is drawn red when not animating.
				lastUsageRatio = usedSize * 1.0f / totalSize;
				usageRatio = usedSize * 1.0f / totalSize;
			}

		}

		// Zero or negative total shows the no-card text with no label, no total and no offsets.
		if (totalSize <= 0) {
			freeSizeText = getResources().getString(R.string.act_main_no_sd);
			residueLabel = "";
			totalText = "";
			textOffsetX = 0;
			textOffsetY = 0;
		} else {
			residueLabel = getResources().getString(R.string.act_main_residue);
			freeSizeText = FileUtil.formatFileSize(freeSize);
			totalText = getResources().getString(R.string.act_main_all) + FileUtil.formatFileSize(totalSize);
			textOffsetX = DisplayUtils.dpToPx(getContext(), 15f);
			textOffsetY = DisplayUtils.dpToPx(getContext(), 10f);
		}

		// postInvalidate rather than invalidate, so this may be called off the UI thread.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);
		// Offscreen layer, so the SRC_ATOP mode below blends only against the background drawn
		// into this layer.
		final int saveCount = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		// Top edge is height × (1 − ratio); for a 200px view at ratio 0.25 the wave fills from 150
		// to 200.
		waveRect.set(0, (int) (viewHeight - viewHeight * usageRatio), viewWidth, viewHeight);
		canvas.drawBitmap(backgroundBitmap, null, destRect, bitmapPaint);
		// SRC_ATOP paints the wave only where the background already has pixels, so the wave takes
		// the background's shape.
		bitmapPaint.setXfermode(xfermode);
		if (!animating) {// 没处于动画状态不用走动画流程直接将最终比例显示
			if (usageRatio > 0.7) {// 超过指定的危险分界值显示红色提示
				canvas.drawBitmap(waveRedBitmap, srcRect, waveRect, bitmapPaint);
			} else {
				canvas.drawBitmap(waveGreenBitmap, srcRect, waveRect, bitmapPaint);
			}
		} else {
			canvas.drawBitmap(waveGreenBitmap, srcRect, waveRect, bitmapPaint);
		}
		// Cleared so the line overlay and later frames draw without the blend mode.
		bitmapPaint.setXfermode(null);
		canvas.drawBitmap(lineBitmap, null, destRect, bitmapPaint);
		// 绘制文字
		textPaint.setTextSize(getResources().getDimension(R.dimen.custom_disk_view_num_text_size));
		int freeTextWidth = DisplayUtils.textWidth(textPaint, freeSizeText);
		canvas.drawText(freeSizeText, centerX - freeTextWidth/2 + textOffsetX, centerY - textOffsetY, textPaint);
		textPaint.setTextSize(getResources().getDimension(R.dimen.custom_disk_view_text_size));
		// The label's right edge meets the left edge of the free-size text, both shifted by the
		// same x offset.
		canvas.drawText(residueLabel, centerX - freeTextWidth/2 - DisplayUtils.textWidth(textPaint, residueLabel) + textOffsetX, centerY - textOffsetY, textPaint);
		canvas.drawText(totalText, centerX - DisplayUtils.textWidth(textPaint, totalText)/2, centerY + textOffsetY, textPaint);
		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		centerX = viewWidth / 2;
		centerY = viewHeight / 2;
		// Relies on waveGreenBitmap from init; the source rect takes its left half at full height.
		int waveHeight = waveGreenBitmap.getHeight();
		int waveWidth = waveGreenBitmap.getWidth();
		destRect = new Rect(0, 0, viewWidth, viewHeight);
		waveRect = new Rect();
		srcRect = new Rect(0, 0, waveWidth / 2, waveHeight);
	}

	public void startAnimation() {
		animating = true;
		usageRatio = 0.0f;
		DiskInfoAnimThread diskAnimThread = new DiskInfoAnimThread(CustomDiskInfoView.this);
		diskAnimThread.start();

	}

	public void stopAnimation() {
		animating = false;
	}

}

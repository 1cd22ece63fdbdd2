/*
 * Custom view that draws a circle image and fills it from the bottom with a scrolling wave bitmap
 * up to waveLevel, green at or below 0.7 and red above. onSizeChanged builds the rects and sizes
 * that onDraw uses, so it must run before the first draw. Attaching to a window starts a
 * self-reposting runnable that shifts the wave and redraws about every 16 ms, and detaching
 * removes it.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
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

public class CircleWaveView extends View {
	
	private Bitmap circleBitmap;
	
	/**
	 * Pixels the wave source window moves on each tick.
	 */
	private static final int WAVE_STEP = 4;//波动速度
	private Bitmap greenWaveBitmap;//波动图
	private Bitmap redWaveBitmap;
	
	private Rect circleRect;
	private Rect waveSrcRect;
	private Rect waveDestRect;
	
	private Paint wavePaint;
	private Paint textPaint;
	private DrawFilter drawFilter;
	private Xfermode xfermode;//画图模式
	/**
	 * Share of the height covered by the wave, from 0 (empty) to 1 (full).
	 */
	private float waveLevel = 0.5f;	//波浪值
	/**
	 * Left edge of the source window inside the wave bitmap, kept in the range [0, width/3).
	 */
	private int waveOffset = 0;		//开始位置
	private int bitmapWidth;
	private int bitmapHeight;
	private int viewWidth;
	private int viewHeight;

	private int centerX;
	private int centerY;
	
	private WaveRunnable waveRunnable;
	
	
	

	public CircleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaints();
		loadBitmaps();
		this.drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.DITHER_FLAG);
		// SRC_ATOP keeps wave pixels only where the circle already drawn on the layer is opaque,
		// which clips the wave to the circle.
		this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
	}

	public CircleWaveView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleWaveView(Context context) {
		this(context, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Turns on anti-aliasing and dithering for the scaled bitmap draws.
		canvas.setDrawFilter(drawFilter);
		//可以用 Canvas.saveLayerAlpha Canvas.saveLayer方法开辟一个离屏缓存，将离屏缓存的图画完后再与画布进行混合，利用这一特点，
		//就可以不透明部分的矩形图像完全覆盖原始图像
		int saveCount = canvas.saveLayer(0, 0, this.viewHeight, this.viewWidth, null, Canvas.MATRIX_SAVE_FLAG|Canvas.CLIP_SAVE_FLAG|Canvas.HAS_ALPHA_LAYER_SAVE_FLAG|Canvas.FULL_COLOR_LAYER_SAVE_FLAG|Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		// Top edge of the wave: with a width of 200 and a level of 0.5, y = 200 - 100 = 100, so
		// the lower half is filled.
		int y = (int)(this.viewWidth - this.viewWidth * (this.waveLevel));
		this.waveDestRect.set(0, y, viewHeight, viewWidth);//设置波长窗口
		// The source window is two thirds of the bitmap wide and starts at waveOffset. For a
		// bitmap 900 px wide, the offset runs 0..296 in steps of 4 and wraps at 300, so the right
		// edge reaches at most 896 and stays inside the bitmap.
		this.waveSrcRect.set(this.waveOffset, 0, this.bitmapWidth / 3 * 2
				+ this.waveOffset, this.bitmapHeight);

		//the following lines is that circleBitmap covered by greenWaveBitmap/redWaveBitmap
		canvas.drawBitmap(circleBitmap, null, circleRect, wavePaint);//圆环
		this.wavePaint.setXfermode(this.xfermode);//画波长
		// Only a level strictly above 0.7 picks red; exactly 0.7 stays green.
		if(waveLevel > 0.7) 
			canvas.drawBitmap(redWaveBitmap, this.waveSrcRect, this.waveDestRect,
						this.wavePaint);//波浪值超过0.7时用红色
		else
			canvas.drawBitmap(greenWaveBitmap, this.waveSrcRect, this.waveDestRect,
						this.wavePaint);
		
		// Cleared so the circle on the next frame is drawn with normal blending again.
		this.wavePaint.setXfermode(null);
		// Restoring the layer blends the clipped wave onto the view's canvas.
		canvas.restoreToCount(saveCount);
	}
	
	
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.viewHeight = h;
		this.viewWidth = w;
		this.centerY = (this.viewHeight / 2);
		this.centerX = (this.viewWidth / 2);
		
		// The sizes come only from the green bitmap; the red one is cut with the same source
		// window.
		bitmapHeight = greenWaveBitmap.getHeight();
		bitmapWidth = greenWaveBitmap.getWidth();
		
		// The rects are rebuilt on every size change; onDraw only updates the wave rects in place.
		this.circleRect = new Rect(0, 0, this.viewHeight, this.viewWidth);
		this.waveDestRect = new Rect();
		this.waveSrcRect = new Rect();
	}
	
	
	private void loadBitmaps(){
		this.circleBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.act_main_circle)).getBitmap();
		//绿色
		this.greenWaveBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.act_clean_wave_green_2)).getBitmap();
		//红色
		this.redWaveBitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.act_clean_wave_red_2)).getBitmap();
	}
	
	private void initPaints(){
		this.wavePaint = new Paint();
		wavePaint.setAntiAlias(true);
		wavePaint.setDither(true);
		
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);		
		textPaint.setColor(getResources().getColor(R.color.common_body_font_color));
		textPaint.setTextSize(this.getResources().getDimension(R.dimen.disk_view_text_size));
		
	}
	
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		waveRunnable = new WaveRunnable();
		// Each attach creates a new runnable; since it reposts itself, only removeCallbacks in
		// onDetachedFromWindow ends the loop.
		this.post(waveRunnable);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(waveRunnable);
	}
	
	
	private class WaveRunnable implements Runnable{
		@Override
		public void run(){
			synchronized(CircleWaveView.this){
				// Each tick moves the window 4 px and reposts itself after 16 ms; the two-thirds window
				// stays inside the bitmap, so the offset wraps at one third of its width.
				CircleWaveView.this.waveOffset += WAVE_STEP;						//开始位置变化
				if(CircleWaveView.this.waveOffset >= CircleWaveView.this.greenWaveBitmap.getWidth() / 3){     //超出波动图宽度三分之一时归零
					CircleWaveView.this.waveOffset = 0;
				}
				// postInvalidate schedules the redraw on the UI thread; the offset change shows on
				// the next onDraw.
				CircleWaveView.this.postInvalidate();
				CircleWaveView.this.postDelayed(this, 16);						//循环刷新
			}
		}
	}
	

}

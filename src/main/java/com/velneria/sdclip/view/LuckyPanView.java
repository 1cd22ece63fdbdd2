/*
 * Draws a prize wheel of eight sectors in alternating colours, each with a title and subtitle
 * along its arc and an icon, plus a start button in the middle. startSpin sets a per-frame step
 * and starts a thread in run() that posts a redraw about every 50 ms while running is true; each
 * onDraw adds the step to rotation. stopSpin resets rotation to 0 and turns on deceleration, after
 * which each frame lowers the step by 1 until it reaches 0, the listener receives the prize under
 * the pointer, and the thread ends. Touches count only as down or up events inside the start
 * button's rectangle.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.csj.sdclip.R;
import com.velneria.sdclip.util.DisplayUtils;

public class LuckyPanView extends View implements Runnable {
	private static final String TAG = LuckyPanView.class.getSimpleName();
	private int viewWidth;
	private int viewHeight;
	private Bitmap background, startBitmap;
	private Rect backgroundRect;

	private Paint paint, titlePaint, subTextPaint;
	/**
	 * Start angle of sector 0 in degrees; it only grows while spinning and is read by getPrizeAt.
	 */
	private volatile float rotation = 0;
	private RectF wheelBounds;
	/**
	 * Field initializers run after the View constructor, so getContext() already returns the
	 * context here.
	 */
	int inset = DisplayUtils.dpToPx(getContext(), 15f);
	/**
	 * Arrays indexed per sector (icons, titles, subtitles) need at least this many entries.
	 */
	private int sectorCount = 8;

	private int[] sectorColors = new int[] { 0xFFFFFFFF, 0xFF8E8BE7 };
	private String[] prizeTitles, prizeSubtitles;
	private int[] prizeIcons;
	// 存储奖品图标的Bitmap对象
	private Bitmap[] iconBitmaps;
	private DrawFilter drawFilter;
	private float titleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()); // 将缺省值10sp转换为像素值
	private float subTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7, getResources().getDisplayMetrics());
	private int centerX;
	private int centerY;
	private Xfermode xfermode;
	/**
	 * Degrees added per frame; while decelerating it also drops by 1 per frame, so the remaining
	 * travel is about step × (step + 1) / 2.
	 */
	private double remainingSpin;
	private boolean decelerating;
	/**
	 * Loop condition of run(); cleared in onDraw when the step reaches 0 and on detach.
	 */
	private volatile boolean running;
	private OnCompleteListener listener;
	/**
	 * Prize under the pointer as of the last drawn frame, handed to the listener.
	 */
	private String prizeResult;

	public LuckyPanView(Context context) {
		super(context);
		initResources();
	}

	public LuckyPanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initResources();
	}

	public LuckyPanView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initResources();
	}

	private void initResources() {
		initPaints();
		prizeTitles = getContext().getResources().getStringArray(R.array.prizes);
		prizeSubtitles = getContext().getResources().getStringArray(R.array.jiangpin);
		prizeIcons = new int[] { R.drawable.act_choujiang_cj03, R.drawable.act_choujiang_cj04, R.drawable.act_choujiang_cj01, R.drawable.act_choujiang_cj05, R.drawable.act_choujiang_cj03, R.drawable.act_choujiang_cj04, R.drawable.act_choujiang_cj02, R.drawable.act_choujiang_cj05 };
		drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.DITHER_FLAG);
		background = BitmapFactory.decodeResource(getResources(), R.drawable.act_choujiang_bg);
		iconBitmaps = new Bitmap[sectorCount];
		for (int i = 0; i < sectorCount; i++) {
			iconBitmaps[i] = ((BitmapDrawable) LuckyPanView.this.getResources().getDrawable(prizeIcons[i])).getBitmap();
		}
		startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.act_choujiang_start);
		this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
	}

	private void initPaints() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);

		titlePaint = new Paint();
		titlePaint.setColor(Color.WHITE);
		titlePaint.setAntiAlias(true);
		titlePaint.setTextSize(titleTextSize);

		subTextPaint = new Paint();
		subTextPaint.setColor(Color.WHITE);
		subTextPaint.setAntiAlias(true);
		subTextPaint.setTextSize(subTextSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);
		final int saveCount = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		canvas.drawBitmap(background, null, backgroundRect, paint);
		float currentStartAngle = rotation;
		// Integer division: 360 / 8 is 45 degrees per sector.
		float sweepAngle = 360 / sectorCount;
		for (int i = 0; i < sectorCount; i++) {
			// Sectors alternate colours by i % 2; those using the first colour get black text, the
			// others white.
			int index = i % sectorColors.length;
			paint.setColor(sectorColors[index]);
			canvas.drawArc(wheelBounds, currentStartAngle, sweepAngle, true, paint);
			// 绘制标题文字
			if (index == 0) {
				drawTitleText(canvas, currentStartAngle, sweepAngle, prizeTitles[i], Color.BLACK);// 第一个画到指定文字的路线上去
				drawSubText(canvas, currentStartAngle, sweepAngle, prizeSubtitles[i], Color.BLACK);// 第一个画到指定文字的路线上去

			} else {
				drawTitleText(canvas, currentStartAngle, sweepAngle, prizeTitles[i], Color.WHITE);// 第一个画到指定文字的路线上去
				drawSubText(canvas, currentStartAngle, sweepAngle, prizeSubtitles[i], Color.WHITE);// 第一个画到指定文字的路线上去

			}
			drawIcon(canvas, currentStartAngle, i);

			currentStartAngle += sweepAngle;
		}
		// Square of half-size viewHeight / 10, stretched 6dp up and down; dispatchTouchEvent tests
		// the same bounds.
		Rect dest = new Rect(centerX - viewHeight / 2 / 5, centerY - viewHeight / 2 / 5 - DisplayUtils.dpToPx(getContext(), 6f), centerX + viewHeight / 2 / 5 , centerY + DisplayUtils.dpToPx(getContext(), 6f) + viewHeight / 2 / 5);
		canvas.drawBitmap(startBitmap, null, dest, paint);
		// Until stopSpin() sets decelerating, the wheel spins at constant speed.
		rotation += remainingSpin;
		if (decelerating) {
			// The step falls by one degree per frame until it is 0 or less.
			remainingSpin--;
			if (remainingSpin <= 0) {
				if (listener != null) {
					// Runs on the UI thread inside onDraw; prizeResult still holds the value from
					// the previous frame, one step before the final rotation.
					listener.onComplete(prizeResult);
				}
			}
		}

		// Clamping to 0 and clearing decelerating makes the callback fire only once per stop;
		// clearing running ends the redraw thread.
		if (remainingSpin <= 0) {
			remainingSpin = 0;
			decelerating = false;
			running = false;
		}
		// Recomputed after the rotation step, for the callback in the following frame.
		prizeResult = getPrizeAt(rotation);
		this.paint.setXfermode(null);

		canvas.restoreToCount(saveCount);
	}

	public String getPrizeAt(float rotateAngle) {
		String prizeTitle = null;
		// Adds 90 so the 270° position (top of the wheel in canvas angles) maps onto sector
		// ranges; rotation starts at 0 and only grows, so the result lies in [0, 360).
		float angle = (float) ((rotateAngle + 90) % 360.0);
		for (int i = 0; i < sectorCount; i++) {
			float startAngle = 360 - (i + 1) * (360 / sectorCount);
			float endAngel = 360 + startAngle - (360 / sectorCount) * i;
			// Sectors are tried from i = 0 with falling start angles, so the first start below the
			// angle decides; rotation 100 gives angle 190 and sector 3 (start 180). An angle of
			// exactly 0 or 45 matches none and returns null.
			if (angle > startAngle && angle < endAngel) {
				prizeTitle = prizeTitles[i];
				break;
			}
		}
		return prizeTitle;
	}

	private void drawIcon(Canvas canvas, float currentStartAngle, int iconIndex) {
		//	盘面放图标的大小
		int imgWidth = viewHeight / 10;

		// Middle of the sector in radians, 22 being 45 / 2 in integer arithmetic.
		float angle = (float) ((currentStartAngle  + (360 / sectorCount / 2)) * (Math.PI / 180));
		// Icons sit on a circle of radius viewHeight / 4 around the centre, each viewHeight / 10
		// wide.
		int x = (int) (centerX + viewHeight / 2 / 2 * Math.cos(angle));
		int y = (int) (viewHeight / 2 + viewHeight / 2 / 2 * Math.sin(angle));
		Rect rect = new Rect(x - imgWidth / 2, y - imgWidth / 2, x + imgWidth / 2, y + imgWidth / 2);
		canvas.drawBitmap(iconBitmaps[iconIndex], null, rect, null);
	}

	private void drawSubText(Canvas canvas, float startAngle, float sweepAngle, String text, int color) {
		// A null subtitle is drawn as an empty string.
		if (text == null) {
			text = "";
		}
		subTextPaint.setColor(color);
		subTextPaint.setTextSize(subTextSize);
		Path path = new Path();
		path.addArc(wheelBounds, startAngle, sweepAngle);
		float textWidth = subTextPaint.measureText(text);
		// Distance inward from the arc; larger than the title's viewHeight / 16, so the subtitle
		// sits nearer the centre.
		float hOffset = viewHeight / 2 / 5 ;
		
		// 文字沿扇形弧线居中
		float vOffset = (float) ((viewHeight - DisplayUtils.dpToPx(getContext(), 15f) - hOffset) * Math.PI / sectorCount / 2.0 - textWidth / 2);
		// vOffset is passed as the distance along the arc and hOffset as the distance inward,
		// matching drawTextOnPath's parameter order.
		canvas.drawTextOnPath(text, path, vOffset, hOffset, subTextPaint);
	}

	private void drawTitleText(Canvas canvas, float startAngle, float sweepAngle, String text, int color) {
		titlePaint.setColor(color);
		titlePaint.setTextSize(titleTextSize);
		Path path = new Path();
		path.addArc(wheelBounds, startAngle, sweepAngle);
		float textWidth = titlePaint.measureText(text);
		// The title sits viewHeight / 16 inside the rim, closer to it than the subtitle.
		float hOffset = viewHeight / 2 / 8;
		
		// 文字沿扇形弧线居中
		float vOffset = (float) ((viewHeight - DisplayUtils.dpToPx(getContext(), 15f) - hOffset) * Math.PI / sectorCount / 2.0 - textWidth / 2);
		canvas.drawTextOnPath(text, path, vOffset, hOffset, titlePaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewHeight = h;
		viewWidth = w;
		centerX = viewWidth / 2;
		centerY = viewHeight / 2;
		// The wheel is a square of the shorter side, centred horizontally, with bgOffset the
		// spare width.
		float diameter = Math.min(viewHeight, viewWidth);
		// For a 600×400 view, diameter 400 and bgOffset 200, so the background spans x 100 to 500.
		int bgOffset = (int) (viewWidth - diameter);
		backgroundRect = new Rect(bgOffset / 2, 0, viewWidth - bgOffset / 2, viewHeight);
		// The wheel is that square shrunk by inset on each side.
		wheelBounds = new RectF(bgOffset / 2 + inset, inset, viewWidth - (bgOffset / 2 + inset), viewHeight - inset);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The return value, not super's, decides delivery: false on a down event stops the rest of
		// that gesture reaching this view.
		super.dispatchTouchEvent(event);
		int action = event.getAction();
		// 只有按在开始按钮区域内的按下/抬起事件才返回true
		boolean ret = true;
		// Same rectangle as the start bitmap drawn in onDraw.
		float start_x = centerX - viewHeight / 2 / 5 ;
		float end_x = centerX + viewHeight / 2 / 5 ;
		float start_y = centerY - viewHeight / 2 / 5 - DisplayUtils.dpToPx(getContext(), 6f);
		float end_y = centerY + DisplayUtils.dpToPx(getContext(), 6f) + viewHeight / 2 / 5 ;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			float touchX = event.getX();
			float touchY = event.getY();
			if (touchX < start_x || touchX > end_x || touchY > end_y || touchY < start_y) {
				ret = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			float touchUpX = event.getX();
			float touchUpY = event.getY();
			if (touchUpX < start_x || touchUpX > end_x || touchUpY > end_y || touchUpY < start_y) {
				ret = false;
			}
			break;
		default:
			// Moves and other actions are never claimed.
			ret = false;
			break;
		}
		return ret;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A closed screen draws no more frames, so the redraw thread is ended here.
		running = false;
	}

	@Override
	public void run() {
		// Posts a redraw and sleeps the rest of a 50 ms frame, about 20 frames a second; an
		// interrupt is printed and the loop goes on.
		while (running) {
			long start = System.currentTimeMillis();
			postInvalidate();
			long end = System.currentTimeMillis();
			if (end - start < 50) {
				try {
					Thread.sleep(50 - (end - start));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void startSpin(int prizeIndex) {
		// Rotation that puts sector prizeIndex under the pointer; prizeIndex 0 gives 247, so
		// sector 0 spans 247 to 292 around 270.
		float target = 270.0f - (360 / sectorCount) * (prizeIndex + 1) + 22f;// 先去该点,+22是让指针正好落于奖项痕迹的中间
		int a = 0;
		int b = 2*360;// a,b为最小旋转圈数
		// s = (√(8T + 1) − 1) / 2 inverts the triangular sum s(s + 1) / 2 = T, so r is the step
		// change for one extra degree of travel; for T = 967, s is about 43.48 and r about 0.02.
		float r = (float) (Math.sqrt(8f * (target + 1 + a + b) + 1) - 1) / 2f - (float) (Math.sqrt(8f * (target + a + b) + 1) - 1) / 2f;
		// Adds a random fraction of r to the base step, so the stopping point varies by under a
		// degree.
		remainingSpin = (float) (r * Math.random() + (float) (Math.sqrt(8f * (target + a + b) + 1) - 1) / 2f);// 创建个随机增量，目的是每次落点不同
		// Speed stays constant until stopSpin() starts deceleration from rotation 0, so the travel
		// computed here counts from 0.
		decelerating = false;
		// Must be set before the thread starts, or run() exits at once.
		running = true;
		new Thread(this).start();
	}

	public void stopSpin() {
		rotation = 0;
		decelerating = true;
	}

	public boolean isMoving() {
		return remainingSpin != 0;
	}

	public boolean isStopping() {
		return decelerating;
	}

	public interface OnCompleteListener {
		public void onComplete(String prizeName);
	}

	public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
		this.listener = onCompleteListener;
	}
}

/*
 * Draws a circular background bitmap with a gradient-filled wave painted over it. The wave is
 * clipped to the bitmap's pixels by SRC_ATOP inside an offscreen layer, and a label is drawn near
 * the bottom. onSizeChanged must run before onDraw: it derives amplitude, wavelength and the wave
 * points from the size and stretches both gradients to the height. setPress picks the fill
 * gradient, and until it is called the shader is null and the paint's plain colour is used. While
 * attached, a Timer signals refreshHandler every 10 ms to invalidate.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.csj.sdclip.R;
import com.velneria.sdclip.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WaveView extends View {

    /**
     * 振幅
     */
    float amplitude = 80;
    /**
     * 波长
     */
    float waveLength = 200;

    /**
     * 水平位置
     */
    float startX;
    /**
     * onSizeChanged sets this to the view's height, so the midline sits on the bottom edge and
     * only the crests rise into view.
     */
    float waterline;
    float waveOffset;

    float press;

    private int width;
    int height;
    /**
     * 填充画笔
     */
    private Paint wavePaint;
    private Paint textPaint;
    private Path wavePath;

    private Xfermode xfermode;

    List<WavePoint> wavePoints;

    /**
     * Points per wavelength: points lie waveLength / 4 apart and repeat midline, trough, midline,
     * crest.
     */
    public static final float WAVE_DIVISOR = 4.0f;

    /**
     * 占用比例低于70%时使用
     */
    private Shader freeShader;

    /**
     * 占用比例不低于70%时使用
     */
    private Shader fullShader;

    private Shader currentShader;

    private DrawFilter drawFilter;

    private Bitmap background;
    private Rect bounds;

    private boolean started = false;

    private RefreshTask refreshTask;
    private Timer timer;

    /**
     * Created on the constructing thread, so invalidate runs there although RefreshTask fires on
     * the Timer thread.
     */
    Handler refreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }

    };

    class RefreshTask extends TimerTask {

        Handler handler;

        public RefreshTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }

    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public WaveView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Example: 0.69 selects freeShader and 0.7 selects fullShader. No redraw is requested here;
     * the next timer tick shows the change.
     */
    public void setPress(float press) {
        this.press = press;
        if (press < 0.7f) {
            currentShader = freeShader;
        } else {
            currentShader = fullShader;
        }
    }

    /**
     * Resets startX and each point's x to the layout from onSizeChanged, leaving the y values as
     * they are.
     */
    final void updateWavePoints() {

        startX = -waveLength;

        for (int i = 0; i < wavePoints.size(); i++) {
            wavePoints.get(i).setX(i * waveLength / WAVE_DIVISOR - waveLength);
        }

    }

    /** 初始化画笔 */
    private void initPaints() {

        wavePoints = new ArrayList<WavePoint>();

        timer = new Timer();

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtils.spToPx(getContext(), 18f));

        wavePath = new Path();

        // The constructor takes bits to clear, then bits to set, so draws on the canvas lose
        // anti-aliasing and gain dithering.
        drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.DITHER_FLAG);

        // SRC_ATOP paints the wave only where the layer already has pixels, that is over the
        // bitmap, keeping the bitmap's alpha.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        // Both gradients run from 0 to 1; onSizeChanged stretches them to the view's height.
        freeShader = new LinearGradient(0, 0, 0, 1, new int[] {
                getResources().getColor(R.color.clean_linear_gtadient_free1),
                getResources().getColor(R.color.clean_linear_gtadient_free2),
                getResources().getColor(R.color.clean_linear_gtadient_free3),
                getResources().getColor(R.color.clean_linear_gtadient_free4),
                getResources().getColor(R.color.clean_linear_gtadient_free5) }, null, Shader.TileMode.REPEAT);

        fullShader = new LinearGradient(0, 0, 0, 1, new int[] {
                getResources().getColor(R.color.clean_linear_gtadient_full1),
                getResources().getColor(R.color.clean_linear_gtadient_full2),
                getResources().getColor(R.color.clean_linear_gtadient_full3),
                getResources().getColor(R.color.clean_linear_gtadient_full4),
                getResources().getColor(R.color.clean_linear_gtadient_full5) }, null, Shader.TileMode.REPEAT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the Timer thread and its redraws; the next attach makes a new Timer.
        timer.cancel();
        timer = null;
    }

    private void restartTimer() {

        if (timer == null) {
            timer = new Timer();
        }

        // Cancelling the old task keeps repeated attaches from leaving several tasks firing on one
        // Timer.
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }

        refreshTask = new RefreshTask(refreshHandler);
        // 刷新间隔的毫秒数
        timer.schedule(refreshTask, 0, 10);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;

        waterline = height;

        Matrix stretch = new Matrix();
        // Maps the 0..1 gradient onto 0..height; REPEAT tiles it beyond that.
        stretch.setScale(1, height);
        freeShader.setLocalMatrix(stretch);
        fullShader.setLocalMatrix(stretch);

        // Example: width 300 gives amplitude 30, waveLength 600 and startX -600. width /
        // waveLength is 0.5 for any positive width, so xCount is 1 and the loop makes 9 points at
        // x -600, -450 and so on up to 600.
        amplitude = width / 10.0f;

        waveLength = width * 2;

        startX = -waveLength;

        int xCount = (int) Math.round(width / waveLength + 0.5);

        // Points from an earlier size are dropped, so the path is built from this size only.
        wavePoints.clear();
        for (int i = 0; i < xCount * WAVE_DIVISOR + 5; i++) {

            float x = i * waveLength / WAVE_DIVISOR - waveLength;
            float y = 0;

            // With height 200 and amplitude 30, the y values run 200, 230, 200, 170 and repeat.
            switch (i % 4) {
            case 0:
            case 2:
                y = waterline;
                break;
            case 1:
                y = waterline + amplitude;
                break;
            case 3:
                y = waterline - amplitude;
                break;
            }

            wavePoints.add(new WavePoint(x, y));

        }

        bounds = new Rect(0, 0, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.setDrawFilter(drawFilter);

        // The layer holds only the bitmap and wave, so SRC_ATOP clips against the bitmap rather
        // than what lies behind the view; restoreToCount composites it back.
        int sc = canvas.saveLayer(0, 0, width, height, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // Fetched on every frame; the resource must be a BitmapDrawable, or the cast throws
        // ClassCastException.
        background = ((BitmapDrawable) getResources().getDrawable(R.drawable.act_main_circle)).getBitmap();
        canvas.drawBitmap(background, null, bounds, wavePaint);

        wavePaint.setXfermode(xfermode);
        wavePaint.setShader(currentShader);

        wavePath.reset();

        wavePath.moveTo(wavePoints.get(0).getX(), wavePoints.get(0).getY());

        // 使用二阶贝塞尔曲线绘制波浪
        int currentPoint = 0;
        // Each quadTo uses point i+1 as control and i+2 as end. With 9 points this draws four
        // curves and leaves currentPoint at 8, the last point.
        for (currentPoint = 0; currentPoint < wavePoints.size() - 2; currentPoint += 2) {
            wavePath.quadTo(wavePoints.get(currentPoint + 1).getX(), wavePoints.get(currentPoint + 1).getY(),
                    wavePoints.get(currentPoint + 2).getX(), wavePoints.get(currentPoint + 2).getY());
        }

        // Closes the shape down to the bottom, back along it to startX (point 0's x), and up to
        // point 0.
        wavePath.lineTo(wavePoints.get(currentPoint).getX(), height);

        wavePath.lineTo(startX, height);

        wavePath.close();

        canvas.drawPath(wavePath, wavePaint);

        canvas.drawText(getResources().getString(R.string.act_main_click_to_clean), width / 2, height * 0.8f, textPaint);

        // Cleared so the next frame draws the bitmap with a plain paint.
        wavePaint.setShader(null);
        wavePaint.setXfermode(null);

        canvas.restoreToCount(sc);
    }

    class WavePoint {

        private float x;
        private float y;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public WavePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

    }

}

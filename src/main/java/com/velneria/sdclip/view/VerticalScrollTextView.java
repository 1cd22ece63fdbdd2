/*
 * Shows a list of PrizeInfo texts as a vertical ticker. onDraw centres the entry at currentIndex
 * in red and stacks earlier entries above and later ones below, lineSpacing apart, as far as the
 * height allows. startScrolling runs ScrollTask on a background thread, which moves currentIndex
 * with advanceTo, sleeps between steps and posts updateRunnable so invalidate runs on the
 * handler's thread.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velneria.sdclip.bean.PrizeInfo;
import com.velneria.sdclip.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView extends TextView {

    private Paint textPaint;
    private Paint highlightPaint;
    private List<PrizeInfo> prizeList;

    private int viewHeight;
    private float centerX;
    private float baseY;
    private int lineSpacing;

    /**
     * Written by the ScrollTask thread and read in onDraw, which draws no entry for -1 or for an
     * index past the end of prizeList.
     */
    public int currentIndex = 0;

    public float scrollOffset;

    private Thread scrollThread;

    /**
     * Bound to the Looper of the thread that constructs the view, which is where updateRunnable,
     * and so invalidate, runs.
     */
    Handler handler = new Handler();

    public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public VerticalScrollTextView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {

        lineSpacing = DisplayUtils.dpToPx(getContext(), 15f);
        setFocusable(true);

        // prizeList is always null here, so a new view holds a single placeholder entry until
        // setList replaces it.
        if (prizeList == null) {
            prizeList = new ArrayList<PrizeInfo>();
            PrizeInfo info = new PrizeInfo(0, "暂时没有中奖信息");
            prizeList.add(0, info);
        }

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(DisplayUtils.spToPx(getContext(), 10f));
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(Typeface.SERIF);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setDither(true);
        highlightPaint.setColor(Color.RED);
        highlightPaint.setTextSize(DisplayUtils.spToPx(getContext(), 11f));
        highlightPaint.setTypeface(Typeface.SANS_SERIF);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(0x0EFEFFFF);

        final Paint textPaint = this.textPaint;
        final Paint highlightPaint = this.highlightPaint;

        textPaint.setTextAlign(Paint.Align.CENTER);

        // Read once into a local because ScrollTask may change currentIndex during the draw.
        int pos = currentIndex;
        // Nothing but the background is drawn for -1, or for an index a shorter list from setList
        // no longer has (until ScrollTask wraps it).
        if (pos == -1 || pos >= prizeList.size()) {
            return;
        }

        highlightPaint.setTextAlign(Paint.Align.CENTER);

        // current entry highlighted in the middle, neighbours above and below
        canvas.drawText(prizeList.get(pos).getText(), centerX, baseY, highlightPaint);

        float y = baseY;

        // Example: height 100, baseY 50 and lineSpacing 30 draw entry pos-1 at y 20, then stop at
        // -10, so one earlier row fits.
        for (int i = pos - 1; i >= 0; i--) {

            y -= lineSpacing;

            if (y < 0) {
                break;
            }

            canvas.drawText(prizeList.get(i).getText(), centerX, y, textPaint);
        }

        y = baseY;

        // Same example below: pos+1 is drawn at 80, then 110 exceeds the height and the loop
        // stops.
        for (int i = pos + 1; i < prizeList.size(); i++) {

            y += lineSpacing;

            if (y > viewHeight) {
                break;
            }

            canvas.drawText(prizeList.get(i).getText(), centerX, y, textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w * 0.5f;
        viewHeight = h;
        baseY = h * 0.5f;
    }

    /**
     * For -1, returns -1 and leaves currentIndex alone. Otherwise it stores index and returns it,
     * and ScrollTask adds that value to its sleep time.
     */
    public long advanceTo(int index) {
        long nextTime = -1;

        if (index == -1) {
            nextTime = -1;
        } else {
            currentIndex = index;
            nextTime = currentIndex;
        }

        return nextTime;
    }

    public List<PrizeInfo> getList() {
        return prizeList;
    }

    /**
     * Keeps the given list itself; it must not be null, as onDraw and ScrollTask call size() on
     * it.
     */
    public void setList(List<PrizeInfo> prizeList) {
        this.prizeList = prizeList;
    }

    /**
     * Every call starts another independent scrolling thread; detaching the view ends the last one.
     */
    public void startScrolling() {
        Thread thread = new Thread(new ScrollTask());
        thread.start();
        scrollThread = thread;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollThread != null) {
            // The interrupt wakes ScrollTask from its sleep, and its catch block returns.
            scrollThread.interrupt();
        }
    }

    class ScrollTask implements Runnable {
        /**
         * Starts at 4000 ms and grows by each returned index, so indexes 0 to 3 sleep 4000, 4001,
         * 4003 and 4006 ms.
         */
        long timeDelta = 4 * 1000;
        int index = 0;

        @Override
        public void run() {
            // index only counts up from 0 and wraps, so advanceTo never returns -1 here and the
            // loop ends only on an interrupt.
            while (true) {
                long nextTime = advanceTo(index);
                timeDelta = timeDelta + nextTime;
                handler.post(updateRunnable);
                if (nextTime == -1) {
                    return;
                }
                try {
                    Thread.sleep(timeDelta);
                    index++;
                    // Wraps against the list's current size, so a shorter list from setList is
                    // picked up.
                    if (index >= getList().size()) {
                        index = 0;
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    Runnable updateRunnable = new Runnable() {

        @Override
        public void run() {
            invalidate();
        }
    };
}

/*
 * An EditText that draws its own underline after the normal text, in the common body font colour
 * resource.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.csj.sdclip.R;

public class SearchView extends EditText {

    private Paint underlinePaint;

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SearchView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        underlinePaint = new Paint();
        underlinePaint.setStyle(Paint.Style.STROKE);
        underlinePaint.setColor(getResources().getColor(R.color.common_body_font_color));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line spans the width 15 px above the bottom edge; with the paint's default zero
        // stroke width it is drawn as a one-pixel hairline.
        canvas.drawLine(0, getHeight() - 15, getWidth() - 1, getHeight() - 15, underlinePaint);
    }

}

/*
 * Draws a ring stroked with a sweep gradient, which shows as a bright white tail over a
 * transparent rest of the circle. onSizeChanged fits the ring into the largest centred square and
 * builds the gradient; onDraw only strokes the stored bounds.
 */
package com.velneria.sdclip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class RoundAnimView extends View {

	private Paint arcPaint;
	private Paint trackPaint;

	private RectF arcBounds = new RectF();

	private float strokeWidth = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 10f, getResources()
					.getDisplayMetrics());

	public RoundAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(strokeWidth);
		trackPaint.setColor(0xFF58F900);
		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(strokeWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawArc(arcBounds, 0, 360, false, arcPaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Example: w=300 and h=200 give size 200 and bounds (50, 0, 250, 200).
		int size = Math.min(w, h);
		arcBounds.set((w - size) / 2, (h - size) / 2, (w + size) / 2,
				(h + size) / 2);

        float arcOffset = strokeWidth / 2f;
        // The stroke straddles the bounds, so insetting by half its width keeps it inside the
        // view.
        arcBounds.inset(arcOffset, arcOffset);

        // From the 3 o'clock position, alpha rises from 0 to full over the first 2/18 of the turn
        // (40 degrees), then drops straight back to transparent for the rest.
        arcPaint.setShader(new SweepGradient(arcBounds.centerX(), arcBounds.centerY(),
                new int[] {0x00FFFFFF, 0xFFFFFFFF, 0x00FFFFFF, 0x00FFFFFF},
                new float[] {0f, 2f / 18f, 2f / 18f, 1f}));
	}

}

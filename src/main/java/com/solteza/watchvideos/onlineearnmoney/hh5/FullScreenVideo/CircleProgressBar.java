/*
 * Keeps one clamped percentage and redraws on every change. onDraw fits a square ring to the
 * smaller side of the view, paints the full grey track, then paints the accent-coloured arc over
 * it.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solteza.watchvideos.onlineearnmoney.hh5.R;

/**
 * Round progress view: a light ring with an arc drawn clockwise from the top whose sweep follows
 * the progress, 0 to 100.
 */
public class CircleProgressBar extends View {

    private int progress = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke style makes drawOval and drawArc outline the ring instead of filling it.
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Values outside 0..100 are clamped; the view redraws with the new sweep.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        // The oval is inset by half the stroke on each side so the thick line stays inside the
        // view. For a 200×300 view: size 200, stroke 20, left 10, top 60, and the oval spans
        // 10..190 by 60..240.
        float left = (getWidth() - size + stroke) / 2f;
        float top = (getHeight() - size + stroke) / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.lightGray));
        canvas.drawOval(oval, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // A start angle of -90 degrees is 12 o'clock, so progress 25 sweeps 90 degrees, to 3
        // o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, paint);
    }
}

/*
 * Draws a 270-degree arc that rotates at a fixed angular speed, driven by repeated redraws rather
 * than an animator. Each onDraw advances the angle by the elapsed uptime and, while the view is
 * visible, schedules the next frame. onSizeChanged fits the arc into a square within the padding.
 * onVisibilityChanged resets the clock and restarts the frame loop. The arc's colour is held only
 * in its Paint.
 */
package com.torlevex.musen.view.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small spinning arc. It spins from creation; setBarColor changes the arc colour.
 */
public class ProgressWheel extends View {

    /**
     * 每秒转过的角度
     */
    private static final float SPIN_SPEED = 230f;
    private static final float BAR_LENGTH = 270f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    /**
     * Stroke width in pixels, 3 dp rounded. It is also used to inset the arc's bounds so the
     * stroke is not clipped.
     */
    private int barWidth;
    private float angle;
    /**
     * -1 marks that there is no previous frame, so the next draw does not advance the angle.
     */
    private long lastTimeAnimated = -1;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setColor(Color.parseColor("#46AFFF"));
    }

    public void setBarColor(int barColor) {
        barPaint.setColor(barColor);
        invalidate();
    }

    public int getBarColor() {
        return barPaint.getColor();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits a centred square into the padded area and shrinks it by the stroke width on each
        // side: w=100, h=60, no padding and barWidth 6 give size 60 and bounds from (26,6) to
        // (74,54).
        int size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f + barWidth;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f + barWidth;
        circleBounds.set(left, top, left + size - 2 * barWidth, top + size - 2 * barWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        if (lastTimeAnimated >= 0) {
            // Stepping by elapsed time keeps the speed independent of frame rate: a 16 ms frame
            // adds 230 × 16 / 1000 = 3.68 degrees.
            angle = (angle + SPIN_SPEED * (now - lastTimeAnimated) / 1000f) % 360f;
        }
        lastTimeAnimated = now;
        // The -90 offset starts the arc at the top of the circle instead of at the right.
        canvas.drawArc(circleBounds, angle - 90, BAR_LENGTH, false, barPaint);
        // The next frame is requested only while visible, so the loop stops when hidden and
        // onVisibilityChanged starts it again.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Resetting the clock keeps the arc from jumping by the whole time it was hidden.
            lastTimeAnimated = -1;
            invalidate();
        }
    }
}

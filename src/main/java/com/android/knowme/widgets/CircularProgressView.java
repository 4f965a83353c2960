/*
 * A grey full ring is drawn first, with an orange arc over it. setProgress runs a ValueAnimator
 * whose updates store the current value in progress and call invalidate, so each frame's onDraw
 * sweeps the arc from that value. Colours and stroke width are fixed in the constructor and no XML
 * attributes are read.
 */
package com.android.knowme.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a score of 0..100 as an arc from the top, clockwise; setProgress animates the
 * arc from 0 to the score.
 */
public class CircularProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp converted to pixels: on a density of 3 the stroke is 18px.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#FFEEEEEE"));
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeWidth(stroke);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setColor(Color.parseColor("#FFFE9000"));
    }

    /**
     * @param progress score 0..100
     * @param duration animation time in ms
     */
    public void setProgress(float progress, long duration) {
        // The target is clamped to 0..100, so 130 animates to 100 and -5 to 0. Each call starts
        // again from 0, not from the value currently shown.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(100, progress)));
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the stroke stays inside the padded bounds
        // instead of being cut at the edges.
        float half = backPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // -90 degrees starts the arc at twelve o'clock. The sweep is 360 * progress / 100, so a
        // score of 75 sweeps 270 degrees and ends at nine o'clock.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, progPaint);
    }
}

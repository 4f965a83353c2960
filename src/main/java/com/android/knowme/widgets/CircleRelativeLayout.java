/*
 * Builds the circle path only when the size changes and applies it only around the children's
 * drawing. The layout's own background is drawn before dispatchDraw, so it is not clipped.
 */
package com.android.knowme.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose content is clipped to the circle inscribed in its bounds (the horoscope
 * chart's round cells).
 */
public class CircleRelativeLayout extends RelativeLayout {
    private final Path clip = new Path();

    public CircleRelativeLayout(Context context) {
        super(context);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        // The radius follows the shorter side: a 200 by 120 view gets centre (100, 60) and radius
        // 60.
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving and restoring to this count keeps the clip from affecting whatever is drawn after
        // the children.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}

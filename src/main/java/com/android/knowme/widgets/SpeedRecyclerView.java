package com.android.knowme.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose fling speed is scaled and whose smooth scrolls use a given interpolator.
 */
public class SpeedRecyclerView extends RecyclerView {
    /** Fling velocity in percent of the normal one. */
    private int speed = 100;
    private Interpolator interpolator;

    public SpeedRecyclerView(Context context) {
        this(context, null);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param speed fling velocity in percent, e.g. 50 flings at half speed
     */
    public void setScrollSpeed(int speed, Interpolator interpolator) {
        this.speed = speed;
        this.interpolator = interpolator;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Multiplying before dividing keeps integer precision: at speed 50, 3000 px/s becomes
        // 1500. A speed of 0 stops flings.
        return super.fling(velocityX * speed / 100, velocityY * speed / 100);
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        // Every two-argument smooth scroll uses this interpolator, which is null until
        // setScrollSpeed is called.
        super.smoothScrollBy(dx, dy, interpolator);
    }
}

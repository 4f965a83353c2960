package com.android.knowme.widgets.love;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that flies along a quadratic Bezier curve from one view to another, fades out and removes
 * itself from its parent; the listener hears the end of the flight.
 */
public class BezierCurveCastView extends AppCompatImageView {

    private static final long DURATION_MS = 1000L;
    private Animator.AnimatorListener animatorListener;

    public BezierCurveCastView(Context context) {
        super(context);
    }

    public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    /**
     * Starts at the centre of from and ends at the top centre of to; the control point lies above
     * the midpoint so the path arcs upward.
     */
    public void startBezierCurveCast(View from, View to) {
        int[] self = new int[2];
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // setX and setY are in the parent's coordinates, so all points are shifted by the
            // parent's window position. Without a parent they stay in window coordinates.
            parent.getLocationInWindow(self);
        }
        int[] a = new int[2];
        int[] b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        final float x0 = a[0] - self[0] + from.getWidth() / 2f;
        final float y0 = a[1] - self[1] + from.getHeight() / 2f;
        final float x2 = b[0] - self[0] + to.getWidth() / 2f;
        // The end point is the top centre of to, not its centre.
        final float y2 = b[1] - self[1];
        final float x1 = (x0 + x2) / 2f;
        // The control point sits a quarter of to's height above the higher end point.
        final float y1 = Math.min(y0, y2) - to.getHeight() / 4f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // This is B(t) = u²·P0 + 2ut·P1 + t²·P2, moved by half this view's size so that its
            // centre follows the curve.
            setX(u * u * x0 + 2 * u * t * x1 + t * t * x2 - getWidth() / 2f);
            setY(u * u * y0 + 2 * u * t * y1 + t * t * y2 - getHeight() / 2f);
            // 1 − t² keeps the view 75% opaque at t = 0.5 and fully transparent at the end.
            setAlpha(1 - t * t);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also follows a cancel, so the view is removed in either case.
                ViewGroup group = (ViewGroup) getParent();
                if (group != null) {
                    group.removeView(BezierCurveCastView.this);
                }
            }
        });
        if (animatorListener != null) {
            // This is added after the removal listener, so it is told of the end after the view
            // has left its parent.
            animator.addListener(animatorListener);
        }
        animator.start();
    }
}

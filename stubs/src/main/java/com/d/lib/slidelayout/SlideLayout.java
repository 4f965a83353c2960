// Stand-in for d-lib SlideLayout (not served by Maven Central): a row whose second child (its menu) slides in from the right when the row is dragged left.
package com.d.lib.slidelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SlideLayout extends ViewGroup {
    private final int touchSlop;
    private boolean open;
    private boolean enable = true;
    private boolean dragging;
    private boolean closedOthers;
    private float downX;
    private float lastX;
    private ValueAnimator animator;
    private OnStateChangeListener listener;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int slideWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        if (getChildCount() > 1) {
            measureChild(getChildAt(1), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        if (getChildCount() > 1) {
            getChildAt(1).layout(width, 0, width + slideWidth(), b - t);
        }
        if (animator == null || !animator.isRunning()) {
            scrollTo(open ? slideWidth() : 0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!enable) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                dragging = false;
                // Another open row is closed first and this touch ends there.
                closedOthers = listener != null && listener.closeAll(this);
                return closedOthers;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(e.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = e.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!enable) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(e.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int x = (int) (getScrollX() + lastX - e.getX());
                    scrollTo(Math.max(0, Math.min(slideWidth(), x)), 0);
                }
                lastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setOpen(getScrollX() > slideWidth() / 2, true);
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP && !closedOthers) {
                    // a tap, not a drag: the row's own click
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        setOpen(false, true);
    }

    public void setOpen(boolean open, boolean withAnim) {
        if (animator != null) {
            animator.cancel();
        }
        int target = open ? slideWidth() : 0;
        if (withAnim && getScrollX() != target) {
            animator = ValueAnimator.ofInt(getScrollX(), target).setDuration(200);
            animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
            animator.start();
        } else {
            scrollTo(target, 0);
        }
        if (this.open != open) {
            this.open = open;
            if (listener != null) {
                listener.onChange(this, open);
            }
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnStateChangeListener {
        void onChange(SlideLayout layout, boolean isOpen);

        /** Closes the other open rows; true when one was open, so this touch only closed it. */
        boolean closeAll(SlideLayout layout);
    }
}

/*
 * Draws a vertical wheel of strings and turns touch into a pixel offset from the selected row.
 * Drags move that offset directly through the gesture detector. Flings and snaps run a Scroller,
 * and computeScroll feeds each frame's change into moveBy. moveBy steps the selection by a whole
 * row whenever the offset passes half a row, and stops the offset at both ends. When a gesture
 * ends with the scroller idle, settle animates the leftover offset back to zero and then reports
 * the selected index. Row height is text size times line spacing.
 */
package com.android.knowme.widgets.rili;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of the pickers: a vertical list of texts that is dragged or flung and settles with one
 * item between the two divider lines.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;
    private List<String> items = new ArrayList<>();
    private String label = "";
    /**
     * Index of the row between the dividers; setCurrentItem clamps it into the items, or to 0 when
     * there are none.
     */
    private int selected;
    /** How far the rows are dragged away from the selected one, in pixels; positive is down. */
    private float offset;
    /**
     * Last Scroller y already applied, so only the change per frame reaches moveBy; it is reset to
     * 0 before each fling or snap, since both start at y 0.
     */
    private int lastScrollY;
    private int visibleCount = 5;
    private float lineSpacing = 2f;
    private int centerColor = 0xFF333333;
    private int dividerColor = 0xFFDDDDDD;
    private boolean alphaGradient;
    private OnItemSelectedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch-down stops a running fling or snap, so the finger takes over from the
                // current offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old y minus the new y, so negating it moves the rows with the
                // finger: dragging down makes the offset positive.
                moveBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The scroller gets wide limits; the wheel's ends are enforced by moveBy, not by
                // the scroller.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -100000, 100000);
                invalidate();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        // The given list is kept as the item source; the current index is applied again so it fits
        // the new size, and the offset is cleared.
        this.items = items;
        setCurrentItem(selected);
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return selected;
    }

    /** Moves to index without telling the listener; the index is kept inside the items. */
    public void setCurrentItem(int index) {
        // Example: index 7 with 5 items gives 4; with no items min gives −1 and max raises it to
        // 0.
        selected = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setTextSize(float px) {
        paint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setItemsVisibleCount(int count) {
        // At least one row, so the measured height is never zero.
        visibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    private void moveBy(float dy) {
        float h = itemHeight();
        offset += dy;
        // Passing half a row shifts the selection by one and the offset by a full row, keeping it
        // within half a row of the selected row. Example: h = 40 and offset 25 gives selected − 1
        // and offset −15.
        while (offset > h / 2 && selected > 0) {
            selected--;
            offset -= h;
        }
        while (offset < -h / 2 && selected < items.size() - 1) {
            selected++;
            offset += h;
        }
        // At the first or last item the offset cannot move further outward, so the wheel stops at
        // its ends.
        if ((selected == 0 && offset > 0) || (selected == items.size() - 1 && offset < 0)) {
            offset = 0;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getAction();
        // After a fling the scroller is still running, so computeScroll settles when it finishes;
        // a plain drag release settles here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        // Parents may not intercept the gesture until the finger lifts, so an enclosing scroll
        // container cannot take over the drag.
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
        return handled || super.onTouchEvent(event);
    }

    /** Snaps the nearest row to the middle, then reports it. */
    private void settle() {
        // An offset of a pixel or more is snapped away over 200 ms, and computeScroll calls settle
        // again at the end. Example: offset 12.6 scrolls by −13, which leaves −0.4, and that
        // second pass clears it and reports.
        if (Math.abs(offset) >= 1) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
            invalidate();
        } else {
            offset = 0;
            invalidate();
            if (listener != null) listener.onItemSelected(selected);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last frame is passed on, so moveBy builds up the
            // scroller's progress step by step.
            moveBy(y - lastScrollY);
            lastScrollY = y;
            // When a fling or snap ends, settle either starts a snap or reports the selection.
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height holds visibleCount rows; with the defaults that is 16 sp × 2 × 5 = 160
        // sp.
        int height = resolveSize((int) (itemHeight() * visibleCount), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        // One extra row is drawn past each visible edge, so rows sliding in are painted before
        // they appear; 5 visible rows give i from −3 to 3.
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) continue;
            float y = centerY + i * h + offset;
            float distance = Math.abs(y - centerY);
            // Only a row within half a row of the middle uses the centre colour; the others are
            // gray.
            boolean center = distance < h / 2;
            paint.setColor(center ? centerColor : Color.GRAY);
            if (alphaGradient) {
                // Alpha falls linearly with distance from the middle, with a floor of 10 percent.
                // It is set after setColor, because setColor resets the alpha.
                paint.setAlpha((int) (255 * Math.max(0.1f, 1 - distance / (half * h))));
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the text on y; the label is appended
            // to every row.
            canvas.drawText(items.get(index) + label, x, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}

package razerdp.design;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling wheel of text rows; one row is selected at a time.
 */
public class WheelView extends NumberPicker {

    private List<String> data = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        // The old array is cleared before the range changes. NumberPicker would otherwise index
        // the old array with the new range, and a shorter array runs out of bounds.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list keeps a single row 0 with no text, so the minimum and maximum stay valid.
        setMaxValue(Math.max(0, this.data.size() - 1));
        setDisplayedValues(this.data.isEmpty() ? null : this.data.toArray(new String[0]));
    }

    public void setDefault(int index) {
        // NumberPicker clamps index into the range 0..size-1.
        setValue(index);
    }

    /** Index of the selected row, or -1 while there are no rows. */
    public int getSelected() {
        return data.isEmpty() ? -1 : getValue();
    }

    public String getSelectedText() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}

/*
 * Two-level picker on the shared picker layout. The first wheel lists the top items, and the
 * second lists the sub-list at the first wheel's index. The second wheel is rebuilt each time the
 * first reports a selection. The third wheel is hidden, but returnData still reports its index
 * along with the other two and the view passed to show.
 */
package com.android.knowme.widgets.rili;

import android.view.View;

import com.android.knowme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of linked options: the second wheel offers the items that belong to the first
 * wheel's choice.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = findWheel(R.id.options1);
        wheel2 = findWheel(R.id.options2);
        wheel3 = findWheel(R.id.options3);
        wheel3.setVisibility(View.GONE);
        // Each selection on the first wheel refills the second and resets it to its first item.
        wheel1.setOnItemSelectedListener(index -> fillSecond());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setItems(texts(options1Items));
        wheel1.setCurrentItem(0);
        // A null second-level list hides the second wheel, and fillSecond then returns without
        // touching it.
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecond();
    }

    private void fillSecond() {
        int index = wheel1.getCurrentItem();
        if (options2Items == null) return;
        // If options2Items has fewer entries than the first list, a first index past its end
        // leaves the second wheel empty.
        wheel2.setItems(texts(index < options2Items.size() ? options2Items.get(index) : null));
        wheel2.setCurrentItem(0);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                // IPickerViewData items give their own text; anything else goes through
                // String.valueOf, so a null item shows as "null".
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                    wheel3.getCurrentItem(), getClickView());
        }
    }
}

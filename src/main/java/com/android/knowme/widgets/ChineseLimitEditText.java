package com.android.knowme.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Name field that accepts Chinese characters only (and the middle dot of transcribed names);
 * any other typed or pasted character is dropped.
 */
public class ChineseLimitEditText extends AppCompatEditText {

    public ChineseLimitEditText(Context context) {
        this(context, null);
    }

    public ChineseLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Keeps U+4E00..U+9FA5 and the middle dot U+00B7. Characters outside that range,
                // including surrogate pairs, are dropped.
                if ((c >= '\u4e00' && c <= '\u9fa5') || c == '\u00b7') {
                    kept.append(c);
                }
            }
            // null keeps the source as typed, spans included. Otherwise only the kept characters
            // are inserted, e.g. pasting "中a文" gives "中文".
            return kept.length() == end - start ? null : kept.toString();
        }});
    }
}

/*
 * Drops every character it counts as emoji from each edit before the edit reaches the text, and
 * lets all other characters through unchanged; both constructors install the same filter.
 */
package com.android.knowme.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that drops emoji (surrogate pairs and symbol characters) from typed or pasted text.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Returning null keeps the edit as typed, so a new string is built only from the first
        // dropped character on. Example: for "a😀b", "a" is copied when the high surrogate is
        // reached, both surrogate halves are skipped, then "b" is appended, giving "ab".
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                if (isEmoji(source.charAt(i))) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(source.charAt(i));
                }
            }
            return kept;
        }});
    }

    /**
     * Surrogates are tested one char at a time, so any character outside the Basic Multilingual
     * Plane is removed, not only emoji.
     */
    private static boolean isEmoji(char c) {
        return Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL
                || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D;
    }
}

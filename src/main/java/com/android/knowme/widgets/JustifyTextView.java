/*
 * Justifies lines by widening the spaces between words from Android O on; older releases show
 * ordinary ragged lines.
 */
package com.android.knowme.widgets;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose lines fill the full width (justified), for long report paragraphs.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        // Delegating with null attrs gives both constructors the same justification setup.
        this(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}

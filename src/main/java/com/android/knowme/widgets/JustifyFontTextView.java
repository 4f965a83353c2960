/*
 * Asks the platform to justify each line by widening the gaps between words; below Android O the
 * call is skipped and lines stay ragged.
 */
package com.android.knowme.widgets;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose lines are justified to both edges.
 */
public class JustifyFontTextView extends AppCompatTextView {

    public JustifyFontTextView(Context context) {
        // Passing null attrs sends both constructors through the same justification setup.
        this(context, null);
    }

    public JustifyFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}

/*
 * Justifies full lines by stretching the spaces between words, but only from Android Q on; on
 * older releases the view keeps normal alignment.
 */
package com.android.knowme.widgets;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for the Tai Sui text that stretches each full line to both edges.
 */
public class JustifyTaisuiTextView extends AppCompatTextView {

    public JustifyTaisuiTextView(Context context) {
        super(context);
        init();
    }

    public JustifyTaisuiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The check is against Q, so devices on O and P get no justification from this view,
        // although the other justified views apply it from O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}

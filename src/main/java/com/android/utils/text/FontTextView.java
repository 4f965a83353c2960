/*
 * TextView that applies one font loaded from the app's assets; the Typeface is created on the
 * first construction, kept in a static field and reused by every later instance.
 */
package com.android.utils.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the app's display font, assets/xqjzt.ttf.
 */
public class FontTextView extends AppCompatTextView {
    private static Typeface typeface;

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "xqjzt.ttf");
        }
        setTypeface(typeface);
    }
}

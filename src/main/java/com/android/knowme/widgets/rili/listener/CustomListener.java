package com.android.knowme.widgets.rili.listener;

import android.view.View;

/**
 * Receives the picker's own layout (the one given to setLayoutRes) once it is inflated.
 */
public interface CustomListener {
    /**
     * v is the inflated root, so views inside it can be looked up.
     */
    void customLayout(View v);
}

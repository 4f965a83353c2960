/*
 * Fills the popupBg field of a HintViewHolder from the solar-time hint popup and clears it again
 * on unbind. No listener is attached here, because the holder sets its own click listener on that
 * view.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoActivity$HintViewHolder_ViewBinding implements Unbinder {
    private CompleteInfoActivity.HintViewHolder target;

    @UiThread
    public CompleteInfoActivity$HintViewHolder_ViewBinding(CompleteInfoActivity.HintViewHolder target, View source) {
        this.target = target;

        target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteInfoActivity.HintViewHolder target = this.target;
        // Throws on a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popupBg = null;
    }
}

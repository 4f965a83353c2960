/*
 * Looks up the eight views of the timing popup and stores each, type-checked, in the matching
 * TimingViewHolder field. These are two labels, two checkboxes, the cancel and confirm buttons,
 * the card and the background. No click listeners are set here, because the holder attaches them
 * itself after binding. unbind therefore only has to null the fields and its own target.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoActivity$TimingViewHolder_ViewBinding implements Unbinder {
    private CompleteInfoActivity.TimingViewHolder target;

    @UiThread
    public CompleteInfoActivity$TimingViewHolder_ViewBinding(CompleteInfoActivity.TimingViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class, so the popup
        // layout must provide all eight ids with these types.
        target.popupTimingTvGc = Utils.findRequiredViewAsType(source, R.id.popup_timing_tv_gc, "field 'popupTimingTvGc'",
                TextView.class);
        target.popupTimingTvDate = Utils.findRequiredViewAsType(source, R.id.popup_timing_tv_date, "field 'popupTimingTvDate'",
                TextView.class);
        target.popupTimingCbGc = Utils.findRequiredViewAsType(source, R.id.popup_timing_cb_gc, "field 'popupTimingCbGc'",
                CheckBox.class);
        target.popupTimingCbLc = Utils.findRequiredViewAsType(source, R.id.popup_timing_cb_lc, "field 'popupTimingCbLc'",
                CheckBox.class);
        target.popupTimingBtnCancel = Utils.findRequiredViewAsType(source, R.id.popup_timing_btn_cancel, "field 'popupTimingBtnCancel'",
                TextView.class);
        target.popupTimingBtnConfirm = Utils.findRequiredViewAsType(source, R.id.popup_timing_btn_confirm, "field 'popupTimingBtnConfirm'",
                TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after the shared target reference is already
        // nulled, and a null target signals a second unbind.
        CompleteInfoActivity.TimingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popupTimingTvGc = null;
        target.popupTimingTvDate = null;
        target.popupTimingCbGc = null;
        target.popupTimingCbLc = null;
        target.popupTimingBtnCancel = null;
        target.popupTimingBtnConfirm = null;
        target.cardView = null;
        target.popupBg = null;
    }
}

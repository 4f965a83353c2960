/*
 * Assigns the eight views of the birth-time popup to the holder's fields with type checks and sets
 * no listeners; the holder attaches its own click and touch listeners after binding. unbind nulls
 * all eight fields once and throws if it is called again.
 */
package com.android.knowme.ui.uimodules.mine.ui;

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

public class CompleteInfoMineActivity$TimingViewHolder_ViewBinding implements Unbinder {
  private CompleteInfoMineActivity.TimingViewHolder target;

  @UiThread
  public CompleteInfoMineActivity$TimingViewHolder_ViewBinding(
      CompleteInfoMineActivity.TimingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; for example
    // popup_timing_cb_gc must be a CheckBox.
    target.popupTimingTvGc = Utils.findRequiredViewAsType(source, R.id.popup_timing_tv_gc, "field 'popupTimingTvGc'", TextView.class);
    target.popupTimingTvDate = Utils.findRequiredViewAsType(source, R.id.popup_timing_tv_date, "field 'popupTimingTvDate'", TextView.class);
    target.popupTimingCbGc = Utils.findRequiredViewAsType(source, R.id.popup_timing_cb_gc, "field 'popupTimingCbGc'", CheckBox.class);
    target.popupTimingCbLc = Utils.findRequiredViewAsType(source, R.id.popup_timing_cb_lc, "field 'popupTimingCbLc'", CheckBox.class);
    target.popupTimingBtnCancel = Utils.findRequiredViewAsType(source, R.id.popup_timing_btn_cancel, "field 'popupTimingBtnCancel'", TextView.class);
    target.popupTimingBtnConfirm = Utils.findRequiredViewAsType(source, R.id.popup_timing_btn_confirm, "field 'popupTimingBtnConfirm'", TextView.class);
    // cardView and popupBg must be bound before the holder's bindEvents runs, since that method
    // sets listeners on both of them.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoMineActivity.TimingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After unbind the holder's fields are null, so the holder's click handling must not run again
    // on this binding.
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

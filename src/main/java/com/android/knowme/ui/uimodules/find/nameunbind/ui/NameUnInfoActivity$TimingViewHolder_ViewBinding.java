/*
 * Wires the eight @BindView fields of the info screen's time-popup holder to views found in the
 * popup's root view. The holder's constructor calls ButterKnife.bind with the inflated popup,
 * which leads to the constructor here. That constructor looks up each id, checks its type and
 * assigns it to the holder. unbind sets every field back to null and drops the target, so the
 * views can be released. A second unbind throws IllegalStateException, because the target is
 * already gone.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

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

/**
 * Binds the inner TimingViewHolder, so the source view is the popup layout rather than the
 * activity window.
 */
public class NameUnInfoActivity$TimingViewHolder_ViewBinding implements Unbinder {
  private NameUnInfoActivity.TimingViewHolder target;

  @UiThread
  public NameUnInfoActivity$TimingViewHolder_ViewBinding(NameUnInfoActivity.TimingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must succeed before the holder's bindListeners runs, since that method calls
    // setOnClickListener on these fields without null checks.
    target.popupTimingTvGc = Utils.findRequiredViewAsType(source, R.id.popup_timing_tv_gc, "field 'popupTimingTvGc'", TextView.class);
    target.popupTimingTvDate = Utils.findRequiredViewAsType(source, R.id.popup_timing_tv_date, "field 'popupTimingTvDate'", TextView.class);
    target.popupTimingCbGc = Utils.findRequiredViewAsType(source, R.id.popup_timing_cb_gc, "field 'popupTimingCbGc'", CheckBox.class);
    target.popupTimingCbLc = Utils.findRequiredViewAsType(source, R.id.popup_timing_cb_lc, "field 'popupTimingCbLc'", CheckBox.class);
    target.popupTimingBtnCancel = Utils.findRequiredViewAsType(source, R.id.popup_timing_btn_cancel, "field 'popupTimingBtnCancel'", TextView.class);
    target.popupTimingBtnConfirm = Utils.findRequiredViewAsType(source, R.id.popup_timing_btn_confirm, "field 'popupTimingBtnConfirm'", TextView.class);
    // The card and background are bound as well so the holder can tell a tap on the card from a
    // tap outside it.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameUnInfoActivity.TimingViewHolder target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the popup's views be released even while the holder object is still
    // referenced.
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

/*
 * Binds the popup views of NameInfoActivity.TimingViewHolder. The constructor looks up eight views
 * by id inside the given source view and stores them on the holder, and unbind clears those same
 * fields. Construction must come before unbind, and unbind may run only once; a second call throws
 * because the target reference has already been nulled.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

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

public class NameInfoActivity$TimingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is set in the constructor and nulled by unbind, which
   * treats null as the already-cleared marker.
   */
  private NameInfoActivity.TimingViewHolder target;

  @UiThread
  public NameInfoActivity$TimingViewHolder_ViewBinding(NameInfoActivity.TimingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType fails if the id is absent from source
    // or the view is not of the named class, and the quoted field name is used in that failure
    // message.
    target.popupTimingTvGc = Utils.findRequiredViewAsType(source, R.id.popup_timing_tv_gc, "field 'popupTimingTvGc'", TextView.class);
    target.popupTimingTvDate = Utils.findRequiredViewAsType(source, R.id.popup_timing_tv_date, "field 'popupTimingTvDate'", TextView.class);
    target.popupTimingCbGc = Utils.findRequiredViewAsType(source, R.id.popup_timing_cb_gc, "field 'popupTimingCbGc'", CheckBox.class);
    target.popupTimingCbLc = Utils.findRequiredViewAsType(source, R.id.popup_timing_cb_lc, "field 'popupTimingCbLc'", CheckBox.class);
    target.popupTimingBtnCancel = Utils.findRequiredViewAsType(source, R.id.popup_timing_btn_cancel, "field 'popupTimingBtnCancel'", TextView.class);
    target.popupTimingBtnConfirm = Utils.findRequiredViewAsType(source, R.id.popup_timing_btn_confirm, "field 'popupTimingBtnConfirm'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameInfoActivity.TimingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above instead of
    // clearing the fields again.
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

/*
 * Connects the settings popup's holder to its layout. The constructor looks up seven views by id
 * and stores each one in the matching holder field, and unbind clears those fields again. No
 * listeners are set here: the holder registers itself as the click listener after ButterKnife.bind
 * returns.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class MinePrayActivity$SettingViewHolder_ViewBinding implements Unbinder {
  private MinePrayActivity.SettingViewHolder target;

  @UiThread
  public MinePrayActivity$SettingViewHolder_ViewBinding(MinePrayActivity.SettingViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the message names the quoted field. A layout change therefore fails at bind time,
    // not at first use.
    target.popupTvUpLoadBg = Utils.findRequiredViewAsType(source, R.id.popup_tv_up_load_bg, "field 'popupTvUpLoadBg'", TextView.class);
    target.popupTvSetPublic = Utils.findRequiredViewAsType(source, R.id.popup_tv_set_public, "field 'popupTvSetPublic'", TextView.class);
    target.popupTvCompleteBless = Utils.findRequiredViewAsType(source, R.id.popup_tv_complete_bless, "field 'popupTvCompleteBless'", TextView.class);
    target.popupTvStopBless = Utils.findRequiredViewAsType(source, R.id.popup_tv_stop_bless, "field 'popupTvStopBless'", TextView.class);
    target.popupTvCancel = Utils.findRequiredViewAsType(source, R.id.popup_tv_cancel, "field 'popupTvCancel'", TextView.class);
    target.popupTvShare = Utils.findRequiredViewAsType(source, R.id.popup_tv_share, "field 'popupTvShare'", TextView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePrayActivity.SettingViewHolder target = this.target;
    // target is cleared first, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupTvUpLoadBg = null;
    target.popupTvSetPublic = null;
    target.popupTvCompleteBless = null;
    target.popupTvStopBless = null;
    target.popupTvCancel = null;
    target.popupTvShare = null;
    target.popupBg = null;
  }
}

/*
 * Binds only the background view of the solar-time hint popup. The holder sets its own click
 * listener on that view, so unbind just clears the field and throws on a second call.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoMineActivity$HintViewHolder_ViewBinding implements Unbinder {
  private CompleteInfoMineActivity.HintViewHolder target;

  @UiThread
  public CompleteInfoMineActivity$HintViewHolder_ViewBinding(
      CompleteInfoMineActivity.HintViewHolder target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view that is not a ConstraintLayout throws here.
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoMineActivity.HintViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupBg = null;
  }
}

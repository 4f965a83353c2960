/*
 * Binds a HintViewHolder by storing its popup background in the holder's popupBg field. The holder
 * attaches its own click listener, so no listener is kept here and unbind only clears the field.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoActivityNew$HintViewHolder_ViewBinding implements Unbinder {
  private CompleteInfoActivityNew.HintViewHolder target;

  @UiThread
  public CompleteInfoActivityNew$HintViewHolder_ViewBinding(
      CompleteInfoActivityNew.HintViewHolder target, View source) {
    this.target = target;

    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivityNew.HintViewHolder target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupBg = null;
  }
}

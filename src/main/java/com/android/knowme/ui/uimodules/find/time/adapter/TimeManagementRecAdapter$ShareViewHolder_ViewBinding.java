/*
 * Binds the delete popup's holder to its card, background, cancel and confirm views found in the
 * given view, and unbind nulls those four fields so the holder no longer points at them.
 */
package com.android.knowme.ui.uimodules.find.time.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TimeManagementRecAdapter$ShareViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the binding as cleared.
   */
  private TimeManagementRecAdapter.ShareViewHolder target;

  @UiThread
  public TimeManagementRecAdapter$ShareViewHolder_ViewBinding(
      TimeManagementRecAdapter.ShareViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and checks its type; the quoted text names the
    // field in the error raised when the view is missing.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.cancelBgTime = Utils.findRequiredViewAsType(source, R.id.cancel_bg_time, "field 'cancelBgTime'", ConstraintLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.popup_btn_cancel, "field 'cancel'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.popup_btn_confirm, "field 'confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeManagementRecAdapter.ShareViewHolder target = this.target;
    // A second unbind fails here instead of nulling an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.cancelBgTime = null;
    target.cancel = null;
    target.confirm = null;
  }
}

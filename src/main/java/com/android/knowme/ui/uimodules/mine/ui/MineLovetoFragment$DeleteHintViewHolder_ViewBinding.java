/*
 * Connects the delete-confirmation dialog's views to a MineLovetoFragment.DeleteHintViewHolder and
 * sends its clicks back to it. The constructor finds four TextViews by id in the inflated dialog
 * view and stores them in the holder's fields. It attaches debouncing click listeners to the
 * cancel button, the confirm button and the outer layout, and each one forwards to the holder's
 * single onClick. The three clickable views are also kept here so that unbind can detach their
 * listeners later.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class MineLovetoFragment$DeleteHintViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings were already cleared.
   */
  private MineLovetoFragment.DeleteHintViewHolder target;

  private View pinDialogCancleView;

  private View pinDialogSureView;

  private View pinDialogLayoutView;

  @UiThread
  public MineLovetoFragment$DeleteHintViewHolder_ViewBinding(final MineLovetoFragment.DeleteHintViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.pin_dialog_cancle, "field 'pinDialogCancle' and method 'onClick'");
    target.pinDialogCancle = Utils.castView(view, R.id.pin_dialog_cancle, "field 'pinDialogCancle'", TextView.class);
    pinDialogCancleView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_dialog_sure, "field 'pinDialogSure' and method 'onClick'");
    target.pinDialogSure = Utils.castView(view, R.id.pin_dialog_sure, "field 'pinDialogSure'", TextView.class);
    pinDialogSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtShowType = Utils.findRequiredViewAsType(source, R.id.txt_show_type, "field 'txtShowType'", TextView.class);
    target.txtShowTypeSure = Utils.findRequiredViewAsType(source, R.id.txt_show_type_sure, "field 'txtShowTypeSure'", TextView.class);
    // The outer layout has no holder field, so only this reference is kept, for removing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.pin_dialog_layout, "method 'onClick'");
    pinDialogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLovetoFragment.DeleteHintViewHolder target = this.target;
    // A second call to unbind fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinDialogCancle = null;
    target.pinDialogSure = null;
    target.txtShowType = null;
    target.txtShowTypeSure = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer reach the holder.
    pinDialogCancleView.setOnClickListener(null);
    pinDialogCancleView = null;
    pinDialogSureView.setOnClickListener(null);
    pinDialogSureView = null;
    pinDialogLayoutView.setOnClickListener(null);
    pinDialogLayoutView = null;
  }
}

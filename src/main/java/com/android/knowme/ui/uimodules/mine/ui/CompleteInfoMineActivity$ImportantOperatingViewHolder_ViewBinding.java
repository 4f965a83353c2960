/*
 * Binds the modify-mode warning popup. Two text views take the title and message, and the cancel
 * and sure buttons are stored as fields and given debounced listeners that forward to the holder's
 * onClick, which branches first on the holder's current type and then on the view id. unbind
 * clears all four fields and both listeners and can run only once.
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

public class CompleteInfoMineActivity$ImportantOperatingViewHolder_ViewBinding implements Unbinder {
  private CompleteInfoMineActivity.ImportantOperatingViewHolder target;

  /**
   * Kept so unbind can detach the listener; the holder's own pinDialogCancle field is a separate
   * reference to the same view.
   */
  private View viewCancel;

  private View viewSure;

  @UiThread
  public CompleteInfoMineActivity$ImportantOperatingViewHolder_ViewBinding(
      final CompleteInfoMineActivity.ImportantOperatingViewHolder target, View source) {
    this.target = target;

    // bindType writes into these two text views, so both ids must exist in the layout or
    // construction throws.
    target.txtShowType = Utils.findRequiredViewAsType(source, R.id.txt_show_type, "field 'txtShowType'", TextView.class);
    target.txtShowTypeSure = Utils.findRequiredViewAsType(source, R.id.txt_show_type_sure, "field 'txtShowTypeSure'", TextView.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.pin_dialog_cancle, "field 'pinDialogCancle' and method 'onClick'");
    target.pinDialogCancle = Utils.castView(view, R.id.pin_dialog_cancle, "field 'pinDialogCancle'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_dialog_sure, "field 'pinDialogSure' and method 'onClick'");
    target.pinDialogSure = Utils.castView(view, R.id.pin_dialog_sure, "field 'pinDialogSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoMineActivity.ImportantOperatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShowType = null;
    target.txtShowTypeSure = null;
    target.pinDialogCancle = null;
    target.pinDialogSure = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}

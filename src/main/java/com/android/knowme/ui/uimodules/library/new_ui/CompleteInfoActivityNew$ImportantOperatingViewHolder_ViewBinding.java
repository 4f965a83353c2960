/*
 * Binds an ImportantOperatingViewHolder to its dialog. Two text views are stored for the holder's
 * message, and the cancel and confirm buttons are stored and given debounced click listeners that
 * forward to target.onClick, where the holder's saved state decides the action. unbind clears the
 * four fields, removes both listeners and throws on a repeat call.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoActivityNew$ImportantOperatingViewHolder_ViewBinding implements Unbinder {
  private CompleteInfoActivityNew.ImportantOperatingViewHolder target;

  private View cancelView;

  private View sureView;

  @UiThread
  public CompleteInfoActivityNew$ImportantOperatingViewHolder_ViewBinding(
      final CompleteInfoActivityNew.ImportantOperatingViewHolder target, View source) {
    this.target = target;

    // These two text views get no listener; updateForState rewrites their text and color before
    // each showing.
    target.txtShowType = Utils.findRequiredViewAsType(source, R.id.txt_show_type, "field 'txtShowType'", TextView.class);
    target.txtShowTypeSure = Utils.findRequiredViewAsType(source, R.id.txt_show_type_sure, "field 'txtShowTypeSure'", TextView.class);
    View view;
    // The cancel and sure buttons share a single onClick on the holder, which branches first on
    // the dialog state and then on the view id.
    view = Utils.findRequiredView(source, R.id.pin_dialog_cancle, "field 'pinDialogCancle' and method 'onClick'");
    target.pinDialogCancle = Utils.castView(view, R.id.pin_dialog_cancle, "field 'pinDialogCancle'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_dialog_sure, "field 'pinDialogSure' and method 'onClick'");
    target.pinDialogSure = Utils.castView(view, R.id.pin_dialog_sure, "field 'pinDialogSure'", TextView.class);
    sureView = view;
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
    CompleteInfoActivityNew.ImportantOperatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShowType = null;
    target.txtShowTypeSure = null;
    target.pinDialogCancle = null;
    target.pinDialogSure = null;

    // Listeners are removed so the buttons no longer reference the released holder.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}

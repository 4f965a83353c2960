/*
 * Wires the delete-confirmation popup's views into OwnLoveSayActivity.DeleteHintViewHolder. It
 * fills four TextView fields and attaches debounced click listeners to the cancel button, the
 * confirm button and the dialog's root layout. Each listener forwards to the holder's onClick,
 * which switches on the view id. unbind clears the fields, detaches all three listeners and drops
 * the view references, and it can run only once.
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

public class OwnLoveSayActivity$DeleteHintViewHolder_ViewBinding implements Unbinder {
  private OwnLoveSayActivity.DeleteHintViewHolder target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View cancelView;

  private View sureView;

  private View layoutView;

  @UiThread
  public OwnLoveSayActivity$DeleteHintViewHolder_ViewBinding(
      final OwnLoveSayActivity.DeleteHintViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler method, so a missing-view error
    // points at both.
    view = Utils.findRequiredView(source, R.id.pin_dialog_cancle, "field 'pinDialogCancle' and method 'onClick'");
    target.pinDialogCancle = Utils.castView(view, R.id.pin_dialog_cancle, "field 'pinDialogCancle'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has finished
    // being handled. A quick double tap on confirm therefore reaches onClick once.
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
    target.txtShowType = Utils.findRequiredViewAsType(source, R.id.txt_show_type, "field 'txtShowType'", TextView.class);
    target.txtShowTypeSure = Utils.findRequiredViewAsType(source, R.id.txt_show_type_sure, "field 'txtShowTypeSure'", TextView.class);
    // The root layout gets no field, only a listener, so a tap on the popup outside the buttons is
    // also routed to onClick.
    view = Utils.findRequiredView(source, R.id.pin_dialog_layout, "method 'onClick'");
    layoutView = view;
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
    OwnLoveSayActivity.DeleteHintViewHolder target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinDialogCancle = null;
    target.pinDialogSure = null;
    target.txtShowType = null;
    target.txtShowTypeSure = null;

    // The listeners are removed so the views no longer reference the holder through them.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}

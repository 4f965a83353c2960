/*
 * Binds the delete dialog's views to an OwnBrowseRecordActivity.DeleteHintViewHolder and sends
 * clicks on the cancel, confirm and outer layout views to the holder's single onClick. The
 * constructor looks up each view in the given source view and throws if one is missing. unbind
 * undoes this once, nulling the holder's fields and detaching the three click listeners.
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

public class OwnBrowseRecordActivity$DeleteHintViewHolder_ViewBinding implements Unbinder {
  private OwnBrowseRecordActivity.DeleteHintViewHolder target;

  /**
   * Kept here only so unbind can detach the listener later; the same view is also assigned to
   * target.pinDialogCancle.
   */
  private View cancelView;

  private View sureView;

  /**
   * The outer layout has no field on the holder, so this reference is the only way unbind can
   * reach it.
   */
  private View layoutView;

  @UiThread
  public OwnBrowseRecordActivity$DeleteHintViewHolder_ViewBinding(final OwnBrowseRecordActivity.DeleteHintViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pin_dialog_cancle, "field 'pinDialogCancle' and method 'onClick'");
    target.pinDialogCancle = Utils.castView(view, R.id.pin_dialog_cancle, "field 'pinDialogCancle'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that follow another one in quick succession, so a
    // double tap on a button does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_dialog_sure, "field 'pinDialogSure' and method 'onClick'");
    target.pinDialogSure = Utils.castView(view, R.id.pin_dialog_sure, "field 'pinDialogSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two text views are bound as fields only and get no click listener.
    target.txtShowType = Utils.findRequiredViewAsType(source, R.id.txt_show_type, "field 'txtShowType'", TextView.class);
    target.txtShowTypeSure = Utils.findRequiredViewAsType(source, R.id.txt_show_type_sure, "field 'txtShowTypeSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pin_dialog_layout, "method 'onClick'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnBrowseRecordActivity.DeleteHintViewHolder target = this.target;
    // A second unbind throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinDialogCancle = null;
    target.pinDialogSure = null;
    target.txtShowType = null;
    target.txtShowTypeSure = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}

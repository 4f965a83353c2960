/*
 * Wires the delete-confirmation popup's holder to its views. It looks up two buttons and two text
 * views under the given root, stores them in the holder's fields, and sends clicks on both buttons
 * and on the popup's layout to the holder's single onClick. unbind reverses this once, clearing
 * the fields and detaching the listeners.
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

public class OwnReportManagerActivity$DeleteHintViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private OwnReportManagerActivity.DeleteHintViewHolder target;

  /**
   * The three click sources are kept here so unbind can remove their listeners; the layout has no
   * holder field of its own.
   */
  private View viewPinDialogCancle;

  private View viewPinDialogSure;

  private View viewPinDialogLayout;

  @UiThread
  public OwnReportManagerActivity$DeleteHintViewHolder_ViewBinding(
      final OwnReportManagerActivity.DeleteHintViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent under the source, so a layout
    // without this button cannot be bound.
    view = Utils.findRequiredView(source, R.id.pin_dialog_cancle, "field 'pinDialogCancle' and method 'onClick'");
    target.pinDialogCancle = Utils.castView(view, R.id.pin_dialog_cancle, "field 'pinDialogCancle'", TextView.class);
    viewPinDialogCancle = view;
    // The debouncing listener drops a click that arrives while another is being dispatched, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_dialog_sure, "field 'pinDialogSure' and method 'onClick'");
    target.pinDialogSure = Utils.castView(view, R.id.pin_dialog_sure, "field 'pinDialogSure'", TextView.class);
    viewPinDialogSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtShowType = Utils.findRequiredViewAsType(source, R.id.txt_show_type, "field 'txtShowType'", TextView.class);
    target.txtShowTypeSure = Utils.findRequiredViewAsType(source, R.id.txt_show_type_sure, "field 'txtShowTypeSure'", TextView.class);
    // Only the click is bound here, because the holder's onClick tells the three sources apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.pin_dialog_layout, "method 'onClick'");
    viewPinDialogLayout = view;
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
    OwnReportManagerActivity.DeleteHintViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinDialogCancle = null;
    target.pinDialogSure = null;
    target.txtShowType = null;
    target.txtShowTypeSure = null;

    // Removing the listeners stops the views from keeping the holder reachable through the
    // anonymous listeners after unbinding.
    viewPinDialogCancle.setOnClickListener(null);
    viewPinDialogCancle = null;
    viewPinDialogSure.setOnClickListener(null);
    viewPinDialogSure = null;
    viewPinDialogLayout.setOnClickListener(null);
    viewPinDialogLayout = null;
  }
}

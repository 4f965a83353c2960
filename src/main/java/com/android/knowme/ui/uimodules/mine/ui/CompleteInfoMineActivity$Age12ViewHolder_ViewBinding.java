/*
 * Attaches debounced click listeners to the confirm button and the background of the under-12 hint
 * popup, and both forward to the holder's onClick. The holder binds no fields, so unbind only
 * detaches the two listeners and drops the target, throwing if it runs a second time.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoMineActivity$Age12ViewHolder_ViewBinding implements Unbinder {
  private CompleteInfoMineActivity.Age12ViewHolder target;

  private View viewConfirm;

  private View viewBg;

  @UiThread
  public CompleteInfoMineActivity$Age12ViewHolder_ViewBinding(
      final CompleteInfoMineActivity.Age12ViewHolder target, View source) {
    this.target = target;

    View view;
    // Both ids are required, so a layout missing either one throws while the holder is being
    // built.
    view = Utils.findRequiredView(source, R.id.popup_btn_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_bg, "method 'onClick'");
    viewBg = view;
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
    CompleteInfoMineActivity.Age12ViewHolder target = this.target;
    // The null check makes unbind usable once; the target is cleared before the listeners are
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
  }
}

/*
 * Connects an Age12ViewHolder to its popup: debounced click listeners on the confirm button and on
 * the background both forward to target.onClick, and unbind removes them. The holder has no bound
 * fields, so only the two clicked views are kept, and only so that unbind can reach them.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoActivityNew$Age12ViewHolder_ViewBinding implements Unbinder {
  private CompleteInfoActivityNew.Age12ViewHolder target;

  private View confirmView;

  private View backgroundView;

  @UiThread
  public CompleteInfoActivityNew$Age12ViewHolder_ViewBinding(
      final CompleteInfoActivityNew.Age12ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the quoted text is used only in that error.
    view = Utils.findRequiredView(source, R.id.popup_btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_bg, "method 'onClick'");
    backgroundView = view;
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
    CompleteInfoActivityNew.Age12ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}

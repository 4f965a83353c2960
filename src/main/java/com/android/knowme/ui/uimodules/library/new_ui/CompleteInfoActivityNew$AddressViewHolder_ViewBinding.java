/*
 * Connects an AddressViewHolder to its popup view. The constructor stores the card view in the
 * holder's cardView field and puts debounced click listeners on the confirm, cancel and background
 * views. Each listener forwards to target.onClick, which tells the views apart by id. The three
 * clicked views are kept in fields so unbind can remove their listeners and null both the holder's
 * field and its own references.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoActivityNew$AddressViewHolder_ViewBinding implements Unbinder {
  private CompleteInfoActivityNew.AddressViewHolder target;

  private View confirmView;

  private View cancelView;

  private View backgroundView;

  @UiThread
  public CompleteInfoActivityNew$AddressViewHolder_ViewBinding(
      final CompleteInfoActivityNew.AddressViewHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    View view;
    // findRequiredView throws if source has no view with this id; the quoted text only names the
    // binding in that error message.
    view = Utils.findRequiredView(source, R.id.popup_timing_btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_timing_btn_cancel, "method 'onClick'");
    cancelView = view;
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
    CompleteInfoActivityNew.AddressViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}

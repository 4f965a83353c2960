/*
 * Links the address popup's holder to its views. The card view is looked up into the holder's
 * field, and the confirm, cancel and background views each get a debounced click listener that
 * calls the holder's onClick, which branches on the view id. unbind is one-shot: it clears the
 * holder field, detaches all three listeners and drops the target, and a second call throws.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoMineActivity$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private CompleteInfoMineActivity.AddressViewHolder target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View viewConfirm;

  private View viewCancel;

  private View viewBg;

  @UiThread
  public CompleteInfoMineActivity$AddressViewHolder_ViewBinding(
      final CompleteInfoMineActivity.AddressViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id, so the popup layout must contain
    // cardView and all three clickable ids.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.popup_timing_btn_confirm, "method 'onClick'");
    viewConfirm = view;
    // The debounced listener filters rapid repeat taps before forwarding to the holder, so confirm
    // cannot submit the picker twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_timing_btn_cancel, "method 'onClick'");
    viewCancel = view;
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
    CompleteInfoMineActivity.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
  }
}

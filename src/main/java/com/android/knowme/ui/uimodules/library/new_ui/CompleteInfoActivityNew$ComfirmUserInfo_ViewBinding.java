/*
 * Binds a ComfirmUserInfo holder to its confirmation popup. The cancel, confirm and background
 * views are each stored in a typed holder field and given a debounced click listener that forwards
 * to target.onClick. The card is stored without a listener, because the holder attaches its own
 * touch handler after binding. unbind nulls the four holder fields, removes the three listeners
 * and throws if it is called twice.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoActivityNew$ComfirmUserInfo_ViewBinding implements Unbinder {
  private CompleteInfoActivityNew.ComfirmUserInfo target;

  private View cancelView;

  private View confirmView;

  private View backgroundView;

  @UiThread
  public CompleteInfoActivityNew$ComfirmUserInfo_ViewBinding(
      final CompleteInfoActivityNew.ComfirmUserInfo target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView then checks that the found
    // view is a TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.popup_btn_cancel, "field 'popupBtnCancel' and method 'onClick'");
    target.popupBtnCancel = Utils.castView(view, R.id.popup_btn_cancel, "field 'popupBtnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_btn_confirm, "field 'popupBtnConfirm' and method 'onClick'");
    target.popupBtnConfirm = Utils.castView(view, R.id.popup_btn_confirm, "field 'popupBtnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The card gets no click binding here; the holder constructor adds a touch listener that
    // consumes touches on it.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.popup_bg, "field 'popupBg' and method 'onClick'");
    target.popupBg = Utils.castView(view, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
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
    CompleteInfoActivityNew.ComfirmUserInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are detached, and both steps use the target copied
    // into the local above.
    target.popupBtnCancel = null;
    target.popupBtnConfirm = null;
    target.cardView = null;
    target.popupBg = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}

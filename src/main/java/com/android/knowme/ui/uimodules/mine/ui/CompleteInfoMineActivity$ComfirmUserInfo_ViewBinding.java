/*
 * Binds the save-confirm popup's holder. The cancel, confirm and background views are each found
 * once, cast into a typed holder field and given a debounced listener that forwards to onClick;
 * the card view is looked up for the holder's own touch handler. unbind nulls the four holder
 * fields, detaches the three listeners and throws if called again.
 */
package com.android.knowme.ui.uimodules.mine.ui;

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

public class CompleteInfoMineActivity$ComfirmUserInfo_ViewBinding implements Unbinder {
  private CompleteInfoMineActivity.ComfirmUserInfo target;

  private View viewCancel;

  private View viewConfirm;

  private View viewBg;

  @UiThread
  public CompleteInfoMineActivity$ComfirmUserInfo_ViewBinding(
      final CompleteInfoMineActivity.ComfirmUserInfo target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks the view is a
    // TextView and fails with the description text if it is not.
    view = Utils.findRequiredView(source, R.id.popup_btn_cancel, "field 'popupBtnCancel' and method 'onClick'");
    target.popupBtnCancel = Utils.castView(view, R.id.popup_btn_cancel, "field 'popupBtnCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_btn_confirm, "field 'popupBtnConfirm' and method 'onClick'");
    target.popupBtnConfirm = Utils.castView(view, R.id.popup_btn_confirm, "field 'popupBtnConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Must be assigned during binding, because the holder's constructor calls setupTouch right
    // after bind and sets a touch listener on this card view.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.popup_bg, "field 'popupBg' and method 'onClick'");
    // popupBg must be a ConstraintLayout in the layout, otherwise the cast fails during
    // construction.
    target.popupBg = Utils.castView(view, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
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
    CompleteInfoMineActivity.ComfirmUserInfo target = this.target;
    // The null check makes unbind one-shot; the holder's four fields are cleared before the
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupBtnCancel = null;
    target.popupBtnConfirm = null;
    target.cardView = null;
    target.popupBg = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
  }
}

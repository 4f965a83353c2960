/*
 * Binds the nickname popup's views into a MineInfoActivity.EditeNameViewHolder. The text field and
 * the card are only looked up into fields. The confirm button and the backdrop are stored as
 * fields and also get debounced click listeners that call the holder's onClick. There is no
 * one-argument constructor, so the caller must pass the inflated popup root as source. unbind
 * nulls the holder's four view fields and detaches both listeners, and it throws if called twice.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class MineInfoActivity$EditeNameViewHolder_ViewBinding implements Unbinder {
  private MineInfoActivity.EditeNameViewHolder target;

  private View viewPopupBtnNameOk;

  private View viewPopupBg;

  @UiThread
  public MineInfoActivity$EditeNameViewHolder_ViewBinding(final MineInfoActivity.EditeNameViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textEtName = Utils.findRequiredViewAsType(source, R.id.text_et_name, "field 'textEtName'", EditText.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. This way the same instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.popup_btn_name_ok, "field 'popupBtnNameOk' and method 'onClick'");
    target.popupBtnNameOk = Utils.castView(view, R.id.popup_btn_name_ok, "field 'popupBtnNameOk'", TextView.class);
    viewPopupBtnNameOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.popup_bg, "field 'popupBg' and method 'onClick'");
    target.popupBg = Utils.castView(view, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
    viewPopupBg = view;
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
    MineInfoActivity.EditeNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEtName = null;
    target.popupBtnNameOk = null;
    target.cardView = null;
    target.popupBg = null;

    // Listeners are cleared through the saved views, not the holder's fields, because those fields
    // were nulled just above.
    viewPopupBtnNameOk.setOnClickListener(null);
    viewPopupBtnNameOk = null;
    viewPopupBg.setOnClickListener(null);
    viewPopupBg = null;
  }
}

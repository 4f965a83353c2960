/*
 * Connects a TurnCardActivity.TurnCardHolder to the views of the popup it is built on. The
 * constructor looks up each required view under source, stores it in the holder's fields, and
 * routes clicks on the close button and the popup background to the holder's onClick. unbind
 * undoes all of this and may run only once.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TurnCardActivity$TurnCardHolder_ViewBinding implements Unbinder {
  private TurnCardActivity.TurnCardHolder holder;

  /**
   * Kept only so unbind can remove the close button's listener.
   */
  private View view2131230938;

  /**
   * Same role for the popup background, which has a click handler but no holder field.
   */
  private View view2131231730;

  @UiThread
  public TurnCardActivity$TurnCardHolder_ViewBinding(final TurnCardActivity.TurnCardHolder holder,
      View source) {
    this.holder = holder;

    View view;
    // Each lookup fails here, not later with a null, if the id is missing under source or its view
    // has another type.
    holder.turnCardImgC1 = Utils.findRequiredViewAsType(source, R.id.turn_card_img_c1, "field 'turnCardImgC1'", ImageView.class);
    holder.turnCardContent1 = Utils.findRequiredViewAsType(source, R.id.turn_card_content1, "field 'turnCardContent1'", TextView.class);
    holder.turnCardInfo1 = Utils.findRequiredViewAsType(source, R.id.turn_card_info1, "field 'turnCardInfo1'", ConstraintLayout.class);
    holder.turnCard1 = Utils.findRequiredViewAsType(source, R.id.turn_card1, "field 'turnCard1'", ConstraintLayout.class);
    holder.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    // close is both a holder field and a click source, so the one view found above is cast for the
    // field and kept for unbind.
    holder.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131230938 = view;
    // DebouncingOnClickListener drops a rapid repeat tap before passing the click to
    // holder.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_bg, "method 'onClick'");
    view2131231730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnCardActivity.TurnCardHolder holder = this.holder;
    // A second call throws, because holder is cleared below on the first.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.turnCardImgC1 = null;
    holder.turnCardContent1 = null;
    holder.turnCardInfo1 = null;
    holder.turnCard1 = null;
    holder.hint = null;
    holder.close = null;

    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131231730.setOnClickListener(null);
    view2131231730 = null;
  }
}

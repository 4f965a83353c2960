/*
 * Binds a TurnCardActivity.TurnCardShareHolder to its share popup layout. Each required view under
 * source goes into a holder field, and clicks on the close button and the popup background go to
 * the holder's onClick. Unlike the card binding, close gets a listener but no field, and the
 * holder also receives the lock icon, date text and share button. unbind clears the fields and
 * both listeners, and refuses a second call.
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

public class TurnCardActivity$TurnCardShareHolder_ViewBinding implements Unbinder {
  private TurnCardActivity.TurnCardShareHolder holder;

  /**
   * Holds the close view only for unbind; the holder never receives it.
   */
  private View view2131230938;

  private View view2131231730;

  @UiThread
  public TurnCardActivity$TurnCardShareHolder_ViewBinding(
      final TurnCardActivity.TurnCardShareHolder holder, View source) {
    this.holder = holder;

    View view;
    // A lookup fails at once if its id is missing under source or has another type, so the layout
    // must hold all eight field ids plus close and popup_bg.
    holder.turnCardImgC1 = Utils.findRequiredViewAsType(source, R.id.turn_card_img_c1, "field 'turnCardImgC1'", ImageView.class);
    holder.turnCardContent1 = Utils.findRequiredViewAsType(source, R.id.turn_card_content1, "field 'turnCardContent1'", TextView.class);
    holder.turnCardInfo1 = Utils.findRequiredViewAsType(source, R.id.turn_card_info1, "field 'turnCardInfo1'", ConstraintLayout.class);
    holder.turnCard1 = Utils.findRequiredViewAsType(source, R.id.turn_card1, "field 'turnCard1'", ConstraintLayout.class);
    holder.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    holder.lock01 = Utils.findRequiredViewAsType(source, R.id.lock01, "field 'lock01'", ImageView.class);
    holder.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    holder.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131230938 = view;
    // Both listeners call the same holder.onClick, which tells the two views apart by id.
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
    TurnCardActivity.TurnCardShareHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.turnCardImgC1 = null;
    holder.turnCardContent1 = null;
    holder.turnCardInfo1 = null;
    holder.turnCard1 = null;
    holder.hint = null;
    holder.lock01 = null;
    holder.textDate = null;
    holder.shareBtn = null;

    // Listeners are detached before the references are dropped, so the views stop calling a holder
    // whose fields are now null.
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131231730.setOnClickListener(null);
    view2131231730 = null;
  }
}

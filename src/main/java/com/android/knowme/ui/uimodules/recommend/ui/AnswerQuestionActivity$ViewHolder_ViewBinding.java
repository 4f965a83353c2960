/*
 * Binds the pay popup's two pay options, its card and its background layer into a ViewHolder's
 * fields, searching only within the given source view. unbind clears the target first, so a second
 * call throws, and then nulls the four fields.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class AnswerQuestionActivity$ViewHolder_ViewBinding implements Unbinder {
  private AnswerQuestionActivity.ViewHolder target;

  @UiThread
  public AnswerQuestionActivity$ViewHolder_ViewBinding(AnswerQuestionActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.weiXinPay = Utils.findRequiredViewAsType(source, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
    target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionActivity.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiXinPay = null;
    target.alPay = null;
    target.cardView = null;
    target.popupBg = null;
  }
}

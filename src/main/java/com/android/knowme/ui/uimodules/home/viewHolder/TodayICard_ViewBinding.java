/*
 * Looks up TodayICard's greeting text, content FontTextView and five progress bars by id under the
 * card's root view and puts them into its fields. Unbind clears those seven fields and its target,
 * and throws if it is called again.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.utils.text.FontTextView;

public class TodayICard_ViewBinding implements Unbinder {
  /**
   * Holds the card only until unbind; a null value marks the bindings as already cleared.
   */
  private TodayICard target;

  @UiThread
  public TodayICard_ViewBinding(TodayICard target, View source) {
    this.target = target;

    target.cardTodayIHello = Utils.findRequiredViewAsType(source, R.id.card_today_i_hello, "field 'cardTodayIHello'", TextView.class);
    // Requested as FontTextView, so the layout view must be that class or a subclass, or the
    // lookup throws.
    target.cardTodayIContent = Utils.findRequiredViewAsType(source, R.id.card_today_i_content, "field 'cardTodayIContent'", FontTextView.class);
    // The five bars follow their suffix, 1 to 5, and TodayICard fills them with fortunes, cause,
    // emotion, friend and health in that order.
    target.cardTodayIProgressBar1 = Utils.findRequiredViewAsType(source, R.id.card_today_i_progressBar1, "field 'cardTodayIProgressBar1'", ProgressBar.class);
    target.cardTodayIProgressBar2 = Utils.findRequiredViewAsType(source, R.id.card_today_i_progressBar2, "field 'cardTodayIProgressBar2'", ProgressBar.class);
    target.cardTodayIProgressBar3 = Utils.findRequiredViewAsType(source, R.id.card_today_i_progressBar3, "field 'cardTodayIProgressBar3'", ProgressBar.class);
    target.cardTodayIProgressBar4 = Utils.findRequiredViewAsType(source, R.id.card_today_i_progressBar4, "field 'cardTodayIProgressBar4'", ProgressBar.class);
    target.cardTodayIProgressBar5 = Utils.findRequiredViewAsType(source, R.id.card_today_i_progressBar5, "field 'cardTodayIProgressBar5'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayICard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTodayIHello = null;
    target.cardTodayIContent = null;
    target.cardTodayIProgressBar1 = null;
    target.cardTodayIProgressBar2 = null;
    target.cardTodayIProgressBar3 = null;
    target.cardTodayIProgressBar4 = null;
    target.cardTodayIProgressBar5 = null;
  }
}

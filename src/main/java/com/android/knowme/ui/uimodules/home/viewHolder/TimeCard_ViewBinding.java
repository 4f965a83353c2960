/*
 * Assigns TimeCard's eight bound views from views found under the card's root view: the star
 * images, the title, time and date texts, the share container, the change button and the
 * background. Unbind nulls all eight.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TimeCard_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to reach the fields it
   * clears.
   */
  private TimeCard target;

  @UiThread
  public TimeCard_ViewBinding(TimeCard target, View source) {
    this.target = target;

    target.starStarLeft = Utils.findRequiredViewAsType(source, R.id.star_star_left, "field 'starStarLeft'", ImageView.class);
    target.starStarRight = Utils.findRequiredViewAsType(source, R.id.star_star_right, "field 'starStarRight'", ImageView.class);
    target.homeCardTvTitle = Utils.findRequiredViewAsType(source, R.id.home_card_tv_title, "field 'homeCardTvTitle'", TextView.class);
    // The TimeCard tasks write to this view each second, and they stop reposting once unbind sets
    // it back to null.
    target.homeCardTvTime = Utils.findRequiredViewAsType(source, R.id.home_card_tv_time, "field 'homeCardTvTime'", TextView.class);
    target.homeCardTvDate = Utils.findRequiredViewAsType(source, R.id.home_card_tv_date, "field 'homeCardTvDate'", TextView.class);
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", ConstraintLayout.class);
    target.homeCardTvChange = Utils.findRequiredViewAsType(source, R.id.home_card_tv_change, "field 'homeCardTvChange'", TextView.class);
    target.homeCardIvBg = Utils.findRequiredViewAsType(source, R.id.home_card_iv_bg, "field 'homeCardIvBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat unbind throws at the check above instead of nulling
    // the fields twice.
    this.target = null;

    target.starStarLeft = null;
    target.starStarRight = null;
    target.homeCardTvTitle = null;
    target.homeCardTvTime = null;
    target.homeCardTvDate = null;
    target.shareContent = null;
    target.homeCardTvChange = null;
    target.homeCardIvBg = null;
  }
}

/*
 * Connects RecommendFragment to its layout: the constructor stores nineteen views in the
 * fragment's fields and gives eight views a debouncing listener that passes the tapped view to
 * onViewClicked. Two of the tapped views are also fragment fields; the other six exist only in
 * this binding, which keeps all eight so unbind can remove their listeners. The constructor must
 * finish before unbind, and unbind may run only once.
 */
package com.android.knowme.ui.uimodules.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

/**
 * Binds RecommendFragment's views and routes its eight click targets to onViewClicked; unbind clears them.
 */
public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private RecommendFragment target;

  /**
   * The eight view fields exist for unbind alone, which needs each view that got a listener,
   * including the six the fragment has no field for.
   */
  private View viewRlDoubt;

  private View viewImgPray;

  private View viewRlPrayGo;

  private View viewImgDoubt;

  private View viewClTodayme;

  private View viewBtnToSubscribe;

  private View viewRlKnow;

  private View viewRlTop;

  /**
   * source must contain every id below; a missing id or a wrong view type throws from the Utils
   * call with the field name in the message, and the constructor stops there.
   */
  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_doubt, "field 'mImg_doubt' and method 'onViewClicked'");
    target.mImg_doubt = Utils.castView(view, R.id.img_doubt, "field 'mImg_doubt'", ImageView.class);
    viewImgDoubt = view;
    // The debounced listener lets one tap through and ignores more until clicks are re-enabled on
    // the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    // Field names do not follow the ids here: progress feeds mBarMoney and textView16 to
    // textView20 feed the five mTxt fields, so renaming an id means changing the lookup, not the
    // field.
    target.mBarMoney = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mBarMoney'", ProgressBar.class);
    target.mProgressCause = Utils.findRequiredViewAsType(source, R.id.progress_cause, "field 'mProgressCause'", ProgressBar.class);
    target.mProgressLove = Utils.findRequiredViewAsType(source, R.id.progress_love, "field 'mProgressLove'", ProgressBar.class);
    target.mProgressPeople = Utils.findRequiredViewAsType(source, R.id.progress_people, "field 'mProgressPeople'", ProgressBar.class);
    target.mProgressHealth = Utils.findRequiredViewAsType(source, R.id.progress_health, "field 'mProgressHealth'", ProgressBar.class);
    target.mTxtLuckMoney = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'mTxtLuckMoney'", TextView.class);
    target.mTxtCase = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'mTxtCase'", TextView.class);
    target.mTxtlove = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'mTxtlove'", TextView.class);
    target.mTxtPersonal = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'mTxtPersonal'", TextView.class);
    target.mTxtHealth = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'mTxtHealth'", TextView.class);
    // clTodayme is both a field and a click target, so it is cast for the fragment and also kept
    // in viewClTodayme for unbind.
    view = Utils.findRequiredView(source, R.id.cl_todayme, "field 'clTodayme' and method 'onViewClicked'");
    target.clTodayme = Utils.castView(view, R.id.cl_todayme, "field 'clTodayme'", ConstraintLayout.class);
    viewClTodayme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvListKnow = Utils.findRequiredViewAsType(source, R.id.rvList_know, "field 'rvListKnow'", RecyclerView.class);
    target.rvList_LifeAsk = Utils.findRequiredViewAsType(source, R.id.rvList_lifeask, "field 'rvList_LifeAsk'", RecyclerView.class);
    target.rvList_top = Utils.findRequiredViewAsType(source, R.id.rvList_top, "field 'rvList_top'", RecyclerView.class);
    target.rvListPray = Utils.findRequiredViewAsType(source, R.id.rvList_pray, "field 'rvListPray'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    // From here the views are bound only for clicks; the fragment keeps no reference, so
    // viewRlDoubt and the rest are the only handles unbind has.
    view = Utils.findRequiredView(source, R.id.rl_doubt, "method 'onViewClicked'");
    viewRlDoubt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pray, "method 'onViewClicked'");
    viewImgPray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pray_go, "method 'onViewClicked'");
    viewRlPrayGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toSubscribe, "method 'onViewClicked'");
    viewBtnToSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_know, "method 'onViewClicked'");
    viewRlKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'onViewClicked'");
    viewRlTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call throws even if this one stops partway.
    this.target = null;

    // The nineteen fields are nulled so the fragment no longer holds the views once they are
    // released.
    target.mImg_doubt = null;
    target.mScroll = null;
    target.mBarMoney = null;
    target.mProgressCause = null;
    target.mProgressLove = null;
    target.mProgressPeople = null;
    target.mProgressHealth = null;
    target.mTxtLuckMoney = null;
    target.mTxtCase = null;
    target.mTxtlove = null;
    target.mTxtPersonal = null;
    target.mTxtHealth = null;
    target.clTodayme = null;
    target.rvListKnow = null;
    target.rvList_LifeAsk = null;
    target.rvList_top = null;
    target.rvListPray = null;
    target.rvList = null;
    target.textView10 = null;

    // Listeners go before references; each listener captures the fragment, so a view kept alive
    // elsewhere would still reach it.
    viewRlDoubt.setOnClickListener(null);
    viewRlDoubt = null;
    viewImgPray.setOnClickListener(null);
    viewImgPray = null;
    viewRlPrayGo.setOnClickListener(null);
    viewRlPrayGo = null;
    viewImgDoubt.setOnClickListener(null);
    viewImgDoubt = null;
    viewClTodayme.setOnClickListener(null);
    viewClTodayme = null;
    viewBtnToSubscribe.setOnClickListener(null);
    viewBtnToSubscribe = null;
    viewRlKnow.setOnClickListener(null);
    viewRlKnow = null;
    viewRlTop.setOnClickListener(null);
    viewRlTop = null;
  }
}

/*
 * Binds the activity's views and click handlers for ButterKnife and later releases them. The
 * constructor looks up each required view in the given root, casts it to the field's type and
 * assigns it to the activity. Every clickable view is kept in a field and given a
 * DebouncingOnClickListener that forwards to the activity's onClick. unbind clears the activity's
 * view fields and those listeners, so activity callbacks that run afterwards see null views.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.SpeedRecyclerView;

public class OwnPayAlreadySayRecActivity_ViewBinding implements Unbinder {
  private OwnPayAlreadySayRecActivity target;

  private View quesBtnView;

  private View quesDingyueView;

  private View quesLoveBtnView;

  private View shareImgView;

  @UiThread
  public OwnPayAlreadySayRecActivity_ViewBinding(OwnPayAlreadySayRecActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnPayAlreadySayRecActivity_ViewBinding(final OwnPayAlreadySayRecActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", SpeedRecyclerView.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ques_btn, "field 'quesBtn' and method 'onClick'");
    target.quesBtn = Utils.castView(view, R.id.ques_btn, "field 'quesBtn'", TextView.class);
    // The view is kept so unbind can remove its click listener.
    quesBtnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.quesLoveCount = Utils.findRequiredViewAsType(source, R.id.ques_love_count, "field 'quesLoveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ques_dingyue, "field 'quesDingyue' and method 'onClick'");
    target.quesDingyue = Utils.castView(view, R.id.ques_dingyue, "field 'quesDingyue'", TextView.class);
    quesDingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ques_love_btn, "field 'quesLoveBtn' and method 'onClick'");
    target.quesLoveBtn = Utils.castView(view, R.id.ques_love_btn, "field 'quesLoveBtn'", ImageView.class);
    quesLoveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nestedScrollView3 = Utils.findRequiredViewAsType(source, R.id.nestedScrollView3, "field 'nestedScrollView3'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnPayAlreadySayRecActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.rec = null;
    target.quesBtn = null;
    target.quesLoveCount = null;
    target.quesDingyue = null;
    target.quesLoveBtn = null;
    target.shareImg = null;
    target.nestedScrollView3 = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    quesBtnView.setOnClickListener(null);
    quesBtnView = null;
    quesDingyueView.setOnClickListener(null);
    quesDingyueView = null;
    quesLoveBtnView.setOnClickListener(null);
    quesLoveBtnView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}

/*
 * Binds OwnPayRecordActivity's view fields from a source view and routes the date row's clicks to
 * onViewClicked. The one-argument constructor uses the window's decor view as the source, so it
 * must run after the content view is set, because each lookup is required and fails when an id is
 * absent. unbind clears the fields and the click listener, and works only once.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnPayRecordActivity_ViewBinding implements Unbinder {
  private OwnPayRecordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view instance.
   */
  private View viewRlDatePop;

  @UiThread
  public OwnPayRecordActivity_ViewBinding(OwnPayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnPayRecordActivity_ViewBinding(final OwnPayRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // A single lookup serves both the field and the click binding. The description names both so
    // that a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.rl_date_pop, "field 'mRlDatepop' and method 'onViewClicked'");
    target.mRlDatepop = Utils.castView(view, R.id.rl_date_pop, "field 'mRlDatepop'", RelativeLayout.class);
    viewRlDatePop = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.ivHintImage = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'ivHintImage'", ImageView.class);
    target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnPayRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mRlDatepop = null;
    target.mTxtDate = null;
    target.ivHintImage = null;
    target.tvHintContent = null;
    target.relativeLayout = null;
    target.smartRefresh = null;
    target.toolbarBackIv = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Removing the listener means the view no longer holds a callback into the activity.
    viewRlDatePop.setOnClickListener(null);
    viewRlDatePop = null;
  }
}

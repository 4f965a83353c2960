/*
 * Binds OwnNameLikeVoteActivity's @BindView fields to views in its window, and routes taps on the
 * share button, the toolbar's right button and the vote-select row to the activity's onClick,
 * which tells them apart by id. Views that need both a field and a click are looked up once and
 * then cast, while line_vote gets only a listener. unbind nulls the fields, detaches the three
 * listeners and may run only once. Any missing required view makes construction throw, so the
 * activity layout must contain every id used here.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.d.lib.xrv.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnNameLikeVoteActivity_ViewBinding implements Unbinder {
  private OwnNameLikeVoteActivity target;

  /**
   * Stored only so that unbind can remove its click listener.
   */
  private View btnShareView;

  private View toolbarRightBtnView;

  private View lineVoteView;

  @UiThread
  public OwnNameLikeVoteActivity_ViewBinding(OwnNameLikeVoteActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnNameLikeVoteActivity_ViewBinding(final OwnNameLikeVoteActivity target, View source) {
    this.target = target;

    View view;
    // The view with this id must be an LRecyclerView; any other view type makes the type check
    // throw.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", LRecyclerView.class);
    target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
    target.ivHintImage = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'ivHintImage'", ImageView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a fast double tap on share runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_vote, "method 'onClick'");
    lineVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnNameLikeVoteActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvHintContent = null;
    target.ivHintImage = null;
    target.smartRefresh = null;
    target.btnShare = null;
    target.toolbar = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightBtn = null;

    // Detaching the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;
    lineVoteView.setOnClickListener(null);
    lineVoteView = null;
  }
}

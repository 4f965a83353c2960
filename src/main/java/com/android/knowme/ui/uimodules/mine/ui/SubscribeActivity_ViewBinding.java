/*
 * Connects SubscribeActivity's view fields to the views with matching IDs under a root view, and
 * attaches click handlers to the subscribe button and the four tab item views. Every lookup is
 * required, so a missing ID stops construction with an exception instead of leaving a field null.
 * The subscribe button calls the activity's no-argument onClick(), while each tab item calls
 * onClick(v) with the clicked view, so the activity can tell the tabs apart. unbind() reverses all
 * of this and may run only once per binding.
 */
package com.android.knowme.ui.uimodules.mine.ui;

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
import com.zhouwei.mzbanner.MZBannerView;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  /**
   * Kept apart from target.subscribeBtn so unbind() can still detach the listener after the
   * activity's fields have been nulled.
   */
  private View subscribeBtnView;

  /**
   * Like the other three tab fields, this holds the tab view so its listener can be removed in
   * unbind().
   */
  private View subscribeTabItemView1;

  private View subscribeTabItemView2;

  private View subscribeTabItemView3;

  private View subscribeTabItemView4;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.subscribePhoto = Utils.findRequiredViewAsType(source, R.id.subscribe_photo, "field 'subscribePhoto'", ImageView.class);
    target.subscribeAlreadySubscribe = Utils.findRequiredViewAsType(source, R.id.subscribe_already_subscribe, "field 'subscribeAlreadySubscribe'", TextView.class);
    target.subscribeName = Utils.findRequiredViewAsType(source, R.id.subscribe_name, "field 'subscribeName'", TextView.class);
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'subscribeTv'", TextView.class);
    // Looked up as a plain View first so the same reference can take the listener and be kept for
    // unbind(); castView then checks that it is a TextView before storing it on the activity.
    view = Utils.findRequiredView(source, R.id.subscribe_btn, "field 'subscribeBtn' and method 'onClick'");
    target.subscribeBtn = Utils.castView(view, R.id.subscribe_btn, "field 'subscribeBtn'", TextView.class);
    subscribeBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap leads to one onClick() call
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    // Tab items are stored as plain View with no cast, because the activity only needs them as
    // click sources and identifies the tapped one from the view passed to onClick(v).
    view = Utils.findRequiredView(source, R.id.subscribe_tab_item_view1, "field 'subscribeTabItemView1' and method 'onClick'");
    target.subscribeTabItemView1 = view;
    subscribeTabItemView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_tab_item_view2, "field 'subscribeTabItemView2' and method 'onClick'");
    target.subscribeTabItemView2 = view;
    subscribeTabItemView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_tab_item_view3, "field 'subscribeTabItemView3' and method 'onClick'");
    target.subscribeTabItemView3 = view;
    subscribeTabItemView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_tab_item_view4, "field 'subscribeTabItemView4' and method 'onClick'");
    target.subscribeTabItemView4 = view;
    subscribeTabItemView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The price labels are display-only and get no listeners.
    target.subscribeTabItemPrice1 = Utils.findRequiredViewAsType(source, R.id.subscribe_tab_item_price1, "field 'subscribeTabItemPrice1'", TextView.class);
    target.subscribeTabItemPrice2 = Utils.findRequiredViewAsType(source, R.id.subscribe_tab_item_price2, "field 'subscribeTabItemPrice2'", TextView.class);
    target.subscribeTabItemPrice3 = Utils.findRequiredViewAsType(source, R.id.subscribe_tab_item_price3, "field 'subscribeTabItemPrice3'", TextView.class);
    target.subscribeTabItemPrice4 = Utils.findRequiredViewAsType(source, R.id.subscribe_tab_item_price4, "field 'subscribeTabItemPrice4'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind() call fails the
    // check and throws instead of running twice.
    SubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribePhoto = null;
    target.subscribeAlreadySubscribe = null;
    target.subscribeName = null;
    target.subscribeTv = null;
    target.subscribeBtn = null;
    target.cons = null;
    target.banner = null;
    target.subscribeTabItemView1 = null;
    target.subscribeTabItemView2 = null;
    target.subscribeTabItemView3 = null;
    target.subscribeTabItemView4 = null;
    target.subscribeTabItemPrice1 = null;
    target.subscribeTabItemPrice2 = null;
    target.subscribeTabItemPrice3 = null;
    target.subscribeTabItemPrice4 = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // The listener views were all assigned in the constructor, so they are non-null here on the
    // first unbind(); clearing each listener drops the anonymous class's reference to the
    // activity.
    subscribeBtnView.setOnClickListener(null);
    subscribeBtnView = null;
    subscribeTabItemView1.setOnClickListener(null);
    subscribeTabItemView1 = null;
    subscribeTabItemView2.setOnClickListener(null);
    subscribeTabItemView2 = null;
    subscribeTabItemView3.setOnClickListener(null);
    subscribeTabItemView3 = null;
    subscribeTabItemView4.setOnClickListener(null);
    subscribeTabItemView4 = null;
  }
}

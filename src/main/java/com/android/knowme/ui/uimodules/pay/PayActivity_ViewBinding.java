/*
 * Connects the views of the pay screen to PayActivity's fields and sends clicks from six of those
 * views to the activity's single onClick. The constructor looks up each view by id under the
 * source view, casts it to the field's type and stores it on the activity. For each clickable view
 * it also keeps its own reference so unbind can detach the listener later. After construction,
 * unbind may run once: it nulls the activity's view fields, removes the click listeners, and
 * throws IllegalStateException if called again.
 */
package com.android.knowme.ui.uimodules.pay;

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

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Each of these six fields holds a view that was given a click listener. They exist only so
   * unbind can remove those listeners, since the activity's own fields are nulled first.
   */
  private View discountInfoView;

  private View discountInfoPriceView;

  private View weChatCheckView;

  private View alCheckView;

  private View payButtonView;

  private View closeView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.topPriceTv = Utils.findRequiredViewAsType(source, R.id.topPrice, "field 'topPriceTv'", TextView.class);
    target.titleDescTv = Utils.findRequiredViewAsType(source, R.id.titleDesc, "field 'titleDescTv'", TextView.class);
    target.endPriceTv = Utils.findRequiredViewAsType(source, R.id.endPrice, "field 'endPriceTv'", TextView.class);
    // Looks up the view and casts it in two steps because the same view is both stored in a field
    // and given a listener; the description covers both uses.
    view = Utils.findRequiredView(source, R.id.discountInfo, "field 'discountInfoTv' and method 'onClick'");
    target.discountInfoTv = Utils.castView(view, R.id.discountInfo, "field 'discountInfoTv'", TextView.class);
    discountInfoView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, then passes the view to the activity's shared onClick, which must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discountInfoPrice, "field 'discountInfoPriceTv' and method 'onClick'");
    target.discountInfoPriceTv = Utils.castView(view, R.id.discountInfoPrice, "field 'discountInfoPriceTv'", TextView.class);
    discountInfoPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payTypeTv'", TextView.class);
    target.weChatImg = Utils.findRequiredViewAsType(source, R.id.weChatImg, "field 'weChatImg'", ImageView.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", TextView.class);
    target.alImg = Utils.findRequiredViewAsType(source, R.id.alImg, "field 'alImg'", ImageView.class);
    target.alipayTv = Utils.findRequiredViewAsType(source, R.id.al, "field 'al'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weChatCheckImg, "field 'weChatCheckImg' and method 'onClick'");
    target.weChatCheckImg = Utils.castView(view, R.id.weChatCheckImg, "field 'weChatCheckImg'", ImageView.class);
    weChatCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alCheckImg, "field 'alCheckImg' and method 'onClick'");
    target.alCheckImg = Utils.castView(view, R.id.alCheckImg, "field 'alCheckImg'", ImageView.class);
    alCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", TextView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click, so the activity has no field for it and unbind only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.imageView68, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBackIv = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.titleTv = null;
    target.topPriceTv = null;
    target.titleDescTv = null;
    target.endPriceTv = null;
    target.discountInfoTv = null;
    target.discountInfoPriceTv = null;
    target.payTypeTv = null;
    target.weChatImg = null;
    target.weChat = null;
    target.alImg = null;
    target.alipayTv = null;
    target.weChatCheckImg = null;
    target.alCheckImg = null;
    target.btnPay = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping the activity reachable after unbinding.
    discountInfoView.setOnClickListener(null);
    discountInfoView = null;
    discountInfoPriceView.setOnClickListener(null);
    discountInfoPriceView = null;
    weChatCheckView.setOnClickListener(null);
    weChatCheckView = null;
    alCheckView.setOnClickListener(null);
    alCheckView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

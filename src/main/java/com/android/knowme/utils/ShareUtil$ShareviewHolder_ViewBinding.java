/*
 * Wires a ShareUtil.ShareviewHolder to its inflated share-popup layout. The constructor looks up
 * fourteen views by id and stores them in the holder's fields. It attaches debounced click
 * listeners to five of those views, and each listener forwards to the holder's onClick. unbind
 * reverses this by nulling the holder's fields and detaching the listeners, and it may run only
 * once after construction.
 */
package com.android.knowme.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

/**
 * Butter Knife binding for ShareviewHolder; constructing it is what fills the holder's annotated
 * fields.
 */
public class ShareUtil$ShareviewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the "still bound" flag.
   */
  private ShareUtil.ShareviewHolder target;

  /**
   * The five click views are kept only so unbind can remove their listeners later.
   */
  private View popupBgClickView;

  private View shareWechatClickView;

  private View shareCircleClickView;

  private View shareCloseClickView;

  private View shareLoadClickView;

  @UiThread
  public ShareUtil$ShareviewHolder_ViewBinding(ShareUtil.ShareviewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that exception's message.
    view = Utils.findRequiredView(source, R.id.popup_bg, "field 'popupBg' and method 'onClick'");
    target.popupBg = Utils.castView(view, R.id.popup_bg, "field 'popupBg'", ImageView.class);
    popupBgClickView = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap on the
    // share button does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the one onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv_send_share_wechat, "field 'shareTvSendShareWechat' and method 'onClick'");
    target.shareTvSendShareWechat = Utils.castView(view, R.id.share_tv_send_share_wechat, "field 'shareTvSendShareWechat'", ImageView.class);
    shareWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv_send_share_circle_of_friends, "field 'shareTvSendShareCircleOfFriends' and method 'onClick'");
    target.shareTvSendShareCircleOfFriends = Utils.castView(view, R.id.share_tv_send_share_circle_of_friends, "field 'shareTvSendShareCircleOfFriends'", ImageView.class);
    shareCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv_close, "field 'shareIvClose' and method 'onClick'");
    target.shareIvClose = Utils.castView(view, R.id.share_iv_close, "field 'shareIvClose'", ImageView.class);
    shareCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv_load, "field 'shareIvLoad' and method 'onClick'");
    target.shareIvLoad = Utils.castView(view, R.id.share_iv_load, "field 'shareIvLoad'", ImageView.class);
    shareLoadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views take no clicks, so they are found and cast in one call with no listener
    // bookkeeping.
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.printscreen = Utils.findRequiredViewAsType(source, R.id.printscreen, "field 'printscreen'", ConstraintLayout.class);
    target.bootomBg = Utils.findRequiredViewAsType(source, R.id.bootom_bg, "field 'bootomBg'", ImageView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUtil.ShareviewHolder target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.popupBg = null;
    target.shareTvSendShareWechat = null;
    target.shareTvSendShareCircleOfFriends = null;
    target.shareIvClose = null;
    target.shareIvLoad = null;
    target.shareContent = null;
    target.cardView = null;
    target.printscreen = null;
    target.bootomBg = null;
    target.topBg = null;
    target.logo = null;
    target.title = null;
    target.message = null;
    target.hint = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // holder reachable.
    popupBgClickView.setOnClickListener(null);
    popupBgClickView = null;
    shareWechatClickView.setOnClickListener(null);
    shareWechatClickView = null;
    shareCircleClickView.setOnClickListener(null);
    shareCircleClickView = null;
    shareCloseClickView.setOnClickListener(null);
    shareCloseClickView = null;
    shareLoadClickView.setOnClickListener(null);
    shareLoadClickView = null;
  }
}

/*
 * Connects the daily share popup's holder to its layout. The constructor fills eight holder fields
 * from view ids. It also hooks five ids, including the close button and the background, to the
 * holder's single onClick, which branches on the clicked view's id. The five clickable views are
 * kept in private fields so that unbind can remove their listeners after it nulls the holder's
 * fields. A second unbind throws.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class MinePrayActivity$ShareDayviewHolder_ViewBinding implements Unbinder {
  private MinePrayActivity.ShareDayviewHolder target;

  private View viewPrayIvLoad;

  /**
   * The holder has no field for these four views, so they are kept here; unbind needs them to
   * remove the listeners.
   */
  private View viewSendShareWechat;

  private View viewSendShareCircleOfFriends;

  private View viewPrayIvClose;

  private View viewPopupBg;

  @UiThread
  public MinePrayActivity$ShareDayviewHolder_ViewBinding(final MinePrayActivity.ShareDayviewHolder target,
      View source) {
    this.target = target;

    View view;
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.prayShareUserHead = Utils.findRequiredViewAsType(source, R.id.pray_share_user_head, "field 'prayShareUserHead'", ImageView.class);
    target.prayShareUserName = Utils.findRequiredViewAsType(source, R.id.pray_share_user_name, "field 'prayShareUserName'", TextView.class);
    target.prayShareContent = Utils.findRequiredViewAsType(source, R.id.pray_share_content, "field 'prayShareContent'", TextView.class);
    target.prayTvDays = Utils.findRequiredViewAsType(source, R.id.pray_tv_days, "field 'prayTvDays'", TextView.class);
    target.prayShareQrCode = Utils.findRequiredViewAsType(source, R.id.pray_share_qr_code, "field 'prayShareQrCode'", ImageView.class);
    target.dayPrayContent = Utils.findRequiredViewAsType(source, R.id.day_pray_content, "field 'dayPrayContent'", TextView.class);
    // The description names both the field and the method, so a missing-id error reports both
    // uses. The found view is cast for the field, and the same instance then receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.pray_iv_load, "field 'prayIvLoad' and method 'onClick'");
    target.prayIvLoad = Utils.castView(view, R.id.pray_iv_load, "field 'prayIvLoad'", ImageView.class);
    viewPrayIvLoad = view;
    // DebouncingOnClickListener calls doClick for one click and ignores further debounced clicks
    // until the main thread runs its next queued message. Two taps in quick succession therefore
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareBg = Utils.findRequiredViewAsType(source, R.id.share_bg, "field 'shareBg'", ImageView.class);
    // Every listener forwards to the same onClick, which tells the buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.pray_tv_send_share_wechat, "method 'onClick'");
    viewSendShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_tv_send_share_circle_of_friends, "method 'onClick'");
    viewSendShareCircleOfFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_iv_close, "method 'onClick'");
    viewPrayIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_bg, "method 'onClick'");
    viewPopupBg = view;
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
    MinePrayActivity.ShareDayviewHolder target = this.target;
    // A null target means unbind already ran; target is nulled just below, so the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.prayShareUserHead = null;
    target.prayShareUserName = null;
    target.prayShareContent = null;
    target.prayTvDays = null;
    target.prayShareQrCode = null;
    target.dayPrayContent = null;
    target.prayIvLoad = null;
    target.shareBg = null;

    // Listeners are removed before the references are dropped. Afterwards the views no longer call
    // onClick on a holder whose fields are now null.
    viewPrayIvLoad.setOnClickListener(null);
    viewPrayIvLoad = null;
    viewSendShareWechat.setOnClickListener(null);
    viewSendShareWechat = null;
    viewSendShareCircleOfFriends.setOnClickListener(null);
    viewSendShareCircleOfFriends = null;
    viewPrayIvClose.setOnClickListener(null);
    viewPrayIvClose = null;
    viewPopupBg.setOnClickListener(null);
    viewPopupBg = null;
  }
}

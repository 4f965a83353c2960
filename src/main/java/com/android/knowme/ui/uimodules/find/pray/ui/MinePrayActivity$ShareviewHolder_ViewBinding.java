/*
 * Connects the full share popup's holder to its layout. Twelve holder fields are filled from view
 * ids, and five of those views also get a click listener that forwards to the holder's onClick.
 * Unlike the daily card's binding, every clickable view here also has a holder field, and popup_bg
 * is cast to ImageView. The listener-bearing views are also stored privately, so unbind can detach
 * them after nulling the holder's fields; a second unbind throws.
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

public class MinePrayActivity$ShareviewHolder_ViewBinding implements Unbinder {
  private MinePrayActivity.ShareviewHolder target;

  /**
   * Each of these five views receives a listener in the constructor; keeping them lets unbind
   * remove those listeners later.
   */
  private View viewPopupBg;

  private View viewSendShareWechat;

  private View viewSendShareCircleOfFriends;

  private View viewPrayIvClose;

  private View viewPrayIvLoad;

  @UiThread
  public MinePrayActivity$ShareviewHolder_ViewBinding(final MinePrayActivity.ShareviewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time with a message naming the quoted
    // field, so the layout must contain every id used below.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // The background is looked up once, cast for the popupBg field and reused for the listener.
    // The field and the listener therefore always refer to the same view.
    view = Utils.findRequiredView(source, R.id.popup_bg, "field 'popupBg' and method 'onClick'");
    target.popupBg = Utils.castView(view, R.id.popup_bg, "field 'popupBg'", ImageView.class);
    viewPopupBg = view;
    // Debounced listener: after one click it ignores the others until the main thread runs its
    // next queued message, then passes the clicked view to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.prayShareUserHead = Utils.findRequiredViewAsType(source, R.id.pray_share_user_head, "field 'prayShareUserHead'", ImageView.class);
    target.prayShareUserName = Utils.findRequiredViewAsType(source, R.id.pray_share_user_name, "field 'prayShareUserName'", TextView.class);
    target.prayShareContent = Utils.findRequiredViewAsType(source, R.id.pray_share_content, "field 'prayShareContent'", TextView.class);
    target.prayTvDays = Utils.findRequiredViewAsType(source, R.id.pray_tv_days, "field 'prayTvDays'", TextView.class);
    target.completePrayDate = Utils.findRequiredViewAsType(source, R.id.complete_pray_date, "field 'completePrayDate'", TextView.class);
    target.prayShareQrCode = Utils.findRequiredViewAsType(source, R.id.pray_share_qr_code, "field 'prayShareQrCode'", ImageView.class);
    // Both share buttons follow the same find, cast, store and listen steps. The holder's onClick
    // picks the share target from the view id.
    view = Utils.findRequiredView(source, R.id.pray_tv_send_share_wechat, "field 'prayTvSendShareWechat' and method 'onClick'");
    target.prayTvSendShareWechat = Utils.castView(view, R.id.pray_tv_send_share_wechat, "field 'prayTvSendShareWechat'", ImageView.class);
    viewSendShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_tv_send_share_circle_of_friends, "field 'prayTvSendShareCircleOfFriends' and method 'onClick'");
    target.prayTvSendShareCircleOfFriends = Utils.castView(view, R.id.pray_tv_send_share_circle_of_friends, "field 'prayTvSendShareCircleOfFriends'", ImageView.class);
    viewSendShareCircleOfFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_iv_close, "field 'prayIvClose' and method 'onClick'");
    target.prayIvClose = Utils.castView(view, R.id.pray_iv_close, "field 'prayIvClose'", ImageView.class);
    viewPrayIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_iv_load, "field 'prayIvLoad' and method 'onClick'");
    target.prayIvLoad = Utils.castView(view, R.id.pray_iv_load, "field 'prayIvLoad'", ImageView.class);
    viewPrayIvLoad = view;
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
    MinePrayActivity.ShareviewHolder target = this.target;
    // A null target means the bindings were already cleared, and the call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.popupBg = null;
    target.prayShareUserHead = null;
    target.prayShareUserName = null;
    target.prayShareContent = null;
    target.prayTvDays = null;
    target.completePrayDate = null;
    target.prayShareQrCode = null;
    target.prayTvSendShareWechat = null;
    target.prayTvSendShareCircleOfFriends = null;
    target.prayIvClose = null;
    target.prayIvLoad = null;

    // Detaching each listener stops the kept views from calling onClick on a holder whose fields
    // are now null.
    viewPopupBg.setOnClickListener(null);
    viewPopupBg = null;
    viewSendShareWechat.setOnClickListener(null);
    viewSendShareWechat = null;
    viewSendShareCircleOfFriends.setOnClickListener(null);
    viewSendShareCircleOfFriends = null;
    viewPrayIvClose.setOnClickListener(null);
    viewPrayIvClose = null;
    viewPrayIvLoad.setOnClickListener(null);
    viewPrayIvLoad = null;
  }
}

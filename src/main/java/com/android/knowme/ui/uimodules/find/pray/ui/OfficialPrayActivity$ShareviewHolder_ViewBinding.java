/*
 * Wires the share popup's view holder to its layout. The constructor looks up nine views under the
 * given root by resource id and stores each one, cast to its declared widget type, in the matching
 * holder field. unbind later sets all of those fields back to null. The binding keeps the holder
 * reference so unbind can reach it, and unbind may succeed only once.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class OfficialPrayActivity$ShareviewHolder_ViewBinding implements Unbinder {
private OfficialPrayActivity.ShareviewHolder holder;

/**
 * Every lookup is required: Utils.findRequiredViewAsType throws if the id is missing from source
 * or the view is not of the requested class, and the quoted field name goes into that error
 * message. A layout change that drops or retypes one of these ids therefore fails here rather than
 * later.
 */
@UiThread public OfficialPrayActivity$ShareviewHolder_ViewBinding(OfficialPrayActivity.ShareviewHolder holder,
      View source) {
    this.holder = holder;

    holder.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
    holder.prayShareBg = Utils.findRequiredViewAsType(source, R.id.pray_share_bg, "field 'prayShareBg'", ImageView.class);
    holder.prayShareUserHead = Utils.findRequiredViewAsType(source, R.id.pray_share_user_head, "field 'prayShareUserHead'", ImageView.class);
    holder.prayShareUserName = Utils.findRequiredViewAsType(source, R.id.pray_share_user_name, "field 'prayShareUserName'", TextView.class);
    holder.prayShareContent = Utils.findRequiredViewAsType(source, R.id.pray_share_content, "field 'prayShareContent'", TextView.class);
    holder.prayShareQrCode = Utils.findRequiredViewAsType(source, R.id.pray_share_qr_code, "field 'prayShareQrCode'", ImageView.class);
    holder.prayTvSendShareWechat = Utils.findRequiredViewAsType(source, R.id.pray_tv_send_share_wechat, "field 'prayTvSendShareWechat'", ImageView.class);
    holder.prayTvSendShareCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.pray_tv_send_share_circle_of_friends, "field 'prayTvSendShareCircleOfFriends'", ImageView.class);
    holder.shareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", ConstraintLayout.class);
  }

/**
 * Clearing this.holder before the fields means a second call hits the null check and throws
 * IllegalStateException; nulling the fields stops the holder from keeping the popup's views.
 */
@Override  @CallSuper public void unbind() {
    OfficialPrayActivity.ShareviewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.popupBg = null;
    holder.prayShareBg = null;
    holder.prayShareUserHead = null;
    holder.prayShareUserName = null;
    holder.prayShareContent = null;
    holder.prayShareQrCode = null;
    holder.prayTvSendShareWechat = null;
    holder.prayTvSendShareCircleOfFriends = null;
    holder.shareContent = null;
  }
}

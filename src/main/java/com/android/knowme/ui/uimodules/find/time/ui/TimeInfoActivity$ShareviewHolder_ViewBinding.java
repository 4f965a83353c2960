/*
 * Binds the seven views of the share popup holder from an inflated view into the holder's fields,
 * and clears them again on unbind. Butter Knife looks each view up by resource id and casts it to
 * the field's declared type.
 */
package com.android.knowme.ui.uimodules.find.time.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TimeInfoActivity$ShareviewHolder_ViewBinding implements Unbinder {
  private TimeInfoActivity.ShareviewHolder target;

  /**
   * Must run before the holder touches any field. Each lookup throws if its id is absent from
   * source or the view has another type, and the quoted field name goes into that error message.
   */
  @UiThread
  public TimeInfoActivity$ShareviewHolder_ViewBinding(TimeInfoActivity.ShareviewHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ImageView.class);
    target.timeShareIv = Utils.findRequiredViewAsType(source, R.id.time_share_iv, "field 'timeShareIv'", ImageView.class);
    target.timeTvSendShareWechat = Utils.findRequiredViewAsType(source, R.id.time_tv_send_share_wechat, "field 'timeTvSendShareWechat'", ImageView.class);
    target.timeTvSendShareCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.time_tv_send_share_circle_of_friends, "field 'timeTvSendShareCircleOfFriends'", ImageView.class);
    target.timeIvClose = Utils.findRequiredViewAsType(source, R.id.time_iv_close, "field 'timeIvClose'", ImageView.class);
    target.timeivLoad = Utils.findRequiredViewAsType(source, R.id.timeiv_load, "field 'timeivLoad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeInfoActivity.ShareviewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.popupBg = null;
    target.timeShareIv = null;
    target.timeTvSendShareWechat = null;
    target.timeTvSendShareCircleOfFriends = null;
    target.timeIvClose = null;
    target.timeivLoad = null;
  }
}

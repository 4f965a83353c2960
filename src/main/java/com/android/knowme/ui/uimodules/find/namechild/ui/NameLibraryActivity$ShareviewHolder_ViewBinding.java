/*
 * Binds a ShareviewHolder to the share popup layout by looking up seven required views by id and
 * storing each one, cast to CardView or ImageView, on the holder's fields. No listeners are set
 * here, because the holder attaches its own after binding. So unbind only clears the fields and
 * drops the target.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameLibraryActivity$ShareviewHolder_ViewBinding implements Unbinder {
  private NameLibraryActivity.ShareviewHolder target;

  @UiThread
  public NameLibraryActivity$ShareviewHolder_ViewBinding(
      NameLibraryActivity.ShareviewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the popup
    // layout must hold all seven ids with matching types.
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
    NameLibraryActivity.ShareviewHolder target = this.target;
    // A null target means unbind already ran; repeating it throws rather than passing silently.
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

/*
 * Fills the share popup holder's seven fields with the views found by id under the given root, and
 * clears them again on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class makes the constructor fail with the field named in the message. No listeners are
 * set here; the holder's own constructor wires the clicks after binding.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameUnLibraryActivity$ShareviewHolder_ViewBinding implements Unbinder {
  private NameUnLibraryActivity.ShareviewHolder target;

  @UiThread
  public NameUnLibraryActivity$ShareviewHolder_ViewBinding(
      NameUnLibraryActivity.ShareviewHolder target, View source) {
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
    NameUnLibraryActivity.ShareviewHolder target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // nulling fields on a holder that was already released.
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

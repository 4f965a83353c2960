/*
 * Sets TalkCard's title, content and image fields from views found by id under the card's root
 * view, and clears them on unbind.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TalkCard_ViewBinding implements Unbinder {
  private TalkCard target;

  @UiThread
  public TalkCard_ViewBinding(TalkCard target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.coutentTv = Utils.findRequiredViewAsType(source, R.id.coutent, "field 'coutentTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.coutentTv = null;
    target.img = null;
  }
}

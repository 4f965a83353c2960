/*
 * Connects a ShareAlreadyPaySayCard holder to its layout. The constructor looks up nine child
 * views of source by id and stores each one in the matching holder field, and unbind clears them
 * again. The constructor runs on the UI thread before the holder uses its views, and each binding
 * can be unbound once.
 */
package com.android.knowme.ui.uimodules.mine.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class ShareAlreadyPaySayCard_ViewBinding implements Unbinder {
  private ShareAlreadyPaySayCard target;

  @UiThread
  public ShareAlreadyPaySayCard_ViewBinding(ShareAlreadyPaySayCard target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // and the quoted field name appears in the error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ViewGroup.class);
    target.topContent = Utils.findRequiredViewAsType(source, R.id.top_content, "field 'topContent'", TextView.class);
    target.shareStarCenter = Utils.findRequiredViewAsType(source, R.id.share_star_center, "field 'shareStarCenter'", ImageView.class);
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", TextView.class);
    target.textView129 = Utils.findRequiredViewAsType(source, R.id.textView129, "field 'textView129'", TextView.class);
    target.textView127 = Utils.findRequiredViewAsType(source, R.id.textView127, "field 'textView127'", TextView.class);
    target.consss1 = Utils.findRequiredViewAsType(source, R.id.consss1, "field 'consss1'", ConstraintLayout.class);
    target.consss2 = Utils.findRequiredViewAsType(source, R.id.consss2, "field 'consss2'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAlreadyPaySayCard target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the layout's views.
    target.topTitle = null;
    target.cons = null;
    target.topContent = null;
    target.shareStarCenter = null;
    target.bottomTitle = null;
    target.textView129 = null;
    target.textView127 = null;
    target.consss1 = null;
    target.consss2 = null;
  }
}

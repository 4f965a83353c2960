/*
 * Resolves ReportCard's two titles, content text and two images by id under the given root and
 * stores them in the card's fields. A missing view, or one of another type, makes the lookup fail
 * with a message naming the field. unbind nulls these fields and the held card, and a second
 * unbind throws IllegalStateException because target is already cleared.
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

public class ReportCard_ViewBinding implements Unbinder {
  private ReportCard target;

  @UiThread
  public ReportCard_ViewBinding(ReportCard target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.coutent = Utils.findRequiredViewAsType(source, R.id.coutent, "field 'coutent'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title2 = null;
    target.coutent = null;
    target.img = null;
    target.img2 = null;
  }
}

/*
 * ButterKnife binding for the report card Holder: the constructor looks up eight views in the item
 * view by id and stores each in the matching holder field, and unbind() sets every one of those
 * fields back to null. The quoted field names are used only in the message raised when a lookup
 * fails.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class ReportRecInnateAdapter$Holder_ViewBinding implements Unbinder {
  private ReportRecInnateAdapter.Holder target;

  @UiThread
  public ReportRecInnateAdapter$Holder_ViewBinding(ReportRecInnateAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so the card
    // layout must contain all eight ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toWhat = Utils.findRequiredViewAsType(source, R.id.toWhat, "field 'toWhat'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.keyCount = Utils.findRequiredViewAsType(source, R.id.key_count, "field 'keyCount'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecInnateAdapter.Holder target = this.target;
    // target is cleared before the fields, so repeating unbind throws rather than nulling an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toWhat = null;
    target.btn = null;
    target.rec = null;
    target.score = null;
    target.key = null;
    target.keyCount = null;
    target.rightImg = null;
  }
}

/*
 * Connects a ReportRecItem1_0Adapter.Holder to the title and count TextViews and the view with id
 * view in its item layout, storing each in the holder. unbind nulls all three fields and throws if
 * it is called again after the bindings were cleared.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class ReportRecItem1_0Adapter$Holder_ViewBinding implements Unbinder {
  private ReportRecItem1_0Adapter.Holder target;

  @UiThread
  public ReportRecItem1_0Adapter$Holder_ViewBinding(ReportRecItem1_0Adapter.Holder target,
      View source) {
    this.target = target;

    target.recItemName = Utils.findRequiredViewAsType(source, R.id.title, "field 'recItemName'", TextView.class);
    target.recItemDate = Utils.findRequiredViewAsType(source, R.id.count, "field 'recItemDate'", TextView.class);
    // Found as a plain View, not a typed one; the adapter only changes its visibility.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecItem1_0Adapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recItemName = null;
    target.recItemDate = null;
    target.view = null;
  }
}

/*
 * Connects a SelectRecAdapterNew.Holder to the name and date TextViews of its item layout, finding
 * each by id in the source view and storing it in the holder. unbind clears both fields and throws
 * if called again.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class SelectRecAdapterNew$Holder_ViewBinding implements Unbinder {
  private SelectRecAdapterNew.Holder target;

  @UiThread
  public SelectRecAdapterNew$Holder_ViewBinding(SelectRecAdapterNew.Holder target, View source) {
    this.target = target;

    // A missing id in the inflated layout makes this lookup fail as soon as the holder is created.
    target.recItemName = Utils.findRequiredViewAsType(source, R.id.rec_item_name, "field 'recItemName'", TextView.class);
    target.recItemDate = Utils.findRequiredViewAsType(source, R.id.rec_item_date, "field 'recItemDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecAdapterNew.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recItemName = null;
    target.recItemDate = null;
  }
}

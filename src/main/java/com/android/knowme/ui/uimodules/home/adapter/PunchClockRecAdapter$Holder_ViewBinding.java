/*
 * Binds a PunchClockRecAdapter.Holder's two CheckableTextViews and its CheckBox by id from the row
 * view, and nulls all three on unbind so the holder no longer refers to them.
 */
package com.android.knowme.ui.uimodules.home.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.CheckableTextView;

public class PunchClockRecAdapter$Holder_ViewBinding implements Unbinder {
  private PunchClockRecAdapter.Holder holder;

  @UiThread
  public PunchClockRecAdapter$Holder_ViewBinding(PunchClockRecAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.recItemName = Utils.findRequiredViewAsType(source, R.id.rec_item_name, "field 'recItemName'", CheckableTextView.class);
    holder.recItemDate = Utils.findRequiredViewAsType(source, R.id.rec_item_date, "field 'recItemDate'", CheckableTextView.class);
    // Each lookup throws when the holder is created if the id is absent from the item layout or
    // the view has a different type.
    holder.imageView72 = Utils.findRequiredViewAsType(source, R.id.imageView72, "field 'imageView72'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchClockRecAdapter.Holder holder = this.holder;
    // Unbinding twice throws, because the first call cleared the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.recItemName = null;
    holder.recItemDate = null;
    holder.imageView72 = null;
  }
}

/*
 * Binds a HabitRecAdapter.Holder's name and date views by id from the row view, and releases them
 * again on unbind.
 */
package com.android.knowme.ui.uimodules.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.CheckableTextView;

public class HabitRecAdapter$Holder_ViewBinding implements Unbinder {
  private HabitRecAdapter.Holder holder;

  @UiThread
  public HabitRecAdapter$Holder_ViewBinding(HabitRecAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.recItemName = Utils.findRequiredViewAsType(source, R.id.rec_item_name, "field 'recItemName'", TextView.class);
    // findRequiredViewAsType throws if the id is missing from the row layout or names a view of
    // another type, so a layout change fails when the holder is created.
    holder.recItemDate = Utils.findRequiredViewAsType(source, R.id.rec_item_date, "field 'recItemDate'", CheckableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitRecAdapter.Holder holder = this.holder;
    // A second unbind finds the holder already nulled and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.recItemName = null;
    holder.recItemDate = null;
  }
}

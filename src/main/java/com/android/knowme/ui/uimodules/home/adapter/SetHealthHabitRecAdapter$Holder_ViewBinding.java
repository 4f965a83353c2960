/*
 * Binds a SetHealthHabitRecAdapter.Holder's name and value TextViews and its ImageView by id, and
 * clears all three on unbind.
 */
package com.android.knowme.ui.uimodules.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class SetHealthHabitRecAdapter$Holder_ViewBinding implements Unbinder {
  private SetHealthHabitRecAdapter.Holder holder;

  @UiThread
  public SetHealthHabitRecAdapter$Holder_ViewBinding(SetHealthHabitRecAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.recItemName = Utils.findRequiredViewAsType(source, R.id.rec_item_name, "field 'recItemName'", TextView.class);
    holder.recItemDate = Utils.findRequiredViewAsType(source, R.id.rec_item_date, "field 'recItemDate'", TextView.class);
    // Only these three ids are bound here; the holder looks up rec_item_delete itself with
    // findViewById.
    holder.imageView72 = Utils.findRequiredViewAsType(source, R.id.imageView72, "field 'imageView72'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHealthHabitRecAdapter.Holder holder = this.holder;
    // Calling unbind twice throws, as the holder was already released.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.recItemName = null;
    holder.recItemDate = null;
    holder.imageView72 = null;
  }
}

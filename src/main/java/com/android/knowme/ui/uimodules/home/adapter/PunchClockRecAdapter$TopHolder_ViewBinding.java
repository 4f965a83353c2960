/*
 * Binds the header row's photo ImageView and its name, day, count and store TextViews into a
 * PunchClockRecAdapter.TopHolder, and clears all five on unbind.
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

public class PunchClockRecAdapter$TopHolder_ViewBinding implements Unbinder {
  private PunchClockRecAdapter.TopHolder holder;

  @UiThread
  public PunchClockRecAdapter$TopHolder_ViewBinding(PunchClockRecAdapter.TopHolder holder,
      View source) {
    this.holder = holder;

    // ButterKnife.bind in the TopHolder constructor runs these lookups. A missing or mistyped view
    // therefore fails as soon as the header row is created, not when it is bound.
    holder.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    holder.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    holder.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    holder.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchClockRecAdapter.TopHolder holder = this.holder;
    // A second unbind throws because the holder field was already set to null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.photo = null;
    holder.name = null;
    holder.day = null;
    holder.count = null;
    holder.store = null;
  }
}

/*
 * Looks up the count text and the two sliding images by id and clears them on unbind; a second
 * unbind throws IllegalStateException.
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

public class NameChildCard_ViewBinding implements Unbinder {
  private NameChildCard target;

  @UiThread
  public NameChildCard_ViewBinding(NameChildCard target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout needs
    // all three.
    target.nameChildCount = Utils.findRequiredViewAsType(source, R.id.name_child_count, "field 'nameChildCount'", TextView.class);
    target.nameRollLeft = Utils.findRequiredViewAsType(source, R.id.name_roll_left, "field 'nameRollLeft'", ImageView.class);
    target.nameRollRight = Utils.findRequiredViewAsType(source, R.id.name_roll_right, "field 'nameRollRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameChildCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind trips the check above.
    this.target = null;

    target.nameChildCount = null;
    target.nameRollLeft = null;
    target.nameRollRight = null;
  }
}

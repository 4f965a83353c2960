/*
 * Binds seven views of the time detail screen into the activity's fields by resource id, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so it
 * works only after the content view is set; the two-argument form takes any root.
 */
package com.android.knowme.ui.uimodules.find.time.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TimeInfoActivity_ViewBinding implements Unbinder {
  private TimeInfoActivity target;

  @UiThread
  public TimeInfoActivity_ViewBinding(TimeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeInfoActivity_ViewBinding(TimeInfoActivity target, View source) {
    // Each lookup throws if the id is missing from source or its view is not of the field's type.
    // A layout lacking the toolbar, iv or either star image therefore fails here rather than
    // later.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.timeInfoTime = Utils.findRequiredViewAsType(source, R.id.time_info_time, "field 'timeInfoTime'", TextView.class);
    target.timeInfoTitle = Utils.findRequiredViewAsType(source, R.id.time_info_title, "field 'timeInfoTitle'", TextView.class);
    target.timeInfoDate = Utils.findRequiredViewAsType(source, R.id.time_info_date, "field 'timeInfoDate'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ConstraintLayout.class);
    target.starStarLeft = Utils.findRequiredViewAsType(source, R.id.star_star_left, "field 'starStarLeft'", ImageView.class);
    target.starStarRight = Utils.findRequiredViewAsType(source, R.id.star_star_right, "field 'starStarRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeInfoActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.timeInfoTime = null;
    target.timeInfoTitle = null;
    target.timeInfoDate = null;
    target.iv = null;
    target.starStarLeft = null;
    target.starStarRight = null;
  }
}

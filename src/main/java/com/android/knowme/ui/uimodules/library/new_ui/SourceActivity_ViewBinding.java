/*
 * Binds SourceActivity's toolbar, header, three titled sections and two lists into the activity's
 * fields, and clears them again on unbind. The one-argument constructor looks up views under the
 * activity's window decor view, and the two-argument one takes any root. Each id must resolve to a
 * view of the listed class. After unbind the instance cannot be used again.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.JustifyTextView;

public class SourceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind relies on this to refuse a second call.
   */
  private SourceActivity target;

  @UiThread
  public SourceActivity_ViewBinding(SourceActivity target) {
    // Uses the decor view so that ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceActivity_ViewBinding(SourceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another class, so the layout must
    // contain all fourteen ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userInfoHint = Utils.findRequiredViewAsType(source, R.id.user_info_hint, "field 'userInfoHint'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The layout's key_count view must be a JustifyTextView, not a plain TextView, or this cast
    // lookup fails.
    target.keyCount = Utils.findRequiredViewAsType(source, R.id.key_count, "field 'keyCount'", JustifyTextView.class);
    target.cons1 = Utils.findRequiredViewAsType(source, R.id.cons1, "field 'cons1'", ConstraintLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.keyCount1 = Utils.findRequiredViewAsType(source, R.id.key_count1, "field 'keyCount1'", TextView.class);
    target.cons2 = Utils.findRequiredViewAsType(source, R.id.cons2, "field 'cons2'", ConstraintLayout.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.rec2 = Utils.findRequiredViewAsType(source, R.id.rec2, "field 'rec2'", RecyclerView.class);
    target.con3 = Utils.findRequiredViewAsType(source, R.id.con3, "field 'con3'", ConstraintLayout.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.con4 = Utils.findRequiredViewAsType(source, R.id.con4, "field 'con4'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceActivity target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even while it resets
    // them.
    this.target = null;

    target.toolbar = null;
    target.userInfoHint = null;
    target.title = null;
    target.keyCount = null;
    target.cons1 = null;
    target.title1 = null;
    target.keyCount1 = null;
    target.cons2 = null;
    target.title2 = null;
    target.rec2 = null;
    target.con3 = null;
    target.title3 = null;
    target.rec = null;
    target.con4 = null;
  }
}

/*
 * Wires a ReportRecYearAdapter.Holder to its row layout. The constructor looks up eight views by
 * id in the source view and stores each one in the matching holder field, and unbind sets those
 * eight fields back to null. The holder's fields can be used only between these two calls, and
 * unbind may run only once.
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

public class ReportRecYearAdapter$Holder_ViewBinding implements Unbinder {
  private ReportRecYearAdapter.Holder target;

  @UiThread
  public ReportRecYearAdapter$Holder_ViewBinding(ReportRecYearAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or has a view of another
    // type there, makes construction fail instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toWhat = Utils.findRequiredViewAsType(source, R.id.toWhat, "field 'toWhat'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.keyCount = Utils.findRequiredViewAsType(source, R.id.key_count, "field 'keyCount'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecYearAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind hit the null check above.
    this.target = null;

    target.title = null;
    target.toWhat = null;
    target.btn = null;
    target.rec = null;
    target.score = null;
    target.key = null;
    target.keyCount = null;
    target.down = null;
  }
}

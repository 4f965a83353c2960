/*
 * Fills the view fields of one EssInfoRecAdapter.Holder from its row view and later clears them.
 * The constructor looks up each view by id under the row's root view and stores it in the matching
 * Holder field. Each lookup fails at bind time with an exception naming the field if the layout
 * lacks that id or holds a view of another type. unbind nulls the same fields and works only once
 * per binding.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class EssInfoRecAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so its null state marks a binding that has
   * already been cleared.
   */
  private EssInfoRecAdapter.Holder target;

  @UiThread
  public EssInfoRecAdapter$Holder_ViewBinding(EssInfoRecAdapter.Holder target, View source) {
    this.target = target;

    // The quoted string is only used in the failure message, so it must match the Holder field
    // name to point at the right place.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toWhat = Utils.findRequiredViewAsType(source, R.id.toWhat, "field 'toWhat'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.keyCount = Utils.findRequiredViewAsType(source, R.id.key_count, "field 'keyCount'", TextView.class);
    target.patternContent = Utils.findRequiredViewAsType(source, R.id.patternContent, "field 'patternContent'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssInfoRecAdapter.Holder target = this.target;
    // A second unbind call reaches this guard because the first one has already set the field to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, and the local copy is what gets its views nulled.
    this.target = null;

    target.title = null;
    target.toWhat = null;
    target.count = null;
    target.rec = null;
    target.img = null;
    target.key = null;
    target.value = null;
    target.keyCount = null;
    target.patternContent = null;
    target.rightImg = null;
  }
}

/*
 * Binding for TagclounAdapter.ViewHolder: the constructor finds the name and content TextViews in
 * the source view and assigns them, failing if either is missing or of another type. unbind clears
 * both fields, and because target is nulled first, a second unbind throws.
 */
package com.android.knowme.ui.uimodules.find.pray.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TagclounAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagclounAdapter.ViewHolder target;

  @UiThread
  public TagclounAdapter$ViewHolder_ViewBinding(TagclounAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagclounAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
  }
}

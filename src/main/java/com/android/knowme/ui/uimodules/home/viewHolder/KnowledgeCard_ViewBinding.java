/*
 * Looks up the knowledge card's title, body and image views by id and clears them on unbind; a
 * second unbind throws IllegalStateException.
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

public class KnowledgeCard_ViewBinding implements Unbinder {
  private KnowledgeCard target;

  @UiThread
  public KnowledgeCard_ViewBinding(KnowledgeCard target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.coutent = Utils.findRequiredViewAsType(source, R.id.coutent, "field 'coutent'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.title = null;
    target.coutent = null;
    target.img = null;
  }
}

/*
 * Assigns AnswerKnowActivity's toolbar, list and refresh layout from views under the activity's
 * decor view, throwing if any id is missing or has the wrong type. Unbind nulls the three fields
 * and throws if called a second time. No listeners are attached here.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerKnowActivity_ViewBinding implements Unbinder {
  private AnswerKnowActivity target;

  @UiThread
  public AnswerKnowActivity_ViewBinding(AnswerKnowActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerKnowActivity_ViewBinding(AnswerKnowActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.answerKnowRec, "field 'rec'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerKnowActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rec = null;
    target.smartRefresh = null;
  }
}

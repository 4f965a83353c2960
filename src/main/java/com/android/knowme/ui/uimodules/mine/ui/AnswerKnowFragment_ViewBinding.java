/*
 * Binds AnswerKnowFragment's list, empty-hint image, hint text and refresh layout from a given
 * view, and clears them on unbind.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerKnowFragment_ViewBinding implements Unbinder {
  private AnswerKnowFragment target;

  /**
   * Only this constructor exists here, so the caller must pass the view that contains the
   * fragment's layout.
   */
  @UiThread
  public AnswerKnowFragment_ViewBinding(AnswerKnowFragment target, View source) {
    this.target = target;

    // The view with id answerKnowRec goes into the field named rec. A missing id or a wrong view
    // type throws.
    target.rec = Utils.findRequiredViewAsType(source, R.id.answerKnowRec, "field 'rec'", RecyclerView.class);
    target.iv_hint_image = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'iv_hint_image'", ImageView.class);
    target.tv_hint_content = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tv_hint_content'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerKnowFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's four view fields are null and must not be used.
    target.rec = null;
    target.iv_hint_image = null;
    target.tv_hint_content = null;
    target.smartRefresh = null;
  }
}

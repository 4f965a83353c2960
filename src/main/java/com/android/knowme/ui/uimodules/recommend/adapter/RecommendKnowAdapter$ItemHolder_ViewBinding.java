/*
 * Looks up the title, picture, read-count and like-icon views in an item row and assigns them to
 * the item holder's fields. unbind nulls all four and allows only one call.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class RecommendKnowAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RecommendKnowAdapter.ItemHolder target;

  @UiThread
  public RecommendKnowAdapter$ItemHolder_ViewBinding(RecommendKnowAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the row layout
    // must contain all four views.
    target.answerKnowTitle = Utils.findRequiredViewAsType(source, R.id.answer_know_title, "field 'answerKnowTitle'", TextView.class);
    target.answerKnowPicture = Utils.findRequiredViewAsType(source, R.id.answer_know_picture, "field 'answerKnowPicture'", ImageView.class);
    target.answerKnowReadNum = Utils.findRequiredViewAsType(source, R.id.answer_know_readNum, "field 'answerKnowReadNum'", TextView.class);
    target.xin = Utils.findRequiredViewAsType(source, R.id.xin, "field 'xin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendKnowAdapter.ItemHolder target = this.target;
    // The target is cleared before its fields, so any later call fails fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerKnowTitle = null;
    target.answerKnowPicture = null;
    target.answerKnowReadNum = null;
    target.xin = null;
  }
}

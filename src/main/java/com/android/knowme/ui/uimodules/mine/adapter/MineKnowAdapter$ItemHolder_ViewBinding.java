/*
 * Fills the four view fields of a MineKnowAdapter.ItemHolder from its row view and clears them
 * again on unbind.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class MineKnowAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MineKnowAdapter.ItemHolder target;

  @UiThread
  public MineKnowAdapter$ItemHolder_ViewBinding(MineKnowAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type.
    target.answerKnowTitle = Utils.findRequiredViewAsType(source, R.id.answer_know_title, "field 'answerKnowTitle'", TextView.class);
    target.answerKnowPicture = Utils.findRequiredViewAsType(source, R.id.answer_know_picture, "field 'answerKnowPicture'", ImageView.class);
    target.answerKnowReadNum = Utils.findRequiredViewAsType(source, R.id.answer_know_readNum, "field 'answerKnowReadNum'", TextView.class);
    target.xin = Utils.findRequiredViewAsType(source, R.id.xin, "field 'xin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineKnowAdapter.ItemHolder target = this.target;
    // A second call to unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fields below leaves the holder with no references to the row's views.
    this.target = null;

    target.answerKnowTitle = null;
    target.answerKnowPicture = null;
    target.answerKnowReadNum = null;
    target.xin = null;
  }
}

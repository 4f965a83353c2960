/*
 * Binds AnswerQuesRecActivity's view fields by id from a root view and routes clicks on the four
 * clickable views to the activity's onClick, in the form ButterKnife generates. Each lookup is
 * required, so construction must run after the activity's layout is set; unbind reverses every
 * binding and may run only once.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.SpeedRecyclerView;

public class AnswerQuesRecActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private AnswerQuesRecActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View quesBtnView;

  private View quesDingyueView;

  private View quesLoveBtnView;

  private View shareImgView;

  @UiThread
  public AnswerQuesRecActivity_ViewBinding(AnswerQuesRecActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuesRecActivity_ViewBinding(final AnswerQuesRecActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", SpeedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ques_btn, "field 'quesBtn' and method 'onClick'");
    target.quesBtn = Utils.castView(view, R.id.ques_btn, "field 'quesBtn'", TextView.class);
    quesBtnView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.quesLoveCount = Utils.findRequiredViewAsType(source, R.id.ques_love_count, "field 'quesLoveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ques_dingyue, "field 'quesDingyue' and method 'onClick'");
    target.quesDingyue = Utils.castView(view, R.id.ques_dingyue, "field 'quesDingyue'", TextView.class);
    quesDingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ques_love_btn, "field 'quesLoveBtn' and method 'onClick'");
    target.quesLoveBtn = Utils.castView(view, R.id.ques_love_btn, "field 'quesLoveBtn'", ImageView.class);
    quesLoveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nestedScrollView3 = Utils.findRequiredViewAsType(source, R.id.nestedScrollView3, "field 'nestedScrollView3'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuesRecActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is what the null checks in its
    // selection listener guard against.
    target.toolbar = null;
    target.rec = null;
    target.quesBtn = null;
    target.quesLoveCount = null;
    target.quesDingyue = null;
    target.quesLoveBtn = null;
    target.shareImg = null;
    target.nestedScrollView3 = null;

    quesBtnView.setOnClickListener(null);
    quesBtnView = null;
    quesDingyueView.setOnClickListener(null);
    quesDingyueView = null;
    quesLoveBtnView.setOnClickListener(null);
    quesLoveBtnView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}

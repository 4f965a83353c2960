/*
 * Binds AnswerQuesRecActivity's views to its fields and sends four of those views' clicks to the
 * activity's onClick. The constructor looks up each view by id, casts it to the field's type and
 * assigns it on the target. It also keeps the four clickable views in its own fields. unbind uses
 * those fields to detach the listeners, then nulls every field, so the binding can be used once
 * and a second unbind throws.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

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
   * Held until unbind, which nulls it. A null target marks the binding as already cleared.
   */
  private AnswerQuesRecActivity target;

  /**
   * The four view fields below exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View viewShareImg;

  private View viewQuesDingyue;

  private View viewQuesBtn;

  private View viewQuesLoveBtn;

  @UiThread
  public AnswerQuesRecActivity_ViewBinding(AnswerQuesRecActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuesRecActivity_ViewBinding(final AnswerQuesRecActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", SpeedRecyclerView.class);
    View view;
    // findRequiredView throws when the id is absent. The message names both the field and the
    // click method, so the error points at what needs the view.
    view = Utils.findRequiredView(source, R.id.ques_btn, "field 'quesBtn' and method 'onClick'");
    // The cast happens separately from the lookup because the untyped view is still needed below
    // to attach the listener.
    target.quesBtn = Utils.castView(view, R.id.ques_btn, "field 'quesBtn'", TextView.class);
    viewQuesBtn = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // target.onClick. The activity then tells the four clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.quesLoveCount = Utils.findRequiredViewAsType(source, R.id.ques_love_count, "field 'quesLoveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ques_dingyue, "field 'quesDingyue' and method 'onClick'");
    target.quesDingyue = Utils.castView(view, R.id.ques_dingyue, "field 'quesDingyue'", TextView.class);
    viewQuesDingyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ques_love_btn, "field 'quesLoveBtn' and method 'onClick'");
    target.quesLoveBtn = Utils.castView(view, R.id.ques_love_btn, "field 'quesLoveBtn'", ImageView.class);
    viewQuesLoveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    viewShareImg = view;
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
    // Reads and clears target first. Calling unbind twice therefore throws instead of nulling
    // fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rec = null;
    target.quesBtn = null;
    target.quesLoveCount = null;
    target.quesDingyue = null;
    target.quesLoveBtn = null;
    target.shareImg = null;
    target.nestedScrollView3 = null;

    // Removing the listeners matters because each anonymous listener holds the activity. Without
    // this, a view that outlives the binding would keep the activity reachable.
    viewQuesBtn.setOnClickListener(null);
    viewQuesBtn = null;
    viewQuesDingyue.setOnClickListener(null);
    viewQuesDingyue = null;
    viewQuesLoveBtn.setOnClickListener(null);
    viewQuesLoveBtn = null;
    viewShareImg.setOnClickListener(null);
    viewShareImg = null;
  }
}

/*
 * Binds the activity's views once, in the constructor, and undoes all of it in unbind. Views that
 * have a field on the activity are looked up, cast and stored there. Each clickable view also gets
 * a listener and is kept in a private field, because unbind needs every clicked view to remove its
 * listener. The activity's content view must already be set when binding runs, or the required
 * lookups fail. Between construction and unbind, the listeners are what tie the views to the
 * activity.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

/**
 * Binds AnswerQuestionActivity's views and routes its eleven click targets to onViewClicked; unbind clears them.
 */
public class AnswerQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private AnswerQuestionActivity target;

  /**
   * Seven of the clickable views (the rl_* ones other than rl_about_nextyear) have no field on the
   * activity, so these view* fields are the only references unbind can use to detach them.
   */
  private View viewBtnLookMore;

  private View viewBtnAtten;

  private View viewBtnMoremoney;

  private View viewRlAboutNextyear;

  private View viewRlSchoolWork;

  private View viewRlLuckMoney;

  private View viewRlInterpersonal;

  private View viewRlEmotion;

  private View viewRlEighty;

  private View viewRlThirty;

  private View viewRlSubscibe;

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target) {
    // Binds against the window's decor view, so it only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuestionActivity_ViewBinding(final AnswerQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_atten, "field 'btnAtten' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, so a layout change of the view type fails
    // here rather than later.
    target.btnAtten = Utils.castView(view, R.id.btn_atten, "field 'btnAtten'", Button.class);
    viewBtnAtten = view;
    // Butter Knife's debouncing listener ignores further taps until the current tap has been
    // dispatched, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method, so the activity must tell the views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLookMore, "field 'btnLookMore' and method 'onViewClicked'");
    target.btnLookMore = Utils.castView(view, R.id.btnLookMore, "field 'btnLookMore'", Button.class);
    viewBtnLookMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_moremoney, "field 'btnMoreMoney' and method 'onViewClicked'");
    target.btnMoreMoney = Utils.castView(view, R.id.btn_moremoney, "field 'btnMoreMoney'", Button.class);
    viewBtnMoremoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar and the list get fields but no listener; findRequiredViewAsType does the lookup
    // and the cast in one call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_about_nextyear, "field 'mRlNextYear' and method 'onViewClicked'");
    target.mRlNextYear = Utils.castView(view, R.id.rl_about_nextyear, "field 'mRlNextYear'", RelativeLayout.class);
    viewRlAboutNextyear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvListTopTen = Utils.findRequiredViewAsType(source, R.id.rvList_topten, "field 'rvListTopTen'", RecyclerView.class);
    // From here on the views only get click listeners and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_school_work, "method 'onViewClicked'");
    viewRlSchoolWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_luck_money, "method 'onViewClicked'");
    viewRlLuckMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interpersonal, "method 'onViewClicked'");
    viewRlInterpersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_emotion, "method 'onViewClicked'");
    viewRlEmotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_eighty, "method 'onViewClicked'");
    viewRlEighty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_thirty, "method 'onViewClicked'");
    viewRlThirty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subscibe, "method 'onViewClicked'");
    viewRlSubscibe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionActivity target = this.target;
    // A second unbind throws instead of failing on the view fields, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the activity fields below are nulled through the local copy and this
    // binding no longer references the activity.
    this.target = null;

    target.btnAtten = null;
    target.btnLookMore = null;
    target.btnMoreMoney = null;
    target.toolbar = null;
    target.mRlNextYear = null;
    target.rvListTopTen = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    viewBtnLookMore.setOnClickListener(null);
    viewBtnLookMore = null;
    viewBtnAtten.setOnClickListener(null);
    viewBtnAtten = null;
    viewBtnMoremoney.setOnClickListener(null);
    viewBtnMoremoney = null;
    viewRlAboutNextyear.setOnClickListener(null);
    viewRlAboutNextyear = null;
    viewRlSchoolWork.setOnClickListener(null);
    viewRlSchoolWork = null;
    viewRlLuckMoney.setOnClickListener(null);
    viewRlLuckMoney = null;
    viewRlInterpersonal.setOnClickListener(null);
    viewRlInterpersonal = null;
    viewRlEmotion.setOnClickListener(null);
    viewRlEmotion = null;
    viewRlEighty.setOnClickListener(null);
    viewRlEighty = null;
    viewRlThirty.setOnClickListener(null);
    viewRlThirty = null;
    viewRlSubscibe.setOnClickListener(null);
    viewRlSubscibe = null;
  }
}

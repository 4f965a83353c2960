/*
 * Looks up the views of LibraryReportLifeActivity's layout by resource id and assigns them to the
 * activity's fields: toolbar and app bar, five ProgressBars with matching TextViews, a circular
 * progress view, numbered fortune title, text and key TextViews, a RecyclerView, share star images
 * and five button and ConstraintLayout pairs. Only toHome gets a click handler, which forwards to
 * the activity's onViewClicked. The constructor must finish before the activity reads these
 * fields, and unbind, called once, clears each field the constructor set and detaches the toHome
 * listener.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class LibraryReportLifeActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which also guards against unbinding
   * twice.
   */
  private LibraryReportLifeActivity target;

  /**
   * Separate handle on the toHome view so its listener can be removed after target.toHome has been
   * cleared.
   */
  private View toHomeView;

  /**
   * Uses the activity window's decor view as the search root, so setContentView must have run
   * first; before that, the required lookups throw because the ids are not in the hierarchy.
   */
  @UiThread
  public LibraryReportLifeActivity_ViewBinding(LibraryReportLifeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter sets the search root, so a caller can bind against any view that contains
   * all the ids below. Lookups run in the order written, and the first missing id or mismatched
   * type throws IllegalStateException with the quoted field description, leaving every field after
   * it unset.
   */
  @UiThread
  public LibraryReportLifeActivity_ViewBinding(final LibraryReportLifeActivity target,
      View source) {
    this.target = target;

    View view;
    // No binding here is optional, so any layout used with this activity must contain every id
    // below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.proEmotion = Utils.findRequiredViewAsType(source, R.id.proEmotion, "field 'proEmotion'", ProgressBar.class);
    target.proFriend = Utils.findRequiredViewAsType(source, R.id.proFriend, "field 'proFriend'", ProgressBar.class);
    target.proFortunes = Utils.findRequiredViewAsType(source, R.id.proFortunes, "field 'proFortunes'", ProgressBar.class);
    target.proHealth = Utils.findRequiredViewAsType(source, R.id.proHealth, "field 'proHealth'", ProgressBar.class);
    target.proCause = Utils.findRequiredViewAsType(source, R.id.proCause, "field 'proCause'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.indexAnalysisNum = Utils.findRequiredViewAsType(source, R.id.indexAnalysisNum, "field 'indexAnalysisNum'", TextView.class);
    target.tvEmotion = Utils.findRequiredViewAsType(source, R.id.tvEmotion, "field 'tvEmotion'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tvCause, "field 'tvCause'", TextView.class);
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tvHealth, "field 'tvHealth'", TextView.class);
    target.tvFortunes = Utils.findRequiredViewAsType(source, R.id.tvFortunes, "field 'tvFortunes'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tvFriend, "field 'tvFriend'", TextView.class);
    target.fortuneTitleTitle1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitleTitle1, "field 'fortuneTitleTitle1'", TextView.class);
    target.fortuneTitle1Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle1Tv1, "field 'fortuneTitle1Tv1'", TextView.class);
    target.fortuneTitleTitle2 = Utils.findRequiredViewAsType(source, R.id.fortuneTitleTitle2, "field 'fortuneTitleTitle2'", TextView.class);
    target.fortuneTitle2Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Tv1, "field 'fortuneTitle2Tv1'", TextView.class);
    target.fortuneTitleTitle3 = Utils.findRequiredViewAsType(source, R.id.fortuneTitleTitle3, "field 'fortuneTitleTitle3'", TextView.class);
    target.fortuneTitle3Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3Tv1, "field 'fortuneTitle3Tv1'", TextView.class);
    target.fortuneTitleTitle4 = Utils.findRequiredViewAsType(source, R.id.fortuneTitleTitle4, "field 'fortuneTitleTitle4'", TextView.class);
    target.fortuneTitle4Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Tv1, "field 'fortuneTitle4Tv1'", TextView.class);
    target.fortuneTitleTitle5 = Utils.findRequiredViewAsType(source, R.id.fortuneTitleTitle5, "field 'fortuneTitleTitle5'", TextView.class);
    target.fortuneTitle5Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle5Tv1, "field 'fortuneTitle5Tv1'", TextView.class);
    // fortuneTitle9Tv1 is bound before fortuneTitleTitle9, and the Key fields are bound out of
    // numeric order; this order has no effect because each lookup is independent of the others.
    target.fortuneTitle9Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle9Tv1, "field 'fortuneTitle9Tv1'", TextView.class);
    target.fortuneTitleTitle6 = Utils.findRequiredViewAsType(source, R.id.fortuneTitleTitle6, "field 'fortuneTitleTitle6'", TextView.class);
    target.fortuneTitle6Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle6Tv1, "field 'fortuneTitle6Tv1'", TextView.class);
    target.fortuneTitleTitle7 = Utils.findRequiredViewAsType(source, R.id.fortuneTitleTitle7, "field 'fortuneTitleTitle7'", TextView.class);
    target.fortuneTitle7Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle7Tv1, "field 'fortuneTitle7Tv1'", TextView.class);
    target.fortuneTitleTitle8 = Utils.findRequiredViewAsType(source, R.id.fortuneTitleTitle8, "field 'fortuneTitleTitle8'", TextView.class);
    target.fortuneTitle8Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle8Tv1, "field 'fortuneTitle8Tv1'", TextView.class);
    target.fortuneTitle7Key = Utils.findRequiredViewAsType(source, R.id.fortuneTitle7Key, "field 'fortuneTitle7Key'", TextView.class);
    target.fortuneTitle6Key = Utils.findRequiredViewAsType(source, R.id.fortuneTitle6Key, "field 'fortuneTitle6Key'", TextView.class);
    target.fortuneTitle8Key = Utils.findRequiredViewAsType(source, R.id.fortuneTitle8Key, "field 'fortuneTitle8Key'", TextView.class);
    target.fortuneTitle3Key = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3Key, "field 'fortuneTitle3Key'", TextView.class);
    // toHome is looked up without a type so the same View can be stored and given the listener;
    // castView then enforces CardView for the field.
    view = Utils.findRequiredView(source, R.id.toHome, "field 'toHome' and method 'onViewClicked'");
    target.toHome = Utils.castView(view, R.id.toHome, "field 'toHome'", CardView.class);
    toHomeView = view;
    // The debounced listener ignores a repeat click that arrives before the previous one is reset
    // on the main thread, so onViewClicked runs once per quick double tap. It captures target, so
    // the activity stays referenced until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.indexAnalysisPro = Utils.findRequiredViewAsType(source, R.id.indexAnalysisPro, "field 'indexAnalysisPro'", CircularProgressView.class);
    target.fortuneTitleTitle9 = Utils.findRequiredViewAsType(source, R.id.fortuneTitleTitle9, "field 'fortuneTitleTitle9'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.btnPattern = Utils.findRequiredViewAsType(source, R.id.btnPattern, "field 'btnPattern'", TextView.class);
    target.countPattern = Utils.findRequiredViewAsType(source, R.id.countPattern, "field 'countPattern'", TextView.class);
    // These ids use underscores while the fields are camel case, so searching the layout by field
    // name will not find them.
    target.shareStarLeft = Utils.findRequiredViewAsType(source, R.id.share_star_left, "field 'shareStarLeft'", ImageView.class);
    target.shareStarCenter = Utils.findRequiredViewAsType(source, R.id.share_star_center, "field 'shareStarCenter'", ImageView.class);
    target.shareStarRight = Utils.findRequiredViewAsType(source, R.id.share_star_right, "field 'shareStarRight'", ImageView.class);
    target.patternCon = Utils.findRequiredViewAsType(source, R.id.patternCon, "field 'patternCon'", ConstraintLayout.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.cons1 = Utils.findRequiredViewAsType(source, R.id.cons1, "field 'cons1'", ConstraintLayout.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.cons2 = Utils.findRequiredViewAsType(source, R.id.cons2, "field 'cons2'", ConstraintLayout.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", TextView.class);
    target.cons3 = Utils.findRequiredViewAsType(source, R.id.cons3, "field 'cons3'", ConstraintLayout.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", TextView.class);
    target.cons4 = Utils.findRequiredViewAsType(source, R.id.cons4, "field 'cons4'", ConstraintLayout.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", TextView.class);
    target.btn_all_buy = Utils.findRequiredViewAsType(source, R.id.btn_all_buy, "field 'btn_all_buy'", TextView.class);
    target.cons5 = Utils.findRequiredViewAsType(source, R.id.cons5, "field 'cons5'", ConstraintLayout.class);
    // coll and appbar are typed as Material components classes, so the matching layout elements
    // must be those classes or their subclasses, or the type check fails.
    target.coll = Utils.findRequiredViewAsType(source, R.id.coll, "field 'coll'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryReportLifeActivity target = this.target;
    // A second call throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above, while the local copy
    // still lets the fields be reset.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; activity code that
    // reads them after unbind gets null.
    target.toolbar = null;
    target.name = null;
    target.proEmotion = null;
    target.proFriend = null;
    target.proFortunes = null;
    target.proHealth = null;
    target.proCause = null;
    target.title = null;
    target.indexAnalysisNum = null;
    target.tvEmotion = null;
    target.tvCause = null;
    target.tvHealth = null;
    target.tvFortunes = null;
    target.tvFriend = null;
    target.fortuneTitleTitle1 = null;
    target.fortuneTitle1Tv1 = null;
    target.fortuneTitleTitle2 = null;
    target.fortuneTitle2Tv1 = null;
    target.fortuneTitleTitle3 = null;
    target.fortuneTitle3Tv1 = null;
    target.fortuneTitleTitle4 = null;
    target.fortuneTitle4Tv1 = null;
    target.fortuneTitleTitle5 = null;
    target.fortuneTitle5Tv1 = null;
    target.fortuneTitle9Tv1 = null;
    target.fortuneTitleTitle6 = null;
    target.fortuneTitle6Tv1 = null;
    target.fortuneTitleTitle7 = null;
    target.fortuneTitle7Tv1 = null;
    target.fortuneTitleTitle8 = null;
    target.fortuneTitle8Tv1 = null;
    target.fortuneTitle7Key = null;
    target.fortuneTitle6Key = null;
    target.fortuneTitle8Key = null;
    target.fortuneTitle3Key = null;
    target.toHome = null;
    target.indexAnalysisPro = null;
    target.fortuneTitleTitle9 = null;
    target.rec = null;
    target.btnPattern = null;
    target.countPattern = null;
    target.shareStarLeft = null;
    target.shareStarCenter = null;
    target.shareStarRight = null;
    target.patternCon = null;
    target.btn1 = null;
    target.cons1 = null;
    target.btn2 = null;
    target.cons2 = null;
    target.btn3 = null;
    target.cons3 = null;
    target.btn4 = null;
    target.cons4 = null;
    target.btn5 = null;
    target.btn_all_buy = null;
    target.cons5 = null;
    target.coll = null;
    target.appbar = null;
    target.cons = null;

    // Removing the listener breaks the view's reference to the activity captured by the anonymous
    // listener; toHomeView is used because target.toHome is already null.
    toHomeView.setOnClickListener(null);
    toHomeView = null;
  }
}

/*
 * Binds the report screen's views into the fields of LibraryReportInfoActivity using ButterKnife,
 * and clears them again later. The constructor looks up each required view id under a root view,
 * casts the view to the field's type and assigns it directly into the activity. It also routes
 * clicks on the bottomImg view to the activity's onClick. The binding keeps both the activity and
 * that clickable view so that unbind, called once at teardown, can null every field and detach the
 * click listener. Binding must come after the content view is set, because any id that is absent,
 * or of another type, throws at bind time.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class LibraryReportInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private LibraryReportInfoActivity target;

  /**
   * Kept apart from target.bottomImg so unbind can still reach the view and remove its click
   * listener after the activity's fields have been cleared.
   */
  private View bottomImgView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window. The activity must already have its content view set, or every lookup fails.
   */
  @UiThread
  public LibraryReportInfoActivity_ViewBinding(LibraryReportInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and stop at the first failure. ButterKnife's Utils throws
   * IllegalStateException naming the field when an id is missing or the view is not the declared
   * class, which leaves the earlier fields already assigned.
   */
  @UiThread
  public LibraryReportInfoActivity_ViewBinding(final LibraryReportInfoActivity target,
      View source) {
    // Stored before any lookup so that unbind has the activity to clear.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the click handler, so the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.bottomImg, "field 'bottomImg' and method 'onClick'");
    // castView checks the found view against ConstraintLayout, so a different type in the layout
    // throws here rather than later when the field is used.
    target.bottomImg = Utils.castView(view, R.id.bottomImg, "field 'bottomImg'", ConstraintLayout.class);
    bottomImgView = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs on the main
    // thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the click without the clicked view, so the activity's onClick takes no
        // arguments and cannot tell which view fired; only bottomImg is wired to it here.
        target.onClick();
      }
    });
    // The remaining fields need no listener, so each is found and cast in a single call. The
    // quoted string is used only in the exception text.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.friendPro = Utils.findRequiredViewAsType(source, R.id.friendPro, "field 'friendPro'", ProgressBar.class);
    target.workPro = Utils.findRequiredViewAsType(source, R.id.workPro, "field 'workPro'", ProgressBar.class);
    target.indexAnalysisTv = Utils.findRequiredViewAsType(source, R.id.indexAnalysisTv, "field 'indexAnalysisTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.indexAnalysisNum = Utils.findRequiredViewAsType(source, R.id.indexAnalysisNum, "field 'indexAnalysisNum'", TextView.class);
    target.progressBottomTv = Utils.findRequiredViewAsType(source, R.id.progressBottomTv, "field 'progressBottomTv'", TextView.class);
    target.fortuneTitle1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle1, "field 'fortuneTitle1'", TextView.class);
    // The fortune blocks pair each TitleN field with a TvN field. Blocks 1 and 3 bind four pairs
    // each, and blocks 2 and 4 bind five pairs each.
    target.fortuneTitle1Title1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle1Title1, "field 'fortuneTitle1Title1'", TextView.class);
    target.fortuneTitle1Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle1Tv1, "field 'fortuneTitle1Tv1'", TextView.class);
    target.fortuneTitle1Title2 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle1Title2, "field 'fortuneTitle1Title2'", TextView.class);
    target.fortuneTitle1Tv2 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle1Tv2, "field 'fortuneTitle1Tv2'", TextView.class);
    target.fortuneTitle1Title3 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle1Title3, "field 'fortuneTitle1Title3'", TextView.class);
    target.fortuneTitle1Tv3 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle1Tv3, "field 'fortuneTitle1Tv3'", TextView.class);
    target.fortuneTitle1Title4 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle1Title4, "field 'fortuneTitle1Title4'", TextView.class);
    target.fortuneTitle1Tv4 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle1Tv4, "field 'fortuneTitle1Tv4'", TextView.class);
    target.fortuneTitle2 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2, "field 'fortuneTitle2'", TextView.class);
    target.fortuneTitle2Title1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Title1, "field 'fortuneTitle2Title1'", TextView.class);
    target.fortuneTitle2Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Tv1, "field 'fortuneTitle2Tv1'", TextView.class);
    target.fortuneTitle2Title2 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Title2, "field 'fortuneTitle2Title2'", TextView.class);
    target.fortuneTitle2Tv2 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Tv2, "field 'fortuneTitle2Tv2'", TextView.class);
    target.fortuneTitle2Title3 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Title3, "field 'fortuneTitle2Title3'", TextView.class);
    target.fortuneTitle2Tv3 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Tv3, "field 'fortuneTitle2Tv3'", TextView.class);
    target.fortuneTitle2Title4 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Title4, "field 'fortuneTitle2Title4'", TextView.class);
    target.fortuneTitle2Title5 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Title5, "field 'fortuneTitle2Title5'", TextView.class);
    target.fortuneTitle2Tv4 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Tv4, "field 'fortuneTitle2Tv4'", TextView.class);
    target.fortuneTitle2Tv5 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle2Tv5, "field 'fortuneTitle2Tv5'", TextView.class);
    target.fortuneTitle3 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3, "field 'fortuneTitle3'", TextView.class);
    target.fortuneTitle3Title1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3Title1, "field 'fortuneTitle3Title1'", TextView.class);
    target.fortuneTitle3Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3Tv1, "field 'fortuneTitle3Tv1'", TextView.class);
    target.fortuneTitle3Title2 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3Title2, "field 'fortuneTitle3Title2'", TextView.class);
    target.fortuneTitle3Tv2 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3Tv2, "field 'fortuneTitle3Tv2'", TextView.class);
    target.fortuneTitle3Title3 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3Title3, "field 'fortuneTitle3Title3'", TextView.class);
    target.fortuneTitle3Tv3 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3Tv3, "field 'fortuneTitle3Tv3'", TextView.class);
    target.fortuneTitle3Title4 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3Title4, "field 'fortuneTitle3Title4'", TextView.class);
    target.fortuneTitle3Tv4 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle3Tv4, "field 'fortuneTitle3Tv4'", TextView.class);
    target.fortuneTitle4 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4, "field 'fortuneTitle4'", TextView.class);
    target.fortuneTitle4Title1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Title1, "field 'fortuneTitle4Title1'", TextView.class);
    target.fortuneTitle4Tv1 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Tv1, "field 'fortuneTitle4Tv1'", TextView.class);
    target.fortuneTitle4Title2 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Title2, "field 'fortuneTitle4Title2'", TextView.class);
    target.fortuneTitle4Tv2 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Tv2, "field 'fortuneTitle4Tv2'", TextView.class);
    target.fortuneTitle4Title3 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Title3, "field 'fortuneTitle4Title3'", TextView.class);
    target.fortuneTitle4Tv3 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Tv3, "field 'fortuneTitle4Tv3'", TextView.class);
    target.fortuneTitle4Title4 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Title4, "field 'fortuneTitle4Title4'", TextView.class);
    target.fortuneTitle4Tv4 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Tv4, "field 'fortuneTitle4Tv4'", TextView.class);
    target.fortuneTitle4Title5 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Title5, "field 'fortuneTitle4Title5'", TextView.class);
    target.fortuneTitle4Tv5 = Utils.findRequiredViewAsType(source, R.id.fortuneTitle4Tv5, "field 'fortuneTitle4Tv5'", TextView.class);
    target.workIndexTv = Utils.findRequiredViewAsType(source, R.id.workIndexTv, "field 'workIndexTv'", TextView.class);
    target.friendIndexTv = Utils.findRequiredViewAsType(source, R.id.friendIndexTv, "field 'friendIndexTv'", TextView.class);
    // The field name is bound exactly as declared. Renaming the field or the layout id means
    // changing both this line and the matching line in unbind.
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    // Group is a ConstraintLayout helper, so changing its visibility in the activity affects every
    // view it references in the layout.
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group2, "field 'group2'", Group.class);
    target.image4_gone = Utils.findRequiredViewAsType(source, R.id.image4_gone, "field 'image4_gone'", ImageView.class);
    // Bound as the app's own CircularProgressView, so the layout element must be that class or a
    // subclass for the cast to succeed.
    target.indexAnalysisPro = Utils.findRequiredViewAsType(source, R.id.indexAnalysisPro, "field 'indexAnalysisPro'", CircularProgressView.class);
    target.emotionTv1 = Utils.findRequiredViewAsType(source, R.id.emotionTv1, "field 'emotionTv1'", TextView.class);
    target.emotionTv2 = Utils.findRequiredViewAsType(source, R.id.emotionTv2, "field 'emotionTv2'", TextView.class);
    target.emotionTv3 = Utils.findRequiredViewAsType(source, R.id.emotionTv3, "field 'emotionTv3'", TextView.class);
    target.emotionTv4 = Utils.findRequiredViewAsType(source, R.id.emotionTv4, "field 'emotionTv4'", TextView.class);
    target.group3 = Utils.findRequiredViewAsType(source, R.id.group3, "field 'group3'", Group.class);
    // The collapsing toolbar, app bar and cons container are bound last. Their order matters only
    // for which failure surfaces first when several ids are missing.
    target.coll = Utils.findRequiredViewAsType(source, R.id.coll, "field 'coll'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ConstraintLayout.class);
  }

  /**
   * Must be called at most once. The target is read and nulled before anything else, so a repeat
   * call finds null and throws IllegalStateException instead of touching the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LibraryReportInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the view hierarchy. Any code
    // that reads these fields after unbind gets null.
    target.toolbar = null;
    target.bottomImg = null;
    target.name = null;
    target.friendPro = null;
    target.workPro = null;
    target.indexAnalysisTv = null;
    target.title = null;
    target.indexAnalysisNum = null;
    target.progressBottomTv = null;
    target.fortuneTitle1 = null;
    target.fortuneTitle1Title1 = null;
    target.fortuneTitle1Tv1 = null;
    target.fortuneTitle1Title2 = null;
    target.fortuneTitle1Tv2 = null;
    target.fortuneTitle1Title3 = null;
    target.fortuneTitle1Tv3 = null;
    target.fortuneTitle1Title4 = null;
    target.fortuneTitle1Tv4 = null;
    target.fortuneTitle2 = null;
    target.fortuneTitle2Title1 = null;
    target.fortuneTitle2Tv1 = null;
    target.fortuneTitle2Title2 = null;
    target.fortuneTitle2Tv2 = null;
    target.fortuneTitle2Title3 = null;
    target.fortuneTitle2Tv3 = null;
    target.fortuneTitle2Title4 = null;
    target.fortuneTitle2Title5 = null;
    target.fortuneTitle2Tv4 = null;
    target.fortuneTitle2Tv5 = null;
    target.fortuneTitle3 = null;
    target.fortuneTitle3Title1 = null;
    target.fortuneTitle3Tv1 = null;
    target.fortuneTitle3Title2 = null;
    target.fortuneTitle3Tv2 = null;
    target.fortuneTitle3Title3 = null;
    target.fortuneTitle3Tv3 = null;
    target.fortuneTitle3Title4 = null;
    target.fortuneTitle3Tv4 = null;
    target.fortuneTitle4 = null;
    target.fortuneTitle4Title1 = null;
    target.fortuneTitle4Tv1 = null;
    target.fortuneTitle4Title2 = null;
    target.fortuneTitle4Tv2 = null;
    target.fortuneTitle4Title3 = null;
    target.fortuneTitle4Tv3 = null;
    target.fortuneTitle4Title4 = null;
    target.fortuneTitle4Tv4 = null;
    target.fortuneTitle4Title5 = null;
    target.fortuneTitle4Tv5 = null;
    target.workIndexTv = null;
    target.friendIndexTv = null;
    target.textView19 = null;
    target.explain = null;
    target.group2 = null;
    target.image4_gone = null;
    target.indexAnalysisPro = null;
    target.emotionTv1 = null;
    target.emotionTv2 = null;
    target.emotionTv3 = null;
    target.emotionTv4 = null;
    target.group3 = null;
    target.coll = null;
    target.appbar = null;
    target.cons = null;

    // The anonymous listener captures the activity, so removing it breaks the link from the view
    // back to the activity. This uses the saved view because target.bottomImg is already null at
    // this point.
    bottomImgView.setOnClickListener(null);
    bottomImgView = null;
  }
}

/*
 * Binds views from a root view to fields of a TodayMeActivity and routes clicks on eleven of them
 * to the activity's single onViewClicked(View) handler. The constructor looks up each id under the
 * root, checks its type and writes it into the matching activity field. It also keeps its own
 * reference to every clickable view, because unbind needs those to detach the listeners. Call
 * unbind at most once after construction: it nulls the activity's fields, detaches every click
 * listener and drops the link to the activity. A second call throws.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.littlejie.circleprogress.WaveProgress;

/**
 * Holds the link between one activity instance and its views from construction until unbind. No
 * view lookups happen after the constructor returns.
 */
public class TodayMeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, so a null value means the
   * bindings are cleared and stops a second unbind.
   */
  private TodayMeActivity target;

  /**
   * Keeps the clickable view for fl_anim so unbind can remove its click listener. The activity's
   * own FrameLayout field is nulled separately. The other View fields below hold their clickable
   * views for the same reason.
   */
  private View flAnim;

  private View flAnimCenterv;

  private View flAnimBottoml;

  private View flAnimRighttop;

  private View flAnimRighttopbe;

  private View flAnimRightbottom;

  private View flAnimRightbottomTop;

  private View flAnimCenterH;

  private View flAnimNine;

  private View flAnimTen;

  /**
   * Kept only for listener removal. Unlike the other clickable views, the txt_sh view is never
   * stored in an activity field.
   */
  private View txtSh;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window can
   * be found. The activity's layout must already be set, or the first required lookup fails.
   */
  @UiThread
  public TodayMeActivity_ViewBinding(TodayMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: a missing id, or a view of the
   * wrong class, throws an IllegalStateException whose message includes the quoted description
   * string, and the rest of the binding does not run.
   */
  @UiThread
  public TodayMeActivity_ViewBinding(final TodayMeActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each clickable view, so the same View object can be cast into a
    // field, kept in this binder and given a listener.
    View view;
    // Looks up the id and casts to the given class in one call. This is used for views that only
    // need a field and no click handler.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field name and the layout id differ here and in several lines below (mImgRoat from img,
    // mTxtnumAdd from txt_num). The mapping is exactly as written on each line.
    target.mImgRoat = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImgRoat'", ImageView.class);
    target.mImgright = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgright'", ImageView.class);
    target.mImageCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'mImageCenter'", ImageView.class);
    target.mImageLeftTop = Utils.findRequiredViewAsType(source, R.id.img_left_top, "field 'mImageLeftTop'", ImageView.class);
    target.mImageLeftBottom = Utils.findRequiredViewAsType(source, R.id.img_left_bottom, "field 'mImageLeftBottom'", ImageView.class);
    target.mImg_pop_One = Utils.findRequiredViewAsType(source, R.id.img_pop_one, "field 'mImg_pop_One'", ImageView.class);
    target.img_pop_two = Utils.findRequiredViewAsType(source, R.id.img_pop_two, "field 'img_pop_two'", ImageView.class);
    target.img_pop_three = Utils.findRequiredViewAsType(source, R.id.img_pop_three, "field 'img_pop_three'", ImageView.class);
    target.img_pop_four = Utils.findRequiredViewAsType(source, R.id.img_pop_four, "field 'img_pop_four'", ImageView.class);
    target.img_center_h = Utils.findRequiredViewAsType(source, R.id.img_center_h, "field 'img_center_h'", ImageView.class);
    target.img_pop_nine = Utils.findRequiredViewAsType(source, R.id.img_pop_nine, "field 'img_pop_nine'", ImageView.class);
    target.img_pop_ten = Utils.findRequiredViewAsType(source, R.id.img_pop_ten, "field 'img_pop_ten'", ImageView.class);
    target.mTxtnumAdd = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'mTxtnumAdd'", TextView.class);
    // Finds the view without a type first, because it serves two roles. The description therefore
    // names both the field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.fl_anim, "field 'fl_anim' and method 'onViewClicked'");
    // Casts the same view to FrameLayout for the activity field. A view of another class under
    // this id fails here, before any listener is attached.
    target.fl_anim = Utils.castView(view, R.id.fl_anim, "field 'fl_anim'", FrameLayout.class);
    flAnim = view;
    // The debouncing listener drops a click that arrives while an earlier one from these listeners
    // is still being handled. Each clickable view calls the same onViewClicked, passing the
    // clicked view v, so the activity must use v to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_anim_centerv, "field 'fl_anim_centerv' and method 'onViewClicked'");
    target.fl_anim_centerv = Utils.castView(view, R.id.fl_anim_centerv, "field 'fl_anim_centerv'", FrameLayout.class);
    flAnimCenterv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_anim_bottoml, "field 'fl_anim_bottoml' and method 'onViewClicked'");
    target.fl_anim_bottoml = Utils.castView(view, R.id.fl_anim_bottoml, "field 'fl_anim_bottoml'", FrameLayout.class);
    flAnimBottoml = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_anim_righttop, "field 'fl_anim_righttop' and method 'onViewClicked'");
    target.fl_anim_righttop = Utils.castView(view, R.id.fl_anim_righttop, "field 'fl_anim_righttop'", FrameLayout.class);
    flAnimRighttop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_anim_righttopbe, "field 'fl_anim_righttopbe' and method 'onViewClicked'");
    target.fl_anim_righttopbe = Utils.castView(view, R.id.fl_anim_righttopbe, "field 'fl_anim_righttopbe'", FrameLayout.class);
    flAnimRighttopbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_anim_rightbottom, "field 'fl_anim_rightbottom' and method 'onViewClicked'");
    target.fl_anim_rightbottom = Utils.castView(view, R.id.fl_anim_rightbottom, "field 'fl_anim_rightbottom'", FrameLayout.class);
    flAnimRightbottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_anim_rightbottom_top, "field 'fl_anim_rightbottom_top' and method 'onViewClicked'");
    target.fl_anim_rightbottom_top = Utils.castView(view, R.id.fl_anim_rightbottom_top, "field 'fl_anim_rightbottom_top'", FrameLayout.class);
    flAnimRightbottomTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is fl_anim_center_h while the field is fl_anim_centerH. Both the find and the
    // cast use the id, and the description uses the field name.
    view = Utils.findRequiredView(source, R.id.fl_anim_center_h, "field 'fl_anim_centerH' and method 'onViewClicked'");
    target.fl_anim_centerH = Utils.castView(view, R.id.fl_anim_center_h, "field 'fl_anim_centerH'", FrameLayout.class);
    flAnimCenterH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_anim_nine, "field 'fl_anim_nine' and method 'onViewClicked'");
    target.fl_anim_nine = Utils.castView(view, R.id.fl_anim_nine, "field 'fl_anim_nine'", FrameLayout.class);
    flAnimNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_anim_ten, "field 'fl_anim_ten' and method 'onViewClicked'");
    target.fl_anim_ten = Utils.castView(view, R.id.fl_anim_ten, "field 'fl_anim_ten'", FrameLayout.class);
    flAnimTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ten text views, txt_progress_show1 through txt_progress_show10, map in order to mTxtShow1
    // through mTxtShow10.
    target.mTxtShow1 = Utils.findRequiredViewAsType(source, R.id.txt_progress_show1, "field 'mTxtShow1'", TextView.class);
    target.mTxtShow2 = Utils.findRequiredViewAsType(source, R.id.txt_progress_show2, "field 'mTxtShow2'", TextView.class);
    target.mTxtShow3 = Utils.findRequiredViewAsType(source, R.id.txt_progress_show3, "field 'mTxtShow3'", TextView.class);
    target.mTxtShow4 = Utils.findRequiredViewAsType(source, R.id.txt_progress_show4, "field 'mTxtShow4'", TextView.class);
    target.mTxtShow5 = Utils.findRequiredViewAsType(source, R.id.txt_progress_show5, "field 'mTxtShow5'", TextView.class);
    target.mTxtShow6 = Utils.findRequiredViewAsType(source, R.id.txt_progress_show6, "field 'mTxtShow6'", TextView.class);
    target.mTxtShow7 = Utils.findRequiredViewAsType(source, R.id.txt_progress_show7, "field 'mTxtShow7'", TextView.class);
    target.mTxtShow8 = Utils.findRequiredViewAsType(source, R.id.txt_progress_show8, "field 'mTxtShow8'", TextView.class);
    target.mTxtShow9 = Utils.findRequiredViewAsType(source, R.id.txt_progress_show9, "field 'mTxtShow9'", TextView.class);
    target.mTxtShow10 = Utils.findRequiredViewAsType(source, R.id.txt_progress_show10, "field 'mTxtShow10'", TextView.class);
    // Two RecyclerViews are bound by type only. This binder sets no adapter or layout manager on
    // them.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rvMustKnow = Utils.findRequiredViewAsType(source, R.id.rvMustKnow, "field 'rvMustKnow'", RecyclerView.class);
    target.rlTotop = Utils.findRequiredViewAsType(source, R.id.rl_totop, "field 'rlTotop'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.mLineEntrop = Utils.findRequiredViewAsType(source, R.id.line_entrop, "field 'mLineEntrop'", LinearLayout.class);
    target.mImgscore = Utils.findRequiredViewAsType(source, R.id.img_score, "field 'mImgscore'", ImageView.class);
    target.mRlanim = Utils.findRequiredViewAsType(source, R.id.rl_anim, "field 'mRlanim'", RelativeLayout.class);
    // A WaveProgress from the circleprogress library. The typed lookup enforces that class, so
    // replacing it in the layout with a plain ProgressBar would throw here.
    target.mWaveProgress = Utils.findRequiredViewAsType(source, R.id.wave_progress_bar, "field 'mWaveProgress'", WaveProgress.class);
    target.mTxtEntropyTotal = Utils.findRequiredViewAsType(source, R.id.txt_entropy_total, "field 'mTxtEntropyTotal'", TextView.class);
    target.mTxtEntropyCount = Utils.findRequiredViewAsType(source, R.id.txt_entropy_count, "field 'mTxtEntropyCount'", TextView.class);
    target.txt_entropy_office = Utils.findRequiredViewAsType(source, R.id.txt_entropy_office, "field 'txt_entropy_office'", TextView.class);
    target.txt_today_less = Utils.findRequiredViewAsType(source, R.id.txt_today_less, "field 'txt_today_less'", TextView.class);
    // Five ProgressBars are bound here, each paired further down with a text view of a similar
    // topic (money, cause, love, person, health). Note that mBarMoney comes from
    // progress_luckmonney and mProgressPeople from progress_person.
    target.mBarMoney = Utils.findRequiredViewAsType(source, R.id.progress_luckmonney, "field 'mBarMoney'", ProgressBar.class);
    target.mProgressCause = Utils.findRequiredViewAsType(source, R.id.progress_cause, "field 'mProgressCause'", ProgressBar.class);
    target.mProgressLove = Utils.findRequiredViewAsType(source, R.id.progress_love, "field 'mProgressLove'", ProgressBar.class);
    target.mProgressPeople = Utils.findRequiredViewAsType(source, R.id.progress_person, "field 'mProgressPeople'", ProgressBar.class);
    target.mProgressHealth = Utils.findRequiredViewAsType(source, R.id.progress_health, "field 'mProgressHealth'", ProgressBar.class);
    target.txt_lucky_money = Utils.findRequiredViewAsType(source, R.id.txt_lucky_money, "field 'txt_lucky_money'", TextView.class);
    target.txt_case = Utils.findRequiredViewAsType(source, R.id.txt_case, "field 'txt_case'", TextView.class);
    target.txt_love = Utils.findRequiredViewAsType(source, R.id.txt_love, "field 'txt_love'", TextView.class);
    target.txt_personal = Utils.findRequiredViewAsType(source, R.id.txt_personal, "field 'txt_personal'", TextView.class);
    target.txt_health = Utils.findRequiredViewAsType(source, R.id.txt_health, "field 'txt_health'", TextView.class);
    target.mTxtCopy = Utils.findRequiredViewAsType(source, R.id.txt_copy, "field 'mTxtCopy'", TextView.class);
    // Needs only a click handler, so the view is found but never cast or assigned to the activity.
    // The description names just the method.
    view = Utils.findRequiredView(source, R.id.txt_sh, "method 'onViewClicked'");
    txtSh = view;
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
    // Reads the field into a local so the fields can be cleared through it after this binder's own
    // reference is gone.
    TodayMeActivity target = this.target;
    // Guards against a double unbind. A second call finds target null and throws instead of trying
    // to clear views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a new unbind call reached from those resets would
    // already see the bindings as cleared.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, letting the view
    // tree be released even while the activity object lives on.
    target.toolbar = null;
    target.mImgRoat = null;
    target.mImgright = null;
    target.mImageCenter = null;
    target.mImageLeftTop = null;
    target.mImageLeftBottom = null;
    target.mImg_pop_One = null;
    target.img_pop_two = null;
    target.img_pop_three = null;
    target.img_pop_four = null;
    target.img_center_h = null;
    target.img_pop_nine = null;
    target.img_pop_ten = null;
    target.mTxtnumAdd = null;
    target.fl_anim = null;
    target.fl_anim_centerv = null;
    target.fl_anim_bottoml = null;
    target.fl_anim_righttop = null;
    target.fl_anim_righttopbe = null;
    target.fl_anim_rightbottom = null;
    target.fl_anim_rightbottom_top = null;
    target.fl_anim_centerH = null;
    target.fl_anim_nine = null;
    target.fl_anim_ten = null;
    target.mTxtShow1 = null;
    target.mTxtShow2 = null;
    target.mTxtShow3 = null;
    target.mTxtShow4 = null;
    target.mTxtShow5 = null;
    target.mTxtShow6 = null;
    target.mTxtShow7 = null;
    target.mTxtShow8 = null;
    target.mTxtShow9 = null;
    target.mTxtShow10 = null;
    target.rvList = null;
    target.rvMustKnow = null;
    target.rlTotop = null;
    target.scroll = null;
    target.mLineEntrop = null;
    target.mImgscore = null;
    target.mRlanim = null;
    target.mWaveProgress = null;
    target.mTxtEntropyTotal = null;
    target.mTxtEntropyCount = null;
    target.txt_entropy_office = null;
    target.txt_today_less = null;
    target.mBarMoney = null;
    target.mProgressCause = null;
    target.mProgressLove = null;
    target.mProgressPeople = null;
    target.mProgressHealth = null;
    target.txt_lucky_money = null;
    target.txt_case = null;
    target.txt_love = null;
    target.txt_personal = null;
    target.txt_health = null;
    target.mTxtCopy = null;

    // Each anonymous listener captures the activity as target, so removing it breaks the path from
    // the view back to the activity. The stored reference is then dropped, which makes this binder
    // release the view too.
    flAnim.setOnClickListener(null);
    flAnim = null;
    flAnimCenterv.setOnClickListener(null);
    flAnimCenterv = null;
    flAnimBottoml.setOnClickListener(null);
    flAnimBottoml = null;
    flAnimRighttop.setOnClickListener(null);
    flAnimRighttop = null;
    flAnimRighttopbe.setOnClickListener(null);
    flAnimRighttopbe = null;
    flAnimRightbottom.setOnClickListener(null);
    flAnimRightbottom = null;
    flAnimRightbottomTop.setOnClickListener(null);
    flAnimRightbottomTop = null;
    flAnimCenterH.setOnClickListener(null);
    flAnimCenterH = null;
    flAnimNine.setOnClickListener(null);
    flAnimNine = null;
    flAnimTen.setOnClickListener(null);
    flAnimTen = null;
    // txt_sh goes last. Its listener is removed through txtSh because the activity never held a
    // field for this view.
    txtSh.setOnClickListener(null);
    txtSh = null;
  }
}

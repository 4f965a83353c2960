/*
 * Connects a NameUnscrambleActivity to its layout the Butter Knife way. The constructor finds each
 * required view by resource id, checks its type, stores it in the matching field of the activity,
 * and routes clicks on the card view to the activity's onClick. unbind undoes all of this and may
 * be called once only; after it the activity's view fields are null. A missing view or a view of
 * another type makes the lookup throw during construction, so the layout and these ids must stay
 * in step.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameUnscrambleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here marks that the bindings were already
   * released.
   */
  private NameUnscrambleActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on it.
   */
  private View cardView;

  @UiThread
  public NameUnscrambleActivity_ViewBinding(NameUnscrambleActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameUnscrambleActivity_ViewBinding(final NameUnscrambleActivity target, View source) {
    this.target = target;

    View view;
    // Views are matched by id, not by field name: txt_rich, for example, is read from
    // R.id.textView119. The quoted text only appears in the error message when a view is absent or
    // of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.txt_rich = Utils.findRequiredViewAsType(source, R.id.textView119, "field 'txt_rich'", TextView.class);
    target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
    target.txt_qiankun = Utils.findRequiredViewAsType(source, R.id.textView108, "field 'txt_qiankun'", TextView.class);
    target.mTxtYear = Utils.findRequiredViewAsType(source, R.id.textView115, "field 'mTxtYear'", TextView.class);
    target.mTxtMonth = Utils.findRequiredViewAsType(source, R.id.textView116, "field 'mTxtMonth'", TextView.class);
    target.mTxtDay = Utils.findRequiredViewAsType(source, R.id.textView117, "field 'mTxtDay'", TextView.class);
    target.mTxtHour = Utils.findRequiredViewAsType(source, R.id.textView118, "field 'mTxtHour'", TextView.class);
    target.mTxtFace = Utils.findRequiredViewAsType(source, R.id.textView122, "field 'mTxtFace'", TextView.class);
    target.mTxtmean = Utils.findRequiredViewAsType(source, R.id.txt_mean, "field 'mTxtmean'", TextView.class);
    target.mTxtYd = Utils.findRequiredViewAsType(source, R.id.txt_yd, "field 'mTxtYd'", TextView.class);
    target.mTxtZx = Utils.findRequiredViewAsType(source, R.id.textView126, "field 'mTxtZx'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.textView100, "field 'mTxtName'", TextView.class);
    target.txt_sec = Utils.findRequiredViewAsType(source, R.id.txt_sec, "field 'txt_sec'", TextView.class);
    target.mTxtbirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'mTxtbirthday'", TextView.class);
    target.jinProgress = Utils.findRequiredViewAsType(source, R.id.progress_jin, "field 'jinProgress'", ProgressBar.class);
    target.mupProgress = Utils.findRequiredViewAsType(source, R.id.progress_mu, "field 'mupProgress'", ProgressBar.class);
    target.shuiProgress = Utils.findRequiredViewAsType(source, R.id.progress_shui, "field 'shuiProgress'", ProgressBar.class);
    target.huoProgress = Utils.findRequiredViewAsType(source, R.id.progress_huo, "field 'huoProgress'", ProgressBar.class);
    target.tuProgress = Utils.findRequiredViewAsType(source, R.id.progress_tu, "field 'tuProgress'", ProgressBar.class);
    target.imageView72 = Utils.findRequiredViewAsType(source, R.id.imageView72, "field 'imageView72'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The card view has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.cardView, "method 'onClick'");
    cardView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on the card runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameUnscrambleActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding already reads as released while the rest of the
    // method runs.
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.txt_rich = null;
    target.txt_sex = null;
    target.txt_qiankun = null;
    target.mTxtYear = null;
    target.mTxtMonth = null;
    target.mTxtDay = null;
    target.mTxtHour = null;
    target.mTxtFace = null;
    target.mTxtmean = null;
    target.mTxtYd = null;
    target.mTxtZx = null;
    target.mTxtName = null;
    target.txt_sec = null;
    target.mTxtbirthday = null;
    target.jinProgress = null;
    target.mupProgress = null;
    target.shuiProgress = null;
    target.huoProgress = null;
    target.tuProgress = null;
    target.imageView72 = null;
    target.nestedScrollView = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    cardView.setOnClickListener(null);
    cardView = null;
  }
}

/*
 * Connects NameUnInfoActivity to its layout. The constructor finds each required view by id under
 * a root view and stores it in a field of the activity. It also attaches a debouncing click
 * listener to four views: the girl box, the lad box, the next button and the birth-time row. Each
 * listener forwards to the activity's onClick, and those four views are kept here. unbind then
 * nulls the activity's fields and detaches the listeners. It may run only once per binding.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameUnInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  private NameUnInfoActivity target;

  /**
   * Held only so unbind can remove the listener from the same view instance.
   */
  private View birthTimeView;

  private View nextButtonView;

  private View ladCheckView;

  private View girlCheckView;

  @UiThread
  public NameUnInfoActivity_ViewBinding(NameUnInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameUnInfoActivity_ViewBinding(final NameUnInfoActivity target, View source) {
    this.target = target;

    View view;
    // The text in quotes only labels the error raised when the id is missing from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup feeds both the radGirl field and its click binding. Keeping the View in
    // girlCheckView lets unbind reach it after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.radGirl, "field 'radGirl' and method 'onClick'");
    target.radGirl = Utils.castView(view, R.id.radGirl, "field 'radGirl'", CheckBox.class);
    girlCheckView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views share one onClick, which must tell them apart by the clicked
        // view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radLad, "field 'radLad' and method 'onClick'");
    target.radLad = Utils.castView(view, R.id.radLad, "field 'radLad'", CheckBox.class);
    ladCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The name field and the two fields after the birth row are bound without a click handler.
    target.mEtname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_birth_time, "field 'mBirthTime' and method 'onClick'");
    target.mBirthTime = Utils.castView(view, R.id.rl_birth_time, "field 'mBirthTime'", RelativeLayout.class);
    birthTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtbirth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'mEtbirth'", TextView.class);
    target.et_sec = Utils.findRequiredViewAsType(source, R.id.et_sec, "field 'et_sec'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameUnInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    target.toolbar = null;
    target.radGirl = null;
    target.radLad = null;
    target.btnNext = null;
    target.mEtname = null;
    target.mBirthTime = null;
    target.mEtbirth = null;
    target.et_sec = null;

    // Removing the listeners drops the anonymous classes that capture the activity, and only then
    // are the view references released.
    girlCheckView.setOnClickListener(null);
    girlCheckView = null;
    ladCheckView.setOnClickListener(null);
    ladCheckView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    birthTimeView.setOnClickListener(null);
    birthTimeView = null;
  }
}

/*
 * Wires NameInfoActivity to its layout. Each listed view is looked up by id in source and stored
 * on the activity where it has a field. The six clickable ids also get a debouncing listener that
 * forwards to the activity's onClick. The one-argument constructor uses the window's decor view as
 * source. unbind nulls the activity's fields, detaches the six listeners and clears the kept view
 * references; it may run once, after construction.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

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

public class NameInfoActivity_ViewBinding implements Unbinder {
  private NameInfoActivity target;

  /**
   * Kept only so unbind can detach the listeners. txt_man and txt_women have no activity field, so
   * these references are the only handle on them.
   */
  private View birthTimeView;

  private View nextButtonView;

  private View manCheckView;

  private View girlCheckView;

  private View manTextView;

  private View womenTextView;

  @UiThread
  public NameInfoActivity_ViewBinding(NameInfoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NameInfoActivity_ViewBinding(final NameInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_birth_time, "field 'mBirthTime' and method 'onClick'");
    target.mBirthTime = Utils.castView(view, R.id.rl_birth_time, "field 'mBirthTime'", RelativeLayout.class);
    birthTimeView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtname'", EditText.class);
    target.mEtbirth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'mEtbirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radLad, "field 'radLad' and method 'onClick'");
    target.radLad = Utils.castView(view, R.id.radLad, "field 'radLad'", CheckBox.class);
    manCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radGirl, "field 'radGirl' and method 'onClick'");
    target.radGirl = Utils.castView(view, R.id.radGirl, "field 'radGirl'", CheckBox.class);
    girlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The label is located only to attach its click listener; nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.txt_man, "method 'onClick'");
    manTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_women, "method 'onClick'");
    womenTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.mBirthTime = null;
    target.mEtname = null;
    target.mEtbirth = null;
    target.btnNext = null;
    target.radLad = null;
    target.radGirl = null;

    // Listeners are removed because the anonymous listeners hold a reference to the activity.
    birthTimeView.setOnClickListener(null);
    birthTimeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    manCheckView.setOnClickListener(null);
    manCheckView = null;
    girlCheckView.setOnClickListener(null);
    girlCheckView = null;
    manTextView.setOnClickListener(null);
    manTextView = null;
    womenTextView.setOnClickListener(null);
    womenTextView = null;
  }
}

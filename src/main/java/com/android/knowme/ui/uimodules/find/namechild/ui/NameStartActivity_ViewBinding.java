/*
 * Connects NameStartActivity to its layout. It puts the toolbar into the activity's field and
 * attaches click listeners to btnNext, txt_edit and name_start_btn, all forwarding to
 * onViewClicked. Each clicked view is kept in its own field so unbind can detach its listener and
 * drop the reference. unbind also nulls the activity's toolbar and throws if it is called a second
 * time.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameStartActivity_ViewBinding implements Unbinder {
  private NameStartActivity target;

  private View btnNextView;

  private View txtEditView;

  private View nameStartBtnView;

  @UiThread
  public NameStartActivity_ViewBinding(NameStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameStartActivity_ViewBinding(final NameStartActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One local variable is reused for each lookup; the field assignments after it keep the
    // references that unbind needs later.
    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap does not start the next page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onViewClicked'");
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_start_btn, "method 'onViewClicked'");
    nameStartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity after unbind.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    nameStartBtnView.setOnClickListener(null);
    nameStartBtnView = null;
  }
}

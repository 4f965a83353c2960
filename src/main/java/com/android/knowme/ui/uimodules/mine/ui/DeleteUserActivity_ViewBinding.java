/*
 * Connects a DeleteUserActivity to its inflated layout. The constructor looks up the toolbar title
 * and toolbar into the activity's fields, and puts debounced click listeners on the back arrow and
 * the delete button, both forwarding to the activity's onClick. unbind undoes this by clearing the
 * fields and listeners, and may run only once per binding.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class DeleteUserActivity_ViewBinding implements Unbinder {
  private DeleteUserActivity target;

  private View viewToolbarBack;

  private View viewDeleteUserBtn;

  @UiThread
  public DeleteUserActivity_ViewBinding(DeleteUserActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteUserActivity_ViewBinding(final DeleteUserActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    // This view is kept in a binding field only so unbind can detach its listener later, because
    // the activity holds no reference to it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_user_btn, "method 'onClick'");
    viewDeleteUserBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteUserActivity target = this.target;
    // A second call finds target already nulled by the first call and throws, which stops a
    // binding from being unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;

    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewDeleteUserBtn.setOnClickListener(null);
    viewDeleteUserBtn = null;
  }
}

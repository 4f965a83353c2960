/*
 * Binds NewPeopleActivity's claim button, toolbar, back arrow and card image from a root view,
 * which is the window's decor view for the one-argument constructor. Clicks on the button reach
 * NewPeopleActivity.onClick through a debouncing listener. unbind nulls all four fields, detaches
 * the listener through the view reference kept here and throws IllegalStateException if called
 * twice; the activity's reply handler checks for the nulled lingquBtn.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NewPeopleActivity_ViewBinding implements Unbinder {
  private NewPeopleActivity target;

  private View lingquBtnView;

  @UiThread
  public NewPeopleActivity_ViewBinding(NewPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPeopleActivity_ViewBinding(final NewPeopleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lingqu_btn, "field 'lingquBtn' and method 'onClick'");
    // castView fails with the field name in its message if the view found is not a TextView.
    target.lingquBtn = Utils.castView(view, R.id.lingqu_btn, "field 'lingquBtn'", TextView.class);
    lingquBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lingquBtn = null;
    target.toolbar = null;
    target.toolbarBack = null;
    target.cardImg = null;

    // Detaches the listener through lingquBtnView because target.lingquBtn was set to null just
    // above.
    lingquBtnView.setOnClickListener(null);
    lingquBtnView = null;
  }
}

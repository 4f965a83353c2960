/*
 * Binds HomeFragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fills the fields and unbind sets the same fields to null,
 * after which this binder can't be used again.
 */
package com.android.knowme.ui.uimodules.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.SpeedRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", SpeedRecyclerView.class);
    target.homeEntropy = Utils.findRequiredViewAsType(source, R.id.home_entropy, "field 'homeEntropy'", ConstraintLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in HomeFragment sees null, and the fragment no longer
    // holds the views.
    target.homeRv = null;
    target.homeEntropy = null;
    target.photo = null;
    target.name = null;
  }
}

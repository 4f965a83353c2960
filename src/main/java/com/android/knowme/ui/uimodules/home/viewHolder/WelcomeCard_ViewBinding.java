/*
 * Binder that sets WelcomeCard's welcomeName field from the welcome_name view in the source layout
 * and clears it again on unbind.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class WelcomeCard_ViewBinding implements Unbinder {
  private WelcomeCard target;

  @UiThread
  public WelcomeCard_ViewBinding(WelcomeCard target, View source) {
    this.target = target;

    // Throws if welcome_name is missing from source or is not a TextView.
    target.welcomeName = Utils.findRequiredViewAsType(source, R.id.welcome_name, "field 'welcomeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeCard target = this.target;
    // unbind works only once; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeName = null;
  }
}

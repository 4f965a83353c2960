/*
 * Binds LoginActivity's annotated view fields to views found under a source view, and sends clicks
 * on the Weixin button, the privacy link and the user-protocol link to target.onClick through
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as the
 * source. unbind reverses this by nulling each field and clearing each listener, and it may run
 * only once.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * These views are kept only so that unbind can remove the click listeners set on them.
   */
  private View loginWxClickListener;
  private View intimityClickListener;
  private View userProtocolClickListener;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // If the id is missing or has the wrong type, the lookup throws, and the quoted description
    // names the field or method that needed it.
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'loginLogo'", ImageView.class);
    target.loginLogo2 = Utils.findRequiredViewAsType(source, R.id.login_logo2, "field 'loginLogo2'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn_login_wx, "field 'loginBtnLoginWx' and method 'onClick'");
    target.loginBtnLoginWx = Utils.castView(view, R.id.login_btn_login_wx, "field 'loginBtnLoginWx'", ImageView.class);
    loginWxClickListener = view;
    // The debouncing wrapper sits in front of LoginActivity.onClick, which also applies its own
    // 1000 ms check for the Weixin button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.loginCbBtn = Utils.findRequiredViewAsType(source, R.id.login_cb_btn, "field 'loginCbBtn'", CheckBox.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", ConstraintLayout.class);
    target.loadingLogo = Utils.findRequiredViewAsType(source, R.id.loading_logo, "field 'loadingLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.intimity, "method 'onClick'");
    intimityClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol, "method 'onClick'");
    userProtocolClickListener = view;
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
    LoginActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLogo = null;
    target.loginLogo2 = null;
    target.loginBtnLoginWx = null;
    target.textView13 = null;
    target.loginCbBtn = null;
    target.loginView = null;
    target.loadingLogo = null;

    // Removing the listeners stops later clicks from reaching the activity after the bindings are
    // cleared.
    loginWxClickListener.setOnClickListener(null);
    loginWxClickListener = null;
    intimityClickListener.setOnClickListener(null);
    intimityClickListener = null;
    userProtocolClickListener.setOnClickListener(null);
    userProtocolClickListener = null;
  }
}

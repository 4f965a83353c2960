/*
 * Connects the activity's annotated view fields to views found by id under a root view. Clicks on
 * the get-code box go to the activity's onClick through a DebouncingOnClickListener, which drops
 * repeat clicks that arrive in quick succession. unbind reverses this: it nulls the fields,
 * removes the listener, and can run only once.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.PhoneCode;

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
  private LoginBindPhoneActivity target;

  private View loginGetCodeView;

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all five views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loginEtInput = Utils.findRequiredViewAsType(source, R.id.login_et_input, "field 'loginEtInput'", EditText.class);
    target.loginPhoneCode = Utils.findRequiredViewAsType(source, R.id.login_phone_code, "field 'loginPhoneCode'", PhoneCode.class);
    View view = Utils.findRequiredView(source, R.id.login_get_code, "field 'loginGetCode' and method 'onClick'");
    target.loginGetCode = Utils.castView(view, R.id.login_get_code, "field 'loginGetCode'", CheckBox.class);
    // Kept so unbind can remove the click listener after the activity field has been cleared.
    loginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneTvHint = Utils.findRequiredViewAsType(source, R.id.phone_tv_hint, "field 'phoneTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindPhoneActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loginEtInput = null;
    target.loginPhoneCode = null;
    target.loginGetCode = null;
    target.phoneTvHint = null;

    loginGetCodeView.setOnClickListener(null);
    loginGetCodeView = null;
  }
}

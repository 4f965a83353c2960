/*
 * Wires TaiSuiAddressActivity to its layout. The one-argument constructor binds against the
 * window's decor view. The two-argument one looks up each required view, stores it in the
 * activity's fields and attaches debouncing listeners that route the count buttons to
 * onClick(View) and the submit button to onClick(). unbind clears the fields and detaches the
 * three listeners, and it throws if called a second time.
 */
package com.android.knowme.ui.uimodules.find.taisui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TaiSuiAddressActivity_ViewBinding implements Unbinder {
  private TaiSuiAddressActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared; the submit button has no field in the activity.
   */
  private View viewBtn;

  private View viewCountJian;

  private View viewCountJia;

  @UiThread
  public TaiSuiAddressActivity_ViewBinding(TaiSuiAddressActivity target) {
    // Binding from the decor view requires the content view to be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaiSuiAddressActivity_ViewBinding(final TaiSuiAddressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countTV'", TextView.class);
    // The untyped lookup is used because this view serves as both a field and a click source;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.countJian, "field 'countJian' and method 'onClick'");
    target.countJian = Utils.castView(view, R.id.countJian, "field 'countJian'", TextView.class);
    viewCountJian = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive while a previous click is
    // still being dispatched, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.countJia, "field 'countJia' and method 'onClick'");
    target.countJia = Utils.castView(view, R.id.countJia, "field 'countJia'", TextView.class);
    viewCountJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The submit button calls the no-argument overload, which validates the form before
        // ordering.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaiSuiAddressActivity target = this.target;
    // target is set to null right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.priceTv = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.countTV = null;
    target.countJian = null;
    target.countJia = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    viewCountJian.setOnClickListener(null);
    viewCountJian = null;
    viewCountJia.setOnClickListener(null);
    viewCountJia = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}

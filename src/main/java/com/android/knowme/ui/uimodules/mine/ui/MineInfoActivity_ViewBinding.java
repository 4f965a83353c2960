/*
 * Binds MineInfoActivity's layout. It looks up the name, wechat, phone, avatar, back arrow and
 * toolbar views into the activity's fields. The name, avatar, set-phone and edit-info views get
 * debounced listeners that all call the activity's single onClick, which switches on the view id.
 * The back arrow is only stored as a field, because the activity sets its own listener on it.
 * unbind may run only once; it nulls the seven fields and detaches the four listeners.
 */
package com.android.knowme.ui.uimodules.mine.ui;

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

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  private View viewName;

  private View viewUserHead;

  private View viewSetPhone;

  private View viewEditInfo;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // With no root given, views are searched in the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are fetched as a plain View, cast for the
    // field, and kept for unbind. The field and the listened view are therefore one object.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onClick'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", ImageView.class);
    viewUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The set-phone and edit-info buttons have no field in the activity, so only this binding
    // holds a reference to them, which unbind needs to clear their listeners.
    view = Utils.findRequiredView(source, R.id.user_info_btn_set_phone, "method 'onClick'");
    viewSetPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info, "method 'onClick'");
    viewEditInfo = view;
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
    MineInfoActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.wechat = null;
    target.phone = null;
    target.userHead = null;
    target.toolbarBackIv = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    viewName.setOnClickListener(null);
    viewName = null;
    viewUserHead.setOnClickListener(null);
    viewUserHead = null;
    viewSetPhone.setOnClickListener(null);
    viewSetPhone = null;
    viewEditInfo.setOnClickListener(null);
    viewEditInfo = null;
  }
}

/*
 * Binds twenty view fields of a CompleteInfoMineActivity and routes clicks from seven of them to
 * the activity's single onClick method. For each clickable view it keeps a private reference, so
 * unbind can remove the listener it attached. The other fields are only assigned here and nulled
 * later. The constructors are marked for the UI thread, and unbind may run once.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.ChineseLimitEditText;

public class CompleteInfoMineActivity_ViewBinding implements Unbinder {
  private CompleteInfoMineActivity target;

  /**
   * These are the seven views that got a listener. They are kept apart from the activity's fields
   * because unbind nulls those fields before it detaches the listeners.
   */
  private View switchBtnView;
  private View btnShowSunView;
  private View btnOkView;
  private View completeInfoAddressView;
  private View completeInfoDateBtnView;
  private View tvRadLadView;
  private View tvRadGirlView;

  @UiThread
  public CompleteInfoMineActivity_ViewBinding(CompleteInfoMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoMineActivity_ViewBinding(final CompleteInfoMineActivity target, View source) {
    this.target = target;

    // This temporary is reused for each clickable view. The view is found as a plain View, then
    // cast to the field's type, and the message names both the field and the method so a missing
    // id reports what needed it.
    View view;
    target.completeInfoHint = Utils.findRequiredViewAsType(source, R.id.complete_info_hint, "field 'completeInfoHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switchBtn, "field 'switchBtn' and method 'onClick'");
    target.switchBtn = Utils.castView(view, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    switchBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click's
    // frame has passed. Its enabled flag is shared by all instances, so a tap on one of these
    // views also blocks a near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_sun, "field 'btnShowSun' and method 'onClick'");
    target.btnShowSun = Utils.castView(view, R.id.btn_show_sun, "field 'btnShowSun'", ImageView.class);
    btnShowSunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_info_address, "field 'completeInfoAddress' and method 'onClick'");
    target.completeInfoAddress = Utils.castView(view, R.id.complete_info_address, "field 'completeInfoAddress'", TextView.class);
    completeInfoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_info_date_btn, "field 'completeInfoDateBtn' and method 'onClick'");
    target.completeInfoDateBtn = Utils.castView(view, R.id.complete_info_date_btn, "field 'completeInfoDateBtn'", TextView.class);
    completeInfoDateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.completeInfoName = Utils.findRequiredViewAsType(source, R.id.complete_info_name, "field 'completeInfoName'", ChineseLimitEditText.class);
    // radLad and radGirl are bound without listeners; in this binding only the label views
    // tvRadLad and tvRadGirl below get click handlers.
    target.radLad = Utils.findRequiredViewAsType(source, R.id.radLad, "field 'radLad'", CheckBox.class);
    target.radGirl = Utils.findRequiredViewAsType(source, R.id.radGirl, "field 'radGirl'", CheckBox.class);
    target.viewLine4 = Utils.findRequiredViewAsType(source, R.id.view_line_4, "field 'viewLine4'", ImageView.class);
    target.viewLine5 = Utils.findRequiredViewAsType(source, R.id.view_line_5, "field 'viewLine5'", ImageView.class);
    target.birthplace = Utils.findRequiredViewAsType(source, R.id.birthplace, "field 'birthplace'", TextView.class);
    target.birthplaceIcon = Utils.findRequiredViewAsType(source, R.id.birthplace_icon, "field 'birthplaceIcon'", ImageView.class);
    target.userInfoHint = Utils.findRequiredViewAsType(source, R.id.user_info_hint, "field 'userInfoHint'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_radLad, "field 'tvRadLad' and method 'onClick'");
    target.tvRadLad = Utils.castView(view, R.id.tv_radLad, "field 'tvRadLad'", TextView.class);
    tvRadLadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radGirl, "field 'tvRadGirl' and method 'onClick'");
    target.tvRadGirl = Utils.castView(view, R.id.tv_radGirl, "field 'tvRadGirl'", TextView.class);
    tvRadGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two toolbar fields come last but are assigned like the rest; the order of the lookups
    // does not change the result.
    target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the views; a field not cleared
    // here would keep its view reachable from the activity.
    target.completeInfoHint = null;
    target.switchBtn = null;
    target.btnShowSun = null;
    target.btnOk = null;
    target.completeInfoAddress = null;
    target.completeInfoDateBtn = null;
    target.completeInfoName = null;
    target.radLad = null;
    target.radGirl = null;
    target.viewLine4 = null;
    target.viewLine5 = null;
    target.birthplace = null;
    target.birthplaceIcon = null;
    target.userInfoHint = null;
    target.group = null;
    target.toolbarTitle = null;
    target.tvRadLad = null;
    target.tvRadGirl = null;
    target.toolbarBackIv = null;
    target.toolbar = null;

    // Listeners are removed through the saved View references, because the matching activity
    // fields were already nulled above; this drops each listener's captured reference to the
    // activity.
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    btnShowSunView.setOnClickListener(null);
    btnShowSunView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    completeInfoAddressView.setOnClickListener(null);
    completeInfoAddressView = null;
    completeInfoDateBtnView.setOnClickListener(null);
    completeInfoDateBtnView = null;
    tvRadLadView.setOnClickListener(null);
    tvRadLadView = null;
    tvRadGirlView.setOnClickListener(null);
    tvRadGirlView = null;
  }
}

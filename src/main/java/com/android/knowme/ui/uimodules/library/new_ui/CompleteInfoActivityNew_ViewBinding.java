/*
 * Connects a CompleteInfoActivityNew instance to its layout. The constructor looks up each view by
 * resource id and stores it in the activity's fields. It attaches click listeners that all forward
 * to the activity's single onClick(View). The seven clickable views are also kept in this object's
 * own fields so unbind can detach their listeners later. Binding runs on the UI thread, and unbind
 * may run once: it nulls every activity field it filled and removes every listener it set.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.ChineseLimitEditText;

public class CompleteInfoActivityNew_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CompleteInfoActivityNew target;

  /**
   * This field and the six after it hold the click-bound views, kept only so unbind can remove
   * their listeners.
   */
  private View viewSwitchBtn;

  private View viewBtnShowSun;

  private View viewBtnOk;

  private View viewCompleteInfoAddress;

  private View viewCompleteInfoDateBtn;

  private View viewTvRadLad;

  private View viewTvRadGirl;

  @UiThread
  public CompleteInfoActivityNew_ViewBinding(CompleteInfoActivityNew target) {
    // Uses the window's decor view as the search root, so ids are resolved anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivityNew_ViewBinding(final CompleteInfoActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field from its description string, when the id is
    // absent or the view has another type. A layout change therefore fails at bind time rather
    // than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.completeInfoHint = Utils.findRequiredViewAsType(source, R.id.complete_info_hint, "field 'completeInfoHint'", TextView.class);
    // Click-bound views are fetched as a plain View first and then cast, so the same reference can
    // be stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.switchBtn, "field 'switchBtn' and method 'onClick'");
    target.switchBtn = Utils.castView(view, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    viewSwitchBtn = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before calling doClick. Every
    // handler here routes to the same target.onClick, so one method receives clicks from all seven
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_sun, "field 'btnShowSun' and method 'onClick'");
    target.btnShowSun = Utils.castView(view, R.id.btn_show_sun, "field 'btnShowSun'", ImageView.class);
    viewBtnShowSun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_info_address, "field 'completeInfoAddress' and method 'onClick'");
    target.completeInfoAddress = Utils.castView(view, R.id.complete_info_address, "field 'completeInfoAddress'", TextView.class);
    viewCompleteInfoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_info_date_btn, "field 'completeInfoDateBtn' and method 'onClick'");
    target.completeInfoDateBtn = Utils.castView(view, R.id.complete_info_date_btn, "field 'completeInfoDateBtn'", TextView.class);
    viewCompleteInfoDateBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.completeInfoName = Utils.findRequiredViewAsType(source, R.id.complete_info_name, "field 'completeInfoName'", ChineseLimitEditText.class);
    // radLad and radGirl are bound without listeners; only the label views tv_radLad and
    // tv_radGirl below get click handlers.
    target.radLad = Utils.findRequiredViewAsType(source, R.id.radLad, "field 'radLad'", CheckBox.class);
    target.radGirl = Utils.findRequiredViewAsType(source, R.id.radGirl, "field 'radGirl'", CheckBox.class);
    target.viewLine4 = Utils.findRequiredViewAsType(source, R.id.view_line_4, "field 'viewLine4'", ImageView.class);
    target.viewLine5 = Utils.findRequiredViewAsType(source, R.id.view_line_5, "field 'viewLine5'", ImageView.class);
    target.birthplace = Utils.findRequiredViewAsType(source, R.id.birthplace, "field 'birthplace'", TextView.class);
    target.birthplaceIcon = Utils.findRequiredViewAsType(source, R.id.birthplace_icon, "field 'birthplaceIcon'", ImageView.class);
    target.userInfoHint = Utils.findRequiredViewAsType(source, R.id.user_info_hint, "field 'userInfoHint'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    // Same lookup, cast, store and listen sequence as above, applied to the two label views.
    view = Utils.findRequiredView(source, R.id.tv_radLad, "field 'tvRadLad' and method 'onClick'");
    target.tvRadLad = Utils.castView(view, R.id.tv_radLad, "field 'tvRadLad'", TextView.class);
    viewTvRadLad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radGirl, "field 'tvRadGirl' and method 'onClick'");
    target.tvRadGirl = Utils.castView(view, R.id.tv_radGirl, "field 'tvRadGirl'", TextView.class);
    viewTvRadGirl = view;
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
    CompleteInfoActivityNew target = this.target;
    // A null target means unbind already ran, so the exception stops a double release.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped before the fields are cleared, so a failure partway through still
    // leaves this binding marked as released.
    this.target = null;

    target.toolbar = null;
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
    target.tvRadLad = null;
    target.tvRadGirl = null;

    // Each anonymous listener captures target, so removing them lets the activity be collected
    // even if a view outlives it.
    viewSwitchBtn.setOnClickListener(null);
    viewSwitchBtn = null;
    viewBtnShowSun.setOnClickListener(null);
    viewBtnShowSun = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewCompleteInfoAddress.setOnClickListener(null);
    viewCompleteInfoAddress = null;
    viewCompleteInfoDateBtn.setOnClickListener(null);
    viewCompleteInfoDateBtn = null;
    viewTvRadLad.setOnClickListener(null);
    viewTvRadLad = null;
    viewTvRadGirl.setOnClickListener(null);
    viewTvRadGirl = null;
  }
}

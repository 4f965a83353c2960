/*
 * Connects TaisuiActivity to its layout. The constructor looks up each view by id under a root
 * view, stores it in the matching activity field, and sets a click listener on the button that
 * calls the activity's onClick. unbind clears those fields and the listener. It may run only once,
 * because a second call finds the activity already cleared and throws.
 */
package com.android.knowme.ui.uimodules.find.taisui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TaisuiActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the binding as cleared.
   */
  private TaisuiActivity activity;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View buttonView;

  @UiThread
  public TaisuiActivity_ViewBinding(TaisuiActivity activity) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TaisuiActivity_ViewBinding(final TaisuiActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws, naming the field in the message, if the id is absent or the view has
    // another type.
    activity.taisuiRv = Utils.findRequiredViewAsType(source, R.id.taisui_rv, "field 'taisuiRv'", RecyclerView.class);
    activity.taisuiVp = Utils.findRequiredViewAsType(source, R.id.taisui_vp, "field 'taisuiVp'", ViewPager2.class);
    activity.taisuiZhinian = Utils.findRequiredViewAsType(source, R.id.taisui_zhinian, "field 'taisuiZhinian'", TextView.class);
    activity.taisuiZhinianContent = Utils.findRequiredViewAsType(source, R.id.taisui_zhinian_content, "field 'taisuiZhinianContent'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    activity.taisuiZhinianPhoto = Utils.findRequiredViewAsType(source, R.id.taisui_zhinian_photo, "field 'taisuiZhinianPhoto'", ImageView.class);
    activity.taisuiYearsContent = Utils.findRequiredViewAsType(source, R.id.taisui_years_content, "field 'taisuiYearsContent'", TextView.class);
    buttonView = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // starts the shop screen only once.
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaisuiActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The activity field is cleared before the views, so the null check above catches any second
    // call.
    this.activity = null;

    activity.taisuiRv = null;
    activity.taisuiVp = null;
    activity.taisuiZhinian = null;
    activity.taisuiZhinianContent = null;
    activity.toolbar = null;
    activity.taisuiZhinianPhoto = null;
    activity.taisuiYearsContent = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}

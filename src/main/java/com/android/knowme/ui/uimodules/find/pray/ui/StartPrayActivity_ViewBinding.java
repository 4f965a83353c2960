/*
 * Binds the toolbar, name text, portrait and tag cloud into StartPrayActivity's fields and routes
 * the edit button to its onClick. Each lookup throws if its id is missing or has the wrong type.
 * unbind clears the fields and detaches the button listener, and may run only once.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.moxun.tagcloudlib.view.TagCloudView;

public class StartPrayActivity_ViewBinding implements Unbinder {
  private StartPrayActivity target;

  /**
   * Held so unbind can remove the listener it installed.
   */
  private View editButtonView;

  @UiThread
  public StartPrayActivity_ViewBinding(StartPrayActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPrayActivity_ViewBinding(final StartPrayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prayUserName = Utils.findRequiredViewAsType(source, R.id.pray_user_name, "field 'prayUserName'", TextView.class);
    target.prayPhoto = Utils.findRequiredViewAsType(source, R.id.pray_photo, "field 'prayPhoto'", ImageView.class);
    target.tabclounview = Utils.findRequiredViewAsType(source, R.id.tabclounview, "field 'tabclounview'", TagCloudView.class);
    view = Utils.findRequiredView(source, R.id.start_pray_tv_edit_btn, "method 'onClick'");
    editButtonView = view;
    // Debounced, so a rapid double tap starts the editor once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPrayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call throw.
    this.target = null;

    target.toolbar = null;
    target.prayUserName = null;
    target.prayPhoto = null;
    target.tabclounview = null;

    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}

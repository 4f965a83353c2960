/*
 * Binds the editor's five views into PrayNewEditActivity's fields and routes the start button to
 * its onClick. The one-argument constructor searches from the decor view, and each lookup throws
 * if an id is missing or has another type. unbind clears the fields and the click listener once; a
 * second call throws.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.ContainsEmojiEditText;

public class PrayNewEditActivity_ViewBinding implements Unbinder {
  private PrayNewEditActivity target;

  /**
   * Kept so unbind can detach the click listener from the start button.
   */
  private View startBlessView;

  @UiThread
  public PrayNewEditActivity_ViewBinding(PrayNewEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrayNewEditActivity_ViewBinding(final PrayNewEditActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prayEtBlessContent = Utils.findRequiredViewAsType(source, R.id.pray_et_bless_content, "field 'prayEtBlessContent'", ContainsEmojiEditText.class);
    target.prayEditCount = Utils.findRequiredViewAsType(source, R.id.pray_edit_count, "field 'prayEditCount'", TextView.class);
    target.prayEtDays = Utils.findRequiredViewAsType(source, R.id.pray_et_days, "field 'prayEtDays'", EditText.class);
    target.prayPhoto = Utils.findRequiredViewAsType(source, R.id.pray_photo, "field 'prayPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pray_btn_start_bless, "method 'onClick'");
    startBlessView = view;
    // The debouncing listener ignores further clicks until the main thread has run past the
    // accepted one, so a fast double tap calls onClick and sends the request only once.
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
    PrayNewEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.prayEtBlessContent = null;
    target.prayEditCount = null;
    target.prayEtDays = null;
    target.prayPhoto = null;

    // Detaching the listener drops its reference to the activity.
    startBlessView.setOnClickListener(null);
    startBlessView = null;
  }
}

/*
 * Connects AddQuesActivity's annotated fields to views found under the activity's decor view, and
 * sends submit button taps to the activity's onClick through a debouncing listener. Build it once
 * after the layout is set; unbind then clears every field and the listener, and it throws if
 * called a second time.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.view.View;
import android.widget.Button;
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

public class AddQuesActivity_ViewBinding implements Unbinder {
  private AddQuesActivity target;

  private View submitFeedbackBtnView;

  @UiThread
  public AddQuesActivity_ViewBinding(AddQuesActivity target) {
    // The decor view is the search root, so the content layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuesActivity_ViewBinding(final AddQuesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text goes into that error message.
    target.etFeddbackContent = Utils.findRequiredViewAsType(source, R.id.et_feddback_content, "field 'etFeddbackContent'", EditText.class);
    target.feedbackContentCount = Utils.findRequiredViewAsType(source, R.id.feedback_content_count, "field 'feedbackContentCount'", TextView.class);
    target.etFeddbackContactWay = Utils.findRequiredViewAsType(source, R.id.et_feddback_contact_way, "field 'etFeddbackContactWay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_feedback_btn, "field 'submitFeedbackBtn' and method 'onClick'");
    target.submitFeedbackBtn = Utils.castView(view, R.id.submit_feedback_btn, "field 'submitFeedbackBtn'", Button.class);
    // Kept so unbind can detach the click listener from the same view.
    submitFeedbackBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, which keeps one burst of taps from
    // calling onClick, and so submitIdea, more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.txt_title_bar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txt_title_bar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQuesActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeddbackContent = null;
    target.feedbackContentCount = null;
    target.etFeddbackContactWay = null;
    target.submitFeedbackBtn = null;
    target.toolbarBackIv = null;
    target.toolbar = null;
    target.txt_title_bar = null;

    // Detaching the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    submitFeedbackBtnView.setOnClickListener(null);
    submitFeedbackBtnView = null;
  }
}

/*
 * Binds FeedBackActivity's layout views into its fields and wires the submit button to its
 * onClick, then undoes all of it in unbind. The one-argument constructor binds against the
 * activity's window decor view. unbind may run only once.
 */
package com.android.knowme.ui.uimodules.mine.ui.setting;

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

public class FeedBackActivity_ViewBinding implements Unbinder {
	private FeedBackActivity target;

	@UiThread
	public FeedBackActivity_ViewBinding(FeedBackActivity target) {
		this(target, target.getWindow()
				.getDecorView());
	}

	@UiThread
	public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted text names the field in that error.
		target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		target.etFeddbackContent = Utils.findRequiredViewAsType(source, R.id.et_feddback_content, "field 'etFeddbackContent'", EditText.class);
		target.feedbackContentCount = Utils.findRequiredViewAsType(source, R.id.feedback_content_count, "field 'feedbackContentCount'", TextView.class);
		target.etFeddbackContactWay = Utils.findRequiredViewAsType(source, R.id.et_feddback_contact_way, "field 'etFeddbackContactWay'", EditText.class);
		// The submit button is found as a plain View first because it serves both a field and the
		// click method, then cast for the field.
		view = Utils.findRequiredView(source, R.id.submit_feedback_btn, "field 'submitFeedbackBtn' and method 'onClick'");
		target.submitFeedbackBtn = Utils.castView(view, R.id.submit_feedback_btn, "field 'submitFeedbackBtn'", Button.class);
		// Kept so unbind can still remove the listener after the target's fields are cleared.
		submitButtonView = view;
		// The debouncing listener ignores further clicks until the main thread has handled the
		// current one, so a quick double tap submits once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		FeedBackActivity target = this.target;
		// A second unbind fails here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbarBackIv = null;
		target.toolbar = null;
		target.toolbarTitle = null;
		target.etFeddbackContent = null;
		target.feedbackContentCount = null;
		target.etFeddbackContactWay = null;
		target.submitFeedbackBtn = null;

		// Removing the listener drops the anonymous class's captured reference to the activity.
		submitButtonView.setOnClickListener(null);
		submitButtonView = null;
	}

	private View submitButtonView;

}

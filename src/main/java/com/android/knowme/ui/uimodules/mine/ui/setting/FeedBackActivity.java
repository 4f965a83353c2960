/*
 * Feedback screen: the user types feedback text and an optional contact, a character counter
 * refreshes after a short pause in typing, and the submit button hands the trimmed text to a
 * FeedbackPresenter. The presenter answers through showIdea or showIdeaError, and a success state
 * closes the screen. initViews and initListeners read the ButterKnife-bound view fields, so they
 * rely on binding having happened first.
 */
package com.android.knowme.ui.uimodules.mine.ui.setting;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.own.ownlove.UserIdea;
import com.android.knowme.ui.uimodules.find.pray.adapter.SimpleTextWatcher;
import com.android.knowme.ui.uimodules.mine.presenter.FeedbackPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;

import java.lang.ref.WeakReference;

/**
 *意见反馈界面
 */
public class FeedBackActivity extends BaseMvpActivity implements ApiContracts.IdeaFeedback.IdeaView {

	@BindView(R.id.toolbar_back)
	ImageView       toolbarBackIv;
	@BindView(R.id.toolbar)
	ConstraintLayout toolbar;
	@BindView(R.id.toolbar_title)
	TextView         toolbarTitle;
	@BindView(R.id.et_feddback_content)
	EditText         etFeddbackContent;
	@BindView(R.id.feedback_content_count)
	TextView         feedbackContentCount;
	@BindView(R.id.et_feddback_contact_way)
	EditText         etFeddbackContactWay;
	@BindView(R.id.submit_feedback_btn)
	Button           submitFeedbackBtn;


	/**
	 * Used only to post and cancel the delayed counter update; the no-argument Handler constructor
	 * ties it to the looper of the thread that creates the activity, so the runnable runs there.
	 */
	private ActivityHandler handler = new ActivityHandler<>(this);

	@Override
	public ApiContracts.IdeaFeedback.IdeaPresenter getPresenter() {
		// A new FeedbackPresenter is built on each call, so two calls give two separate instances.
		return createPresenter();
	}

	@Override
	protected void initViews() {

		ImmersionModeUtil.setStatusBar(this, false, false);
		// Only the top padding changes, set to the SystemUtils.getStateBar2 value; left, right and
		// bottom padding stay as in the layout.
		toolbar.setPadding(toolbar.getPaddingLeft(),
				SystemUtils.getStateBar2(getContext()),
				toolbar.getPaddingRight(), toolbar.getPaddingBottom());
		toolbarTitle.setText("设置");
		// Starts the counter at 0 so it shows a value before the first edit.
		feedbackContentCount.setText(getString(R.string.text_content_count, 0));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		toolbarBackIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		etFeddbackContent.addTextChangedListener(new SimpleTextWatcher() {
			// Written by afterTextChanged and read later by countUpdater, so the posted runnable
			// shows the latest length, not the one at posting time.
			private int contentLength;
			Runnable    countUpdater = new Runnable() {
				@Override
				public void run() {
					feedbackContentCount
							.setText(getString(R.string.text_content_count,
									contentLength));
				}
			};

			@Override
			public void afterTextChanged(Editable editable) {
				// debounce the counter update
				handler.removeCallbacks(countUpdater);
				// Trimmed length, matching the trim used on submit: "  hi " counts as 2.
				contentLength = etFeddbackContent.getText()
						.toString().trim()
						.length();
				// Typing three characters within 500 ms cancels the first two posts, so the
				// counter updates once, 500 ms after the last keystroke.
				handler.postDelayed(countUpdater, 500);
			}
		});

	}

	@OnClick(R.id.submit_feedback_btn)
	public void onClick() {
		// Leading and trailing whitespace is dropped, so a whitespace-only entry becomes empty and
		// is rejected below.
		String feeldbackContent = etFeddbackContent.getText().toString().trim();
		if (TextUtils.isEmpty(feeldbackContent)) {
			showToast("请输入正确的反馈信息");
			return;
		}
		if (feeldbackContent.length() < 1) {
			showToast("请输入正确的反馈信息");
			return;
		}
		// The contact way is sent untrimmed and may be empty; no check is made on it.
		String contactWay = etFeddbackContactWay.getText().toString();
		((ApiContracts.IdeaFeedback.IdeaPresenter) presenter)
				.submitIdea(UserUtil.getCustomerId(), contactWay, feeldbackContent);
	}

	@Override
	public void showIdea(UserIdea userIdea) {
		// Only state "1" shows the server message and closes the screen; any other state leaves
		// the screen open without a message.
		if (userIdea.getState()
				.equals("1")) {
			showToast(userIdea.getMsg());
			finish();
		}
	}

	@Override
	public void showIdeaError(String errorMsg) {
		// Connectivity is checked first, so a failure while offline shows a fixed network message
		// instead of the presenter's errorMsg.
		if (!SystemFacade.isOnInternet(this)) {
			showToast("网络连接失败,请确认网络状态!");
		} else {
			showToast(errorMsg);
		}
	}

	public ApiContracts.IdeaFeedback.IdeaPresenter createPresenter() {
		return new FeedbackPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_feed_back;
	}

	/**
	 * Holds its activity through a weak reference, so this field does not keep a finished activity
	 * reachable.
	 */
	public static class ActivityHandler<T extends Activity> extends Handler {
		private WeakReference<T> activityRef;

		public ActivityHandler(T activity) {
			activityRef = new WeakReference<>(activity);
		}

		public T getActivity() {
			// Returns null once the activity has been garbage-collected.
			return activityRef != null ? activityRef.get() : null;
		}
	}

}

/*
 * Screen where the user types a question, sees a character count, and submits it with an optional
 * contact to an IdeaFeedback presenter built as FeedbackPresenter. The count uses the trimmed text
 * and is refreshed 500 ms after typing stops, through a Handler and a Runnable that share a length
 * field. Submit rejects empty trimmed text and otherwise sends the customer id, contact and
 * content. The presenter replies through showIdea, which closes the screen only on state "1", or
 * through showIdeaError.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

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
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;

import java.lang.ref.WeakReference;

/**
 * Description 添加问题
 */
public class AddQuesActivity extends BaseMvpActivity implements ApiContracts.IdeaFeedback.IdeaView {
    @BindView(R.id.et_feddback_content)
    EditText etFeddbackContent;
    @BindView(R.id.feedback_content_count)
    TextView feedbackContentCount;
    @BindView(R.id.et_feddback_contact_way)
    EditText etFeddbackContactWay;
    @BindView(R.id.submit_feedback_btn)
    Button submitFeedbackBtn;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar_title)
    TextView txt_title_bar;

    /**
     * Returns a newly built presenter on each call.
     */
    @Override
    public ApiContracts.IdeaFeedback.IdeaPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_ques;
    }

    @Override
    protected void initViews() {

        ImmersionModeUtil.setStatusBar(this,false,false);
        // The top padding is raised by the status bar height so the toolbar content sits below the
        // status bar in immersive mode.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        txt_title_bar.setText("了解更多");

        feedbackContentCount.setText(getString(R.string.text_content_count, 0));
        toolbarBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        etFeddbackContent.addTextChangedListener(new SimpleTextWatcher() {

            // Written in afterTextChanged and read later by countUpdater, so the Runnable shows
            // the length measured at the last edit.
            private int length;

            Runnable countUpdater = new Runnable() {
                @Override
                public void run() {
                    feedbackContentCount.setText(getString(R.string.text_content_count, length));
                }
            };

            @Override
            public void afterTextChanged(Editable s) {
                // debounce the counter update
                handler.removeCallbacks(countUpdater);
                // The length is measured after trim, so "  ab " counts as 2.
                length = etFeddbackContent.getText().toString().trim().length();
                // Each edit removes the pending update and posts a new one, so the counter changes
                // only after typing pauses for 500 ms.
                handler.postDelayed(countUpdater, 500);
            }
        });
    }
    /**
     * The no-argument Handler constructor binds to the Looper of the thread creating the activity,
     * which is the main thread, so countUpdater can touch views.
     */
    private WeakActivityHandler handler = new WeakActivityHandler<AddQuesActivity>(
            this);

    /**
     * Keeps the activity only through a WeakReference; getActivity returns null once the reference
     * is cleared.
     */
    public static class WeakActivityHandler<T extends Activity> extends Handler {

        public WeakActivityHandler(T activity) {
            this.activityRef = new WeakReference<T>(activity);
        }

        private WeakReference<T> activityRef;

        public T getActivity() {
            if (activityRef != null) {
                return activityRef.get();
            }
            return null;
        }
    }
    @OnClick(R.id.submit_feedback_btn)
    public void onClick() {
            // Trimmed text is what gets validated and sent, so input made only of whitespace is
            // rejected.
            String content = etFeddbackContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
            showToast("请输入正确的反馈信息");
            return;
        }
        if (content.length() < 1) {
            showToast("请输入正确的反馈信息");
            return;
        }
        // The contact field is sent untrimmed and may be empty.
        String email = etFeddbackContactWay.getText().toString();
        ((ApiContracts.IdeaFeedback.IdeaPresenter) presenter).submitIdea(UserUtil.getCustomerId(), email, content);

    }

    @Override
    public void showIdea(UserIdea idea) {
        // State "1" shows success and closes the screen; any other state shows failure and keeps
        // the input for another try.
        if (idea.getState().equals("1")){
            showToast("提交成功") ;
            finish();
        }else {
            showToast("提交失败") ;
        }
    }

    @Override
    public void showIdeaError(String error) {
        // When the device is offline, a network message replaces the server's error text.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(error);
        }
    }

    public ApiContracts.IdeaFeedback.IdeaPresenter createPresenter() {

            return new FeedbackPresenter();
    }
}

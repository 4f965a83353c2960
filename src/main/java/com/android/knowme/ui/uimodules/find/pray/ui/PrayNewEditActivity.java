/*
 * Lets the user write a blessing text and an optional day count, then submits them through the
 * presenter. On success it flags the pray list for refresh and opens MinePrayActivity with the new
 * blessing id. A text watcher debounces the character counter through a Handler. The start button
 * checks the input before calling updatePrayState, and results come back through the PrayStateView
 * callbacks showPrayResult and showPrayStateError.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.find.pray.IsPray;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.ui.uimodules.find.pray.presenter.PrayStatePresenter;
import com.android.knowme.ui.uimodules.find.pray.adapter.SimpleTextWatcher;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.ContainsEmojiEditText;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

public class PrayNewEditActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.PrayStateView  {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pray_et_bless_content)
    ContainsEmojiEditText prayEtBlessContent;

    @BindView(R.id.pray_edit_count)
    TextView prayEditCount;

    @BindView(R.id.pray_et_days)
    EditText prayEtDays;//祈福天数

    @BindView(R.id.pray_photo)
    ImageView prayPhoto;
    /**
     * Runs the delayed counter updates on the thread that created the activity.
     */
    private WeakActivityHandler handler = new WeakActivityHandler<PrayNewEditActivity>(this);

    @Override
    protected void beforeSetContentView() {
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens; it is set
        // before the content view so it applies from the start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        prayEditCount.setText(getString(R.string.text_input_count,0));
        String userIcon = UserUtil.getPortrait();

        // Loads the saved portrait cropped to a circle; the default head drawable shows while
        // loading, on error, and when the URL is null.
        Glide.with(PrayNewEditActivity.this)
                .load(userIcon)
                .placeholder(R.drawable.ic_def_head)
                .error(R.drawable.ic_def_head)
                .fallback(R.drawable.ic_def_head)
                .apply(new RequestOptions().circleCrop())
                .into(prayPhoto);
    }


    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        prayEtBlessContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Cancels the pending update so only the last edit within 300 ms reaches the
                // counter; typing three characters 100 ms apart gives one update, 300 ms after the
                // third.
                handler.removeCallbacks(updateCountTask);
                // Counts the trimmed text, so leading and trailing spaces are left out of the
                // count.
                textLength = prayEtBlessContent.getText().toString().trim().length();
                handler.postDelayed(updateCountTask,300);
            }

            // Read when updateCountTask runs, so the counter shows the length from the most recent
            // edit.
            private int textLength;
            Runnable updateCountTask = new Runnable() {
                @Override
                public void run() {
                    prayEditCount.setText(getString(R.string.text_input_count,textLength));
                }
            };

        });
    }


    @OnClick(R.id.pray_btn_start_bless)
    public void onClick(){
        // Trimmed, so content made only of whitespace counts as empty and is rejected.
        String prayContent = prayEtBlessContent.getText().toString().trim();
        if(TextUtils.isEmpty(prayContent)){
            showToast("祈福不能为空");
            return;
        }
        // With no day count the request carries prayDays 0 and flag 0; a valid entry such as "10"
        // sends 10 with flag 1.
        boolean ispraydays = false;
        int prayDays = 0;
        String days = prayEtDays.getText().toString().trim();
        if(!TextUtils.isEmpty(days)){
            // The field takes digits only; an entry past the int range is rejected with the limits hint.
            // Values below 7 are reset to 7 and the user must tap again.
            int parsedDays;
            try {
                parsedDays = Integer.parseInt(days);
            } catch (NumberFormatException e) {
                showToast(getString(R.string.text_hint_input_limits));
                return;
            }
            if(parsedDays<7){
                showToast(getString(R.string.text_hint_input_limits));
                prayEtDays.setText("7");
                return;
            }
            ispraydays = true;
            prayDays = parsedDays;
        }
        // Null if this screen was started without the extra; it is forwarded as is.
        String customerId = getIntent().getStringExtra("customerId");
        ((ApiContracts.PrayContracts.PrayStatePresenter) presenter).updatePrayState(customerId,prayContent,prayDays,ispraydays==false?0:1);
    }
    /**
     * Holds its activity only through a weak reference, so a queued message does not by itself
     * keep the activity reachable; getActivity returns null once it is collected.
     */
    public static class WeakActivityHandler<T extends Activity> extends Handler {
        private WeakReference<T> activityRef;

        public WeakActivityHandler(T activity) {
            activityRef = new WeakReference<T>(activity);
        }

        public T getActivity() {

            return activityRef != null ? activityRef.get() : null;
        }
    }

    public ApiContracts.PrayContracts.PrayStatePresenter createPresenter() {
        return new PrayStatePresenter();
    }


    @Override
    public ApiContracts.PrayContracts.PrayStatePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pray_new_edit;
    }

    @Override
    public void showPrayState(IsPray isPray) {
    }
    @Override
    public void showPrayResult(PratResponseState state) {
        showToast(state.getMsg());
        // Sets PrayActivity's shared static flag so the pray list screen can tell a new blessing
        // was made.
        PrayActivity.needRefresh = true;
        Intent intent = new Intent();
        intent.putExtra("blessId",state.getBlessId());//新的友福id
        // MinePrayActivity receives the new id and the fixed type value 9; this screen then
        // finishes so going back does not return to the editor.
        intent.putExtra("blessIndex",9);//友福类型
        startActivity(MinePrayActivity.class,intent);
        finish();
    }

    @Override
    public void showPrayStateError(String e) {
        // Without a connection, a fixed network-failure message replaces the presenter's error
        // text.
        if(!SystemFacade.isOnInternet(this))
            showToast("网络连接失败,请确认网络状态!");
        else showToast(e);
    }

}

/*
 * Collects a name, a gender and a birth date and time, asks the server whether the name is known,
 * and opens NameProgressActivity on success. The Next button is enabled only when the name field
 * is not empty, a gender box has been tapped and the birth text is not blank. This rule is
 * re-checked after each name edit, gender tap or date pick. Birth time comes from a wheel picker
 * hosted inside a popup. TimingViewHolder handles that popup's solar/lunar switch, cancel and
 * confirm, and the picker writes its choice into mEtbirth as "yyyy-MM-dd HH:mm". The Next button
 * sends both text fields to the presenter, and showSearchResult turns a "1" reply into the
 * navigation Intent.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.ui.uimodules.find.namechild.presenter.NameCreatePresenterImpl;
import com.android.knowme.utils.KeyboardUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.rili.TimePickerView;
import com.android.knowme.widgets.rili.builder.TimePickerBuilder;
import com.android.knowme.widgets.rili.listener.CustomListener;
import com.android.knowme.widgets.rili.listener.OnTimeSelectListener;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.date.DateUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NameUnInfoActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameSearchView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radGirl)
    CheckBox radGirl;
    @BindView(R.id.radLad)
    CheckBox radLad;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.et_name)
    EditText mEtname;
    @BindView(R.id.rl_birth_time)
    RelativeLayout mBirthTime;
    @BindView(R.id.et_birth)
    TextView mEtbirth;
    @BindView(R.id.et_sec)
    EditText et_sec;
    /**
     * Built once in initTimePicker, with timePickerContainer as its decor view, so its wheels
     * render inside the popup rather than over the activity.
     */
    private TimePickerView timePicker;
    /**
     * Inflated once and reused for every showing; it holds the holder's views and the picker
     * container.
     */
    private View popupView;
    private TimingViewHolder timingViewHolder;
    /**
     * Static, so one PopupUtil is shared by all instances of this activity; it is assigned in
     * showTimePicker, the path that shows the popup.
     */
    private static PopupUtil popupUtil;
    private ViewGroup timePickerContainer;
    /**
     * Captured by the picker's customLayout callback; setChildWeights needs it, so it must be set
     * before a calendar box is tapped.
     */
    private View customLayoutView;
    /**
     * Set to "男" or "女" by the gender boxes; showSearchResult maps it to "1" or "2".
     */
    private String sex;
    /**
     * Becomes true on the first tap of either gender box and is never reset, so unchecking a box
     * by tapping it again still counts as a choice.
     */
    private boolean genderChosen = false;

    @Override
    public ApiContracts.NameContracts.NameSearchPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // The guards keep a second initViews call from inflating a new popup or rebinding a new
        // holder.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_item_timing_view, null);
        }
        // Must be looked up before initTimePicker, which passes this container to setDecorView.
        timePickerContainer = popupView.findViewById(R.id.timepicker);
        if (timingViewHolder == null) {
            timingViewHolder = new TimingViewHolder(popupView);
        }
        initTimePicker();
        // Starts disabled; only the three-condition checks or the type 1 path below can enable it.
        btnNext.setEnabled(false);

        Intent intent = getIntent();
        if (intent != null) {
            int type = intent.getIntExtra("type", 0);
            // A type of 1 clears both name fields and enables Next straight away, bypassing the
            // gender and birth checks.
            if (type == 1) {
                if (UserUtil.getRealName().length() == 2) {
                }
                mEtname.setText("");
                et_sec.setText("");
                btnNext.setEnabled(true);
            }
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only afterTextChanged matters: with name text present, Next turns on only once gender is
        // chosen and the birth text is not blank.
        mEtname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    btnNext.setEnabled(false);
                } else {
                    if (!genderChosen) {
                        btnNext.setEnabled(false);
                    } else {
                        if (TextUtils.isEmpty(mEtbirth.getText().toString().trim())) {
                            btnNext.setEnabled(false);
                        } else {
                            btnNext.setEnabled(true);
                        }
                    }

                }
            }
        });

    }

    /**
     * Tapping a gender box unchecks the other one, so at most one stays checked, then re-evaluates
     * Next.
     */
    @OnClick({R.id.radLad, R.id.radGirl, R.id.rl_birth_time, R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radLad:
                genderChosen = true;
                radGirl.setChecked(false);
                sex = "男";
                updateNextButton();
                break;
            case R.id.radGirl:
                genderChosen = true;
                radLad.setChecked(false);
                sex = "女";
                updateNextButton();
                break;
            case R.id.rl_birth_time:
                // Hides the keyboard first so it does not cover the popup and picker.
                KeyboardUtil.hideSoftKeyboard(this);
                if (timePicker != null) {
                    showTimePicker();
                }
                break;
            case R.id.btnNext:
                // The Next button sends mEtname's text as the first argument and et_sec's text as
                // the second, plus the customer id; the reply arrives in showSearchResult or
                // showSearchError.
                String name = et_sec.getText().toString();
                String name1 = mEtname.getText().toString();
                ((ApiContracts.NameContracts.NameSearchPresenter) presenter).searchNamePage(name1,name, UserUtil.getCustomerId());
                break;
            default:
                break;
        }
    }

    /**
     * The same rule as the name watcher: non-empty name, gender chosen, and a birth text that is
     * not blank after trimming.
     */
    private void updateNextButton() {
        if (TextUtils.isEmpty(mEtname.getText().toString())) {
            btnNext.setEnabled(false);
        } else {
            if (!genderChosen) {
                btnNext.setEnabled(false);
            } else {
                if (TextUtils.isEmpty(mEtbirth.getText().toString().trim())) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
            }

        }
    }

    /**
     * Updates the popup's date label, shows the popup, then positions the picker on the current
     * birth value, or on now when that field is empty.
     */
    private void showTimePicker() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        if (timingViewHolder != null) {
            timingViewHolder.setCurrentDate();
        }
        // The popup must be showing before timePicker.show, because the picker draws into a
        // container inside popupView.
        popupUtil.createPopup(popupView).showAt(popupView);

        if (timePicker != null) {
            String currentDate = mEtbirth.getText().toString();
            Calendar selectedDate;
            if (!TextUtils.isEmpty(currentDate)) {
                selectedDate = Calendar.getInstance();
                // Parses with the same "yyyy-MM-dd HH:mm" pattern that formatDate writes, so the
                // two patterns must stay identical for an earlier choice to be restored.
                selectedDate.setTime(DateUtil.converToDate("yyyy-MM-dd HH:mm", currentDate.trim()));
            } else {
                selectedDate = Calendar.getInstance();
            }
            timePicker.setDate(selectedDate);
            // mEtbirth is handed to the picker as its target view; onTimeSelect writes the
            // formatted date into a TextView target.
            timePicker.show(mEtbirth,false);
        }
    }

    @Override
    public void showSearchResult(String verify) {
        // Only a verify value of "1" leads to the progress screen; any other value shows a "not
        // included" toast.
        if (verify.equals("1")) {
            String name = mEtname.getText().toString();
            String time = mEtbirth.getText().toString();
            String name2 = et_sec.getText().toString();
            String sex2;
            // "男" maps to "1" and anything else to "2"; the history screen sends its sex extra in
            // the same string form.
            if (sex.equals("男")) {
                sex2 = "1";
            } else {
                sex2 = "2";
            }
            Intent intent = new Intent();
            // Note the crossing: et_sec's text goes under "name" and mEtname's text goes under
            // "secname".
            intent.putExtra("name", name2);
            intent.putExtra("time", time);
            intent.putExtra("sex", sex2);
            intent.putExtra("secname", name);
            startActivity(NameProgressActivity.class,intent);
        } else {
            showToast("该名字暂未收录");
        }
    }

    @Override
    public void showSearchError(String msg) {
        // Same split as the history screen: a fixed network-failure toast when offline, the server
        // message otherwise.
        if(!SystemFacade.isOnInternet(this)){
            showToast("网络连接失败,请确认网络状态!");
        }else {
            showToast(msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_name_info;
    }

    public ApiContracts.NameContracts.NameSearchPresenter createPresenter() {
        return new NameCreatePresenterImpl();
    }

    /**
     * Sets the selectable range from about a century back to one year ahead and builds the picker
     * on the custom item_timing_view layout.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day are set here, so hour and minute stay at now. Day 0 of month 0
        // is lenient in Calendar, so the range starts on the last day of December of the year
        // before (current year minus 100).
        startDate.set(DateUtil.getCurrentYear() - 100, 0, 0);

        Calendar endDate = Calendar.getInstance();
        // The end bound is one year ahead of today, with month, day, hour and minute taken from
        // DateUtil's current values.
        endDate.set(DateUtil.getCurrentYear() + 1, DateUtil.getCurrentMonth() - 1,
                DateUtil.getCurrentDay(),
                DateUtil.getCurrentHour(),
                DateUtil.getCurrentMinute());

        // The six type flags turn on the first five wheels and leave the last one off, matching
        // the minute-level "yyyy-MM-dd HH:mm" format. Outside taps and the back key do not cancel
        // it; the popup's own buttons close it.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A TextView target gets the date and the Next rule is re-checked. Here the name
                // is trimmed and the birth text is not, the reverse of updateNextButton.
                if (v instanceof TextView) {
                    ((TextView) v).setText(formatDate(date));
                    if (TextUtils.isEmpty(mEtbirth.getText().toString())) {
                        btnNext.setEnabled(false);
                    } else {
                        if (!genderChosen) {
                            btnNext.setEnabled(false);
                        } else {

                                if (TextUtils.isEmpty(mEtname.getText().toString().trim())) {
                                    btnNext.setEnabled(false);
                                } else {
                                    btnNext.setEnabled(true);
                                }

                        }


                    }
                } else if (v instanceof Button) {
                    ((Button) v).setText(formatDate(date));
                }
            }
        })
                .setLayoutRes(R.layout.item_timing_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Keeps the picker's inflated custom layout so setChildWeights can later
                        // find its wheel container.
                        customLayoutView = v;
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xFFFFFFFF)
                .setContentTextSize(14)
                .setTextColorCenter(Color.parseColor("#FF333333"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3.5f)
                .isAlphaGradient(true)
                .setBgColor(Color.parseColor("#FFEEEEEE"))
                .setRangDate(startDate, endDate)
                .setDecorView(timePickerContainer)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .build();
        // With back-key cancel off, the popup's cancel button or background tap is the way to
        // close without choosing.
        timePicker.setKeyBackCancelable(false);
    }

    /**
     * Sets the first wheel's weight to weight and every later wheel's to weightSum. With the (1,
     * 1) calls below, all wheels share the width equally. Each child must use
     * LinearLayout.LayoutParams or the casts fail.
     */
    private void setChildWeights(View v, float weight, float weightSum) {
        ViewGroup viewGroup = v.findViewById(R.id.timepicker);
        View view = viewGroup.getChildAt(0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
        for (int i = 1; i < viewGroup.getChildCount(); i++) {
            view = viewGroup.getChildAt(i);
            params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.weight = weightSum;
            view.setLayoutParams(params);
        }
    }

    private String formatDate(Date date) {
        // A fresh formatter per call; the pattern is the one showTimePicker parses back.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * Holds the popup's views and handles its clicks, reaching into the activity's timePicker,
     * popupUtil and popupView.
     */
    class TimingViewHolder implements View.OnClickListener {
        @BindView(R.id.popup_timing_tv_gc)
        TextView popupTimingTvGc;
        @BindView(R.id.popup_timing_tv_date)
        TextView popupTimingTvDate;
        @BindView(R.id.popup_timing_cb_gc)
        CheckBox popupTimingCbGc;
        @BindView(R.id.popup_timing_cb_lc)
        CheckBox popupTimingCbLc;
        @BindView(R.id.popup_timing_btn_cancel)
        TextView popupTimingBtnCancel;
        @BindView(R.id.popup_timing_btn_confirm)
        TextView popupTimingBtnConfirm;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        public TimingViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Listeners are attached only after binding, because bindListeners dereferences the
            // bound fields.
            bindListeners();
        }

        private void bindListeners() {
            popupBg.setOnClickListener(this);
            popupTimingCbGc.setOnClickListener(this);
            popupTimingCbLc.setOnClickListener(this);
            popupTimingBtnCancel.setOnClickListener(this);
            popupTimingBtnConfirm.setOnClickListener(this);

            // Consume touches on the card so they don't reach the dismissing background
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping the dimmed background outside the card closes the popup without taking a
                // date.
                case R.id.popup_bg:
                    popupUtil.dismiss(popupView);
                    break;
                case R.id.popup_timing_cb_gc:
                    // A CheckBox toggles before its click listener runs, so this reads the new
                    // state. Example: with the lunar box checked, tapping the solar box makes
                    // preLunar1 true, the boxes swap and the lunar flag flips. Tapping the
                    // already-checked solar box makes preLunar1 false, so it is re-checked and
                    // nothing flips.
                    boolean preLunar1 = popupTimingCbGc.isChecked();
                    popupTimingCbLc.setChecked(false);
                    popupTimingCbGc.setChecked(true);
                    if (preLunar1) {
                        timePicker.setLunarCalendar(!timePicker.isLunarCalendar());
                        setChildWeights(customLayoutView, 1, 1);
                    }
                    break;
                case R.id.popup_timing_cb_lc:
                    boolean preLunar2 = popupTimingCbLc.isChecked();
                    popupTimingCbLc.setChecked(true);
                    popupTimingCbGc.setChecked(false);
                    // Same toggle logic for the lunar box; here the weights are reset before the
                    // lunar flag flips, the reverse of the solar branch.
                    if (preLunar2) {
                        setChildWeights(customLayoutView, 1, 1);
                        timePicker.setLunarCalendar(!timePicker.isLunarCalendar());
                    }
                    break;
                case R.id.popup_timing_btn_cancel:
                    popupUtil.dismiss(popupView);
                    break;
                case R.id.popup_timing_btn_confirm:
                    // The picker's current choice is handed back before the popup closes.
                    timePicker.returnData();
                    popupUtil.dismiss(popupView);
                    break;
            }
        }

        /**
         * Called before each showing, so the label shows the moment the popup opened, formatted
         * like the birth field.
         */
        public void setCurrentDate() {
            String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm");
            popupTimingTvDate.setText(currentDate);
        }
    }
}

/*
 * Collects a name, a sex and a birth date-time, then asks the name-search presenter whether the
 * name is known; on a "1" result it opens NameUnscrambleActivity with those values. initViews
 * inflates a popup layout once, wraps it in a TimingViewHolder and builds a time picker that draws
 * into that popup's timepicker container. The popup view, holder and picker are therefore shared
 * state used later by showTimePicker and by the holder's click handler. The Next button stays
 * disabled until the name is non-empty, a sex is chosen and the birth text is non-empty. The same
 * three checks are rerun after text edits, sex clicks and date picks.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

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

public class NameInfoActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameSearchView {
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_birth_time)
    RelativeLayout mBirthTime;
    @BindView(R.id.et_name)
    EditText mEtname;
    @BindView(R.id.et_birth)
    TextView mEtbirth;
    @BindView(R.id.radLad)
    CheckBox radLad;
    @BindView(R.id.radGirl)
    CheckBox radGirl;
    /**
     * Set to 男 or 女 once a sex control is clicked and null until then. showSearchResult maps 男 to
     * "1" and anything else to "2".
     */
    private String sex;
    private TimePickerView timePicker;
    private ViewGroup pickerContainer;
    /**
     * Custom layout view handed back by the picker's CustomListener. setChildWeights later
     * searches it for the picker wheels.
     */
    private View timingLayout;
    private View popupView;
    private TimingViewHolder timingHolder;
    /**
     * Static, so the popup helper obtained in the first showTimePicker call is kept across
     * instances of this activity.
     */
    private static PopupUtil popupUtil = null;
    /**
     * Records whether any sex control has been clicked. The Next-button checks read this flag, not
     * the checkbox states.
     */
    private boolean sexChosen = false; // 默认没有选择性别


    @Override
    public ApiContracts.NameContracts.NameSearchPresenter getPresenter() {
        // Returns a new presenter on every call rather than a cached one.
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false);
        // Adds the status-bar height from SystemUtils.getStateBar2 as top padding, keeping the
        // other paddings, so the toolbar content sits below the status bar.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils
                        .getStateBar2(getContext()),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // Inflated with a null parent, and only when not already present, so repeated initViews
        // calls reuse the same popup view.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_item_timing_view, null);
        }
        // Must be looked up before initTimePicker, which passes pickerContainer to setDecorView so
        // the picker renders inside the popup.
        pickerContainer = popupView.findViewById(R.id.timepicker);

        if (timingHolder == null) {
            timingHolder = new TimingViewHolder(popupView);
        }
        initTimePicker();
        // 初始状态下 ，下一步按钮应该是禁用状态
        btnNext.setEnabled(false);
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
        mEtname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same rule as updateNextButtonState but reads the name from the new
                // Editable. The birth text is trimmed and the name is not, so a name of only
                // spaces still counts as filled.
                if (TextUtils.isEmpty(s.toString())) {
                    btnNext.setEnabled(false);
                } else if (!sexChosen) {
                    btnNext.setEnabled(false);
                } else if (TextUtils.isEmpty(mEtbirth.getText().toString().trim())) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.rl_birth_time, R.id.btnNext, R.id.radLad, R.id.radGirl, R.id.txt_man, R.id.txt_women})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_birth_time:
                KeyboardUtil.hideSoftKeyboard(this);
                if (timePicker != null) {
                    // The picker is shown only once initTimePicker has built it.
                    showTimePicker();
                }
                break;
            case R.id.btnNext:
                String name = mEtname.getText().toString();
                ((ApiContracts.NameContracts.NameSearchPresenter) presenter).searchName(name);
                break;
            case R.id.radLad:
                // The clicked checkbox has already toggled itself when this runs, so only the
                // opposite box is cleared here.
                sexChosen = true;
                radGirl.setChecked(false);
                sex = "男";
                updateNextButtonState();
                break;
            case R.id.radGirl:
                sexChosen = true;
                radLad.setChecked(false);
                sex = "女";
                updateNextButtonState();
                break;
            case R.id.txt_man:
                // Clicking a text label toggles nothing by itself, so both boxes are set
                // explicitly.
                sexChosen = true;
                radGirl.setChecked(false);
                radLad.setChecked(true);
                sex = "男";
                updateNextButtonState();
                break;
            case R.id.txt_women:
                sexChosen = true;
                radLad.setChecked(false);
                radGirl.setChecked(true);
                sex = "女";
                updateNextButtonState();
                break;
            default:
                break;
        }
    }

    /**
     * Enables Next only when all three checks pass: the untrimmed name is non-empty, a sex has
     * been clicked, and the trimmed birth text is non-empty. For example, name "Li", sex chosen
     * and birth "" leaves the button disabled.
     */
    private void updateNextButtonState() {
        if (TextUtils.isEmpty(mEtname.getText().toString())) {
            btnNext.setEnabled(false);
        } else if (!sexChosen) {
            btnNext.setEnabled(false);
        } else if (TextUtils.isEmpty(mEtbirth.getText().toString().trim())) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
    }

    private void showTimePicker() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        if (timingHolder != null) {
            // 设置为当前的时间
            timingHolder.setCurrentDate();
        }
        // The popup is shown first; the picker below then appears inside its container.
        popupUtil.createPopup(popupView).showAt(popupView);
        if (timePicker != null) {
            Calendar calendar;
            // A previously picked birth text is parsed back with the same yyyy-MM-dd HH:mm pattern
            // that formatDate writes, so reopening starts the wheels at the last choice. For
            // example, "1990-05-01 08:30" preselects that minute; empty text starts at now.
            if (!TextUtils.isEmpty(mEtbirth.getText().toString())) {
                calendar = Calendar.getInstance();
                calendar.setTime(DateUtil.converToDate("yyyy-MM-dd HH:mm",
                        mEtbirth.getText().toString().trim()));
            } else {
                calendar = Calendar.getInstance();
            }
            timePicker.setDate(calendar);
            // mEtbirth is passed so it can come back as v in onTimeSelect, which is how the picked
            // date reaches the birth field.
            timePicker.show(mEtbirth, false);
        }
    }

    @Override
    public void showSearchResult(String result) {
        // Any result other than "1" shows the not-included toast. On "1", the extras carry the
        // name, the birth text as written by formatDate, and sex as "1" for 男 or "2" otherwise.
        if (result.equals("1")) {
            String name = mEtname.getText().toString();
            String birth = mEtbirth.getText().toString();
            String s = "1";
            if (!sex.equals("男")) {
                s = "2";
            }
            Intent intent = new Intent();
            intent.putExtra("name", name);
            intent.putExtra("time", birth);
            intent.putExtra("sex", s);
            startActivity(NameUnscrambleActivity.class, intent);
        }else {
            showToast("该姓氏暂未收录");
        }

    }

    @Override
    public void showSearchError(String message) {
        // When offline, a fixed network message replaces the presenter's message.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(message);
        }
    }


    public ApiContracts.NameContracts.NameSearchPresenter createPresenter() {
        return new NameCreatePresenterImpl();
    }


    /**
     * 初始化日期时间视图
     */
    private void initTimePicker() {
        // The picker built below shows year, month, day, hour and minute wheels with seconds off,
        // limited to startDate through endDate. It is drawn into pickerContainer, and outside taps
        // and the back key do not close it, so only the popup's own controls dismiss it.
        Calendar startDate = Calendar.getInstance();
        // Start bound is 100 years before the current year. Month 0 with day 0 rolls back under
        // lenient Calendar, so in 2024 this becomes 31 Dec 1923, at the current time of day.
        startDate.set(DateUtil.getCurrentYear() - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // End bound is the current month, day, hour and minute one year ahead. The -1 assumes
        // DateUtil.getCurrentMonth counts from 1, while Calendar months count from 0.
        endDate.set(DateUtil.getCurrentYear() + 1, DateUtil.getCurrentMonth() - 1,
                DateUtil.getCurrentDay(), DateUtil.getCurrentHour(), DateUtil.getCurrentMinute());
        //时间选择器
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The type of the target view decides where the formatted date goes. For a
                // TextView the Next-button rule is rechecked here, because the date is one of the
                // three required inputs.
                if (v instanceof TextView) {
                    ((TextView) v).setText(formatDate(date));
                    if (TextUtils.isEmpty(mEtbirth.getText().toString())) {
                        btnNext.setEnabled(false);
                    } else if (!sexChosen) {
                        btnNext.setEnabled(false);
                    } else if (TextUtils.isEmpty(mEtname.getText().toString().trim())) {
                        btnNext.setEnabled(false);
                    } else {
                        btnNext.setEnabled(true);
                    }
                } else if (v instanceof Button) {
                    ((Button) v).setText(formatDate(date));
                }
            }
        }).setLayoutRes(R.layout.item_timing_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Kept so the calendar-switch handlers can re-weight the picker columns.
                timingLayout = v;
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.WHITE)
                .setContentTextSize(14)
                .setTextColorCenter(Color.parseColor("#FF333333"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3.5f)
                .isAlphaGradient(true)
                .setBgColor(Color.parseColor("#FFEEEEEE"))
                .setRangDate(startDate, endDate)
                .setDecorView(pickerContainer)
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false) // 点击外部不消失
                .build();
        // 返回键不消失
        timePicker.setKeyBackCancelable(false);


    }

    /**
     * 设置子控件比率
     *
     * @param timingLayout  布局
     * @param weightYear    年份控件比率
     * @param weightOtherharr 其他控件比率
     */
    private void setChildWeights(View timingLayout, float weightYear, float weightOtherharr) {
        // Finds the timepicker container inside the given layout. It sets the first child's weight
        // to weightYear and each later child's weight to weightOtherharr; both callers pass 1 and
        // 1, giving equal columns. Every child must carry LinearLayout.LayoutParams, or the casts
        // fail.
        ViewGroup viewGroup = timingLayout.findViewById(R.id.timepicker);
        View firstView = viewGroup.getChildAt(0);
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) firstView.getLayoutParams();
        linearParams1.weight = weightYear;
        firstView.setLayoutParams(linearParams1);

        // Starts at 1 because index 0 was handled above.
        for (int i = 1; i < viewGroup.getChildCount(); i++) {
            View copyView = viewGroup.getChildAt(i);
            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) copyView.getLayoutParams();
            linearParams2.weight = weightOtherharr;
            copyView.setLayoutParams(linearParams2);

        }
    }

    private String formatDate(Date date) {
        // This pattern must match the parse in showTimePicker and the popup's date text.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    /**
     * Holds the popup's views and handles their clicks. It shares popupUtil, popupView, timePicker
     * and timingLayout with the activity, so its handlers rely on those having been set by
     * showTimePicker and initTimePicker.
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
            // Binding must precede bindListeners, which dereferences the bound fields.
            ButterKnife.bind(this, view);
            bindListeners();
        }

        private void bindListeners() {
            popupBg.setOnClickListener(this);
            popupTimingCbGc.setOnClickListener(this);
            popupTimingCbLc.setOnClickListener(this);
            popupTimingBtnCancel.setOnClickListener(this);
            popupTimingBtnConfirm.setOnClickListener(this);
            // Consuming touches on the card keeps taps on it from reaching popupBg, whose click
            // dismisses the popup.
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    /**
                     * 屏蔽CardView的触摸事件，不让其响应弹窗的点击事件
                     */
                    return true;
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popup_bg:
                    popupUtil.dismiss(popupView);
                    break;
                case R.id.popup_timing_cb_gc:
                    // isChecked already reflects this click's toggle, so true means the box went
                    // from unchecked to checked, a real switch; then the lunar flag flips.
                    // Clicking an already-checked box reads false and only restores the checkmark.
                    boolean swithToGc = popupTimingCbGc.isChecked();
                    popupTimingCbLc.setChecked(false);
                    popupTimingCbGc.setChecked(true);
                    if (swithToGc) {
                        timePicker.setLunarCalendar(!timePicker.isLunarCalendar());
                        setChildWeights(timingLayout, 1, 1);
                    }
                    break;
                case R.id.popup_timing_cb_lc:
                    // Same switch rule for the lunar box, except the weights are applied before
                    // the flag flips.
                    boolean swithToLc = popupTimingCbLc.isChecked();
                    popupTimingCbLc.setChecked(true);
                    popupTimingCbGc.setChecked(false);
                    if (swithToLc) {
                        setChildWeights(timingLayout, 1, 1);
                        timePicker.setLunarCalendar(!timePicker.isLunarCalendar());
                    }
                    break;
                case R.id.popup_timing_btn_cancel:
                    popupUtil.dismiss(popupView);
                    break;
                case R.id.popup_timing_btn_confirm:
                    /**
                     * 点击确定后，由于时间框的设置为decorview,不像平时点击确定后
                     * 就返回，所以此处需要手动调用returnData
                     */
                    timePicker.returnData();
                    // Dismissed after returnData, so the selection reaches onTimeSelect before the
                    // popup closes.
                    popupUtil.dismiss(popupView);
                    break;
            }
        }

        /**
         * 设置当前时间
         */
        public void setCurrentDate() {
            // Shows the current time in the popup header with the same pattern formatDate uses.
            popupTimingTvDate.setText(DateUtil.getCurrentDate("yyyy-MM-dd HH:mm"));
        }
    }


}

/*
 * Collects a user's name, birth date and time, sex and an optional birthplace, and sends them to
 * the profile presenter in one of four modes read from the "type" intent extra. initViews fills
 * the form for that mode, inflates the popup layouts with their holders, and posts message 1,
 * which parses province.json on a worker thread; message 2 then builds the address picker on the
 * main thread. submitInfo validates the form and either saves directly or goes through the confirm
 * popup or, in modify mode, through checkInfoChange and the warning popup. Presenter callbacks
 * then update UserUtil, navigate or finish, and every popup goes through one shared static
 * PopupUtil.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.library.StarId;
import com.android.knowme.data.entity.login.IsPhoneState;
import com.android.knowme.data.entity.recommend.today.EntropyEntity;
import com.android.knowme.data.json.JsonBean;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.library.new_ui.HoroscopeActivityNew;
import com.android.knowme.ui.uimodules.loding.presenter.CustomerPresenter;
import com.android.knowme.utils.GetJsonDataUtil;
import com.android.knowme.utils.KeyboardUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.ChineseLimitEditText;
import com.android.knowme.widgets.rili.OptionsPickerView;
import com.android.knowme.widgets.rili.TimePickerView;
import com.android.knowme.widgets.rili.builder.OptionsPickerBuilder;
import com.android.knowme.widgets.rili.builder.TimePickerBuilder;
import com.android.knowme.widgets.rili.listener.CustomListener;
import com.android.knowme.widgets.rili.listener.OnOptionsSelectListener;
import com.android.knowme.widgets.rili.listener.OnTimeSelectListener;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.date.DateUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the profile view so the presenter can deliver its results to the show* callbacks
 * below.
 */
public class CompleteInfoMineActivity extends BaseMvpActivity

        implements ApiContracts.UserProfile.UserProfileView {

    /**
     * 返回取消的结果码
     */
    public static final int RESULT_CANCEL = -100;

    /**
     * Each call builds a new CustomerPresenter through createPresenter; the code elsewhere casts
     * presenter to UserProfilePresenter.
     */
    @Override
    public ApiContracts.UserProfile.UserProfilePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_info_mine;
    }

    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;

    @BindView(R.id.user_info_hint)
    TextView userInfoHint;

    @BindView(R.id.complete_info_hint)
    TextView completeInfoHint;

    @BindView(R.id.complete_info_name)
    ChineseLimitEditText completeInfoName;

    @BindView(R.id.complete_info_date_btn)
    TextView completeInfoDateBtn;

    @BindView(R.id.tv_radLad)
    TextView tvRadLad;

    @BindView(R.id.radLad)
    CheckBox radLad;

    @BindView(R.id.tv_radGirl)
    TextView tvRadGirl;

    @BindView(R.id.radGirl)
    CheckBox radGirl;

    @BindView(R.id.view_line_4)
    ImageView viewLine4;

    @BindView(R.id.birthplace_icon)
    ImageView birthplaceIcon;

    @BindView(R.id.birthplace)
    TextView birthplace;

    @BindView(R.id.complete_info_address)
    TextView completeInfoAddress;

    @BindView(R.id.view_line_5)
    ImageView viewLine5;

    @BindView(R.id.btn_ok)
    TextView btnOk;

    @BindView(R.id.btn_show_sun)
    ImageView btnShowSun;

    @BindView(R.id.switchBtn)
    Switch switchBtn;

    @BindView(R.id.group)
    Group group;

    /**
     * Popup holders bind their views once in initPopupViews and are reused every time a popup is
     * shown.
     */
    private ImportantOperatingViewHolder importantHolder;
    private AddressViewHolder addressHolder;
    private ComfirmUserInfo confirmHolder;

    /**
     * Stays null until message 2 builds it; the address button is gated by addressDataReady and
     * showAddressPopup checks for null.
     */
    private OptionsPickerView addressPicker;
    private TimePickerView timePicker;
    /**
     * Root of the time picker's custom layout, set by its CustomListener; setTimingWeights looks
     * up the timepicker container inside it.
     */
    private View timePickerLayout;
    private ViewGroup timePickerDecor;
    private ViewGroup addressDecor;
    /**
     * Static and created lazily by each show method, so a single helper is shared by every popup
     * and persists across instances in the same process.
     */
    private static PopupUtil popupHelper;
    /**
     * Time in milliseconds of the last OK press that was accepted, used for the 1000 ms repeat
     * guard.
     */
    private long lastClickTime;
    /**
     * Gates onClick. It starts false; initViews sets it for confirm, complete and input modes, and
     * in modify mode only the continue button of the warning popup sets it.
     */
    private boolean clickable;
    /**
     * Holds 男 or 女; stays null until it is set from the stored profile or by a tap, and submitInfo
     * checks it for empty.
     */
    private String sexText;

    /**
     * Adjust-pan lets the keyboard pan the window rather than resize it; it is applied before the
     * content view is set.
     */
    @Override
    protected void beforeSetContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initViews() {
        // Adds the status bar height to the toolbar's top padding so the toolbar content clears
        // the status bar area.
        ImmersionModeUtil.setStatusBar(this, false, false);
        toolbar.setPadding(toolbar.getPaddingLeft(),
                SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        // Must run before initTimePicker, because it sets timePickerDecor, the container the
        // picker attaches to. It also posts message 1, which starts parsing the address data.
        initPopupViews();

        // The check boxes only show state; taps on their text labels change them in onClick.
        radLad.setEnabled(false);
        radGirl.setEnabled(false);
        // A missing extra defaults to complete mode. A value outside 4 to 7 matches no branch, so
        // clickable stays false and onClick ignores every tap.
        infoType = getIntent().getIntExtra("type", TYPE_COMPLETE_INFO);
        if (infoType == TYPE_CONFIRM_INFO || infoType == TYPE_MODIFY_INFO) {
            // Modify mode hides both hints and leaves clickable false until the user chooses to
            // continue in the warning popup.
            if (infoType == TYPE_MODIFY_INFO) {
                userInfoHint.setVisibility(View.INVISIBLE);
                completeInfoHint.setVisibility(View.INVISIBLE);
                toolbarTitle.setText("信息修改");
            } else {
                userInfoHint.setText("确认信息");
                completeInfoHint.setText("个人信息的准确度会直接影响报告的准确性和真实性,请仔细填写!");
                clickable = true;// 设置允许可点击
            }

            completeInfoName.setText(UserUtil.getRealName());
            // The stored birthday uses the yyyy-MM-dd HH:mm:ss pattern; it is mapped to yyyy-MM-dd
            // HH:mm, the form that submitInfo and showTimePopup parse back from the button.
            String date = DateUtil.getMapDate("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", UserUtil.getBirthday());
            completeInfoDateBtn.setText(date);

            // A stored sex of 1 checks male and 2 checks female. Any other value leaves sexText
            // null, so submitInfo asks the user to choose.
            if (UserUtil.getSex() == 1) {
                radLad.setChecked(true);
                sexText = "男";
            } else if (UserUtil.getSex() == 2) {
                radGirl.setChecked(true);
                sexText = "女";
            }

            // The birthplace rows appear only when a province or a city is stored, and the switch
            // mirrors that state.
            if (TextUtils.isEmpty(UserUtil.getProvincial()) && TextUtils.isEmpty(UserUtil.getCity())) {
                switchBtn.setChecked(false);
                completeInfoAddress.setVisibility(View.GONE);
                viewLine4.setVisibility(View.GONE);
                viewLine5.setVisibility(View.GONE);
                birthplace.setVisibility(View.GONE);
                birthplaceIcon.setVisibility(View.GONE);
            } else {
                switchBtn.setChecked(true);
                completeInfoAddress.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                viewLine5.setVisibility(View.VISIBLE);
                birthplace.setVisibility(View.VISIBLE);
                birthplaceIcon.setVisibility(View.VISIBLE);
                // Written in the province-city form that submitInfo and the confirm popup split on
                // the dash.
                completeInfoAddress.setText(UserUtil.getProvincial() + "-" + UserUtil.getCity());
            }
        } else if (infoType == TYPE_COMPLETE_INFO) {
            SpannableString spannableString = new SpannableString("填写真实的个人信息是我们能够为你提供服务的前提,个人信息的准确度会直接影响到报告的准确性和真实性.");
            // Colors the hint from character index 24 to the end; the end offset comes from
            // length(), so it follows the string.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 24, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            completeInfoHint.setText(spannableString);
            switchBtn.setChecked(false);
            completeInfoAddress.setVisibility(View.GONE);

            viewLine4.setVisibility(View.GONE);
            viewLine5.setVisibility(View.GONE);
            birthplace.setVisibility(View.GONE);
            birthplaceIcon.setVisibility(View.GONE);

            clickable = true;// 设置允许可点击
        } else if (TYPE_INPUT_INFO == infoType) {
            userInfoHint.setText("输入信息");
            completeInfoHint.setText("填写真实的个人信息是我们能够为你提供服务的前提,个人信息的准确度会直接影响到报告的准确性和真实性.");
            switchBtn.setChecked(false);
            completeInfoAddress.setVisibility(View.GONE);

            viewLine4.setVisibility(View.GONE);
            viewLine5.setVisibility(View.GONE);
            birthplace.setVisibility(View.GONE);
            birthplaceIcon.setVisibility(View.GONE);

            clickable = true;// 设置允许可点击
        }

        // Built after initPopupViews because the picker uses timePickerDecor through setDecorView.
        initTimePicker();

        // The warning popup is posted through the handler 500 ms later; onDestroy removes all
        // handler callbacks, so it cannot fire after the activity is destroyed.
        if (infoType == TYPE_MODIFY_INFO) {
            handler.postDelayed(this::showImportantDelayed, 500);
        }
    }

    /**
     * Marks a pending check and shows the continue-edit prompt; that prompt's sure button clears
     * the flag and enables the form.
     */
    private void showImportantDelayed() {
        pendingImportantCheck = true;
        showImportantPopup(ImportantOperatingViewHolder.TYPE_CONTINUE_EDIT);
    }

    private View timingView;

    private View addressView;

    private View confirmView;

    private View solarHintView;

    private View age12View;

    private View importantView;

    private TimingViewHolder timingHolder;

    private HintViewHolder hintHolder;

    private Age12ViewHolder age12Holder;

    /**
     * Each view and holder is created only when null, so repeated calls reuse them. The decor
     * containers looked up here later host the time and address pickers inside their popups.
     */
    private void initPopupViews() {
        if (timingView == null) {
            timingView = LayoutInflater.from(this).inflate(R.layout.popup_item_timing_view,null);
        }
        timePickerDecor = timingView.findViewById(R.id.timepicker);
        if (timingHolder == null) {
            timingHolder = new TimingViewHolder(timingView);
        }

        if (addressView == null) {
            addressView = LayoutInflater.from(this).inflate(R.layout.popup_item_address_view,null);
        }
        if (confirmView == null) {
            confirmView = LayoutInflater.from(this).inflate(R.layout.popup_item_text_update_info,null);
        }
        if (confirmHolder == null) {
            confirmHolder = new ComfirmUserInfo(confirmView);
        }
        addressDecor = addressView.findViewById(R.id.address_picker);
        if (addressHolder == null) {
            addressHolder = new AddressViewHolder(addressView);
        }
        // Message 1 starts the parsing thread; the handler does nothing if loadThread already
        // exists.
        handler.sendEmptyMessage(1);

        if (solarHintView == null) {
            solarHintView = LayoutInflater.from(this).inflate(R.layout.popup_item_hint_solar_time,null);
        }

        if (hintHolder == null) {
            hintHolder = new HintViewHolder(solarHintView);
        }

        if (importantView == null) {
            importantView = LayoutInflater.from(this).inflate(R.layout.popup_important_operating_hint_dialog, null);
        }
        if (importantHolder == null) {
            importantHolder = new ImportantOperatingViewHolder(importantView);
        }
        if (age12View == null) {
            age12View = LayoutInflater.from(this).inflate(R.layout.popup_item_text_hint_12,null);
        }
        if (age12Holder == null) {
            age12Holder = new Age12ViewHolder(age12View);
        }
    }

    @Override
    protected void initListeners() {
        // The toolbar arrow returns RESULT_CANCEL, while the hardware back key goes through
        // onKeyDown and returns resultOnBack.
        toolbarBackIv.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        setResult(RESULT_CANCEL);
        finish();
    }

    /**
     * Sex is changed by tapping the labels, because the check boxes are disabled. Every case
     * except OK and the sun info marks userEdited, which only confirm mode reads.
     */
    @OnClick({R.id.tv_radLad, R.id.tv_radGirl, R.id.complete_info_date_btn, R.id.complete_info_address,
            R.id.btn_ok, R.id.btn_show_sun, R.id.switchBtn})
    public void onClick(View view) {
        if (!clickable) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_ok:
                long currentTime = System.currentTimeMillis();

                // Ignores OK presses within 1000 ms of the last accepted one; presses at 5000 and
                // 5800 ms submit once, and a third press at 6100 ms submits again.
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = currentTime;
                    submitInfo();
                }

                break;
            case R.id.tv_radLad:
                userEdited = true;
                radLad.setChecked(true);
                radGirl.setChecked(false);
                sexText = "男";
                break;
            case R.id.tv_radGirl:
                userEdited = true;
                radGirl.setChecked(true);
                radLad.setChecked(false);
                sexText = "女";
                break;
            case R.id.complete_info_date_btn:
                userEdited = true;
                KeyboardUtil.hideSoftKeyboard(this);
                if (timePicker != null) {
                    showTimePopup();
                }
                break;
            case R.id.complete_info_address:
                KeyboardUtil.hideSoftKeyboard(this);
                userEdited = true;
                // The address popup waits until message 2 has set addressDataReady; taps before
                // that only hide the keyboard.
                if (addressDataReady) {
                    showAddressPopup();
                }


                break;
            case R.id.switchBtn:
                userEdited = true;
                // The switch has already toggled when the click arrives, so a checked state means
                // it was just turned on.
                if (switchBtn.isChecked()) {
                    completeInfoAddress.setVisibility(View.VISIBLE);
                    viewLine4.setVisibility(View.VISIBLE);
                    viewLine5.setVisibility(View.VISIBLE);
                    birthplace.setVisibility(View.VISIBLE);
                    birthplaceIcon.setVisibility(View.VISIBLE);
                } else {
                    completeInfoAddress.setVisibility(View.GONE);
                    viewLine4.setVisibility(View.GONE);
                    viewLine5.setVisibility(View.GONE);
                    birthplace.setVisibility(View.GONE);
                    birthplaceIcon.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_show_sun:
                showSunPopup();
                break;
            default:
                break;
        }
    }

    private boolean pendingImportantCheck;
    private boolean userEdited = false; // 是否已编辑资料


    /**
     * Validates in order name, date, age, sex and then birthplace, stopping at the first failure
     * with a toast or popup, and then dispatches on the mode.
     */
    private void submitInfo() {

        String name = completeInfoName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        } else if (name.length() < 2) {
            ToastUtil.showLongCenter(this.getContext(),"真实姓名必须大于2个字");
            return;
        }
        String date = completeInfoDateBtn.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            showToast("请选择您的出生日期");
            return;
        } else if (DateUtil.getDateAndCurIntervalYear("yyyy-MM-dd HH:mm", date) <= 12) {
            show12AgeHint();
            return;
        }
        int sex = 0;
        if (TextUtils.isEmpty(sexText)) {
            showToast("请选择您的性别");
            return;
        } else {
            // Any sexText other than 男 maps to 2.
            if (sexText.equals("男"))
                sex = 1;
            else
                sex = 2;
        }
        // The flag is 1 when the switch is on and 0 when it is off; province and city stay null
        // when it is off.
        String sunTime = "0";
        if (switchBtn.isChecked())
            sunTime = "1";
        else
            sunTime = "0";
        String city = null;
        String province = null;
        if (switchBtn.isChecked()) {
            // For example 广东-广州 gives province 广东 and city 广州; text with no dash gives fewer than
            // two parts and shows the toast.
            String[] strings = completeInfoAddress.getText().toString().trim().split("-");

            if (strings == null || strings.length < 2 ||
                    TextUtils.isEmpty(strings[0]) || TextUtils.isEmpty(strings[1])) {
                showToast("使用真太阳时必须填写所在地");
                return;
            }
            province = strings[0];
            city = strings[1];
        }
        // The ":00" appended to the date restores the seconds of the stored pattern. Confirm mode
        // saves directly only if nothing was edited; otherwise the save popup's confirm button
        // does the save.
        switch (infoType) {
            case TYPE_CONFIRM_INFO:
                if (userEdited) { // 如果已编辑资料，跳转保存对话框
                    showConfirmPopup();
                } else {
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(date + ":00",
                            completeInfoName.getText().toString().trim(), sex + "",
                            sunTime, province, city);
                }
                break;
            case TYPE_COMPLETE_INFO:
                //完善
                ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(date + ":00",
                        completeInfoName.getText().toString().trim(), sex + "",
                        sunTime, province, city);
                break;
            case TYPE_INPUT_INFO:
                //输入
                ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(date + ":00",
                        completeInfoName.getText().toString().trim(), sex + "",
                        sunTime, province, city);
                break;
            // Modify mode never saves here; checkInfoChange stores the values in importantHolder,
            // and the sure button of the chosen popup sends them.
            case TYPE_MODIFY_INFO:
                int result = checkInfoChange(name, date, sex, switchBtn.isChecked(), province, city);
                switch (result) {
                    case 0:// 只改变了资料
                        showImportantPopup(ImportantOperatingViewHolder.TYPE_UPDATE_CONFIRM);
                        break;
                    case 1: // 改变了生成报告需要的参数
                        // A VIP value of 1 picks the VIP wording, and any other value picks the
                        // paid-report wording.
                        if (UserUtil.isVip() == 1)
                            showImportantPopup(ImportantOperatingViewHolder.TYPE_VIP_REPORT);
                        else
                            showImportantPopup(ImportantOperatingViewHolder.TYPE_PAID_REPORT);
                        break;
                    case 2: // 没有改变
                        showToast("您的信息没有改变不需要更新");
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }

    }

    /**
     * Compares the form with the stored profile. It returns 1 when the year, month or day differs,
     * the hour differs by more than 1, the sex differs, true solar time is turned on with no
     * stored place, turned off while a place is stored, or left on with a different place. Else it
     * returns 0 when the hour differs by
     * exactly 1, the minute differs, or the name differs. Otherwise it returns 2.
     */
    private int checkInfoChange(
            String name,
            String date,
            int sex,
            boolean sun,
            String province,
            String city
    ) {
        // Stored before any comparison, so the popup's sure button sends these values whatever
        // result is returned.
        importantHolder.setData(name, date, sex, sun, province, city);

        String dateUnsecond = DateUtil.getMapDate(
                "yyyy-MM-dd HH:mm",
                "yyyy-MM-dd HH:mm:ss",
                UserUtil.getBirthday()
        );

        // Both arrays are read as year, month, day, hour and minute at indexes 0 to 4; the date is
        // parsed with the button's pattern and the stored birthday with the seconds pattern.
        int[] dateArr1 = DateUtil.getDateSplitInt("yyyy-MM-dd HH:mm", date);
        int[] dateArr2 = DateUtil.getDateSplitInt("yyyy-MM-dd HH:mm:ss", UserUtil.getBirthday());
        int diffYear = Math.abs(dateArr1[0] - dateArr2[0]);
        if (diffYear > 0) {
            return 1;
        }
        int diffMonth = Math.abs(dateArr1[1] - dateArr2[1]);
        if (diffMonth > 0)
            return 1;
        int diffDay = Math.abs(dateArr1[2] - dateArr2[2]);
        if (diffDay > 0)
            return 1;
        // For example, stored 08:30 and new 09:45 give diffHour 1, a minor change whatever the
        // minutes are. A new value of 10:30 gives 2, which returns 1.
        int diffHour = Math.abs(dateArr1[3] - dateArr2[3]);
        if (diffHour > 1)
            return 1;
        int diffMinute = Math.abs(dateArr1[4] - dateArr2[4]);

        // Sex and place are checked whatever the hour and minute.
        if (sex != UserUtil.getSex()) {
            return 1;
        } else if (sun && UserUtil.getProvincial() == null && UserUtil.getCity() == null) {
            return 1;
        }

        if (province == null && city == null && UserUtil.getProvincial() != null && UserUtil.getCity() != null) {
            return 1;
        }

        // TextUtils.equals treats two nulls as equal and compares strings by content, so an
        // identical place with the switch on does not count as a change.
        if (sun && (!TextUtils.equals(province, UserUtil.getProvincial()) || !TextUtils.equals(city, UserUtil.getCity()))) {
            return 1;
        }

        // An hour 1 apart, a changed minute or a changed name alone counts as a profile-only change.
        if (diffHour != 0 || diffMinute != 0 || !name.equals(UserUtil.getRealName())) {
            return 0;
        }
        return 2;
    }


    /**
     * Set by showStarId and passed by showAddUser to the horoscope screen.
     */
    private int natalChartId;


    /**
     * When the state is 1, rebuilds the form values and calls the presenter. Confirm, complete and
     * modify modes update the profile with a last argument of 1, null or UserUtil.isFir()
     * respectively; input mode calls saveUserBasic.
     */
    @Override
    public void showStarId(StarId starId) {
        natalChartId = starId.getNatalChartId();
        if (starId.getState().equals("1")) {
            String city = null;
            String province = null;
            if (switchBtn.isChecked()) {
                String[] strings = completeInfoAddress.getText().toString().trim().split("-");

                if (strings == null || strings.length <= 0 ||
                        TextUtils.isEmpty(strings[0]) || TextUtils.isEmpty(strings[1])) {
                    showToast("使用真太阳时必须填写所在地");
                    return;
                }
                province = strings[0];
                city = strings[1];
            }

            int sex = 0;
            if (sexText.equals("男"))
                sex = 1;
            else
                sex = 2;
            String date = completeInfoDateBtn.getText().toString().trim();
            // Seconds are appended so the date matches the stored pattern.
            date = date + ":00";
            String name = completeInfoName.getText().toString().trim();

            switch (infoType) {
                case TYPE_CONFIRM_INFO:
                    //确认
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).updateUserProfile(UserUtil.getCustomerId(),
                            completeInfoName.getText().toString().trim(),
                            date, natalChartId, sex, province, city, "1");
                    break;
                case TYPE_COMPLETE_INFO:
                    //完善
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).updateUserProfile(UserUtil.getCustomerId(),
                            completeInfoName.getText().toString().trim(),
                            date, natalChartId, sex, province, city, null);
                    break;
                case TYPE_INPUT_INFO:
                    //输入

                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserBasic(date, name, sex + "",
                            natalChartId + "", UserUtil.getCustomerId());
                    break;
                case TYPE_MODIFY_INFO:
                    //修改
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).updateUserProfile(UserUtil.getCustomerId(),
                            completeInfoName.getText().toString().trim(),
                            date, natalChartId, sex, province, city, UserUtil.isFir() + "");
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * Only asks the presenter to reload the current user by customer id.
     */
    @Override
    public void showPhoneState(IsPhoneState isPhoneState) {
        ((ApiContracts.UserProfile.UserProfilePresenter) presenter).loadUser(UserUtil.getCustomerId());
    }

    /**
     * Both branches open MainActivity and finish; the failure branch only adds a toast with the
     * response message.
     */
    @Override
    public void showEntropy(EntropyEntity entity) {
        if (null != entity && entity.getState().equals("1")) {
            startActivity(MainActivity.class, null);
            finish();
        } else {
            showToast(entity.getMsg() + " 请重新获取熵值信息");
            startActivity(MainActivity.class, null);
            finish();
        }
    }

    /**
     * Input mode has no case here, so a successful response in that mode changes nothing on
     * screen.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (null != userInfo && userInfo.getState().equals("1")) {

            switch (infoType) {
                case TYPE_CONFIRM_INFO:
                    //确认
                    showToast("信息确认成功");
                    UserUtil.upDateUser(userInfo);
                    Intent intent = new Intent();
                    intent.putExtra("natalChartId", userInfo.getUserInfo().getNatalId());
                    startActivityForResult(HoroscopeActivityNew.class, 100, intent);
                    finish();
                    break;
                // Complete mode stores the user and requests the user by customer and natal id,
                // without finishing.
                case TYPE_COMPLETE_INFO:
                    //完善
                    showToast("完善信息确认成功");
                    UserUtil.upDateUser(userInfo);
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).loadUserById(
                            userInfo.getUserInfo().getCustomerId(), userInfo.getUserInfo().getNatalId());
                    break;
                case TYPE_MODIFY_INFO:
                    //修改
                    showToast("用户信息更新完成");
                    UserUtil.upDateUser(userInfo);
                    finish();
                    break;
                default:
                    break;
            }

        } else {
            showToast(userInfo.getMsg());
        }
    }

    /**
     * States other than 1 are ignored silently; on success the natal chart id from showStarId goes
     * to the horoscope screen with request code 6, and result 300 is set.
     */
    @Override
    public void showAddUser(AddUser addUser) {
        if (addUser.getState().equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("natalChartId", natalChartId);
            startActivityForResult(HoroscopeActivityNew.class, 6, intent);
            setResult(300);
            finish();
        }
    }

    /**
     * Only request code 100 returning result 100 passes 100 back and finishes; request 6 results
     * are ignored here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 && requestCode == 100) {
            setResult(100);
            finish();
        }
    }

    /**
     * Shows a fixed network message when offline; otherwise it shows the presenter's message.
     */
    @Override
    public void showProfileError(String message) {
        if (!SystemFacade.isOnInternet(this))
            showToast("网络连接失败,请确认网络状态!");
        else {
            showToast(message);
        }
    }


    // 页面类型
    private int infoType;

    /**
     * Mode values for the "type" intent extra; initViews, submitInfo, showStarId and showUserInfo
     * switch on them.
     */
    public static final int TYPE_CONFIRM_INFO = 4;
    public static final int TYPE_COMPLETE_INFO = 5;
    public static final int TYPE_INPUT_INFO = 6;
    public static final int TYPE_MODIFY_INFO = 7;
    private static final int TYPE_RESERVED = 3;

    /**
     * Returns a new instance on each call.
     */
    public ApiContracts.UserProfile.UserProfilePresenter createPresenter() {
        return new CustomerPresenter();
    }

    /**
     * 显示信息保存确认弹窗
     */
    private void showConfirmPopup() {
        // Every show method creates the shared helper if it is still null, since any popup may be
        // the first one shown.
        if (popupHelper == null)
            popupHelper = PopupUtil.getpopupUtil();
        popupHelper.createPopup(confirmView).showAt(confirmView);
    }

    /**
     * 显示为12岁以下不能填写星图信息
     */
    private void show12AgeHint() {
        if (popupHelper == null)
            popupHelper = PopupUtil.getpopupUtil();
        popupHelper.createPopup(age12View).showAt(age12View);
    }

    /**
     * 重要资料修改提示
     */
    private void showImportantPopup(int status) {
        // bindType runs first, so the holder's onClick branches on this status.
        importantHolder.bindType(status);
        importantView.setFocusable(true);
        importantView.setFocusableInTouchMode(true);
        if (popupHelper == null)
            popupHelper = PopupUtil.getpopupUtil();
        popupHelper.createPopup(importantView);
        PopupWindow window = popupHelper.getPopupWindow();
        // The window is neither focusable nor outside-touchable, so a tap outside does not dismiss
        // it; only the buttons or the view's back-key listener close it.
        window.setFocusable(false);
        window.setOutsideTouchable(false);
        // Back on the popup view dismisses the popup and finishes the activity instead of only
        // closing the popup.
        importantView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupHelper.dismiss(importantView);
                    finish();
                    return true;
                }
                return false;
            }
        });
        popupHelper.isShowing();
        popupHelper.showAt(importantView);
    }

    /**
     * 显示时间选择
     */
    private void showTimePopup() {
        // The popup header shows the current date and time, and the picker starts at the button's
        // date when one is set, otherwise at now.
        if (popupHelper == null) {
            popupHelper = PopupUtil.getpopupUtil();
        }
        if (timingHolder != null) {
            timingHolder.updateDate();
        }
        popupHelper.createPopup(timingView).showAt(timingView);
        if (timePicker != null) {
            Calendar calendar;
            // The button text is parsed with the same yyyy-MM-dd HH:mm pattern that formatDate
            // writes.
            if (!TextUtils.isEmpty(completeInfoDateBtn.getText().toString())) {
                calendar = Calendar.getInstance();
                calendar.setTime(DateUtil.converToDate("yyyy-MM-dd HH:mm",
                        completeInfoDateBtn.getText().toString().trim()));
            } else {
                calendar = Calendar.getInstance();
            }
            timePicker.setDate(calendar);
            // The date button is passed so the select callback gets it as v and writes the
            // formatted date into it.
            timePicker.show(completeInfoDateBtn, false);
        }
    }

    /**
     * 显示地址选择
     */
    private void showAddressPopup() {
        if (popupHelper == null) {
            popupHelper = PopupUtil.getpopupUtil();
        }
        // The picker was attached to addressDecor inside addressView, so showing this popup also
        // shows the picker.
        popupHelper.createPopup(addressView).showAt(addressView);
        if (addressPicker != null) {
            addressPicker.show(false);
        }
    }

    private static final int SEX_MALE = 1;
    private static final int SEX_FEMALE = 2;

    /**
     * 显示真太阳时说明
     */
    private void showSunPopup() {
        if (popupHelper == null) {
            popupHelper = PopupUtil.getpopupUtil();
        }
        popupHelper.createPopup(solarHintView).showAt(solarHintView);
    }


    /**
     * Sets weight left on the first child of the timepicker container and weight right on the
     * others; every child must use LinearLayout params or the cast fails. For example, (1, 1)
     * gives each column equal width.
     */
    private void setTimingWeights(View root, float left, float right) {
        ViewGroup viewGroup = root.findViewById(R.id.timepicker);
        View view = viewGroup.getChildAt(0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = left;
        view.setLayoutParams(params);
        for (int i = 1; i < viewGroup.getChildCount(); i++) {
            view = viewGroup.getChildAt(i);
            params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.weight = right;
            view.setLayoutParams(params);
        }
    }

    /**
     * 时间格式化
     */
    private String formatDate(Date date) {
        // Output uses the same pattern that submitInfo and showTimePopup parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        // Calendar is lenient, so month 0 with day 0 rolls back to 31 December of the previous
        // year; for a current year C the range starts on 31 December of C minus 101.
        Calendar startDate = Calendar.getInstance();
        startDate.set(DateUtil.getCurrentYear() - 100, 0, 0);

        // The range ends now, so future dates and times cannot be picked.
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        // The callback fires from returnData and writes the date into whichever text view was
        // passed to show.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (v instanceof TextView) {
                    ((TextView) v).setText(formatDate(date));
                } else if (v instanceof Button) {
                    ((Button) v).setText(formatDate(date));
                }
            }
        }).setLayoutRes(R.layout.item_timing_view, new CustomListener() {
            // The five columns (year, month, day, hour and minute) match the yyyy-MM-dd HH:mm
            // text, with seconds off.
            @Override
            public void customLayout(View v) {
                timePickerLayout = v;
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(Color.WHITE)
                .setContentTextSize(14)
                .setTextColorCenter(Color.parseColor("#FF333333"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3.5f)
                .isAlphaGradient(true)
                .setBgColor(Color.parseColor("#FFEEEEEE"))
                .setRangDate(startDate, endDate)
                .setDecorView(timePickerDecor)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .build();

        // The back key does not cancel the picker; the popup's own buttons close it.
        timePicker.setKeyBackCancelable(false);
    }

    /**
     * Filled by loadAddressData on the worker thread and read by the picker only after message 2;
     * index i of provinceList matches index i of cityNames.
     */
    private List<JsonBean> provinceList = new ArrayList<JsonBean>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * The third level is built per city, but setPicker receives only provinces and cities.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    private View addressItemView;

    /**
     * 初始化地址选择器
     */
    private void initAddressPicker() {
        // options1 indexes both provinceList and cityNames, so the two lists must stay parallel.
        addressPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String pro = provinceList.size() > 0 ? provinceList.get(options1).getPickerViewText() : "";
                // When nothing was loaded both parts are empty and the text becomes a lone dash,
                // which the split in submitInfo rejects with the toast.
                String city = (cityNames.size() > 0
                        && cityNames.get(options1).size() > 0) ?
                        cityNames.get(options1).get(option2) : "";
                String address = pro + "-" + city;
                completeInfoAddress.setText(address);
            }
        }).setLayoutRes(R.layout.item_address_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                addressItemView = v;
            }
        })
                .setDecorView(addressDecor)
                .setDividerColor(Color.WHITE)
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#FF333333"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.7f)
                .isAlphaGradient(true)
                .setBgColor(Color.parseColor("#FFEEEEEE"))
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .build();

        addressPicker.setPicker(provinceList, cityNames);//省市两级选择器
        addressPicker.show(false);
    }

    /**
     * Static, so once it is set it stays true for later instances in the same process.
     */
    private static boolean addressDataReady;

    /**
     * 解析数据
     */
    private void loadAddressData() {
        //获取assets目录下的json文件数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");

        // Runs on loadThread. provinceList is replaced, while the city and area lists are appended
        // to, so each province keeps the same index in all three.
        ArrayList<JsonBean> jsonBean = parseProvinceJson(JsonData);//用Gson 转成实体

        provinceList = jsonBean;

        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            // City names and their area lists are added in the same order, so area list c belongs
            // to city c.
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);

                ArrayList<String> city_AreaList = new ArrayList<>();

                // 无地区数据时添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }

                provinceAreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityNames.add(cityList);

            /**
             * 添加地区数据
             */
            areaNames.add(provinceAreaList);
        }

        // Posts to the main-thread handler, which builds the picker on the UI thread.
        handler.sendEmptyMessage(2);
    }

    private Thread loadThread;

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, the main thread
     * here because the activity is constructed there. Message 3 from parseProvinceJson matches no
     * case and does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 在子线程中解析地址数据
                    if (loadThread == null) {
                        // loadThread is set before it starts, so a second message 1 never starts
                        // another parse.
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadAddressData();
                            }
                        });
                        loadThread.start();
                    }
                    break;
                case 2:
                    // The flag is set before the picker is built, and both happen on the main
                    // thread, so a tap cannot see the flag without the picker.
                    addressDataReady = true;
                    initAddressPicker();
                    break;
            }


        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != popupHelper) {
            popupHelper.isShowing();
        }
        if (handler != null) {
            // Removing all callbacks and messages cancels the delayed warning popup and any queued
            // message 2.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Parses the array one element at a time with Gson. On any exception, including bad JSON or a
     * null element, it returns the entries parsed so far, possibly none, and posts message 3.
     */
    public ArrayList<JsonBean> parseProvinceJson(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return detail;
    }


    /**
     * Holder for the save popup shown in confirm mode after the user has edited the form; its
     * confirm button performs the save.
     */
    class ComfirmUserInfo {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;
        @BindView(R.id.popup_btn_cancel)
        TextView popupBtnCancel;
        @BindView(R.id.popup_btn_confirm)
        TextView popupBtnConfirm;

        ComfirmUserInfo(View view) {
            ButterKnife.bind(this, view);
            setupTouch();
        }

        private void setupTouch() {
            // Touches on the card are consumed, so taps inside it do not reach popup_bg, whose
            // click dismisses the popup.
            cardView.setOnTouchListener((v, event) -> consumeTouch(v,event));
        }

        private boolean consumeTouch(View view, MotionEvent event) {
            return true;
        }

        @OnClick({R.id.popup_btn_cancel, R.id.popup_btn_confirm, R.id.popup_bg})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_btn_cancel:
                    //取消
                    popupHelper.dismiss(confirmView);
                    break;
                case R.id.popup_btn_confirm:
                    //确定
                    String sunTime = "0";
                    // Reads the activity's current form state at the moment confirm is tapped, not
                    // the values checked earlier by submitInfo.
                    if (CompleteInfoMineActivity.this.switchBtn.isChecked())
                        sunTime = "1";
                    else
                        sunTime = "0";

                    int sex = 0;
                    if (CompleteInfoMineActivity.this.sexText.equals("男"))
                        sex = 1;
                    else
                        sex = 2;

                    // When the switch is off this path sends 北京 as both province and city, and the
                    // flag is 0.
                    String city = "北京";
                    String province = "北京";
                    if (CompleteInfoMineActivity.this.switchBtn.isChecked()) {
                        String[] strings = CompleteInfoMineActivity.this.completeInfoAddress.getText().toString().trim().split("-");

                        if (strings == null || strings.length <= 0 ||
                                TextUtils.isEmpty(strings[0]) || TextUtils.isEmpty(strings[1])) {
                            CompleteInfoMineActivity.this.showToast("使用真太阳时必须填写所在地");
                            return;
                        }
                        province = strings[0];
                        city = strings[1];
                    }
                    //保存
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(
                            CompleteInfoMineActivity.this.completeInfoDateBtn.getText().toString().trim() + ":00",
                            CompleteInfoMineActivity.this.completeInfoName.getText().toString().trim(), sex + "",
                            sunTime, province, city);
                    // Dismisses only after the save request has been handed to the presenter.
                    popupHelper.dismiss(confirmView);
                    break;
                case R.id.popup_bg:
                    popupHelper.dismiss(confirmView);
                    break;
            }
        }
    }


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

        /**
         * Binding runs before bindEvents, so every field used there is already set.
         */
        public TimingViewHolder(View view) {
            ButterKnife.bind(this, view);
            bindEvents();
        }

        /**
         * Shows the current date and time in the header each time the popup opens.
         */
        public void updateDate() {
            popupTimingTvDate.setText(DateUtil.getCurrentDate("yyyy-MM-dd HH:mm"));
        }


        private void bindEvents() {
            popupBg.setOnClickListener(this);
            popupTimingCbGc.setOnClickListener(this);
            popupTimingCbLc.setOnClickListener(this);
            popupTimingBtnCancel.setOnClickListener(this);
            popupTimingBtnConfirm.setOnClickListener(this);
            // The card swallows touches so taps inside it do not reach popupBg and dismiss the
            // popup.
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.popup_bg:
                    popupHelper.dismiss(timingView);
                    break;
                // A check box toggles before its click listener runs. Tapping the already-checked
                // box leaves mChecked false and only re-checks it; tapping it while unchecked
                // gives true and flips the picker's calendar mode.
                case R.id.popup_timing_cb_gc:
                    boolean mChecked = popupTimingCbGc.isChecked();
                    popupTimingCbLc.setChecked(false);
                    popupTimingCbGc.setChecked(true);
                    if (mChecked) {
                        // Flips the current mode rather than setting a fixed one, so it relies on
                        // the two boxes staying exclusive and in step with the picker.
                        timePicker.setLunarCalendar(!timePicker.isLunarCalendar());
                        setTimingWeights(timePickerLayout, 1, 1);
                    }
                    break;
                case R.id.popup_timing_cb_lc:
                    // Same rule as the other box: only a tap that changes the selection flips the
                    // mode, after the columns are reset to equal weights.
                    boolean xChecked = popupTimingCbLc.isChecked();
                    popupTimingCbLc.setChecked(true);
                    popupTimingCbGc.setChecked(false);
                    if (xChecked) {
                        setTimingWeights(timePickerLayout, 1, 1);
                        timePicker.setLunarCalendar(!timePicker.isLunarCalendar());
                    }
                    break;
                case R.id.popup_timing_btn_cancel:
                    //取消
                    popupHelper.dismiss(timingView);
                    break;
                // returnData fires onTimeSelect with the picked date, which writes it into the
                // date button before the popup closes.
                case R.id.popup_timing_btn_confirm:
                    //确定
                    timePicker.returnData();
                    popupHelper.dismiss(timingView);
                    break;
            }
        }
    }

    /**
     * Holder for the address popup; the address layout reuses the popup_timing button ids.
     */
    class AddressViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;

        AddressViewHolder(View view) {
            ButterKnife.bind(this, view);
            setupTouch();
        }

        private void setupTouch() {
            cardView.setOnTouchListener((v, event) -> consumeTouch(v,event));
        }

        private boolean consumeTouch(View view, MotionEvent event) {
            return true;
        }

        /**
         * Confirm makes the picker call onOptionsSelect, which writes province-city into the
         * address field; cancel and the background only dismiss.
         */
        @OnClick({R.id.popup_timing_btn_cancel, R.id.popup_timing_btn_confirm, R.id.popup_bg})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_timing_btn_cancel:
                    //取消
                    popupHelper.dismiss(addressView);
                    break;
                case R.id.popup_timing_btn_confirm:
                    //确定
                    addressPicker.returnData();
                    popupHelper.dismiss(addressView);
                    break;
                case R.id.popup_bg:
                    popupHelper.dismiss(addressView);
                    break;
            }
        }
    }

    /**
     * Only a tap on the background closes the solar-time hint.
     */
    class HintViewHolder implements View.OnClickListener {
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        public HintViewHolder(View view) {
            ButterKnife.bind(this, view);
            setupClick();
        }

        private void setupClick() {
            popupBg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popup_bg:
                    popupHelper.dismiss(solarHintView);
                    break;
            }
        }
    }

    /**
     * Both the confirm button and the background just dismiss the under-12 hint.
     */
    class Age12ViewHolder {
        @OnClick({R.id.popup_btn_confirm, R.id.popup_bg})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_btn_confirm:
                    popupHelper.dismiss(age12View);
                    break;
                case R.id.popup_bg:
                    popupHelper.dismiss(age12View);
                    break;
            }
        }

        Age12ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Drives the modify-mode warning: bindType picks the wording and currentType, setData holds
     * the form values captured by checkInfoChange, and onClick acts on the type and button pair.
     */
    class ImportantOperatingViewHolder {

        /**
         * These values match the case labels 0 to 3 in bindType and the modes passed by
         * showImportantDelayed and submitInfo.
         */
        public static final int TYPE_CONTINUE_EDIT = 0;
        public static final int TYPE_PAID_REPORT = 1;
        public static final int TYPE_VIP_REPORT = 2;
        public static final int TYPE_UPDATE_CONFIRM = 3;
        @BindView(R.id.txt_show_type)
        TextView txtShowType;
        @BindView(R.id.txt_show_type_sure)
        TextView txtShowTypeSure;
        @BindView(R.id.pin_dialog_cancle)
        TextView pinDialogCancle;
        @BindView(R.id.pin_dialog_sure)
        TextView pinDialogSure;
        /**
         * Before bindType runs, onClick matches no case and does nothing.
         */
        private int currentType = -1;

        ImportantOperatingViewHolder(View view) {

            ButterKnife.bind(this, view);
        }

        /**
         * Only the message color and the sure-button text differ between types; the title is the
         * same for all four.
         */
        public void bindType(int status) {
            currentType = status;
            switch (status) {
                case 0:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息更新后,会导致已购报告失效,需重新购买,才能查看更新后的报告,请谨慎修改.");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FF666666"));
                    pinDialogSure.setText("继续修改");
                    break;
                case 1:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息已变更，本次更新后您的全部报告内容将被更新，已付费报告将失效，需重新付费购买，请谨慎确认是否保存本次更新。");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FFFF4849"));
                    pinDialogSure.setText("确认更新");
                    break;
                case 2:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息已变更，本次更新后您的全部报告内容将被更新。由于您尊贵的VIP身份，我们将为您免费更新一次已有报告，请谨慎确认。");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FFFF4849"));
                    pinDialogSure.setText("确认更新");
                    break;
                case 3:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息已变更,本次更新不会对您的报告内容产生影响,请确认是否保存本次更新.");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FF666666"));
                    pinDialogSure.setText("确认更新");
                    break;
            }
        }

        @OnClick({R.id.pin_dialog_cancle, R.id.pin_dialog_sure})
        public void onClick(View view) {
            // In continue-edit mode cancel finishes the activity and sure unlocks the form. For
            // the other three types sure saves the setData values and dismisses, while cancel only
            // dismisses.
            switch (currentType) {
                case TYPE_CONTINUE_EDIT:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            finish();
                            break;
                        // Dismissing and setting clickable is what lets the modify form accept
                        // taps at all.
                        case R.id.pin_dialog_sure:
                            popupHelper.dismiss(importantView);
                            pendingImportantCheck = false;
                            clickable = true;
                            break;
                    }
                    break;
                // The inputDate value has no seconds, so ":00" is appended to match the stored
                // pattern.
                case TYPE_PAID_REPORT:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            popupHelper.dismiss(importantView);
                            break;
                        case R.id.pin_dialog_sure:
                            // 提交修改
                            String sun = inputSolar ? "1" : "0";
                            ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(
                                    inputDate + ":00", inputName, inputSex + "",
                                    sun, inputProvince, inputCity
                            );

                            popupHelper.dismiss(importantView);
                            break;
                    }
                    break;
                case TYPE_VIP_REPORT:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            popupHelper.dismiss(importantView);
                            break;
                        case R.id.pin_dialog_sure:
                            // 提交修改
                            String sun = inputSolar ? "1" : "0";
                            ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(
                                    inputDate + ":00", inputName, inputSex + "",
                                    sun, inputProvince, inputCity
                            );

                            popupHelper.dismiss(importantView);
                            break;
                    }
                    break;
                case TYPE_UPDATE_CONFIRM:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            popupHelper.dismiss(importantView);
                            break;
                        case R.id.pin_dialog_sure:
                            // 确认修改
                            String sun = inputSolar ? "1" : "0";
                            ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(
                                    inputDate + ":00", inputName, inputSex + "",
                                    sun, inputProvince, inputCity
                            );

                            popupHelper.dismiss(importantView);
                            break;
                    }
                    break;
            }

        }

        private String inputName;
        private String inputDate;
        private int inputSex;
        private boolean inputSolar;
        private String inputProvince;
        private String inputCity;

        /**
         * Called by checkInfoChange on every modify-mode submit, so the latest form values always
         * replace the earlier ones.
         */
        public void setData(String name, String date, int sex, boolean sun, String province, String city) {
            inputName = name;
            inputDate = date;
            inputSex = sex;
            inputSolar = sun;
            inputProvince = province;
            inputCity = city;
        }
    }

    /**
     * Sets resultOnBack for every key code before the default handling, which finishes on back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        setResult(resultOnBack);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The result code set from onKeyDown.
     */
    private int resultOnBack = 200;

    /**
     * Source retention only, so the annotation is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MarkerAnnotation {
    }
}

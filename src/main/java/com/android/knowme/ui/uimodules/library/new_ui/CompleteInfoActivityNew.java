/*
 * Collects a name, a birth date and time, a sex and, for true solar time, an optional
 * province-city birthplace; it validates them and sends them to a CustomerPresenter, whose results
 * come back through the show callbacks. The integer "type" extra selects one of four modes, which
 * decide the prefilled values, the hint text, the presenter call that submits and what happens
 * after success. Date, address, hint, confirmation and warning popups are inflated once in
 * initPopupViews and shown through a shared PopupUtil, each driven by an inner holder class.
 * Province and city lists load on a background thread, and a Handler message then builds the
 * address picker on the UI thread.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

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
import androidx.appcompat.widget.Toolbar;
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
import com.android.utils.date.DateUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompleteInfoActivityNew extends BaseMvpActivity<ApiContracts.UserProfile.UserProfilePresenter> implements ApiContracts.UserProfile.UserProfileView {

    /**
     * Mode values for the "type" intent extra read in initViews, which falls back to
     * TYPE_COMPLETE_INFO. HOROSCOPE and UPDATE_INFO prefill the form from UserUtil; COMPLETE_INFO
     * and ADD_USER start blank with the address rows hidden. The same value is switched on again
     * in submitForm, showStarId and showUserInfo, so a new mode has to be handled in all of them.
     */
    public final static int TYPE_HOROSCOPE = 4;
    public final static int TYPE_COMPLETE_INFO = 5;
    public final static int TYPE_ADD_USER = 6;
    public final static int TYPE_UPDATE_INFO = 7;
    @butterknife.BindView(R.id.complete_info_name)
    ChineseLimitEditText completeInfoName;
    @BindView(R.id.switchBtn)
    Switch switchBtn;
    @BindView(R.id.radLad)
    CheckBox radLad;
    @BindView(R.id.radGirl)
    CheckBox radGirl;
    @butterknife.BindView(R.id.complete_info_address)
    TextView completeInfoAddress;
    /**
     * Replaced on the loader thread by loadProvinceData with the parsed list. Index i here lines
     * up with index i in cityNames and areaNames, and the address picker's first wheel index reads
     * from these lists.
     */
    private List<JsonBean> provinces = new ArrayList<>();//省
    /**
     * City names per province, appended in province order by loadProvinceData, so cityNames.get(i)
     * belongs to provinces.get(i). Only this list and provinces reach the picker, which therefore
     * has two levels.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();//市
    /**
     * Area names per city, built alongside cityNames; a city with no areas gets a single empty
     * string, so every inner list has at least one entry.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();       //区县
    @BindView(R.id.tv_radLad)
    TextView tvRadLad;
    @BindView(R.id.tv_radGirl)
    TextView tvRadGirl;
    @BindView(R.id.btn_show_sun)
    ImageView btnShowSun;
    @butterknife.BindView(R.id.complete_info_date_btn)
    TextView completeInfoDateBtn;
    @butterknife.BindView(R.id.btn_ok)
    TextView btnOk;
    @butterknife.BindView(R.id.complete_info_hint)
    TextView completeInfoHint;
    @BindView(R.id.birthplace)
    TextView birthplace;
    @BindView(R.id.birthplace_icon)
    ImageView birthplaceIcon;
    @BindView(R.id.view_line_4)
    ImageView viewLine4;
    @BindView(R.id.view_line_5)
    ImageView viewLine5;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_info_hint)
    TextView userInfoHint;
    /**
     * Current mode, one of the TYPE_ constants, set once in initViews.
     */
    private int activityType;
    /**
     * Set from the presenter's StarId result in showStarId. It is then passed to updateUserProfile
     * or saveUserBasic and, in showAddUser, to HoroscopeActivityNew as the natalChartId extra.
     */
    private int natalChartId;
    private TimePickerView timePicker;//Date选择器
    private OptionsPickerView addressPicker;
    private ViewGroup timePickerContainer;
    private ViewGroup addressPickerContainer;

    private View timingView;
    /**
     * Root of the time picker's custom layout, captured by the CustomListener in initTimePicker.
     * setChildWeights searches it for R.id.timepicker, so it stays null until the picker has been
     * built.
     */
    private View timingLayout;
    private View addressView;
    private View addressPickerLayout;
    private View hintView;
    private View confirmInfoView;
    /**
     * Either "男" or "女", or null until a sex is prefilled or tapped. submitForm rejects an empty
     * value; "男" maps to sex 1 and any other value to 2.
     */
    private String gender;
    /**
     * Static, so every instance of this activity shares one PopupUtil. Each show method fetches it
     * lazily through getpopupUtil, and the inner holders call dismiss on it after a show method
     * has set it.
     */
    private static PopupUtil popupUtil;
    /**
     * Time in milliseconds of the last accepted tap on btn_ok; taps within 1000 ms of it are
     * ignored.
     */
    private long lastClickTime;
    @BindView(R.id.group)
    Group group;

    private TimingViewHolder timingHolder;
    private AddressViewHolder addressHolder;
    private HintViewHolder hintHolder;
    private ComfirmUserInfo confirmUserInfo;
    private View age12View;
    private Age12ViewHolder age12Holder;
    private View importantOperatingView;
    private ImportantOperatingViewHolder importantOperatingHolder;
    /**
     * True while the continue-edit warning is on screen; the warning's continue button sets it
     * back to false.
     */
    private boolean confirmPending;

    /**
     * Each call returns a new CustomerPresenter through createPresenter rather than a stored one.
     */
    @Override
    public ApiContracts.UserProfile.UserProfilePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Message codes for handler: STATE_FIRST starts the province loader, STATE_SECOND builds the
     * address picker once the data is ready, and STATE_THIRD is sent when parsing fails and is
     * handled with no action.
     */
    private static final int STATE_FIRST = 1; //默认主动获取地址
    private static final int STATE_SECOND = 2;  //判断地址数据是否加载
    private static final int STATE_THIRD = 3;  //判断数据json数据是否初始化成功
    /**
     * Created at most once per activity instance by the STATE_FIRST case; the null check keeps a
     * repeated STATE_FIRST message from starting a second parse.
     */
    private Thread loadThread;  // 获取json数据的线程
    /**
     * Gates the address popup in onClick: taps on the address field do nothing until this is true.
     * Being static, the value is shared by all instances of the activity for the life of the
     * process.
     */
    private static boolean dataLoaded;
    /**
     * Built with no Looper argument while the activity is constructed, so it takes that thread's
     * Looper and its messages run on the UI thread. For that reason the loader thread reports back
     * through STATE_SECOND instead of touching views itself.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case STATE_FIRST:
                    if (loadThread == null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //子线程中解析省市区数据
                                loadProvinceData();
                            }
                        });
                        // 如果数据未初始化,则初始化
                        loadThread.start();
                    }
                    break;
                case STATE_SECOND:
                    // Runs on the UI thread after loadProvinceData has filled provinces and
                    // cityNames, so the picker is built from the complete lists.
                    dataLoaded = true;
                    initAddressPicker();
                    break;
                case STATE_THIRD:
                    break;
            }
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    @interface RetentionSourceMarker {
    }


    /**
     * Validates in a fixed order and stops with a toast at the first failure: a trimmed name of at
     * least 2 characters, a chosen birth date, a chosen sex, and, with the solar-time switch on,
     * an address "A-B" with both parts non-empty. Passing values are then handled by activityType.
     * For TYPE_UPDATE_INFO nothing is saved here; the warning popup saves when its confirm button
     * is pressed.
     */
    private void submitForm() {
        String realName = completeInfoName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入真实姓名");
            return;
        }
        // A one-character name such as "A" fails here, while "AB" passes.
        if (realName.length() < 2) {
            ToastUtil.showLongCenter(getContext(), "真实姓名必须大于2个字");
            return;
        }

        String birthday = completeInfoDateBtn.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)) {
            showToast("请选择您的出生日期");
            return;
        }

        if (TextUtils.isEmpty(gender)) {
            showToast("请选择您的性别");
            return;
        }

        int sex;
        if (gender.equals("男")) {
            sex = 1;
        } else {
            sex = 2;
        }

        // Sent as "1" when the switch is on and "0" otherwise. ComfirmUserInfo repeats the same
        // rule, and ImportantOperatingViewHolder applies it to hasAddress.
        String solarTime = switchBtn.isChecked() ? "1" : "0";

        String provincial = null;
        String city = null;

        // With the switch off, provincial and city stay null and the address text is ignored. With
        // it on, "A-B" splits into provincial "A" and city "B"; text without a dash, such as "A",
        // gives a single part and is rejected.
        if (switchBtn.isChecked()) {
            String[] split = completeInfoAddress.getText().toString().trim().split("-");
            if (split != null && split.length > 1 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                provincial = split[0];
                city = split[1];
            } else {
                showToast("使用真太阳时必须填写所在地");
                return;
            }
        }

        // TYPE_HOROSCOPE has no break. If the user changed a picker, the switch or the sex, the
        // confirmation popup takes over and its confirm button saves. Otherwise control falls
        // through and saves directly, as TYPE_COMPLETE_INFO does.
        switch (activityType) {
            case TYPE_HOROSCOPE:
                if (userEdited) {
                    showConfirmInfoPopup();
                    return;
                }
            case TYPE_COMPLETE_INFO:

                // The date text is in yyyy-MM-dd HH:mm, so ":00" supplies the seconds; a value
                // ending in 08:30 is sent ending in 08:30:00.
                presenter.saveUserDetail(birthday + ":00", completeInfoName.getText().toString().trim(), sex + "", solarTime, provincial, city);
                break;
            case TYPE_ADD_USER:
                presenter.saveUserDetail(birthday + ":00", completeInfoName.getText().toString().trim(), sex + "", solarTime, provincial, city);
                break;
            case TYPE_UPDATE_INFO:
                // checkInfoChange also stores these values in importantOperatingHolder, so the
                // popup opened below can save them when its confirm button is pressed.
                int result = checkInfoChange(realName, birthday, sex, switchBtn.isChecked(), provincial, city);
                switch (result) {
                    // 2 means nothing differs, 1 an important change and 0 a minor one. For an
                    // important change, UserUtil.isVip() returning 1 selects the VIP wording, and
                    // any other value selects the paid-report wording.
                    case 2:
                        showToast("您的信息没有改变不需要更新");
                        break;
                    case 1:
                        if (UserUtil.isVip() == 1) {
                            showImportantPopup(ImportantOperatingViewHolder.STATE_VIP_WARNING);
                        } else {
                            showImportantPopup(ImportantOperatingViewHolder.STATE_PAID_REPORT_WARNING);
                        }
                        break;
                    case 0:
                        showImportantPopup(ImportantOperatingViewHolder.STATE_CONFIRM_UPDATE);
                        break;
                }

                break;
        }
    }

    /**
     * 检查测试信息的变化
     * return 2:不用修改  1:重要修改 0:不重要的修改
     */
    private int checkInfoChange(String realName, String birthday, int sex, boolean hasAddress, String province, String city) {
        // Stores the candidate values first, so every return path leaves the popup holder ready to
        // save them. Date parts are compared before sex and address, so a changed year returns 1
        // whether or not the name changed.
        importantOperatingHolder.setOperatingData(realName, birthday, sex, hasAddress, province, city);
        DateUtil.getMapDate("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", UserUtil.getBirthday());
        // The new value has no seconds and the stored one has; both are split into integers, and
        // indices 0 to 4 are compared here as year, month, day, hour and minute.
        int[] givenDateTime = DateUtil.getDateSplitInt("yyyy-MM-dd HH:mm", birthday);
        int[] serverDateTime = DateUtil.getDateSplitInt("yyyy-MM-dd HH:mm:ss", UserUtil.getBirthday());
        // Absolute differences are used, so the direction of a change does not matter; any nonzero
        // year, month or day difference returns 1 at once.
        int year = Math.abs(givenDateTime[0] - serverDateTime[0]);
        if (year > 0) {
            return 1;
        }
        int month = Math.abs(givenDateTime[1] - serverDateTime[1]);
        if (month > 0) {
            return 1;
        }
        int day = Math.abs(givenDateTime[2] - serverDateTime[2]);
        if (day > 0) {
            return 1;
        }
        int hour = Math.abs(givenDateTime[3] - serverDateTime[3]);
        // A difference of two hours or more counts as important. A difference of exactly one hour
        // is minor, e.g. 13:30 against 12:00, as is any minute change alone.
        if (hour > 1) {
            return 1;
        }
        // Only read at the end, so a change in minutes alone can never make the result 1.
        int minute = Math.abs(givenDateTime[4] - serverDateTime[4]);

        // Compares the 1/2 code built in submitForm with the stored code from UserUtil.getSex().
        if (sex != UserUtil.getSex()) {
            return 1;
        }

        // Adding a location where none was stored, removing a stored one, or choosing a different
        // province or city counts as important.
        if (hasAddress && UserUtil.getProvincial() == null && UserUtil.getCity() == null) {
            return 1;
        }

        // province and city are both null only when the switch is off, because submitForm leaves
        // them null in that case.
        if (province == null && city == null && UserUtil.getProvincial() != null && UserUtil.getCity() != null) {
            return 1;
        }

        // Both new values are non-null here, so equals is called on them and a stored null counts
        // as different. Example: stored A-B against new A-C returns 1.
        if (province != null && city != null && (!province.equals(UserUtil.getProvincial()) || !city.equals(UserUtil.getCity()))) {
            return 1;
        }

        // An hour or minute change, or a name change, counts as minor. If nothing differs at all,
        // the method returns 2.
        if (hour != 0 || minute != 0 || !realName.equals(UserUtil.getRealName())) {
            return 0;
        }

        return 2;
    }

    /**
     * Presenter callback carrying the chart id; only a state of "1" leads on. The form is read
     * again from the views, and the mode chooses the call. The horoscope, complete-info and update
     * modes call updateUserProfile with "1", null or UserUtil.isFir() as the last argument.
     * TYPE_ADD_USER calls saveUserBasic and sends natalChartId as a string.
     */
    @Override
    public void showStarId(StarId starId) {
        natalChartId = starId.getNatalChartId();
        if (starId.getState().equals("1")) {
            String provincial = null;
            String city = null;

            if (switchBtn.isChecked()) {
                String[] split = completeInfoAddress.getText().toString().trim().split("-");
                if (split != null && split.length > 0 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                    provincial = split[0];
                    city = split[1];
                } else {
                    showToast("使用真太阳时必须填写所在地");
                    return;
                }
            }

            int sex;
            if (gender.equals("男")) {
                sex = 1;
            } else {
                sex = 2;
            }

            // The same ":00" suffix as in submitForm, applied once here and reused by every branch
            // below.
            String birthday = completeInfoDateBtn.getText().toString().trim() + ":00";
            String realName = completeInfoName.getText().toString().trim();

            switch (activityType) {
                case TYPE_HOROSCOPE:
                    presenter.updateUserProfile(UserUtil.getCustomerId(), completeInfoName.getText().toString().trim(), birthday,
                            natalChartId, sex, provincial, city, "1");
                    break;
                case TYPE_COMPLETE_INFO:
                    presenter.updateUserProfile(UserUtil.getCustomerId(), completeInfoName.getText().toString().trim(), birthday,
                            natalChartId, sex, provincial, city, null);
                    break;
                case TYPE_ADD_USER:
                    presenter.saveUserBasic(birthday, realName, sex + "", natalChartId + "", UserUtil.getCustomerId());
                    break;
                case TYPE_UPDATE_INFO:
                    presenter.updateUserProfile(UserUtil.getCustomerId(), completeInfoName.getText().toString().trim(), birthday,
                            natalChartId, sex, provincial, city, UserUtil.isFir() + "");
                    break;
            }
        }
    }

    /**
     * Ignores its argument and asks the presenter to reload the current customer by id.
     */
    @Override
    public void showPhoneState(IsPhoneState phoneState) {
        presenter.loadUser(UserUtil.getCustomerId());
    }

    /**
     * Both outcomes open MainActivity and finish this screen; a state other than "1" first shows
     * the server message together with an added prompt.
     */
    @Override
    public void showEntropy(EntropyEntity data) {
        if (data != null && data.getState().equals("1")) {
            startActivity(MainActivity.class, null);
            finish();
        } else {
            showToast(data.getMsg() + " 请重新获取熵值信息");
            startActivity(MainActivity.class, null);
            finish();
        }
    }

    /**
     * Handles a successful save according to the mode. Every mode except TYPE_ADD_USER stores the
     * result with UserUtil.upDateUser, and TYPE_ADD_USER does nothing here. A state other than "1"
     * shows the server message instead.
     */
    @Override
    public void showUserInfo(UserInfo data) {
        if (data != null && data.getState().equals("1")) {
            switch (activityType) {
                // Opens HoroscopeActivityNew with request code 100 and the new natal id, then
                // finishes.
                case TYPE_HOROSCOPE:
                    showToast("信息确认成功");
                    UserUtil.upDateUser(data);
                    Intent dateIntent = new Intent();
                    dateIntent.putExtra("natalChartId", data.getUserInfo().getNatalId());
                    startActivityForResult(HoroscopeActivityNew.class, 100, dateIntent);
                    finish();
                    break;
                // Fetches the saved user by customer and natal id instead of leaving, so the
                // screen stays open.
                case TYPE_COMPLETE_INFO:
                    showToast("完善信息确认成功");
                    UserUtil.upDateUser(data);
                    presenter.loadUserById(data.getUserInfo().getCustomerId(), data.getUserInfo().getNatalId());
                    break;
                case TYPE_ADD_USER:
                    break;
                case TYPE_UPDATE_INFO:
                    showToast("用户信息更新完成");
                    UserUtil.upDateUser(data);
                    finish();
                    break;
            }
        } else {
            showToast(data.getMsg());
        }
    }

    /**
     * On success, opens HoroscopeActivityNew with request code TYPE_ADD_USER (6) and the
     * natalChartId from showStarId, sets result 300 for the caller and finishes. Any other state
     * does nothing.
     */
    @Override
    public void showAddUser(AddUser data) {
        if (data.getState().equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("natalChartId", natalChartId);
            startActivityForResult(HoroscopeActivityNew.class, TYPE_ADD_USER, intent);
            setResult(300);
            finish();
        }
    }

    /**
     * Only result 100 for request 100, the code used to open HoroscopeActivityNew from
     * showUserInfo, is passed on to this activity's caller before finishing.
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
     * 错误
     */
    @Override
    public void showProfileError(String data) {
        // Shows the presenter's error text as a toast and leaves the form as it is.
        showToast(data);
    }

    public ApiContracts.UserProfile.UserProfilePresenter createPresenter() {

        return new CustomerPresenter();
    }

    /**
     * Runs before the layout is set; the adjust-pan mode makes the window pan rather than resize
     * when the soft keyboard opens.
     */
    @Override
    protected void beforeSetContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Order matters here. initPopupViews must run before initTimePicker, because the time picker
     * is built into timePickerContainer, which initPopupViews finds in the inflated popup layout.
     * initPopupViews also posts STATE_FIRST, which starts the province loader.
     */
    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Replaces only the top padding, using the value from SystemUtils.getStateBar2, and keeps
        // the other three paddings.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        initPopupViews();
        // The check boxes are display-only. Sex is chosen by tapping tv_radLad or tv_radGirl,
        // whose handlers keep exactly one box checked and set gender.
        radLad.setEnabled(false);
        radGirl.setEnabled(false);
        activityType = getIntent().getIntExtra("type", TYPE_COMPLETE_INFO);
        switch (activityType) {
            // Both modes prefill from UserUtil. TYPE_UPDATE_INFO hides the two hint views, and
            // TYPE_HOROSCOPE retitles them and the button.
            case TYPE_HOROSCOPE:
            case TYPE_UPDATE_INFO:
                if (activityType == TYPE_UPDATE_INFO) {
                    userInfoHint.setVisibility(View.INVISIBLE);
                    completeInfoHint.setVisibility(View.INVISIBLE);
                } else {
                    userInfoHint.setText("确认信息");
                    completeInfoHint.setText("个人信息的准确度会直接影响报告的准确性和真实性,请仔细填写!");
                    btnOk.setText("确认信息");
                }
                completeInfoName.setText(UserUtil.getRealName());
                // The stored birthday is in yyyy-MM-dd HH:mm:ss and is mapped to the yyyy-MM-dd
                // HH:mm form the picker writes, so a stored 08:30:00 shows as 08:30.
                String mapDate = DateUtil.getMapDate("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", UserUtil.getBirthday());
                completeInfoDateBtn.setText(mapDate);
                // Only codes 1 and 2 check a box and set gender; any other stored code leaves
                // gender null, and submitForm then asks for a sex.
                if (UserUtil.getSex() == 1) {
                    radLad.setChecked(true);
                    gender = "男";
                } else if (UserUtil.getSex() == 2) {
                    radGirl.setChecked(true);
                    gender = "女";
                }
                // The switch and address rows start on when either the stored province or the
                // stored city is non-empty. The two are shown joined by a dash so that submitForm
                // can split them again.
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
                    completeInfoAddress.setText(UserUtil.getProvincial() + "-" + UserUtil.getCity());
                }
                break;
            case TYPE_COMPLETE_INFO:
                // The span runs from character index 24 to the end of the text, so the first 24
                // characters keep the view's own color and the rest are drawn in #FF333333.
                SpannableString spannableString = new SpannableString("填写真实的个人信息是我们能够为你提供服务的前提,个人信息的准确度会直接影响到报告的准确性和真实性.");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 24, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                completeInfoHint.setText(spannableString);
                switchBtn.setChecked(false);
                completeInfoAddress.setVisibility(View.GONE);
                viewLine4.setVisibility(View.GONE);
                viewLine5.setVisibility(View.GONE);
                birthplace.setVisibility(View.GONE);
                birthplaceIcon.setVisibility(View.GONE);
                break;
            case TYPE_ADD_USER:
                userInfoHint.setText("输入信息");
                completeInfoHint.setText("填写真实的个人信息是我们能够为你提供服务的前提,个人信息的准确度会直接影响到报告的准确性和真实性.");
                btnOk.setText("确认添加");
                switchBtn.setChecked(false);
                completeInfoAddress.setVisibility(View.GONE);
                viewLine4.setVisibility(View.GONE);
                viewLine5.setVisibility(View.GONE);
                birthplace.setVisibility(View.GONE);
                birthplaceIcon.setVisibility(View.GONE);
                break;
        }


        initTimePicker();
        // In update mode the continue-edit warning appears 500 ms after setup. It is posted
        // through handler, so removeCallbacksAndMessages in onDestroy cancels it if the activity
        // is destroyed first.
        if (this.activityType == TYPE_UPDATE_INFO) {
            handler.postDelayed(() -> showEditWarning(), 500);
        }

    }

    /**
     * Marks the warning as pending and shows the state-0 dialog. Its cancel button finishes the
     * activity, and its continue button dismisses the dialog.
     */
    private void showEditWarning() {
        confirmPending = true;
        showImportantPopup(ImportantOperatingViewHolder.STATE_CONTINUE_EDIT);
    }

    /**
     * Inflates each popup layout and creates its holder only while the field is still null, so a
     * second call reuses them. Each holder constructor binds views and listeners to the inflated
     * layout, so the inflation has to happen first.
     */
    private void initPopupViews() {
        // 第一个部分
        if (timingView == null) {
            timingView = LayoutInflater.from(this).inflate(R.layout.popup_item_timing_view, null);
        }

        // Looked up on every call; initTimePicker uses it as the picker's parent.
        timePickerContainer = timingView.findViewById(R.id.timepicker);

        if (timingHolder == null) {
            timingHolder = new TimingViewHolder(timingView);
        }

        // 第二个部分
        if (addressView == null) {
            addressView = LayoutInflater.from(this).inflate(R.layout.popup_item_address_view, null);
        }

        if (confirmInfoView == null) {
            confirmInfoView = LayoutInflater.from(this).inflate(R.layout.popup_item_text_update_info, null);
        }

        if (confirmUserInfo == null) {
            confirmUserInfo = new ComfirmUserInfo(confirmInfoView);
        }

        addressPickerContainer = addressView.findViewById(R.id.address_picker);

        if (addressHolder == null) {
            addressHolder = new AddressViewHolder(addressView);
        }

        // Starts the province loader; the STATE_FIRST case ignores this message if a loader thread
        // already exists.
        handler.sendEmptyMessage(STATE_FIRST);

        // 第三个部分
        if (hintView == null) {
            hintView = LayoutInflater.from(this).inflate(R.layout.popup_item_hint_solar_time, null);
        }

        if (hintHolder == null) {
            hintHolder = new HintViewHolder(hintView);
        }

        if (importantOperatingView == null) {
            importantOperatingView = LayoutInflater.from(this).inflate(R.layout.popup_important_operating_hint_dialog, null);
        }

        if (importantOperatingHolder == null) {
            importantOperatingHolder = new ImportantOperatingViewHolder(importantOperatingView);
        }

        // 第四个部分
        if (age12View == null) {
            age12View = LayoutInflater.from(this).inflate(R.layout.popup_item_text_hint_12, null);
        }

        if (age12Holder == null) {
            age12Holder = new Age12ViewHolder(age12View);
        }
    }

    @Override
    protected void initListeners() {
        // The navigation button sets result -100, the value of RESULT_CANCEL, and finishes.
        toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
    }

    private void onNavigationClicked(View view) {
        setResult(-100);
        finish();
    }

    public final static int RESULT_CANCEL = -100;


    /**
     * Handles taps on the main form. Choosing an address, a date, the switch or a sex sets
     * userEdited, which only changes the TYPE_HOROSCOPE path in submitForm; typing a name does not
     * set it.
     */
    @OnClick({R.id.btn_ok, R.id.btn_show_sun, R.id.complete_info_date_btn, R.id.complete_info_address, R.id.switchBtn, R.id.tv_radLad, R.id.tv_radGirl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete_info_address:
                KeyboardUtil.hideSoftKeyboard(this);
                userEdited = true;
                // Until the loader reports STATE_SECOND, an address tap only hides the keyboard.
                if (dataLoaded) {
                    showAddressPicker();
                }
                break;
            case R.id.btn_ok:
                // Throttles submits. After an accepted tap at 5000 ms, a tap at 5800 (800 ms
                // later) is dropped without moving lastClickTime, and a tap at 6100 passes because
                // 1100 > 1000.
                long l = System.currentTimeMillis();
                if (l - lastClickTime > 1000) {
                    lastClickTime = l;
                    submitForm();
                }
                break;
            case R.id.btn_show_sun:
                showSunPopup();
                break;
            case R.id.complete_info_date_btn:
                userEdited = true;
                KeyboardUtil.hideSoftKeyboard(this);
                if (timePicker != null) {
                    showDatePicker();
                }
                break;
            case R.id.switchBtn:
                userEdited = true;
                // A Switch toggles itself before its click listener runs, so isChecked already
                // holds the new state; the address rows follow that state.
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
            case R.id.tv_radLad:
                userEdited = true;
                radLad.setChecked(true);
                radGirl.setChecked(false);
                gender = "男";
                break;
            case R.id.tv_radGirl:
                userEdited = true;
                radGirl.setChecked(true);
                radLad.setChecked(false);
                gender = "女";
                break;
        }
    }

    /**
     * Shows the hint popup; tapping its background dismisses it through HintViewHolder.
     */
    private void showSunPopup() {
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(hintView)
                .showAt(hintView);
    }

    /**
     * Shows the date popup, then moves the picker to the date currently in completeInfoDateBtn,
     * parsed as yyyy-MM-dd HH:mm, before showing the picker inside the popup.
     */
    private void showDatePicker() {
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(timingView).showAt(timingView);

        // 修改默认显示时间为已填写的时间
        if (timePicker != null) {
            Calendar calendar;
            if (completeInfoDateBtn.getText().toString() != null) {
                calendar = Calendar.getInstance();
                Date date = DateUtil.converToDate("yyyy-MM-dd HH:mm", completeInfoDateBtn.getText().toString().trim());
                calendar.setTime(date);
            } else {
                calendar = Calendar.getInstance();
            }
            timePicker.setDate(calendar);

            // completeInfoDateBtn is passed as the view. The OnTimeSelectListener in
            // initTimePicker writes the formatted date into whichever TextView it is given.
            timePicker.show(completeInfoDateBtn, false);
        }
    }

    /**
     * The popup opens even while addressPicker is still null; the picker itself is shown only once
     * initAddressPicker has built it.
     */
    private void showAddressPicker() {
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(addressView).showAt(addressView);
        if (addressPicker != null) {
            addressPicker.show(false);
        }
    }

    private void showAge12Popup() {
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(age12View).showAt(age12View);
    }

    /**
     * Sets the dialog text for the given state before showing it. The PopupWindow is made
     * non-focusable and is not dismissed by outside touches. The content view itself takes focus
     * so that it receives key events, and Back then dismisses the dialog and finishes the
     * activity.
     */
    private void showImportantPopup(int type) {
        importantOperatingHolder.updateForState(type);
        importantOperatingView.setFocusable(true);
        importantOperatingView.setFocusableInTouchMode(true);
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();

        popupUtil.createPopup(importantOperatingView);
        PopupWindow popupWindow = popupUtil.getPopupWindow();
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        importantOperatingView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupUtil.dismiss(importantOperatingView);
                    finish();
                    return true;
                }
                return false;
            }
        });

        popupUtil.isShowing();

        popupUtil.showAt(importantOperatingView);
    }

    /**
     * Starts false and is set by the address, date, switch and sex handlers in onClick; submitForm
     * reads it only for TYPE_HOROSCOPE.
     */
    private boolean userEdited = false;

    /**
     * Shown from submitForm in horoscope mode after edits; ComfirmUserInfo saves when its confirm
     * button is pressed.
     */
    private void showConfirmInfoPopup() {
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(confirmInfoView).showAt(confirmInfoView);
    }

    /**
     * Holder for the confirmation popup. The background and cancel both dismiss it, and confirm
     * rebuilds the values from the form and calls saveUserDetail.
     */
    class ComfirmUserInfo {

        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;
        @BindView(R.id.popup_btn_cancel)
        TextView popupBtnCancel;
        @BindView(R.id.popup_btn_confirm)
        TextView popupBtnConfirm;
        @BindView(R.id.cardView)
        CardView cardView;

        ComfirmUserInfo(View view) {
            ButterKnife.bind(this, view);
            bindTouchIntercept();
        }

        private void bindTouchIntercept() {
            // Returning true consumes every touch on the card.
            cardView.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        }

        @OnClick({R.id.popup_bg, R.id.popup_btn_confirm, R.id.popup_btn_cancel})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_bg:
                    popupUtil.dismiss(confirmInfoView);
                    break;
                case R.id.popup_btn_cancel:
                    popupUtil.dismiss(confirmInfoView);
                    break;
                case R.id.popup_btn_confirm:
                    String solarTime = switchBtn.isChecked() ? "1" : "0";

                    int sex;
                    if (gender.equals("男")) {
                        sex = 1;
                    } else {
                        sex = 2;
                    }

                    // With the switch off, this path sends 北京 for both province and city, whereas
                    // submitForm and showStarId send null in that case.
                    String provincial = "北京";
                    String city = "北京";

                    if (switchBtn.isChecked()) {
                        String[] split = completeInfoAddress.getText().toString().trim().split("-");
                        if (split != null && split.length > 0 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                            provincial = split[0];
                            city = split[1];
                        } else {
                            showToast("使用真太阳时必须填写所在地");
                            return;
                        }
                    }

                    // Reads the form again at confirm time and adds ":00" to the yyyy-MM-dd HH:mm
                    // date, as submitForm does.
                    presenter.saveUserDetail(completeInfoDateBtn.getText().toString().trim() + ":00",
                            completeInfoName.getText().toString().trim(), sex + "", solarTime, provincial, city);
                    popupUtil.dismiss(confirmInfoView);
                    break;
            }
        }

        private boolean consumeTouch(View view, MotionEvent motionEvent) {
            // 消耗触摸事件, return一个true.
            return true;
        }
    }

    /**
     * Holder for the hint popup; its only action is to dismiss hintView when the background is
     * tapped.
     */
    class HintViewHolder implements View.OnClickListener {

        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        public HintViewHolder(View view) {
            ButterKnife.bind(this, view);
            bindListeners();
        }

        private void bindListeners() {
            popupBg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popup_bg:
                    popupUtil.dismiss(hintView);
                    break;
            }
        }
    }

    /**
     * Holder for the address popup. The background and cancel dismiss it, and confirm calls
     * addressPicker.returnData and then dismisses. The address text itself is written by the
     * select listener set in initAddressPicker.
     */
    class AddressViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;

        AddressViewHolder(View view) {
            ButterKnife.bind(this, view);
            bindTouchIntercept();
        }

        private void bindTouchIntercept() {
            cardView.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        }

        @OnClick({R.id.popup_bg, R.id.popup_timing_btn_confirm, R.id.popup_timing_btn_cancel})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popup_bg:
                    popupUtil.dismiss(addressView);
                    break;
                case R.id.popup_timing_btn_cancel:
                    popupUtil.dismiss(addressView);
                    break;
                case R.id.popup_timing_btn_confirm:
                    addressPicker.returnData();
                    popupUtil.dismiss(addressView);
                    break;
            }
        }

        private boolean consumeTouch(View view, MotionEvent motionEvent) {
            // 消耗触摸事件, return一个true.
            return true;
        }

    }

    /**
     * Both the background and the confirm button only dismiss age12View.
     */
    class Age12ViewHolder {

        Age12ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.popup_bg, R.id.popup_btn_confirm})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popup_bg:
                    popupUtil.dismiss(age12View);
                    break;
                case R.id.popup_btn_confirm:
                    popupUtil.dismiss(age12View);
                    break;
            }
        }
    }

    /**
     * Holder for the date popup. It wires its own listeners in bindListeners, so its binding class
     * only assigns fields.
     */
    class TimingViewHolder implements View.OnClickListener {

        @BindView(R.id.popup_timing_tv_date)
        TextView popupTimingTvDate;
        @BindView(R.id.popup_timing_tv_gc)
        TextView popupTimingTvGc;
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
            bindCurrentDate();
            bindListeners();
        }

        /**
         * Writes the current time in yyyy-MM-dd HH:mm once, when the holder is created.
         */
        private void bindCurrentDate() {
            String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm");
            popupTimingTvDate.setText(currentDate);
        }

        private void bindListeners() {
            popupBg.setOnClickListener(this);
            popupTimingCbGc.setOnClickListener(this);
            popupTimingCbLc.setOnClickListener(this);
            popupTimingBtnCancel.setOnClickListener(this);
            popupTimingBtnConfirm.setOnClickListener(this);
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
                    popupUtil.dismiss(timingView);
                    break;
                // A CheckBox has already toggled when onClick runs, so b is true only if the box
                // was unchecked before the tap. Tapping the unselected box flips the picker's
                // lunar mode and resets the wheel weights; tapping the box already selected
                // re-checks it and changes nothing. Either way, exactly one box ends up checked.
                case R.id.popup_timing_cb_gc:
                    boolean b = popupTimingCbGc.isChecked();
                    popupTimingCbLc.setChecked(false);
                    popupTimingCbGc.setChecked(true);
                    if (b) {
                        timePicker.setLunarCalendar(!timePicker.isLunarCalendar());
                        setChildWeights(timingLayout, 1, 1);
                    }
                    break;
                // Mirror of the case above for the other box.
                case R.id.popup_timing_cb_lc:
                    boolean b2 = popupTimingCbLc.isChecked();
                    popupTimingCbLc.setChecked(true);
                    popupTimingCbGc.setChecked(false);
                    if (b2) {
                        setChildWeights(timingLayout, 1, 1);
                        timePicker.setLunarCalendar(!timePicker.isLunarCalendar());
                    }
                    break;
                case R.id.popup_timing_btn_cancel:
                    popupUtil.dismiss(timingView);
                    break;
                // Calls the picker's returnData, then closes the popup; the listener in
                // initTimePicker is what writes completeInfoDateBtn.
                case R.id.popup_timing_btn_confirm:
                    timePicker.returnData();
                    popupUtil.dismiss(timingView);
                    break;
            }
        }
    }


    /**
     * Holder for the important-operation dialog. updateForState sets the texts and remembers the
     * state, and onClick dispatches on that state first and then on the tapped button. The three
     * save states share the same confirm action, which sends the values stored by
     * setOperatingData.
     */
    class ImportantOperatingViewHolder {

        public static final int STATE_CONTINUE_EDIT = 0;
        public static final int STATE_PAID_REPORT_WARNING = 1;
        public static final int STATE_VIP_WARNING = 2;
        public static final int STATE_CONFIRM_UPDATE = 3;

        @BindView(R.id.txt_show_type)
        TextView txtShowType;
        @BindView(R.id.txt_show_type_sure)
        TextView txtShowTypeSure;
        @BindView(R.id.pin_dialog_cancle)
        TextView pinDialogCancle;
        @BindView(R.id.pin_dialog_sure)
        TextView pinDialogSure;
        /**
         * -1 matches no case, so taps before the first updateForState do nothing.
         */
        private int dialogState = -1;
        private String realName;
        private String birthDate;
        private int sex;
        private boolean hasAddress;
        private String province;
        private String city;

        ImportantOperatingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * All four states share the title. The two warnings about existing reports use a red body
         * and the other states a gray one, and only the continue-edit state labels the button 继续修改
         * instead of 确认更新.
         */
        public void updateForState(int state) {
            dialogState = state;
            switch (state) {
                case STATE_CONTINUE_EDIT:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息更新后,会导致已购报告失效,需重新购买,才能查看更新后的报告,请谨慎修改.");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FF666666"));
                    pinDialogSure.setText("继续修改");
                    break;
                case STATE_PAID_REPORT_WARNING:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息已变更，本次更新后您的全部报告内容将被更新，已付费报告将失效，需重新付费购买，请谨慎确认是否保存本次更新。");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FFFF4849"));
                    pinDialogSure.setText("确认更新");
                    break;
                case STATE_VIP_WARNING:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息已变更，本次更新后您的全部报告内容将被更新。由于您尊贵的VIP身份，我们将为您免费更新一次已有报告，请谨慎确认。");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FFFF4849"));
                    pinDialogSure.setText("确认更新");
                    break;
                case STATE_CONFIRM_UPDATE:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息已变更,本次更新不会对您的报告内容产生影响,请确认是否保存本次更新.");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FF666666"));
                    pinDialogSure.setText("确认更新");
                    break;
            }
        }

        @OnClick({R.id.pin_dialog_cancle, R.id.pin_dialog_sure})
        public void onClick(View view) {
            switch (dialogState) {
                // Cancel here finishes the whole activity rather than just closing the dialog, and
                // continue leaves the user free to edit.
                case STATE_CONTINUE_EDIT:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            finish();
                            break;
                        case R.id.pin_dialog_sure:
                            popupUtil.dismiss(importantOperatingView);
                            confirmPending = false;
                            break;
                    }
                    break;
                case STATE_PAID_REPORT_WARNING:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            popupUtil.dismiss(importantOperatingView);
                            break;
                        case R.id.pin_dialog_sure:
                            // hasAddress is the switch state captured in checkInfoChange, and
                            // birthDate lacks seconds, hence the ":00".
                            String solarTime = hasAddress ? "1" : "0";
                            presenter.saveUserDetail(birthDate + ":00", realName, sex + "", solarTime, province, city);
                            popupUtil.dismiss(importantOperatingView);
                            break;
                    }
                    break;
                case STATE_VIP_WARNING:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            popupUtil.dismiss(importantOperatingView);
                            break;
                        case R.id.pin_dialog_sure:
                            String solarTime = hasAddress ? "1" : "0";
                            presenter.saveUserDetail(birthDate + ":00", realName, sex + "", solarTime, province, city);
                            popupUtil.dismiss(importantOperatingView);
                            break;
                    }
                    break;
                case STATE_CONFIRM_UPDATE:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            popupUtil.dismiss(importantOperatingView);
                            break;
                        case R.id.pin_dialog_sure:
                            String solarTime = hasAddress ? "1" : "0";
                            presenter.saveUserDetail(birthDate + ":00", realName, sex + "", solarTime, province, city);
                            popupUtil.dismiss(importantOperatingView);
                            break;
                    }
                    break;
            }
        }

        /**
         * Called by checkInfoChange on each update submit, overwriting the previous values.
         */
        public void setOperatingData(String realName, String birthDate, int sex, boolean hasAddress, String province, String city) {
            this.realName = realName;
            this.birthDate = birthDate;
            this.sex = sex;
            this.hasAddress = hasAddress;
            this.province = province;
            this.city = city;
        }
    }


    /**
     * Sets layout weight x on the first child of the picker's wheel row and y on every other
     * child, so a call with (1, 1) gives all wheels equal width. Each child must carry
     * LinearLayout.LayoutParams, or the cast throws.
     */
    private void setChildWeights(View v, float x, float y) {
        ViewGroup wheelView = (ViewGroup) v.findViewById(R.id.timepicker);
        View year = wheelView.getChildAt(0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) year.getLayoutParams();
        params.weight = x;
        year.setLayoutParams(params);
        for (int i = 1; i < wheelView.getChildCount(); i++) {
            View child = wheelView.getChildAt(i);
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            lParams.weight = y;
            child.setLayoutParams(lParams);
        }
    }

    //格式化时间
    private String formatDate(Date date) {
        // Produces the yyyy-MM-dd HH:mm text that showDatePicker parses back and submitForm
        // extends with ":00"; the formatter uses the default locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    //时间选择器
    private void initTimePicker() {
        // The range starts about 100 years back: set(year - 100, 0, 0) asks for day 0 of January,
        // which the lenient Calendar rolls to the last day of the previous December, keeping the
        // current time of day. The range ends at the current moment, so future times cannot be
        // picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(DateUtil.getCurrentYear() - 100, 0, 0);
        Calendar endDate = Calendar.getInstance();
        Date date = new Date();
        endDate.setTime(date);
        // The selected date is formatted and written into the view the picker hands back, when
        // that view is a TextView.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (v instanceof TextView) {
                    ((TextView) v).setText(formatDate(date));
                } else if (v instanceof Button) {
                    ((Button) v).setText(formatDate(date));
                }
            }
        })
                .setLayoutRes(R.layout.item_timing_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Saves the custom layout's root for setChildWeights.
                        timingLayout = v;
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(0xffffffff)
                .setContentTextSize(14)//设置选项的文字大小
                .setTextColorCenter(Color.parseColor("#FF333333"))
                .setItemVisibleCount(5)//设置选中项两侧的可见项数
                .setLineSpacingMultiplier(3.5f)//设置选中项上下两条线之间的间距倍数
                .isAlphaGradient(true)
                .setBgColor(Color.parseColor("#FFEEEEEE"))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(timePickerContainer)//非Dialog非PopupWindow的自定义View容器
                .setOutSideColor(0x00000000) // 设置透明
                .setOutSideCancelable(false) // 触摸外部不消失
                .build();
        timePicker.setKeyBackCancelable(false);
    }


    //地址选择器
    private void initAddressPicker() {
        // Runs on the UI thread from STATE_SECOND. The select listener joins the province and city
        // at the chosen wheel indexes as "A-B", the format submitForm splits, and an empty list
        // gives an empty part. Only provinces and cityNames are set on the picker, so options3
        // goes unused.
        addressPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String province = provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "";
                String city = cityNames.size() > 0 && cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(option2) : "";
                String id = province + "-" + city;
                completeInfoAddress.setText(id);
            }
        })
                .setLayoutRes(R.layout.item_address_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        addressPickerLayout = v;
                    }
                })
                .setDecorView(addressPickerContainer)//非Dialog非PopupWindow的自定义View容器
                .setDividerColor(0xffffffff)//设置分割线的颜色
                .setContentTextSize(16)//设置选项的文字大小
                .setTextColorCenter(Color.parseColor("#FF333333"))
                .setItemVisibleCount(5)//设置选中项两侧的可见项数
                .setLineSpacingMultiplier(2.7f)//设置选中项上下两条线之间的间距倍数
                .isAlphaGradient(true)//选项的文字是否显示渐变透明效果
                .setBgColor(Color.parseColor("#FFEEEEEE"))
                .setOutSideColor(0x00000000) // 设置透明
                .setOutSideCancelable(false) // 触摸外部不消失
                .build();
        //二级选择器
        addressPicker.setPicker(provinces, cityNames);
        addressPicker.show(false);
    }


    /**
     * Runs on loadThread. Reads province.json through GetJsonDataUtil and parses it with
     * parseProvinceJson, then builds one city-name list and one area list per province in province
     * order. Finally it sends STATE_SECOND so the picker is built on the UI thread.
     */
    private void loadProvinceData() {
        //子线程中解析省市区数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String provinceJson = getJsonDataUtil.getJson(this, "province.json");
        ArrayList<JsonBean> proBeen = parseProvinceJson(provinceJson);
        this.provinces = proBeen;

        for (int i = 0; i < proBeen.size(); i++) {
            ArrayList<String> cityNameList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int j = 0; j < proBeen.get(i).getCityList().size(); j++) {
                String cityNameString = proBeen.get(i).getCityList().get(j).getName();
                cityNameList.add(cityNameString);
                ArrayList<String> area = new ArrayList<>();
                // A null or empty area list becomes a single empty string, so each city still has
                // one area entry.
                if (proBeen.get(i).getCityList().get(j).getArea() == null || (proBeen.get(i).getCityList().get(j).getArea() != null && proBeen.get(i).getCityList().get(j).getArea().size() == 0)) {
                    area.add("");
                } else {
                    area.addAll(proBeen.get(i).getCityList().get(j).getArea());
                }
                areaList.add(area);
            }
            cityNames.add(cityNameList);
            areaNames.add(areaList);
        }
        // Sent even when parsing failed; the picker is then built from whatever lists were
        // produced, possibly empty ones.
        handler.sendEmptyMessage(STATE_SECOND);
    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson. On any exception it logs,
     * sends STATE_THIRD (a no-op in handler) and returns the beans parsed so far, so a bad element
     * at index 3 leaves indexes 0 to 2.
     */
    public ArrayList<JsonBean> parseProvinceJson(String provinceJson) {
        ArrayList<JsonBean> proBeenList = new ArrayList<>();
        try {
            JSONArray provinceJsonArray = new JSONArray(provinceJson);
            Gson gson = new Gson();
            for (int i = 0; i < provinceJsonArray.length(); i++) {
                JSONObject provinceJObj = provinceJsonArray.optJSONObject(i);
                JsonBean provinceBean = gson.fromJson(provinceJObj.toString(), JsonBean.class);
                proBeenList.add(provinceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(STATE_THIRD);
        }
        return proBeenList;
    }

    /**
     * Removes every pending message and the delayed warning runnable so none of them runs after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupUtil != null) {
            popupUtil.isShowing();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Any key press sets the result to backResultCode before the default handling, so leaving with
     * Back reports 200, while the toolbar button reports -100.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        setResult(backResultCode);
        return super.onKeyDown(keyCode, event);
    }

    private int backResultCode = 200;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_info_new;
    }
}

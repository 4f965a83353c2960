/*
 * Collects or edits a user's name, birth date and time, gender and optional birthplace, and sends
 * them to the profile presenter, whose view callbacks here decide the next step. The page mode
 * comes from the intent's "type" extra and selects both the initial form state and which save call
 * submitInfo and showStarId make. Each popup is inflated once and driven by an inner holder class
 * whose clicks read and write this activity's fields. Province and city data are parsed on a
 * background thread and handed back through a Handler, and the address picker can only open after
 * that finishes. In the modify mode the form stays locked until the user accepts a warning, and
 * checkInfoChange then grades the edit to choose which warning confirms the save.
 */
package com.android.knowme.ui.uimodules.loding.ui;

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

public class CompleteInfoActivity extends BaseMvpActivity implements ApiContracts.UserProfile.UserProfileView {

    /***确认信息 */
    public static final int TYPE_CONFIRM_INFO = 4;
    /***完善信息 */
    public static final int TYPE_COMPLETE_INFO = 5;
    /***输入信息 */
    public static final int TYPE_INPUT_INFO = 6;
    /***修改信息 */
    public static final int TYPE_MODIFY_INFO = 7;
    /***回退 */
    public static final int RESULT_CANCEL_CODE = -100;

    /**
     * Handler message codes: the load code starts the background parse once, the ready code builds
     * the address picker on the handler's thread, and parseJson sends the error code when parsing
     * fails.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_DATA_READY = 0x0002;
    private static final int MSG_PARSE_ERROR = 0x0003;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.user_info_hint)
    TextView userInfoHint;
    @BindView(R.id.switchBtn)
    Switch switchBtn;
    @BindView(R.id.complete_info_hint)
    TextView completeInfoHint;
    @BindView(R.id.complete_info_name)
    ChineseLimitEditText completeInfoName;
    @BindView(R.id.complete_info_date_btn)
    TextView completeInfoDateBtn;
    @BindView(R.id.complete_info_address)
    TextView completeInfoAddress;
    @BindView(R.id.tv_radLad)
    TextView tvRadLad;
    /**
     * Both gender checkboxes are disabled in initViews, so gender changes only through taps on
     * tvRadLad and tvRadGirl, which set the checks by hand.
     */
    @BindView(R.id.radLad)
    CheckBox radLad;
    @BindView(R.id.tv_radGirl)
    TextView tvRadGirl;
    @BindView(R.id.radGirl)
    CheckBox radGirl;
    @BindView(R.id.btn_show_sun)
    ImageView btnShowSun;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.birthplace_icon)
    ImageView birthplaceIcon;
    @BindView(R.id.birthplace)
    TextView birthplace;
    @BindView(R.id.view_line_5)
    ImageView viewLine5;
    @BindView(R.id.view_line_4)
    ImageView viewLine4;
    @BindView(R.id.group)
    Group group;
    /***需要完善的页面 */
    private int pageType;
    /**
     * Gate checked first in onClick, so every form tap is ignored while it is false. initViews
     * sets it for the confirm, complete and input modes, but the modify mode gets it only when the
     * user chooses to continue in the warning dialog.
     */
    private boolean formEnabled;
    /**
     * True while the continue-editing warning is pending, and cleared when the user presses its
     * sure button.
     */
    private boolean pendingSave;
    /**
     * Either 男 or 女 once chosen, or null while nothing is selected, which submitInfo rejects with
     * a toast.
     */
    private String gender;
    /**
     * Built by initTimePicker and null before that, which onClick checks before opening the date
     * popup.
     */
    private TimePickerView timePicker;
    /**
     * Created without a Looper argument, so it handles messages on the thread that constructs the
     * activity; initAddressPicker runs there, away from the loader thread that sends
     * MSG_DATA_READY.
     */
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Only the first load message starts a thread; later ones, for example from a
                    // second initPickerViews call, find dataThread set and do nothing.
                    if (dataThread == null) {
                        dataThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadProvinceData();
                            }
                        });
                        dataThread.start();
                    }
                    break;

                case MSG_DATA_READY:
                    // The flag is set before the picker is built, and onClick opens the address
                    // popup only once it is true.
                    dataReady = true;
                    initAddressPicker();
                    break;
            }
        }
    };
    /**
     * Time in milliseconds of the last accepted OK tap; it starts at 0, so the first tap always
     * passes the one-second check.
     */
    private long lastClickTime;
    /**
     * Non-null once province loading has started, which keeps a second load message from starting
     * another loader.
     */
    private Thread dataThread;

    /**
     * 真太阳时hints
     */
    private View solarHintView;

    /**
     * 时间选择器容器
     */
    private ViewGroup timePickerContainer;
    /**
     * Popup content views and their holders are created once by initPickerViews and reused on
     * every later show.
     */
    private View timingView;
    private ViewGroup addressPickerContainer;
    private View timePickerView;
    private View addressPickerView;
    private View addressPopupView;
    private View confirmInfoView;
    private View importantOperatingView;
    private View age12View;
    private TimingViewHolder timingHolder;
    private ImportantOperatingViewHolder importantOperatingHolder;
    private HintViewHolder hintHolder;
    private Age12ViewHolder age12Holder;
    private ComfirmUserInfo confirmUserInfoHolder;
    private AddressViewHolder addressHolder;

    /**
     * Static, so a single PopupUtil field is shared by every instance; each show method fetches it
     * lazily before use.
     */
    private static PopupUtil popupUtil;

    private OptionsPickerView addressPicker;

    /**
     * provinces, cityNames and areaNames are parallel by index: cityNames.get(i) holds the city
     * names of provinces.get(i), and areaNames.get(i).get(c) holds the areas of that city. All
     * three are filled by loadProvinceData on the loader thread.
     */
    private List<JsonBean> provinces = new ArrayList<JsonBean>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * Static flag set on the handler's thread once province data is ready and read by onClick
     * before showing the address picker.
     */
    private static boolean dataReady;
    /**
     * Chart id received in showStarId and sent with the later profile calls and in the chart
     * screen intent.
     */
    private int natalChartId;
    /**
     * Result code that onKeyDown sets on any key press.
     */
    private int resultBackCode = 200;
    /**
     * Set by the switch, gender, date and address taps in onClick but not by typing the name; in
     * the confirm mode it decides whether a confirmation popup appears before saving.
     */
    private boolean userModified = false;

    @Override
    public ApiContracts.UserProfile.UserProfilePresenter getPresenter() {
        // Each call builds a fresh CustomerPresenter through createPresenter.
        return createPresenter();
    }

    /**
     * Validates the form in order: name, birth date, gender, then birthplace if the solar-time
     * switch is on. It shows a toast and returns at the first failure, and otherwise saves or asks
     * for confirmation according to pageType.
     */
    private void submitInfo() {
        String userName = completeInfoName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入真实姓名");
            return;
        } else {
            // Trimmed names shorter than 2 characters are rejected, so a 2-character name passes.
            if (userName.length() < 2) {
                ToastUtil.showLongCenter(getContext(), "真实姓名必须大于2个字");
                return;
            }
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

        // Sex id for the save call: 1 for 男 and 2 for anything else.
        int sexId = 2;
        if (gender.equals("男")) {
            sexId = 1;
        }

        // The solar-time flag is sent as the string 1 or 0.
        String isUseSolarTime = "0";
        if (switchBtn.isChecked()) {
            isUseSolarTime = "1";
        }
        String provinceSelected = null;
        String citySelected = null;
        if (switchBtn.isChecked()) {
            String address = completeInfoAddress.getText().toString().trim();
            // A limit of -1 keeps trailing empty parts, so "A-" splits into "A" and an empty
            // string and fails the city check instead of yielding one element. Empty text splits
            // into a single empty string, so the check stops at element 0 before reading element
            // 1.
            String[] addressList = address.split("-", -1);
            if (!(addressList == null || addressList.length <= 0 || TextUtils.isEmpty(addressList[0]) || TextUtils.isEmpty(addressList[1]))) {
                provinceSelected = addressList[0];
                citySelected = addressList[1];
            } else {
                showToast("使用真太阳时必须填写所在地");
                return;
            }
        }

        // The confirm mode without tracked edits and the complete and input modes save at once.
        // The form date gains seconds, so a time of 10:30 is sent as 10:30:00.
        switch (pageType) {
            case TYPE_CONFIRM_INFO:
                // Tracked edits in the confirm mode show the confirmation popup, whose confirm
                // button performs the save.
                if (userModified) {
                    showConfirmUserInfo();
                } else {
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(birthday + ":00", completeInfoName.getText().toString().trim(), "" + sexId, isUseSolarTime, provinceSelected, citySelected);
                }
                break;
            case TYPE_COMPLETE_INFO:
                ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(birthday + ":00", completeInfoName.getText().toString().trim(), "" + sexId, isUseSolarTime, provinceSelected, citySelected);
                break;
            case TYPE_INPUT_INFO:
                ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(birthday + ":00", completeInfoName.getText().toString().trim(), "" + sexId, isUseSolarTime, provinceSelected, citySelected);
                break;
            case TYPE_MODIFY_INFO:
                // checkInfoChange also hands the new values to the warning dialog, whose sure
                // button performs the save for results 0 and 1; result 2 only shows a toast.
                int checkState = checkInfoChange(userName, birthday, sexId, switchBtn.isChecked(), provinceSelected, citySelected);
                switch (checkState) {
                    case 0:
                        showImportantDialog(ImportantOperatingViewHolder.MODE_CHANGED_WARNING);
                        break;
                    case 1:
                        // VIP status only chooses which report warning text appears, and both
                        // texts lead to the same save.
                        if (UserUtil.isVip() == 1) {
                            showImportantDialog(ImportantOperatingViewHolder.MODE_VIP_WARNING);
                        } else {
                            showImportantDialog(ImportantOperatingViewHolder.MODE_PAID_REPORT_WARNING);
                        }
                        break;
                    case 2:
                        showToast("您的信息没有改变不需要更新");
                        break;
                }
                break;
        }
    }

    /**
     * Compares the form with the stored user and returns 1, 0 or 2 (see submitInfo). The new
     * values go to the dialog holder first so its confirm button can save them. Rules in order: a
     * different year, month or day, or hours more than 1 apart, give 1. Then a different gender or
     * birthplace gives 1. Else hours exactly 1 apart, different minutes or a different name give
     * 0, and nothing changed gives 2.
     */
    private int checkInfoChange(String realName, String birthDate, int sex, boolean solar, String prov, String city) {
        // This must come before any return below, so the dialog always holds the values of the
        // current submit.
        importantOperatingHolder.setData(realName, birthDate, sex, solar, prov, city);
        DateUtil.getMapDate("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss",
                UserUtil.getBirthday());
        // The form value has no seconds and the stored one has, so each is parsed with its own
        // pattern; indexes 0 to 4 are then read as year, month, day, hour and minute.
        int[] time1 = DateUtil.getDateSplitInt("yyyy-MM-dd HH:mm", birthDate);
        int[] time2 = DateUtil.getDateSplitInt("yyyy-MM-dd HH:mm:ss", UserUtil.getBirthday());
        int y1 = time1[0];
        int m1 = time1[1];
        int d1 = time1[2];
        int h1 = time1[3];
        int min1 = time1[4];
        int y2 = time2[0];
        int m2 = time2[1];
        int d2 = time2[2];
        int h2 = time2[3];
        int min2 = time2[4];
        if (Math.abs(y1 - y2) > 0) {
            return 1;
        } else if (Math.abs(m1 - m2) > 0) {
            return 1;
        } else if (Math.abs(d1 - d2) > 0) {
            return 1;
        } else if (Math.abs(h1 - h2) > 1) {
            return 1;
        }
        if (sex != UserUtil.getSex()) {
            return 1;
        }
        // Turning on solar time when no province or city is stored counts as affecting reports. So
        // does dropping both when both are stored, or choosing a different province or city.
        if (solar && UserUtil.getProvincial() == null && UserUtil.getCity() == null) {
            return 1;
        } else if (prov == null && city == null && UserUtil.getProvincial() != null && UserUtil.getCity() != null) {
            return 1;
        } else if (prov != null && city != null && (!prov.equals(UserUtil.getProvincial()) || !city.equals(UserUtil.getCity()))) {
            return 1;
        } else {
            // Hours exactly 1 apart, different minutes or a different name alone give 0.
            if (Math.abs(h1 - h2) != 0 || Math.abs(min1 - min2) != 0 || !realName.equals(UserUtil.getRealName())) {
                return 0;
            } else {
                return 2;
            }
        }
    }

    /**
     * Presenter callback carrying the chart id, which is stored for any state. Only state 1
     * re-reads the form and sends the final save for the current page mode.
     */
    @Override
    public void showStarId(StarId id) {
        natalChartId = id.getNatalChartId();
        if (id.getState().equals("1")) {
            String provinceSelected = null;
            String citySelected = null;
            if (switchBtn.isChecked()) {
                String address = completeInfoAddress.getText().toString().trim();
                String[] addressList = address.split("-");
                if (!(addressList == null || addressList.length <= 0 || TextUtils.isEmpty(addressList[0]) || TextUtils.isEmpty(addressList[1]))) {
                    provinceSelected = addressList[0];
                    citySelected = addressList[1];
                } else {
                    showToast("使用真太阳时必须填写所在地");
                    return;
                }
            }
            int sexId = 2;
            if (gender.equals("男")) {
                sexId = 1;
            }
            // The date field holds yyyy-MM-dd HH:mm, so :00 completes the seconds.
            String birthday = completeInfoDateBtn.getText().toString().trim() + ":00";
            String userName = completeInfoName.getText().toString().trim();
            // The last update argument differs by mode: 1 for confirm, null for complete, and
            // UserUtil.isFir() as text for modify. The input mode calls saveUserBasic without a
            // birthplace.
            switch (pageType) {
                case TYPE_CONFIRM_INFO:
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).updateUserProfile(UserUtil.getCustomerId(), completeInfoName.getText().toString().trim(), birthday, natalChartId, sexId, provinceSelected, citySelected, "1");
                    break;
                case TYPE_COMPLETE_INFO:
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).updateUserProfile(UserUtil.getCustomerId(), completeInfoName.getText().toString().trim(), birthday, natalChartId, sexId, provinceSelected, citySelected, null);
                    break;
                case TYPE_INPUT_INFO://输入信息
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserBasic(birthday, userName, "" + sexId, "" + natalChartId, UserUtil.getCustomerId());
                    break;
                case TYPE_MODIFY_INFO:
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).updateUserProfile(UserUtil.getCustomerId(), completeInfoName.getText().toString().trim(), birthday, natalChartId, sexId, provinceSelected, citySelected, UserUtil.isFir() + "");
                    break;
            }
        }
    }

    /**
     * Reloads the user record whenever a phone state arrives, without reading the state itself.
     */
    @Override
    public void showPhoneState(IsPhoneState state) {
        ((ApiContracts.UserProfile.UserProfilePresenter) presenter).loadUser(UserUtil.getCustomerId());
    }

    @Override
    public void showEntropy(EntropyEntity entropy) {
        // Both branches open MainActivity and finish, and a failed state only adds a toast first.
        if (entropy != null && entropy.getState().equals("1")) {
            startActivity((Class) MainActivity.class, null);
            finish();
        } else {
            showToast((CharSequence) (entropy.getMsg() + " 请重新获取熵值信息"));
            startActivity((Class) MainActivity.class, null);
            finish();
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // On state 1 the next step depends on pageType, and the input mode does nothing here. Any
        // other state shows the server message.
        if (userInfo != null && userInfo.getState().equals("1")) {
            switch (pageType) {
                case TYPE_CONFIRM_INFO:
                    showToast("信息确认成功");
                    UserUtil.upDateUser(userInfo);
                    Intent intent = new Intent();
                    intent.putExtra("natalChartId", userInfo.getUserInfo().getNatalId());
                    // Request code 100 pairs with onActivityResult, which acts only when request
                    // 100 comes back with result 100.
                    startActivityForResult(HoroscopeActivityNew.class, 100, intent);
                    finish();
                    break;
                case TYPE_COMPLETE_INFO:
                    showToast("完善信息确认成功");
                    UserUtil.upDateUser(userInfo);
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).loadUserById(userInfo.getUserInfo().getCustomerId(), userInfo.getUserInfo().getNatalId());
                    break;
                case TYPE_INPUT_INFO:
                    break;
                case TYPE_MODIFY_INFO:
                    showToast("用户信息更新完成");
                    UserUtil.upDateUser(userInfo);
                    finish();
                    break;
            }
        } else {
            showToast(userInfo.getMsg());
        }
    }

    @Override
    public void showAddUser(AddUser addUser) {
        // Only state 1 is handled. It opens the chart screen with request 6 and the id from
        // showStarId, and returns 300 to the caller.
        if (addUser.getState().equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("natalChartId", natalChartId);
            startActivityForResult(HoroscopeActivityNew.class, 6, intent);
            setResult(300);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes result 100 back up and closes only when both codes are 100; other results are
        // ignored.
        if (resultCode == 100) {
            if (requestCode == 100) {
                setResult(100);
                finish();
            }
        }
    }

    @Override
    public void showProfileError(String error) {
        // The offline check comes first, so a network failure shows a fixed message instead of the
        // presenter's error text.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(error);
        }
    }

    public ApiContracts.UserProfile.UserProfilePresenter createPresenter() {
        return new CustomerPresenter();
    }

    @Override
    protected void beforeSetContentView() {
        // Pan mode shifts the window rather than resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Builds the page for pageType. initPickerViews must run before initTimePicker, because the picker
     * is placed into timePickerContainer, which initPickerViews finds in the timing popup.
     */
    @Override
    protected void initViews() {

        ImmersionModeUtil.setStatusBar(CompleteInfoActivity.this, false);
        // Adds the status bar height from SystemUtils to the toolbar's top padding and keeps the
        // other three paddings.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        initPickerViews();

        // The checkboxes only display the choice, while taps on the text labels change it in
        // onClick.
        radLad.setEnabled(false);
        radGirl.setEnabled(false);

        // A missing type extra means the complete mode.
        pageType = getIntent().getIntExtra("type", TYPE_COMPLETE_INFO);
        // The confirm and modify modes prefill the form from the stored user.
        if (pageType == TYPE_CONFIRM_INFO || pageType == TYPE_MODIFY_INFO) {
            if (pageType == TYPE_MODIFY_INFO) {
                // The modify mode leaves formEnabled false here, and showInfoChangeWarning unlocks
                // it later through the dialog.
                userInfoHint.setVisibility(View.INVISIBLE);
                completeInfoHint.setVisibility(View.INVISIBLE);
                toolbarTitle.setText("信息修改");
            } else {
                userInfoHint.setText("确认信息");
                completeInfoHint.setText("个人信息的准确度会直接影响报告的准确性和真实性,请仔细填写!");
                formEnabled = true;
            }

            completeInfoName.setText(UserUtil.getRealName());
            // Reformats the stored birthday for the date field, which showTimePicker and
            // checkInfoChange later read as yyyy-MM-dd HH:mm.
            String nowTime = DateUtil.getMapDate("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss",
                    UserUtil.getBirthday());
            completeInfoDateBtn.setText(nowTime);

            // A stored sex other than 1 or 2 leaves gender null, so submitInfo asks for it.
            if (UserUtil.getSex() == 1) {
                radLad.setChecked(true);
                gender = "男";
            } else if (UserUtil.getSex() == 2) {
                radGirl.setChecked(true);
                gender = "女";
            }

            // The switch is off and the birthplace rows hidden only when both province and city
            // are empty. Otherwise the switch is on and the field shows province-city, the format
            // submitInfo splits on the dash.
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
        } else if (pageType == TYPE_COMPLETE_INFO) {
            SpannableString spanString = new SpannableString("填写真实的个人信息是我们能够为你提供服务的前提," +
                    "个人信息的准确度会直接影响到报告的准确性和真实性.");
            // Colours from index 24 to the end. The first sentence up to and including its comma
            // is 24 characters, so only the second sentence is drawn in the darker colour.
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF333333"));
            spanString.setSpan(span, 24, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            completeInfoHint.setText(spanString);
            switchBtn.setChecked(false);
            completeInfoAddress.setVisibility(View.GONE);
            viewLine4.setVisibility(View.GONE);
            viewLine5.setVisibility(View.GONE);
            birthplace.setVisibility(View.GONE);
            birthplaceIcon.setVisibility(View.GONE);
            formEnabled = true;
        } else if (TYPE_INPUT_INFO == pageType) {
            userInfoHint.setText("输入信息");
            completeInfoHint.setText("填写真实的个人信息是我们能够为你提供服务的前提," +
                    "个人信息的准确度会直接影响到报告的准确性和真实性.");
            switchBtn.setChecked(false);
            completeInfoAddress.setVisibility(View.GONE);
            viewLine4.setVisibility(View.GONE);
            viewLine5.setVisibility(View.GONE);
            birthplace.setVisibility(View.GONE);
            birthplaceIcon.setVisibility(View.GONE);
            formEnabled = true;
        }

        initTimePicker();

        if (pageType == TYPE_MODIFY_INFO) {
            // The warning appears 500 ms after initViews, and onDestroy's
            // removeCallbacksAndMessages drops it if the page closes first.
            handler.postDelayed(() -> showInfoChangeWarning(), 500);
        }
    }

    /**
     * Shows the continue-editing warning, whose sure button unlocks the form and clears
     * pendingSave, and whose cancel button finishes the activity.
     */
    private void showInfoChangeWarning() {
        pendingSave = true;
        showImportantDialog(ImportantOperatingViewHolder.MODE_CONTINUE_EDIT);
    }

    /**
     * Inflates each popup layout and creates its holder only if that has not happened yet, so
     * repeat calls reuse them; the container lookups run every time. It also queues MSG_LOAD_DATA,
     * which starts province loading once.
     */
    private void initPickerViews() {
        if (timingView == null) {
            timingView = LayoutInflater.from(this).inflate(R.layout.popup_item_timing_view, null);
        }
        timePickerContainer = timingView.findViewById(R.id.timepicker);
        if (timingHolder == null) {
            timingHolder = new TimingViewHolder(timingView);
        }
        if (addressPopupView == null) {
            addressPopupView = LayoutInflater.from(this).inflate(R.layout.popup_item_address_view, null);
        }
        if (confirmInfoView == null) {
            confirmInfoView = LayoutInflater.from(this).inflate(R.layout.popup_item_text_update_info, null);
        }
        if (confirmUserInfoHolder == null) {
            confirmUserInfoHolder = new ComfirmUserInfo(confirmInfoView);
        }
        // Decor view for the address picker, in which initAddressPicker later places the picker.
        addressPickerContainer = addressPopupView.findViewById(R.id.address_picker);
        if (addressHolder == null) {
            addressHolder = new AddressViewHolder(addressPopupView);
        }
        handler.sendEmptyMessage(MSG_LOAD_DATA);
        if (solarHintView == null) {
            solarHintView = LayoutInflater.from(this).inflate(R.layout.popup_item_hint_solar_time, null);
        }
        if (hintHolder == null) {
            hintHolder = new HintViewHolder(solarHintView);
        }
        if (importantOperatingView == null) {
            importantOperatingView = LayoutInflater.from(this).inflate(R.layout.popup_important_operating_hint_dialog, null);
        }
        if (importantOperatingHolder == null) {
            importantOperatingHolder = new ImportantOperatingViewHolder(importantOperatingView);
        }
        if (age12View == null) {
            age12View = LayoutInflater.from(this).inflate(R.layout.popup_item_text_hint_12, null);
        }
        if (age12Holder == null) {
            age12Holder = new Age12ViewHolder(age12View);
        }
    }

    @Override
    protected void initListeners() {
        // Toolbar navigation returns RESULT_CANCEL_CODE and closes the page.
        toolbar.setNavigationOnClickListener((view) -> onNavigationBack(view));
    }

    private void onNavigationBack(View view) {
        setResult(RESULT_CANCEL_CODE);
        finish();
    }

    /**
     * Handles taps on the form fields and buttons, and does nothing until formEnabled is true.
     */
    @OnClick({R.id.complete_info_address, R.id.complete_info_date_btn, R.id.switchBtn, R.id.tv_radLad, R.id.tv_radGirl, R.id.btn_show_sun, R.id.btn_ok})
    public void onClick(View view) {
        if (!formEnabled) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_show_sun:
                showSolarTimeHint();
                break;
            case R.id.switchBtn:
                userModified = true;
                // The switch has already toggled when onClick runs, so checked means the
                // birthplace rows should now be shown.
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
                userModified = true;
                radLad.setChecked(true);
                radGirl.setChecked(false);
                gender = "男";
                break;
            case R.id.tv_radGirl:
                userModified = true;
                radGirl.setChecked(true);
                radLad.setChecked(false);
                gender = "女";
                break;
            case R.id.complete_info_date_btn:
                userModified = true;
                KeyboardUtil.hideSoftKeyboard(CompleteInfoActivity.this);
                // timePicker stays null until initTimePicker has run.
                if (timePicker != null)
                    showTimePicker();
                break;
            case R.id.complete_info_address:
                KeyboardUtil.hideSoftKeyboard(CompleteInfoActivity.this);
                userModified = true;
                // Before the background load finishes the tap is ignored, though userModified has
                // still been set.
                if (dataReady) {
                    showAddressPicker();
                }
                break;
            case R.id.btn_ok:
                // Example: an accepted tap at 5000 ms blocks taps up to 6000 ms, and a tap at 5800
                // ms is dropped without moving lastClickTime.
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastClickTime > 1000) {  // 两次点击间隔超过1秒才提交, 防止重复提交
                    lastClickTime = nowTime;
                    submitInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each show method fetches the shared PopupUtil if needed, builds a popup around the given
     * content view and shows it.
     */
    private void showSolarTimeHint() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(solarHintView).showAt(solarHintView);
    }

    /**
     * Refreshes the current-time label, opens the timing popup, then starts the picker at the date
     * already in the field, or at now when the field is empty.
     */
    private void showTimePicker() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        if (timingHolder != null) {
            timingHolder.updateCurrentDate();
        }
        popupUtil.createPopup(timingView).showAt(timingView);
        if (timePicker != null) {
            Calendar calendar;
            if (!TextUtils.isEmpty(completeInfoDateBtn.getText().toString())) {
                calendar = Calendar.getInstance();
                calendar.setTime(DateUtil.converToDate("yyyy-MM-dd HH:mm",
                        completeInfoDateBtn.getText().toString().trim()));
            } else {
                calendar = Calendar.getInstance();
            }
            timePicker.setDate(calendar);
            // completeInfoDateBtn is passed to show, and onTimeSelect writes into whichever
            // TextView it receives.
            timePicker.show(completeInfoDateBtn, false);
        }
    }

    private void showAddressPicker() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(addressPopupView).showAt(addressPopupView);
        if (addressPicker != null) {
            // Shows the picker built by initAddressPicker again inside the popup's container on
            // each opening.
            addressPicker.show(false);
        }
    }

    private void showAge12Hint() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(age12View).showAt(age12View);
    }

    /**
     * Sets the texts for the given mode, then shows the warning in a popup that is not focusable
     * and not closed by outside touches. The content view is made focusable for key events, and
     * Back on it closes the popup and finishes the activity.
     */
    private void showImportantDialog(int type) {
        importantOperatingHolder.setDialogType(type);
        importantOperatingView.setFocusable(true);
        importantOperatingView.setFocusableInTouchMode(true);
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(importantOperatingView);
        PopupWindow window = popupUtil.getPopupWindow();
        window.setFocusable(false);
        window.setOutsideTouchable(false);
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

    private void showConfirmUserInfo() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(confirmInfoView).showAt(confirmInfoView);
    }

    /**
     * Uses the same pattern as the date field, so showTimePicker can parse the output back and
     * submitInfo can extend it with :00.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar is lenient by default, so day 0 of January rolls back to 31 December of the
        // year before. With current year Y, the range therefore starts at the end of year Y-101.
        int y = DateUtil.getCurrentYear() - 100;
        startDate.set(y, 0, 0);

        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        // The picker shows year, month, day, hour and minute columns with seconds turned off. It
        // is drawn into timePickerContainer, and its range runs from the start date to now.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The select listener writes the formatted date into the TextView it is given,
                // which is the date field passed in showTimePicker.
                if (v instanceof TextView) {
                    ((TextView) v).setText(formatDate(date));
                } else if (v instanceof Button) {
                    ((Button) v).setText(formatDate(date));
                }
            }

        }).setLayoutRes(R.layout.item_timing_view, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // Kept so setChildWeights can reach the picker's column container when the
                // calendar mode changes.
                timePickerView = v;
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setDividerColor(Color.WHITE)
                .setContentTextSize(14)
                .setTextColorCenter(Color.parseColor("#FF333333"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3.5f)
                .isAlphaGradient(true)
                .setBgColor(Color.parseColor("#FFEEEEEE"))
                .setRangDate(startDate, endDate)
                .setDecorView(timePickerContainer)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .build();
        timePicker.setKeyBackCancelable(false);
    }

    /**
     * Sets the layout weight on the children of the timepicker container: the first gets dayWeight
     * and the rest hourMinWeight. Every child must have LinearLayout params or the cast fails.
     * Both callers pass 1 and 1, so every column gets the same weight.
     */
    private void setChildWeights(View parent, float dayWeight, float hourMinWeight) {
        ViewGroup layout = parent.findViewById(R.id.timepicker);
        View child = layout.getChildAt(0);
        LinearLayout.LayoutParams childParam = (LinearLayout.LayoutParams) child.getLayoutParams();
        childParam.weight = dayWeight;
        child.setLayoutParams(childParam);
        for (int i = 1; i < layout.getChildCount(); i++) {
            child = layout.getChildAt(i);
            childParam = (LinearLayout.LayoutParams) child.getLayoutParams();
            childParam.weight = hourMinWeight;
            child.setLayoutParams(childParam);
        }
    }

    /**
     * Builds the two-level address picker from the loaded lists once MSG_DATA_READY arrives.
     * areaNames is not passed, so only province and city are chosen.
     */
    private void initAddressPicker() {
        addressPicker = new OptionsPickerBuilder(CompleteInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "";
                // Example: options1 2 and option2 0 give the name of provinces[2], a dash, then
                // cityNames[2][0]. A province without cities yields text ending in a dash, which
                // submitInfo rejects as an empty city.
                tx += "-";
                tx += cityNames.size() > 0 && cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(option2) : "";
                completeInfoAddress.setText(tx);
            }
        }).setLayoutRes(R.layout.item_address_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                addressPickerView = v;
            }
        }).setDecorView(addressPickerContainer).setDividerColor(Color.WHITE).setContentTextSize(16).setTextColorCenter(Color.parseColor("#FF333333")).setItemVisibleCount(5).setLineSpacingMultiplier(2.7f).
                isAlphaGradient(true).setBgColor(Color.parseColor("#FFEEEEEE")).setOutSideColor(Color.TRANSPARENT).setOutSideCancelable(false).build();

        addressPicker.setPicker(provinces, cityNames);//二级选择器
        // Shown inside addressPickerContainer right after building, and showAddressPicker calls
        // show again on each opening.
        addressPicker.show(false);
    }

    /**
     * Runs on the loader thread. It reads province.json through GetJsonDataUtil, parses it, and
     * fills cityNames and areaNames at the same index as each province. Only then does it post
     * MSG_DATA_READY, so the picker is built from complete lists.
     */
    private void loadProvinceData() {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String json = getJsonDataUtil.getJson(this, "province.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseJson(json);//用Gson 转成实体
        provinces = jsonBean;
        ArrayList<String> cityList;
        ArrayList<ArrayList<String>> cityAreaList;
        for (int i = 0; i < jsonBean.size(); i++) {
            cityList = new ArrayList<>();
            cityAreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> areaList = new ArrayList<>();
                // A city without areas gets one empty entry, so every area list has at least one
                // item.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    areaList.add("");
                } else {
                    areaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                cityAreaList.add(areaList);
            }
            /**
             *  * 添加城市数据
             */
            cityNames.add(cityList);
            /**
             * * 添加地区数据
             */
            areaNames.add(cityAreaList);
        }
        handler.sendEmptyMessage(MSG_DATA_READY);
    }

    /**
     * Parses each element of the JSON array into a JsonBean with Gson. On any failure it prints
     * the trace, sends MSG_PARSE_ERROR and returns the beans parsed so far, which may be none.
     */
    public ArrayList<JsonBean> parseJson(String json) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_PARSE_ERROR);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler drops a queued load message and the delayed modify warning.
        super.onDestroy();
        if (popupUtil != null) {
            popupUtil.isShowing();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only Back, sets resultBackCode before the default handling runs.
        setResult(resultBackCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    /**
     * Source retention means this annotation is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceOnlyMarker {
    }

    /**
     * Holder for the date popup. It binds the popup's views, keeps the two calendar checkboxes
     * exclusive, and closes the popup on cancel, background or confirm; confirm first takes the
     * picker's selection.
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
            setListeners();
        }

        public void updateCurrentDate() {
            // The label shows the current time in the same pattern as the date field.
            popupTimingTvDate.setText(DateUtil.getCurrentDate("yyyy-MM-dd HH:mm"));
        }

        private void setListeners() {
            popupBg.setOnClickListener(this);
            popupTimingCbGc.setOnClickListener(this);
            popupTimingCbLc.setOnClickListener(this);
            popupTimingBtnCancel.setOnClickListener(this);
            popupTimingBtnConfirm.setOnClickListener(this);
            // Consumes every touch on the card, so taps inside it do not fall through to popupBg,
            // which closes the popup.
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
                case R.id.popup_timing_cb_gc:
                    // A CheckBox has already toggled when onClick runs, so true means it was
                    // unchecked before this tap: the pair switches and the picker flips its
                    // calendar mode. Tapping the box that is already checked reads false, the box
                    // is checked again, and nothing else changes.
                    boolean isChecked = popupTimingCbGc.isChecked();
                    popupTimingCbLc.setChecked(false);
                    popupTimingCbGc.setChecked(true);
                    if (isChecked) {
                        timePicker.setLunarCalendar(!timePicker.isLunarCalendar());
                        // Column weights are reset to equal values after the mode switch.
                        setChildWeights(timePickerView, 1.0f, 1.0f);
                    }
                    break;
                case R.id.popup_timing_cb_lc:
                    isChecked = popupTimingCbLc.isChecked();
                    popupTimingCbLc.setChecked(true);
                    popupTimingCbGc.setChecked(false);
                    if (isChecked) {
                        setChildWeights(timePickerView, 1.0f, 1.0f);
                        timePicker.setLunarCalendar(!timePicker.isLunarCalendar());
                    }
                    break;
                case R.id.popup_timing_btn_cancel:
                    popupUtil.dismiss(timingView);
                    break;
                case R.id.popup_timing_btn_confirm:
                    // returnData hands on the picker's current choice before the popup closes,
                    // while cancel and background close without it.
                    timePicker.returnData();
                    popupUtil.dismiss(timingView);
                    break;
                case R.id.popup_bg:
                    popupUtil.dismiss(timingView);
                    break;
            }
        }
    }

    /**
     * Holder for the confirmation popup shown in the confirm mode after tracked edits. Its confirm
     * button reads the form again the way submitInfo does and saves it.
     */
    class ComfirmUserInfo {

        @BindView(R.id.popup_btn_cancel)
        TextView popupBtnCancel;
        @BindView(R.id.popup_btn_confirm)
        TextView popupBtnConfirm;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        ComfirmUserInfo(View view) {
            ButterKnife.bind(this, view);
            bindTouch();
        }

        private void bindTouch() {
            cardView.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        }

        private boolean consumeTouch(View view, MotionEvent event) {
            return true;
        }

        @OnClick({R.id.popup_btn_cancel, R.id.popup_btn_confirm, R.id.popup_bg})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_btn_cancel:
                case R.id.popup_bg:
                    popupUtil.dismiss(confirmInfoView);
                    break;
                case R.id.popup_btn_confirm:
                    String isUseSolarTime = "0";
                    if (switchBtn.isChecked()) {
                        isUseSolarTime = "1";
                    }

                    int sexId = 2;
                    if (gender.equals("男")) {
                        sexId = 1;
                    }
                    // With the switch off, province and city are sent as 北京, where submitInfo
                    // would send null.
                    String provinceSelected = "北京";
                    String citySelected = "北京";
                    if (switchBtn.isChecked()) {
                        String address = completeInfoAddress.getText().toString().trim();
                        String[] addressList = address.split("-");
                        if (!(addressList == null || addressList.length <= 0 || TextUtils.isEmpty(addressList[0]) || TextUtils.isEmpty(addressList[1]))) {
                            provinceSelected = addressList[0];
                            citySelected = addressList[1];
                        } else {
                            showToast("使用真太阳时必须填写所在地");
                            return;
                        }
                    }
                    ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(completeInfoDateBtn.getText().toString().trim() + ":00", completeInfoName.getText().toString().trim(), "" + sexId, isUseSolarTime, provinceSelected, citySelected);
                    // The popup closes only after a save was requested; a missing birthplace
                    // returns early and leaves it open.
                    popupUtil.dismiss(confirmInfoView);
                    break;
            }
        }

    }

    /**
     * Holder for the address popup, which reuses the timing popup's button ids. Confirm takes the
     * address picker's selection, and the select listener then writes province-city into the
     * address field.
     */
    class AddressViewHolder {

        @BindView(R.id.cardView)
        CardView cardView;

        AddressViewHolder(View view) {
            ButterKnife.bind(this, view);
            bindTouch();
        }

        private void bindTouch() {
            // Card touches are consumed so they do not reach popup_bg, which closes the popup.
            cardView.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        }

        @OnClick({R.id.popup_timing_btn_cancel, R.id.popup_timing_btn_confirm, R.id.popup_bg})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_timing_btn_cancel:
                    popupUtil.dismiss(addressPopupView);
                    break;
                case R.id.popup_timing_btn_confirm:
                    addressPicker.returnData();
                    popupUtil.dismiss(addressPopupView);
                    break;
                case R.id.popup_bg:
                    popupUtil.dismiss(addressPopupView);
                    break;
            }
        }

        private boolean consumeTouch(View view, MotionEvent event) {
            return true;
        }
    }

    /**
     * Closes the solar-time hint when its background is tapped.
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
                    popupUtil.dismiss(solarHintView);
                    break;
            }
        }
    }

    /**
     * Both the confirm button and the background close the age hint.
     */
    class Age12ViewHolder {

        Age12ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.popup_btn_confirm, R.id.popup_bg})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.popup_bg:
                case R.id.popup_btn_confirm:
                    popupUtil.dismiss(age12View);
                    break;
            }
        }
    }

    /**
     * Warning dialog holder. setDialogType fills the title, message, colour and button text for
     * one of four modes, and onClick acts according to that mode. Until setDialogType is first
     * called, dialogType is -1 and taps do nothing.
     */
    class ImportantOperatingViewHolder {

        public static final int MODE_CONTINUE_EDIT = 0x00;
        public static final int MODE_PAID_REPORT_WARNING = 0x01;
        public static final int MODE_VIP_WARNING = 0x02;
        public static final int MODE_CHANGED_WARNING = 0x03;
        private int dialogType = -1;
        @BindView(R.id.txt_show_type)
        TextView txtShowType;
        @BindView(R.id.txt_show_type_sure)
        TextView txtShowTypeSure;
        @BindView(R.id.pin_dialog_cancle)
        TextView pinDialogCancle;
        @BindView(R.id.pin_dialog_sure)
        TextView pinDialogSure;

        ImportantOperatingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setDialogType(int type) {
            dialogType = type;
            switch (type) {
                case MODE_CONTINUE_EDIT:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息更新后,会导致已购报告失效,需重新购买,才能查看更新后的报告,请谨慎修改.");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FF666666"));
                    pinDialogSure.setText("继续修改");
                    break;
                case MODE_PAID_REPORT_WARNING:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息已变更，本次更新后您的全部报告内容将被更新，已付费报告将失效，需重新付费购买，请谨慎确认是否保存本次更新。");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FFFF4849"));
                    pinDialogSure.setText("确认更新");
                    break;
                case MODE_VIP_WARNING:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息已变更，本次更新后您的全部报告内容将被更新。由于您尊贵的VIP身份，我们将为您免费更新一次已有报告，请谨慎确认。");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FFFF4849"));
                    pinDialogSure.setText("确认更新");
                    break;
                case MODE_CHANGED_WARNING:
                    txtShowType.setText("修改信息重要提示");
                    txtShowTypeSure.setText("您的信息已变更,本次更新不会对您的报告内容产生影响,请确认是否保存本次更新.");
                    txtShowTypeSure.setTextColor(Color.parseColor("#FF666666"));
                    pinDialogSure.setText("确认更新");
                    break;
            }
        }

        @OnClick({R.id.pin_dialog_cancle, R.id.pin_dialog_sure})
        public void onClick(View view) {
            // In the continue-editing mode, cancel leaves the page and sure unlocks the form. In
            // the other three modes, cancel only closes the dialog and sure saves the values given
            // by setData.
            switch (dialogType) {
                case MODE_CONTINUE_EDIT:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            finish();
                            break;
                        case R.id.pin_dialog_sure:
                            popupUtil.dismiss(importantOperatingView);
                            pendingSave = false;
                            formEnabled = true;
                            break;
                    }
                    break;
                case MODE_PAID_REPORT_WARNING:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            popupUtil.dismiss(importantOperatingView);
                            break;
                        case R.id.pin_dialog_sure:
                            String isUseSolarTime = "0";
                            if (isSolar) {
                                isUseSolarTime = "1";
                            }
                            ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(birthDateTime + ":00", realName, "" + sex, isUseSolarTime, provincial, city);
                            popupUtil.dismiss(importantOperatingView);
                            break;
                    }
                    break;
                case MODE_VIP_WARNING:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            popupUtil.dismiss(importantOperatingView);
                            break;
                        case R.id.pin_dialog_sure:
                            String isUseSolarTime = "0";
                            if (isSolar) {
                                isUseSolarTime = "1";
                            }
                            ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(birthDateTime + ":00", realName, "" + sex, isUseSolarTime, provincial, city);
                            popupUtil.dismiss(importantOperatingView);
                            break;
                    }
                    break;
                case MODE_CHANGED_WARNING:
                    switch (view.getId()) {
                        case R.id.pin_dialog_cancle:
                            popupUtil.dismiss(importantOperatingView);
                            break;
                        case R.id.pin_dialog_sure:
                            String isUseSolarTime = "0";
                            if (isSolar) {
                                isUseSolarTime = "1";
                            }
                            ((ApiContracts.UserProfile.UserProfilePresenter) presenter).saveUserDetail(birthDateTime + ":00", realName, "" + sex, isUseSolarTime, provincial, city);
                            popupUtil.dismiss(importantOperatingView);
                            break;
                    }
                    break;
            }
        }

        /**
         * Values from the latest submit, set by checkInfoChange. The sure button in the three save
         * modes sends them, with birthDateTime completed by :00.
         */
        private String realName;
        private String birthDateTime;
        private int sex;
        private boolean isSolar;
        private String provincial;
        private String city;

        public void setData(String name, String birth, int sex, boolean isSolar, String provincial, String city) {
            this.realName = name;
            this.birthDateTime = birth;
            this.sex = sex;
            this.isSolar = isSolar;
            this.provincial = provincial;
            this.city = city;
        }
    }

}

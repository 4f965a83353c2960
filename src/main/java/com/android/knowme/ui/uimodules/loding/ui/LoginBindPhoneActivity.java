/*
 * Lets the user enter a phone number, request a verification code and verify it. What happens
 * after verification depends on the phoneType extra: the screen either submits profile data taken
 * from the starting intent or binds the number to the current account. The get-code click
 * validates the number, asks the presenter for a code and starts a 60-second countdown on the
 * button. When the code widget reports a full code, the number is validated again and sent with
 * the code to loginAccount. The presenter answers through the UserAccountView callbacks, which
 * decide whether the screen finishes.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.data.entity.login.ISPhoneCode;
import com.android.knowme.data.entity.login.UpDateState;
import com.android.knowme.ui.uimodules.loding.presenter.PhonePresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.PhoneCode;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.phone.PhoneHelper;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;

import java.util.Map;

public class LoginBindPhoneActivity extends BaseMvpActivity implements ApiContracts.UserProfile.UserAccountView {
    /**
     * Values of the phoneType intent extra. Any other value leaves the hint text unset, and a
     * verified code then does nothing beyond the toast.
     */
    public static final int PHONE_TYPE_BIND=0x00;
    public static final int PHONE_TYPE_BIND_NEW=0x01;
    /**
     * Result code set after a successful bind; -1 equals Activity.RESULT_OK, so callers checking
     * RESULT_OK see success.
     */
    public static final int RESULT_BIND_OK=-1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_et_input)
    EditText loginEtInput;
    @BindView(R.id.login_phone_code)
    PhoneCode loginPhoneCode;
    @BindView(R.id.login_get_code)
    CheckBox loginGetCode;
    @BindView(R.id.phone_tv_hint)
    TextView phoneTvHint;
    private int phoneType;
    /**
     * Set from the input box at each validation and read later in showPhoneCodeAlt, so the number
     * submitted is the one last validated, not whatever the box holds when the reply arrives.
     */
    private String phoneNumber;

    @Override
    public ApiContracts.UserProfile.UserAccountPresenter getPresenter() {
        // Builds a new PhonePresenter on each call through createPresenter.
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // Defaults to PHONE_TYPE_BIND when the extra is absent.
        phoneType=getIntent().getIntExtra("phoneType",PHONE_TYPE_BIND);
        if (phoneType==PHONE_TYPE_BIND){
            phoneTvHint.setText("绑定手机号");
        } else if (phoneType==PHONE_TYPE_BIND_NEW){
            phoneTvHint.setText("绑定新手机号");
        }
    }

    @Override
    protected void beforeSetContentView() {
        // Pans the window instead of resizing it when the keyboard opens, so the focused input
        // stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        loginPhoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // The number is read and validated again here because the user may have edited it
                // after requesting the code; an empty or malformed number stops the verify call.
                phoneNumber=loginEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)){
                    showToast("手机号码不能为空");
                    return;
                }
                if (!PhoneHelper.isPhoneNumber(phoneNumber)){
                    showToast("手机号码格式不正确");
                    return;
                }
                //验证验证码
                ((ApiContracts.UserProfile.UserAccountPresenter) presenter).loginAccount(phoneNumber,code);
            }

            @Override
            public void onInput() {

            }
        });
    }

    @Override
    public void showPhoneCode(ISPhoneCode isPhoneCode) {
        // Only state "1" gives feedback, showing the server message; other states are silently
        // ignored.
        if (isPhoneCode.getState().equals("1")){
            showToast((CharSequence) isPhoneCode.getMsg());
        }
    }

    @Override
    public void showPhoneCodeAlt(ISPhoneCode isPhoneCode) {
        // On a verified code the next step depends on phoneType. PHONE_TYPE_BIND submits profile
        // data from the intent map and opens CompleteInfoActivity. PHONE_TYPE_BIND_NEW binds the
        // number to the stored customer id and nickname.
        if (isPhoneCode.getState().equals("1")){
            showToast((CharSequence) isPhoneCode.getMsg());
            //完善信息
            if (phoneType == PHONE_TYPE_BIND) {
                //获取name
                Bundle bundle = getIntent().getExtras();
                //自动完善信息
                Map<String, String> map = (Map<String, String>) bundle.getSerializable("map");
                // The bind flow needs a Serializable map under "map" in the starting intent.
                // updateAccount receives name, icon, the openid value, the number, then the
                // unionid value.
                String name=map.get("screen_name");
                String icon=map.get("iconurl");
                String sex=map.get("unionid");
                String takeSex=map.get("openid");
                //提交网络
                ((ApiContracts.UserProfile.UserAccountPresenter) presenter).updateAccount(name,icon,takeSex,phoneNumber,sex);
                // CompleteInfoActivity is started with type 5 right after the update request,
                // without waiting for its reply.
                Intent intent=new Intent();
                intent.putExtra("type",5);
                startActivity(CompleteInfoActivity.class,intent);
            } else if (phoneType==PHONE_TYPE_BIND_NEW){
                //绑定新手机号码
                ((ApiContracts.UserProfile.UserAccountPresenter) presenter).bindAccount(UserUtil.getCustomerId(),UserUtil.getNickName(),phoneNumber);
            }
        }else {
            // Reached for any state other than "1"; the screen stays open for another attempt.
            showToast("验证码验证失败,请稍后在试");
        }
    }

    @Override
    public void showAccountInfo(UserInfo info) {
        // A successful account reply closes the screen.
        finish();
    }

    @Override
    public void showUpdateState(UpDateState info) {
        //绑定手机号码成功后
        if (info.getState().equals("1")){
            // Only state "1" reports success to the caller with RESULT_BIND_OK and closes the
            // screen; other states leave it open with no message.
            loginPhoneCode.setRequestFocus(true);
            showToast((CharSequence) info.getMsg());
            setResult(RESULT_BIND_OK);
            finish();
        }
    }

    @Override
    public void showAccountError(String error) {
        // Connectivity is checked first, so an offline device sees a network message instead of
        // the server error text.
        if (!SystemFacade.isOnInternet(this)){
            showToast("网络连接失败,请确认网络状态!");
        }else {
            showToast(error);
        }
    }

    public ApiContracts.UserProfile.UserAccountPresenter createPresenter() {
        return new PhonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_verify_the_mobile_phone;
    }

    @OnClick(R.id.login_get_code)
    public void onClick(View view) {
        if (view.getId()==R.id.login_get_code){
            phoneNumber=loginEtInput.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)){
                showToast("手机号码不能为空");
                return;
            }
            if (!PhoneHelper.isPhoneNumber(phoneNumber)){
                showToast("手机号码格式不正确");
                return;
            }
            loginPhoneCode.setRequestFocus(true);
            //获取验证码
            ((ApiContracts.UserProfile.UserAccountPresenter) presenter).checkAccount(phoneNumber);
            //开启计时
            loginGetCode.postDelayed(countdownRunnable,1000);
            // The first tick runs one second after the click. Disabling the button stops a second
            // click from queuing another countdown while one is running.
            loginGetCode.setEnabled(false);
        }
    }

    /**
     * Counts down on the button by reposting itself every second. seconds starts at 60, so the
     * first tick shows 59s. After 59 ticks it reaches 0, resets to 60, shows 重新获取 and re-enables
     * the button. If the views have been cleared, it returns without reposting, which ends the
     * chain.
     */
    private Runnable countdownRunnable=new Runnable() {
        int seconds=60;
        @Override
        public void run() {
            seconds--;
            if (loginGetCode==null||loginPhoneCode==null){
                return;
            }
            if (seconds!=0){
                loginGetCode.setText(seconds+"s");
                loginGetCode.postDelayed(countdownRunnable,1000);
            }else {
                seconds=60;
                loginPhoneCode.setRequestFocus(false);
                loginGetCode.setText("重新获取");
                loginGetCode.setEnabled(true);
            }
        }
    };
}

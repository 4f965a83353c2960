/*
 * Runs the login screen. On first launch it shows a consent popup whose two linked titles open the
 * agreement pages and whose accept button saves the "isProtocolOk" flag, which the checkbox also
 * mirrors. loadData uses the "quit" extra to choose between resuming a saved login, exiting, or
 * showing the login view. Weixin authorization goes through UMShareAPI with this activity as the
 * UMAuthListener; onComplete keeps the returned map in authInfo and asks the presenter for the
 * phone-binding state. The presenter then calls showPhoneStatus, showPhoneUser and
 * showPhoneEntropy in turn, ending in MainActivity or the bind-phone screen, while showPhoneError
 * and onError bring the login view back.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.data.entity.login.IsPhoneState;
import com.android.knowme.data.entity.recommend.today.EntropyEntity;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.loding.presenter.OpenIdPresenter;
import com.android.knowme.ui.uimodules.mine.ui.setting.IntimityActivity;
import com.android.knowme.ui.uimodules.mine.ui.setting.UserProtocolActivity;
import com.android.knowme.utils.QRutil;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.file.SPUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.PermissionsUtils;
import com.android.utils.system.SystemFacade;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;

import jy.com.libumengsharelogin.ShareLoginUtil;

public class LoginActivity extends BaseMvpActivity<ApiContracts.UserProfile.PhoneStatePresenter> implements ApiContracts.UserProfile.PhoneStateView, UMAuthListener {

    @BindView(R.id.login_logo)
    ImageView loginLogo;
    @BindView(R.id.login_logo2)
    ImageView loginLogo2;
    @BindView(R.id.login_btn_login_wx)
    ImageView loginBtnLoginWx;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.login_cb_btn)
    CheckBox loginCbBtn;
    @BindView(R.id.login_view)
    ConstraintLayout loginView;
    @BindView(R.id.loading_logo)
    ImageView loadingLogo;
    /**
     * Time in milliseconds of the last Weixin button press that got through; onClick ignores
     * presses that come 1000 ms or less after it.
     */
    private long lastClickTime;
    /**
     * Authorization map from onComplete, null until then; showPhoneStatus reads its "unionid",
     * "screen_name", "iconurl" and "openid" entries.
     */
    private Map<String, String> authInfo;

    @Override
    public ApiContracts.UserProfile.PhoneStatePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void beforeSetContentView() {

        //注解：窗体 SOFT_INPUT_ADJUST_PAN：当弹出软键盘时，平移主窗体使输入框可见
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // The consent flag defaults to false when it was never stored; in that case the popup is
        // posted to the checkbox with a 500 ms delay instead of being shown directly inside
        // initViews.
        Boolean ok = (Boolean) SPUtil.getData("spData", "isProtocolOk", false);
        if (ok) {
            loginCbBtn.setChecked(true);
        } else {
            loginCbBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAgreementPopup();
                }
            }, 500);
        }
    }

    private PopupUtil popupUtil;
    private View agreementView;

    /**
     * Inflates the popup layout once and reuses agreementView after that, but sets the text, spans
     * and button listeners again on every call.
     */
    private void showAgreementPopup() {
        if (agreementView==null){
            agreementView = LayoutInflater.from(this).inflate(R.layout.popup_user_agreement, null);
        }
        TextView agreementContent = agreementView.findViewById(R.id.agreement_content);
        // A LinkMovementMethod is needed so that taps on the ClickableSpans set below reach their
        // onClick.
        agreementContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Both titles must appear in this text exactly as userProtocol and privacy spell them,
        // because their indexOf positions give the span ranges.
        SpannableString spannableString = new SpannableString("我们依据最新的监管要求更新了《用户协议》和《隐私政策》 (点击了解详细内容），特别向您做出如下说明：\n" +
                "1.为向您提供基本功能和服务，我们会收集并使用必要的信息；\n" +
                "2.基于您的明示授权，我们可能会获取您的读写手机存储权限(保障您可以上传头像和图片)，您有权拒绝或取消授权；\n" +
                "3.我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "4未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n" +
                "5.您可以查询、更正、删除您的个人信息。");
        String userProtocol = "《用户协议》";
        String privacy = "《隐私政策》";
        int startPos = spannableString.toString().indexOf(userProtocol);
        int startPrivacy = spannableString.toString().indexOf(privacy);
        View.OnClickListener userProtocolClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserProtocolActivity.class, null);
            }
        };
        View.OnClickListener intimityClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntimityActivity.class, null);
            }
        };
        // With this text, "《用户协议》" starts at index 14 and has length 6, so the span covers 14 up
        // to 20; "《隐私政策》" starts at 21 and covers 21 up to 27.
        spannableString.setSpan(new ListenerClickableSpan(userProtocolClickListener), startPos, startPos + userProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ListenerClickableSpan(intimityClickListener), startPrivacy, startPrivacy + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementContent.setText(spannableString);
        TextView cancel = agreementView.findViewById(R.id.agreement_no);
        // Declining closes the popup, finishes the activity and ends the process, so the app
        // cannot be used without consent.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUtil.dismiss(agreementView);
                finish();
                System.exit(0);
            }
        });
        TextView ok = agreementView.findViewById(R.id.agreement_yes);
        // Accepting saves the flag and ticks the checkbox, whose change listener writes the same
        // value again. It then asks for storage permissions and builds the QR codes only if they
        // are granted. The popup is dismissed right after the request is made, without waiting for
        // the result.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil.putDataByApply("spData", "isProtocolOk", true);
                loginCbBtn.setChecked(true);

                PermissionsUtils.getInstance().chekPermissions(LoginActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        QRutil.initQRcode();
                        QRutil.initQRcode2();

                    }

                    @Override
                    public void forbitPermissons() {
                    }
                });
                popupUtil.dismiss(agreementView);
            }
        });
        // The click listeners above read popupUtil only when tapped, and by then this lazy
        // assignment has already run.
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(agreementView).showAt(agreementView);
    }

    /**
     * Passes taps on a text span to a plain View.OnClickListener and draws the linked text in
     * #1285FF with no underline.
     */
    class ListenerClickableSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener listener;

        public ListenerClickableSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#1285FF"));  //设置文字颜色
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionsUtils with the same two storage permissions that every
        // chekPermissions call in this class asks for.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void loadData() { //根据quit参数决定自动登录、退出或显示登录界面
        // With no "quit" extra the value is -1. If logged in with an empty real name, it opens
        // CompleteInfoActivity with type 5. If logged in with a name, it goes straight to
        // loginWithWeixin. If not logged in, it shows the login view. A value of 2 exits the
        // process, and any other value shows the login view.
        int quitType = getIntent().getIntExtra("quit", -1);
        if (quitType == -1) {
            if (UserUtil.isUserLoginState()) {
                if (TextUtils.isEmpty(UserUtil.getRealName())){
                    showToast("您上次并未完善信息请完善信息");
                    Intent intent = new Intent();
                    intent.putExtra("type",5);
                    startActivity(CompleteInfoActivity.class,intent);
                }else {
                    loginWithWeixin();
                }
            } else {
                loginView.setVisibility(View.VISIBLE);
                loadingLogo.setVisibility(View.GONE);
            }
        } else if (quitType == 2) {
            finish();
            System.exit(0);
        } else {
            loginView.setVisibility(View.VISIBLE);
            loadingLogo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        // Saves each checkbox change under the same key the popup's accept button writes, so
        // consent is remembered across launches.
        loginCbBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            saveProtocolChecked(buttonView, isChecked);
        });
    }

    private static void saveProtocolChecked(CompoundButton buttonView, boolean isChecked) {
        SPUtil.putDataByApply("spData", "isProtocolOk", isChecked);
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Keeps the map for the later presenter callbacks and looks up the binding state by
        // unionid; if presenter is null, nothing further happens.
        authInfo = map;
        //加载手机绑定状态
        if (presenter != null) {
            presenter.loadPhoneState(authInfo.get("unionid"));
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Swaps the loading logo back for the login view so the user can try again.
        loginView.setVisibility(View.VISIBLE);
        loadingLogo.setVisibility(View.GONE);
        showToast(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        showToast(share_media.getName());
    }

    @OnClick({R.id.user_protocol, R.id.login_btn_login_wx, R.id.intimity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_protocol:
                startActivity(UserProtocolActivity.class, null);
                break;
            case R.id.login_btn_login_wx:
                // Example: presses at 0 ms and 800 ms give a gap of 800, so the second is ignored;
                // a press at 1500 ms is accepted because 1500 - 0 > 1000.
                long curr = System.currentTimeMillis();
                if (curr - lastClickTime > 1000) {   //间隔大于1秒
                    lastClickTime = curr;
                    if (ShareLoginUtil.isWeixinInstalled(this)) {
                        loginWithWeixin();
                        return;
                    }
                    // Without Weixin installed, the saved login state is cleared and the login
                    // view is shown instead of the loading logo.
                    UserUtil.quit();
                    loginView.setVisibility(View.VISIBLE);
                    loadingLogo.setVisibility(View.GONE);
                    showToast("您并没有安装微信");
                }
                break;
            case R.id.intimity:
                startActivity(IntimityActivity.class, null);
                break;
        }
    }

    /**
     * 微信登录
     */
    private void loginWithWeixin() {
        // Authorization runs only while the consent checkbox is ticked. The permission request
        // does not block the getPlatformInfo call that follows. The install check repeats here
        // because loadData calls this method directly, without going through onClick.
        if (loginCbBtn.isChecked()) {

            PermissionsUtils.getInstance().chekPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsUtils.IPermissionsResult() {
                @Override
                public void passPermissons() {
                    QRutil.initQRcode();
                    QRutil.initQRcode2();

                }

                @Override
                public void forbitPermissons() {

                }
            });
            if (ShareLoginUtil.isWeixinInstalled(this)) {
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
            }
        } else {
            loginView.setVisibility(View.VISIBLE);
            loadingLogo.setVisibility(View.GONE);
            UserUtil.quit();
            showToast("请阅读 同意用户须知手册");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI, which handles the results of the platform
        // authorization it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showPhoneStatus(IsPhoneState isPhoneState) {
        // An isBind value of "0" sends authInfo, serialized under "map", with phoneType 0 to
        // LoginBindPhoneActivity. Any other value saves the login with the four authorization
        // fields and "0".
        if (isPhoneState.getIsBind().equals("0")) { //未绑定手机
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", (Serializable) authInfo);
            intent.putExtras(bundle);
            intent.putExtra("phoneType", 0);
            startActivity(LoginBindPhoneActivity.class, intent);
        } else {//已绑定手机
            String nickname = authInfo.get("screen_name");
            String photo = authInfo.get("iconurl");
            String unionid = authInfo.get("unionid");
            String openid = authInfo.get("openid");
            presenter.savePhoneState(nickname, photo, unionid, openid, "0");
        }
    }

    @Override
    public void showPhoneUser(UserInfo userInfo) {

        // Only a state of "1" counts as success. The user is then saved and a lookup by customer
        // id and natal id is started, which answers through showPhoneEntropy.
        if (userInfo != null && userInfo.getState().equals("1")) { //sp保存
            UserUtil.upDateUser(userInfo); //保存用户信息
            presenter.loadPhoneStateByType(userInfo.getUserInfo().getCustomerId(), userInfo.getUserInfo().getNatalId());

        }
    }

    @Override
    public void showPhoneEntropy(EntropyEntity entropyEntity) {
        // On state "1" it opens MainActivity and finishes this activity, so Back does not return
        // to the login screen.
        if (entropyEntity != null && entropyEntity.getState().equals("1")) {
            startActivity(MainActivity.class, null);
            finish();
        } else {
            showToast(entropyEntity.getMsg());
        }
    }

    @Override
    public void showPhoneError(String msg) {
        // Shows a fixed network message when offline and the presenter's message otherwise; in
        // both cases the login view comes back.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
        loginView.setVisibility(View.VISIBLE);
        loadingLogo.setVisibility(View.GONE);
    }

    /**
     * Every presenter this screen uses is an OpenIdPresenter.
     */
    public ApiContracts.UserProfile.PhoneStatePresenter createPresenter() {
        return new OpenIdPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

}

/*
 * Drives phone verification and account binding for a UserAccountView through FateDataModel. It
 * can send a verification code, verify a code, save account details with a phone, and bind a phone
 * to a customer. checkAccount, updateAccount and bindAccount first call checkPhone and return
 * without any request when it reports a problem, while loginAccount sends its values unchecked.
 * Each request uses a map from getParams and the request tag. Each callback shows the result or
 * the error message when a view is attached, then passes the map to releaseParams.
 */
package com.android.knowme.ui.uimodules.loding.presenter;

import android.text.TextUtils;

import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.ApiContracts.UserProfile.UserAccountPresenter;
import com.android.knowme.data.ApiContracts.UserProfile.UserAccountView;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.data.entity.login.ISPhoneCode;
import com.android.knowme.data.entity.login.UpDateState;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;
import com.android.utils.phone.PhoneHelper;

import java.util.Map;

public class PhonePresenter extends BasePresenter<UserAccountView> implements UserAccountPresenter {

    @Override
    public BaseModel createModel() {
        return getRepository();
    }

    public FateDataModel getRepository() {
        return FateDataModel.getInstance();
    }

    @Override
    public void checkAccount(String account) {
        // Validation runs before getParams, so a rejected number never takes a map from getParams.
        if (checkPhone(account)) return;
        Map map = getParams();
        map.put("phone", account);
        ((FateDataModel) getModel()).sendPhoneCode(getRequestTag(), map, new ApiCallback<ISPhoneCode>() {
            @Override
            public void onCallSuccessful(ISPhoneCode iSPhoneCode) {
                if (view != null) {
                    ((UserAccountView) view).showPhoneCode(iSPhoneCode);
                }
                // The ISPhoneCode reply from sendPhoneCode goes to showPhoneCode.
                releaseParams(map);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    ((UserAccountView) view).showAccountError(e.getMessage());
                }
                releaseParams(map);
            }
        });
    }

    // returns true and reports an error when the number is rejected
    private boolean checkPhone(String account) {
        // TextUtils.isEmpty is true for both null and an empty string. Each failure reports its
        // own message before returning true, and true means the caller should stop.
        if (TextUtils.isEmpty(account)) {
            ((UserAccountView) view).showAccountError("手机号码不能为空");
            return true;
        }
        // A number is rejected when it is not a mobile number.
        if (!PhoneHelper.isPhoneNumber(account)) {
            ((UserAccountView) view).showAccountError("手机号码格式不正确");
            return true;
        }
        // false means the number passed both tests and the request may go ahead.
        return false;
    }

    @Override
    public void loginAccount(String account, String code) {
        // The phone and the code are sent without local checks. Success goes to showPhoneCodeAlt,
        // not to the showPhoneCode used by checkAccount.
        Map map = getParams();
        map.put("phone", account);
        map.put("code", code);
        ((FateDataModel) getModel()).verifyPhoneCode(getRequestTag(), map, new ApiCallback<ISPhoneCode>() {
            @Override
            public void onCallSuccessful(ISPhoneCode iSPhoneCode) {
                if (view != null) {
                    ((UserAccountView) view).showPhoneCodeAlt(iSPhoneCode);
                }
                releaseParams(map);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    ((UserAccountView) view).showAccountError(e.getMessage());
                }
                releaseParams(map);
            }
        });
    }

    @Override
    public void updateAccount(String nickname, String portraitUrl, String openId, String phone, String unionId) {
        if (checkPhone(phone)) return;
        Map params = getParams();
        params.put("nickName", nickname);
        // The avatar link uses the key portrait_url, which matches the key sent by
        // OpenIdPresenter.savePhoneState.
        params.put("portrait_url", portraitUrl);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("phone", phone);
        ((FateDataModel) getModel()).getUserProfile(getRequestTag(), params, new ApiCallback<UserInfo>() {
            @Override
            public void onCallSuccessful(UserInfo userInfo) {
                if (view != null) {
                    // The returned user is stored through UserUtil before the view is told. Both
                    // steps happen only while a view is attached.
                    UserUtil.upDateUser(userInfo);
                    ((UserAccountView) view).showAccountInfo(userInfo);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    ((UserAccountView) view).showAccountError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    @Override
    public void bindAccount(String customerId,String nickname,String account) {
        if (checkPhone(account)) return;
        Map params = getParams();
        // customerId and nickName go with the validated phone to getUpdateState, which replies
        // with an UpDateState.
        params.put("customerId", customerId);
        params.put("nickName", nickname);
        params.put("phone", account);
        ((FateDataModel) getModel()).getUpdateState(getRequestTag(), params, new ApiCallback<UpDateState>() {

            @Override
            public void onCallSuccessful(UpDateState updateState) {
                if (view != null) {
                    // The no-argument upDateUser runs after a successful reply and before
                    // showUpdateState, again only while a view is attached.
                    UserUtil.upDateUser();
                    ((UserAccountView) view).showUpdateState(updateState);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    ((UserAccountView) view).showAccountError(e.getMessage());
                }
                // The map is released on the failure path as well as on success.
                releaseParams(params);
            }
        });
    }
}

/*
 * Makes the phone-state requests for a PhoneStateView through FateDataModel. It loads entropy data
 * for a chart, queries the phone state for an openId, and submits account details together with a
 * phone number. Each method builds a map from getParams and makes one model call tagged with
 * getRequestTag. The callback then reports the entity, or the error message through
 * showPhoneError, but only when a view is attached.
 */
package com.android.knowme.ui.uimodules.loding.presenter;

import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.ApiContracts.UserProfile.PhoneStatePresenter;
import com.android.knowme.data.ApiContracts.UserProfile.PhoneStateView;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.data.entity.login.IsPhoneState;
import com.android.knowme.data.entity.recommend.today.EntropyEntity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class OpenIdPresenter extends BasePresenter<PhoneStateView> implements PhoneStatePresenter {
    @Override
    public BaseModel createModel() {
        return getRepository();
    }

    public FateDataModel getRepository() {
        return FateDataModel.getInstance();
    }


    @Override
    public void loadPhoneStateByType(String customerId, int natalChartId) {
        Map map = getParams();
        map.put("customerId",customerId);
        // Uses the same getEntropy call and parameters as CustomerPresenter.loadUserById, but the
        // result goes to showPhoneEntropy.
        map.put("natalChartId",natalChartId);
        ((FateDataModel) getModel()).getEntropy(getRequestTag(), map, new ApiCallback<EntropyEntity>() {
            @Override
            public void onCallSuccessful(EntropyEntity object) {
                // The ApiCallback base handling runs before the view is notified, on both success
                // and failure.
                super.onCallSuccessful(object);
                if (view!=null){
                    ((PhoneStateView) view).showPhoneEntropy(object);
                }
            }

            @Override
            public void onCallFailed(Throwable e) {
                super.onCallFailed(e);
                if (view!=null){
                    ((PhoneStateView) view).showPhoneError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadPhoneState(String openId) {
        Map params = getParams();
        // openId is the only parameter and is put into the map without any check.
        params.put("openId", openId);
        ((FateDataModel) getModel()).checkPhoneState(getRequestTag(), params, new ApiCallback<IsPhoneState>() {
            @Override
            public void onCallSuccessful(IsPhoneState isPhoneState) {
                if (view != null) {
                    ((PhoneStateView) view).showPhoneStatus(isPhoneState);
                }
                // The IsPhoneState reply goes to showPhoneStatus, and the map is released
                // afterwards on either path.
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    ((PhoneStateView) view).showPhoneError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    @Override
    public void savePhoneState(String nickName, String linkPhoneUrl, String unionId, String openId,String phoneNum) {
        Map params = getParams();
        params.put("nickName", nickName);
        // The avatar link is sent under the key portrait_url and phoneNum under the key phone.
        // None of the values is validated here, whereas PhonePresenter.updateAccount checks the
        // phone before making the same getUserProfile call.
        params.put("portrait_url", linkPhoneUrl);
        params.put("unionId", unionId);
        params.put("openId", openId);
        params.put("phone",phoneNum);
        ((FateDataModel) getModel()).getUserProfile(getRequestTag(), params, new ApiCallback<UserInfo>() {
            @Override
            public void onCallSuccessful(UserInfo userInfo) {
                // The UserInfo reply goes to showPhoneUser and is not stored anywhere else.
                if (view != null) {
                    ((PhoneStateView) view).showPhoneUser(userInfo);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    ((PhoneStateView) view).showPhoneError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }
}

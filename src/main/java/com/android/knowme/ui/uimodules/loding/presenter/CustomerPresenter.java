/*
 * Sends user profile requests for a UserProfileView through FateDataModel and hands each result
 * back to the view. Each method fills a map from getParams, passes it with getRequestTag to one
 * model call, and supplies an ApiCallback. The callback forwards the returned entity to a matching
 * show method, or the error message to showProfileError. The view field is checked for null in
 * every callback before it is used.
 */
package com.android.knowme.ui.uimodules.loding.presenter;

import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.ApiContracts.UserProfile.UserProfilePresenter;
import com.android.knowme.data.ApiContracts.UserProfile.UserProfileView;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.library.StarId;
import com.android.knowme.data.entity.login.IsPhoneState;
import com.android.knowme.data.entity.recommend.today.EntropyEntity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class CustomerPresenter extends BasePresenter<UserProfileView> implements UserProfilePresenter {

    @Override
    public BaseModel createModel() {
        // The request methods cast getModel to FateDataModel, and that cast depends on this method
        // returning the FateDataModel instance.
        return getRepository();
    }

    public FateDataModel getRepository() {
        return FateDataModel.getInstance();
    }

    @Override
    public void loadUser(String customerId) {
        // Only customerId is sent, and the UserInfo in the reply goes to showUserInfo.
        Map params = getParams();
        params.put("customerId",customerId);
        ((FateDataModel) getModel()).getUserInfo(getRequestTag(), params, new ApiCallback<UserInfo>() {


            @Override
            public void onCallSuccessful(UserInfo userInfo) {
                if (view!=null){
                    ((UserProfileView) view).showUserInfo(userInfo);
                }
                // The map is passed to releaseParams after the view has been told, on both the
                // success path and the failure path.
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view!=null){
                    ((UserProfileView) view).showProfileError(e.getMessage());
                }
                releaseParams(params);
            }

        });
    }

    @Override
    public void updateUserProfile(String customerId,String realName, String date, int natalChartId, int sex,String provincial,String city,String isFir) {
        // customerId, realName, date, natalChartId and sex are always sent. isFir is added only
        // when it is not null, and city is added under the same non-null test as provincial, so a
        // null provincial leaves out both.
        Map params = getParams();
        params.put("customerId",customerId);
        params.put("realName",realName);
        params.put("date",date);
        params.put("natalChartId",natalChartId);
        params.put("sex",sex);
        if (provincial!=null){
            params.put("provincial",provincial);
        }
        if (provincial!=null){
            params.put("city",city);
        }
        if (isFir!=null){
            params.put("isFir",isFir);
        }

        ((FateDataModel) getModel()).bindPhoneState(getRequestTag(), params, new ApiCallback<IsPhoneState>() {
            @Override
            public void onCallSuccessful(IsPhoneState isPhoneState) {
                // The profile update goes through the bindPhoneState call of the model, so its
                // reply is an IsPhoneState shown through showPhoneState.
                if (view!=null){
                    ((UserProfileView) view).showPhoneState(isPhoneState);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view!=null){
                    ((UserProfileView) view).showProfileError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    @Override
    public void loadUserById(String customerId,int natalChartId) {
        Map params = getParams();
        params.put("customerId",customerId);
        // natalChartId is sent as an int, and the EntropyEntity in the reply goes to showEntropy.
        params.put("natalChartId",natalChartId);
        ((FateDataModel) getModel()).getEntropy(getRequestTag(), params, new ApiCallback<EntropyEntity>() {
            @Override
            public void onCallSuccessful(EntropyEntity object) {
                // The ApiCallback base handling runs first, and the view is notified after it.
                super.onCallSuccessful(object);
                if (view!=null){
                    ((UserProfileView) view).showEntropy(object);
                }
            }

            @Override
            public void onCallFailed(Throwable e) {
                super.onCallFailed(e);
                if (view!=null){
                    ((UserProfileView) view).showProfileError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void saveUserDetail(String date, String userName, String sex, String isSunTime,String provincial,String city) {
        // sex and isSunTime travel as strings here. As in updateUserProfile, city is included only
        // when provincial is not null.
        Map params = getParams();
        params.put("date",date);
        params.put("userName",userName);
        params.put("sex",sex);
        params.put("isSunTime",isSunTime);
        if (provincial!=null){
            params.put("provincial",provincial);
        }
        if (provincial!=null){
            params.put("city",city);
        }
        ((FateDataModel) getModel()).getStarById(getRequestTag(), params, new ApiCallback<StarId>() {
            @Override
            public void onCallSuccessful(StarId starId) {
                if (view!=null){
                    ((UserProfileView) view).showStarId(starId);
                }
                // A successful reply from getStarById is a StarId, which is passed to showStarId.
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view!=null){
                    ((UserProfileView) view).showProfileError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    @Override
    public void saveUserBasic(String date, String name, String sex, String natalChartId,String customerId) {
        // All five values are sent as strings, natalChartId included, and nothing is checked for
        // null before addUserBatch.
        Map map = getParams();
        map.put("date",date);
        map.put("name",name);
        map.put("sex",sex);
        map.put("natalChartId",natalChartId);
        map.put("customerId",customerId);
        ((FateDataModel) getModel()).addUserBatch(getRequestTag(), map, new ApiCallback<AddUser>() {
            @Override
            public void onCallSuccessful(AddUser addUser) {
                // The AddUser reply goes to showAddUser. The map is released afterwards in both
                // branches.
                if (view!=null){
                    ((UserProfileView) view).showAddUser(addUser);
                }
                releaseParams(map);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view!=null){
                    ((UserProfileView) view).showProfileError(e.getMessage());
                }
                releaseParams(map);
            }
        });
    }
}

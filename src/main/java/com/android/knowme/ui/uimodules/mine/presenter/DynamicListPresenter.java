/*
 * Requests a customer's dynamics list from FateDataModel and hands it to the attached view. A
 * successful GetDyList goes whole to showDynamics with no state check. A failed call sends the
 * throwable's message to showDynamicError.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.GetDyList;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 *  动态列表
 */
public class DynamicListPresenter extends BasePresenter<PrayContracts.DynamicView> implements PrayContracts.DynamicPresenter {

    @Override
    public BaseModel createModel() {
        // createModel returns the FateDataModel instance, which is what lets loadDynamics cast
        // getModel() to FateDataModel.
        return getService();
    }


    @Override
    public void loadDynamics(String customerId) {
        Map<String, Object> params = getParams();
        params.put("customerId",customerId);
        ((FateDataModel) getModel()).getDyList(getRequestTag(), params, new ApiCallback<GetDyList>() {

            public void handleDyList(GetDyList dyList ) {
                // The view can be null by the time the callback runs; the list is then dropped.
                if (view != null) {
                    ((PrayContracts.DynamicView) view).showDynamics(dyList);
                }
            }

            @Override
            public void onCallSuccessful(GetDyList getDyList) {
                handleDyList(getDyList);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                // getMessage() may be null and is passed on unchanged.
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.DynamicView) view).showDynamicError(throwable.getMessage());
                }

            }
        });
    }


    public FateDataModel getService() {
        return FateDataModel.getInstance();
    }
}

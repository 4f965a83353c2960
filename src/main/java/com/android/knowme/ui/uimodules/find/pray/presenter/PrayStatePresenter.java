/*
 * Implements the same PrayStatePresenter contract as PrayPresenter, with the same two requests:
 * isPray reads a customer's current state, and getPrayResponse submits content, days and genre.
 * Replies go to showPrayState or showPrayResult, and failures go to showPrayStateError. The map
 * from getParams() is released after the view call in each branch.
 */
package com.android.knowme.ui.uimodules.find.pray.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.pray.IsPray;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class PrayStatePresenter extends BasePresenter<ApiContracts.PrayContracts.PrayStateView> implements ApiContracts.PrayContracts.PrayStatePresenter {

    /**
     * 传递需要使用到的model
     */
    @Override
    public BaseModel createModel() {
        return getDataModel();
    }

    /**
     * Calls the view without a null check in either branch, so a view must be attached when the
     * isPray reply arrives.
     */
    @Override
    public void loadPrayState(String customerId) {
        Map params = getParams();
        params.put("customerId", customerId);
        ((FateDataModel) getModel()).isPray(getRequestTag(), params, new ApiCallback<IsPray>() {
            @Override
            public void onCallSuccessful(IsPray data) {
                ((ApiContracts.PrayContracts.PrayStateView) view).showPrayState(data);
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                ((ApiContracts.PrayContracts.PrayStateView) view).showPrayStateError(throwable.getMessage());
                releaseParams(params);
            }
        });
    }

    /**
     * Unlike loadPrayState, both callbacks here check the view first. An update reply that lands
     * with no view attached still releases its map without touching the UI.
     */
    @Override
    public void updatePrayState(String customerId, String content, int days, int genre) {
        Map params = getParams();
        params.put("customerId", customerId);
        params.put("content", content);
        params.put("days", days);
        params.put("genre", genre);

        ((FateDataModel) getModel()).getPrayResponse(getRequestTag(), params, new ApiCallback<PratResponseState>() {
            @Override
            public void onCallSuccessful(PratResponseState data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.PrayStateView) view).showPrayResult(data);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.PrayStateView) view).showPrayStateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });

    }

    /**
     * Source of the model returned by createModel; every request in this class goes through that
     * FateDataModel instance.
     */
    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }
}

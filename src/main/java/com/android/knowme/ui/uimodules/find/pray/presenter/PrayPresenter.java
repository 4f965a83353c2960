/*
 * Reads and changes a customer's prayer state through FateDataModel. loadPrayState asks isPray
 * with the customerId and shows the IsPray reply through showPrayState. updatePrayState sends
 * content, days and genre through getPrayResponse and shows the PratResponseState through
 * showPrayResult. Both requests report failure through showPrayStateError and release their map
 * after the view call in either branch.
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

public class PrayPresenter extends BasePresenter<ApiContracts.PrayContracts.PrayStateView> implements ApiContracts.PrayContracts.PrayStatePresenter {
    @Override
    public BaseModel createModel() {
        return getDataModel();
    }

    /**
     * Both callbacks call the view directly, without a null check, so a view must be attached when
     * the isPray reply arrives.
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
     * 传入一些必要的参数
     */
    @Override
    public void updatePrayState(String customerId, String content, int days, int genre) {
        // Each of the four arguments becomes one map key of the same name, and days and genre go
        // in as Integer values. For example, days 7 and genre 1 give {customerId, content, days=7,
        // genre=1}. As in loadPrayState, a view must be attached when the reply arrives.
        Map params = getParams();
        params.put("customerId", customerId);
        params.put("content", content);
        params.put("days", days);
        params.put("genre", genre);
        ((FateDataModel) getModel()).getPrayResponse(getRequestTag(), params, new ApiCallback<PratResponseState>() {
            @Override
            public void onCallSuccessful(PratResponseState data) {
                ((ApiContracts.PrayContracts.PrayStateView) view).showPrayResult(data);
                releaseParams(params);

            }

            @Override
            public void onCallFailed(Throwable throwable) {
                ((ApiContracts.PrayContracts.PrayStateView) view).showPrayStateError(throwable.getMessage());
                releaseParams(params);
            }
        });
    }

    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }
}

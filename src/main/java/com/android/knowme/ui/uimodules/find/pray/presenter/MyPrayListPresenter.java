/*
 * Loads a customer's prayer records. loadPrayRecords fills a map from getParams() with customerId,
 * type and page and sends it through FateDataModel.getMyPrayList. It passes the MyPrayList or the
 * error message to the PrayRecordView, skipping the view when it is null and releasing the map in
 * both cases.
 */
package com.android.knowme.ui.uimodules.find.pray.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.pray.MyPrayList;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class MyPrayListPresenter extends BasePresenter<ApiContracts.PrayContracts.PrayRecordView> implements ApiContracts.PrayContracts.PrayRecordPresenter {

    @Override
    public BaseModel createModel() {
        return getDataModel();
    }

    /**
     * Type and page go to the request unchanged; this presenter does no filtering or paging of its
     * own.
     */
    @Override
    public void loadPrayRecords(String customerId, int type, int page) {
        Map params = getParams();
        params.put("customerId", customerId);
        params.put("type", type);
        params.put("page", page);
        ((FateDataModel) getModel()).getMyPrayList(getRequestTag(), params, new ApiCallback<MyPrayList>() {
            @Override
            public void onCallSuccessful(MyPrayList data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.PrayRecordView) view).showPrayRecords(data);
                }
                // Released after the view call in each branch, so the map is handed back once the
                // reply has been used.
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.PrayRecordView) view).showPrayRecordError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }

}

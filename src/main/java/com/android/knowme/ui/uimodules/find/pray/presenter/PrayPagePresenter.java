/*
 * Feeds the prayer page screen with two requests on the shared FateDataModel. loadPrayPage fetches
 * the PrayPage with no parameters, and loadPrayPageDetail fetches one page of the list for a
 * customer. Failures of both end in showPrayPageError with the throwable's message.
 */
package com.android.knowme.ui.uimodules.find.pray.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.pray.PrayPage;
import com.android.knowme.data.entity.find.pray.PrayPageList;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class PrayPagePresenter extends BasePresenter<ApiContracts.PrayContracts.PrayPageView> implements ApiContracts.PrayContracts.PrayPagePresenter {


    @Override
    public BaseModel createModel() {
        return getDataModel();
    }


    /**
     * Sends only the request tag, so there is no params map to take or release. Success hands the
     * PrayPage straight to showPrayPage.
     */
    @Override
    public void loadPrayPage() {
        ((FateDataModel) getModel()).getPrayPage(getRequestTag(), new ApiCallback<PrayPage>() {
            @Override
            public void onCallSuccessful(PrayPage data) {
                ((ApiContracts.PrayContracts.PrayPageView) view).showPrayPage(data);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.PrayPageView) view).showPrayPageError(throwable.getMessage());
                }
            }
        });

    }

    /**
     * Only customerId and page go into the request. pageIndex is never sent; the callback captures
     * it and passes it to showPrayPageList with the reply. For example, page 2 with pageIndex 1
     * sends page=2 and gives the view (list, 1).
     */
    @Override
    public void loadPrayPageDetail(String customerId, int page, int pageIndex) {
        Map params = getParams();
        params.put("customerId", customerId);
        params.put("page", page);
        ((FateDataModel) getModel()).getPrayPageList(getRequestTag(), params, new ApiCallback<PrayPageList>() {
            @Override
            public void onCallSuccessful(PrayPageList data) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.PrayPageView) view).showPrayPageList(data, pageIndex);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((ApiContracts.PrayContracts.PrayPageView) view).showPrayPageError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });

    }

    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }
}

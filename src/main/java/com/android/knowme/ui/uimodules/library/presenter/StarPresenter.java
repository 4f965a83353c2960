/*
 * Fetches star information for one natal chart and shows it on LibraryStarView. loadStar sends
 * natalChartId through FateDataModel.getStarInfo, and success goes to showStarInfo. Failure passes
 * the throwable's message, possibly null, to showStarError. Each path skips the view when none is
 * attached and then returns the request map through releaseParams. release disposes and clears any
 * Disposable handed in through setConfig.
 */
package com.android.knowme.ui.uimodules.library.presenter;

import com.android.knowme.data.ApiContracts.LibraryContracts.LibraryStarPresenter;
import com.android.knowme.data.ApiContracts.LibraryContracts.LibraryStarView;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.GetStar;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class StarPresenter extends BasePresenter<LibraryStarView> implements LibraryStarPresenter {

    private Disposable disposable;

    @Override
    public BaseModel createModel() {
        return getApiClient();
    }

    public FateDataModel getApiClient() {
        return FateDataModel.getInstance();
    }

    public void setConfig(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void release() {
        // The null check and reset make a second release call a no-op.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void loadStar(String natalChartId) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);

        ((FateDataModel) getModel()).getStarInfo(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                // The cast expects the model to resolve getStarInfo with a GetStar; another type
                // would throw before releaseParams runs.
                handleStar((GetStar) data);
            }

            public void handleStar(GetStar star) {
                if (view != null) {
                    ((LibraryStarView) view).showStarInfo(star);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryStarView) view).showStarError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }
}

/*
 * Presenter that fetches GetPalaceInfo for a natal chart and palace id from the FateDataModel
 * singleton. It reports the result, or the error message, to the attached LibraryPalaceInfoView.
 * It sends the same two keys as PalaceInfoPresenter but calls getPalaceInfo instead of
 * getPalaceInfoList.
 */
package com.android.knowme.ui.uimodules.library.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.GetPalaceInfo;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PalacePresenter extends BasePresenter<ApiContracts.LibraryContracts.LibraryPalaceInfoView> implements ApiContracts.LibraryContracts.LibraryPalaceInfoPresenter {
    private Disposable disposable;

    @Override
    public BaseModel createModel() {
        return getDataModel();
    }

    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }
    @Override
    public void loadPalaceInfo(String natalId,String id) {
        // The second argument is sent under the key palace. The map is given back with
        // releaseParams in both callbacks.
        Map<String,Object> params = getParams();
        params.put("natalChartId",natalId);
        params.put("palace", id);
        ((FateDataModel)getModel()).getPalaceInfo(getRequestTag(),params, new ApiCallback<GetPalaceInfo>() {
            @Override
            public void onCallSuccessful(GetPalaceInfo getPalaceInfo) {
                handlePalaceInfo(getPalaceInfo);
            }

            private void handlePalaceInfo(GetPalaceInfo getPalaceInfo) {
                // The view is null-checked because it can detach during the request; releaseParams
                // runs either way.
                if(view!=null)view.showPalaceInfo(getPalaceInfo);
                releaseParams(params);
            }
            @Override
            public void onCallFailed(Throwable error) {
                // Only the exception's message reaches the view, and it may be null.
                if(view!=null)view.showPalaceInfoError(error.getMessage());
                releaseParams(params);
            }
        });
    }
}

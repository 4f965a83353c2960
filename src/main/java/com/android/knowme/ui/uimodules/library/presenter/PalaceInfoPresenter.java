/*
 * Presenter that requests the palace info list for one natal chart and one palace from the
 * FateDataModel singleton. It delivers the PalaceInfo, or the error message, to the attached
 * LibraryPalaceView.
 */
package com.android.knowme.ui.uimodules.library.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.PalaceInfo;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class PalaceInfoPresenter extends BasePresenter<ApiContracts.LibraryContracts.LibraryPalaceView> implements ApiContracts.LibraryContracts.LibraryPalacePresenter {
    @Override
    public BaseModel createModel() {
        return getDataModel();
    }

    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }
    @Override
    public void loadPalace(String natalChartId,String palace) {
        // Borrowed from the base presenter and given back with releaseParams on both callback
        // paths.
        Map<String,Object> params = getParams();
        params.put("natalChartId",natalChartId);
        params.put("palace",palace);
        ((FateDataModel)getModel()).getPalaceInfoList(getRequestTag(),params, new ApiCallback<PalaceInfo>() {
            @Override
            public void onCallSuccessful(PalaceInfo palaceInfo) {
                handlePalaceInfo(palaceInfo);
            }
            private void handlePalaceInfo(PalaceInfo palacesInfo) {
                // A null view means the presenter was detached before the reply came. The result
                // is then dropped, but the params are still released.
                if(view!=null)view.showPalace(palacesInfo);
                releaseParams(params);
            }
            @Override
            public void onCallFailed(Throwable error) {
                // The message string is passed as is and can be null.
                if(view!=null)view.showPalaceError(error.getMessage());
                releaseParams(params);
            }
        });
    }
}

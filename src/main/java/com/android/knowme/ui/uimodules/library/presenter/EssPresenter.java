/*
 * Presenter that loads the EssInfo for one natal chart from the shared FateDataModel singleton. It
 * passes the result, or the error message, to the attached LibraryEssView.
 */
package com.android.knowme.ui.uimodules.library.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.EssInfo;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class EssPresenter extends BasePresenter<ApiContracts.LibraryContracts.LibraryEssView> implements ApiContracts.LibraryContracts.LibraryEssPresenter {
    @Override
    public BaseModel createModel() {
        return getDataModel();
    }

    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }

    @Override
    public void loadEss(String natalChartId) {

        // The map comes from the base presenter's getParams. Both the success and the failure
        // callback give it back with releaseParams.
        Map<String,Object> params = getParams();
        params.put("natalChartId", natalChartId);
        ((FateDataModel) getModel()).getEssInfo(getRequestTag(),
                params, new ApiCallback<EssInfo>() {
                    @Override
                    public void onCallSuccessful(EssInfo essInfo) {
                        handleEssInfo(essInfo);
                    }

                    private void handleEssInfo(EssInfo essInfo) {
                        // The view may have been detached while the request ran, so it is
                        // null-checked. The params are released whether or not a view is attached.
                        if(view!=null)view.showEss(essInfo);
                        releaseParams(params);
                    }
                    @Override
                    public void onCallFailed(Throwable error) {
                        // getMessage can be null for an exception built without a message, and the
                        // view then receives null.
                        if(view!=null)view.showEssError(error.getMessage());
                        releaseParams(params);
                    }
                });
    }
}

/*
 * Loads the taisui list for the attached view. loadTaiSui takes the request parameters and asks
 * the FateDataModel singleton for the list under this presenter's request tag. On success or
 * failure it forwards the list or the error message to the view if one is still attached, and both
 * branches then release the parameter map, so every request frees the map it took.
 */
package com.android.knowme.ui.uimodules.find.taisui.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.taisui.TaiSuiList;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class TaisuiPresenterImpl extends BasePresenter<ApiContracts.TaiSui.TaiSuiView> implements ApiContracts.TaiSui.TaiSuiPresenter {


    @Override
    public BaseModel createModel() {
        return getRepository();
    }

    @Override
    public void loadTaiSui() {

        final Map<String,Object> params = getParams();
        ((FateDataModel) getModel()).getTaiSuiList(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object response) {
                TaiSuiList taiSuiList = (TaiSuiList) response;
                handleList(taiSuiList);
            }
            public void handleList(TaiSuiList taiSuiList){
                // The view may be detached by the time the response arrives; the null check drops
                // the result instead of calling a closed screen.
                if (view!=null){
                    ((ApiContracts.TaiSui.TaiSuiView)view).showTaiSui(taiSuiList);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view!=null){
                    ((ApiContracts.TaiSui.TaiSuiView)view).showTaiSuiError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    public FateDataModel getRepository() {
        return FateDataModel.getInstance();
    }
}

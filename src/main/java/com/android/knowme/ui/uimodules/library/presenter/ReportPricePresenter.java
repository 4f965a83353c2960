/*
 * Presenter that fetches the price of a report, identified by code, for a natal chart from the
 * FateDataModel singleton. It reports the result, or the error message, to the attached
 * LibraryPriceView. It also holds one externally supplied Disposable, which release disposes.
 */
package com.android.knowme.ui.uimodules.library.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.GetReportPrice;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ReportPricePresenter extends BasePresenter<ApiContracts.LibraryContracts.LibraryPriceView> implements ApiContracts.LibraryContracts.LibraryPricePresenter {
    private Disposable disposable;
    @Override
    public BaseModel createModel() {
        return getDataModel();
    }

    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }

    /**
     * Overwriting the field does not dispose any Disposable stored before, so release acts only on
     * the last one set.
     */
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Disposing and then nulling the field makes a second call do nothing. The method does not
     * call the base release.
     */
    @Override
    public void release() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void loadReportPrice(String natalId,String code) {
        // The borrowed map carries natalChartId and code and is given back with releaseParams in
        // both callbacks.
        Map<String,Object> params = getParams();
        params.put("natalChartId", natalId);
        params.put("code", code);
        ((FateDataModel)getModel()).getReportPrice(getRequestTag(),params, new ApiCallback<GetReportPrice>() {
            @Override
            public void onCallSuccessful(GetReportPrice getReportPrice) {
                handleReportPrice(getReportPrice);
            }

            private void handleReportPrice(GetReportPrice getReportPrice) {
                // Skipped when the view has detached while the request ran; the params are
                // released either way.
                if(view!=null)view.showReportPrice(getReportPrice);
                releaseParams(params);
            }
            @Override
            public void onCallFailed(Throwable error) {
                // The message may be null for an exception created without one.
                if(view!=null)view.showPriceError(error.getMessage());
                releaseParams(params);
            }
        });
    }
}

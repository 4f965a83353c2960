/*
 * Presenter for two report requests on one natal chart, innate and yearly. Each request goes
 * through the FateDataModel singleton and reports to the attached LibraryReportView. Both requests
 * send the same two keys, and both send their failures to the single showReportError method, so
 * the view cannot tell from the error which request failed.
 */
package com.android.knowme.ui.uimodules.library.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.InnateReport;
import com.android.knowme.data.entity.library.YearReport;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class ReportPresenter extends BasePresenter<ApiContracts.LibraryContracts.LibraryReportView> implements ApiContracts.LibraryContracts.LibraryReportPresenter {
    @Override
    public BaseModel createModel() {
        return getDataModel();
    }

    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }

    @Override
    public void loadInnateReport(String natalChartId, int conunt) {

        // The borrowed map is given back through releaseParams on both the success and the failure
        // path.
        Map<String,Object> params = getParams();
        params.put("natalChartId", natalChartId);
        // The int argument conunt is sent under the key year.
        params.put("year", conunt);
        ((FateDataModel) getModel()).getInnateReport(getRequestTag(),
                params, new ApiCallback<InnateReport>() {
                    @Override
                    public void onCallSuccessful(InnateReport innateReport) {
                        handleInnateReport(innateReport);
                    }

                    private void handleInnateReport(InnateReport innateReport) {
                        // Skipped when the view has detached; the params are still released.
                        if(view!=null)view.showInnateReport(innateReport);
                        releaseParams(params);
                    }
                    @Override
                    public void onCallFailed(Throwable error) {
                        // The error message can be null, and it reaches the same handler as a
                        // yearly-report failure.
                        if(view!=null)view.showReportError(error.getMessage());
                        releaseParams(params);
                    }
                });
    }

    @Override
    public void loadYearReport(String natalChartId, int conunt) {
        // Same request shape as loadInnateReport; only the model method and the view callback
        // differ.
        Map<String,Object> params = getParams();
        params.put("natalChartId", natalChartId);
        params.put("year", conunt);
        ((FateDataModel) getModel()).getYearReport(getRequestTag(),
                params, new ApiCallback<YearReport>() {
                    @Override
                    public void onCallSuccessful(YearReport yearReport) {
                        handleYearReport(yearReport);
                    }

                    private void handleYearReport(YearReport yearReport) {
                        // Null-checked because the view may have detached while the request ran.
                        if(view!=null)view.showYearReport(yearReport);
                        releaseParams(params);
                    }
                    @Override
                    public void onCallFailed(Throwable error) {
                        // The view gets a possibly null message through the shared report error
                        // handler.
                        if(view!=null)view.showReportError(error.getMessage());
                        releaseParams(params);
                    }
                });
    }
}

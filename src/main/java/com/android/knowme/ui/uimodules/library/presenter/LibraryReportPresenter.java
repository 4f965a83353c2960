/*
 * Loads the library main screen data for LibraryMainView through FateDataModel, sending one fresh
 * parameter map per request with the request tag. Each reply goes to a show method, or to
 * showMainError on failure. loadMainUser calls getLibraryMainReport and shows the result with
 * showMainReport, while loadMainReport calls getLibraryMainUser and shows it with showMainUser.
 * Both callbacks release their map on success and on failure, and release disposes and clears any
 * Disposable given through setConfig.
 */
package com.android.knowme.ui.uimodules.library.presenter;

import android.text.TextUtils;

import com.android.knowme.data.ApiContracts.LibraryContracts.LibraryMainPresenter;
import com.android.knowme.data.ApiContracts.LibraryContracts.LibraryMainView;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.LibraryMainReport;
import com.android.knowme.data.entity.library.LibraryMainUser;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LibraryReportPresenter extends BasePresenter<LibraryMainView> implements LibraryMainPresenter {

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
        // Disposing and then nulling means repeated release calls do nothing after the first.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void loadMainUser(String natalChartId, String customerId) {
        final Map params = getParams();
        // customerId is optional: TextUtils.isEmpty is true for null or "", and then the key is
        // left out, so the request carries only natalChartId.
        if (!TextUtils.isEmpty(customerId)) {
            params.put("customerId", customerId);
        }
        params.put("natalChartId", natalChartId);

        ((FateDataModel) getModel()).getLibraryMainReport(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleReport((LibraryMainReport) data);
            }

            public void handleReport(LibraryMainReport report) {
                if (view != null) {
                    ((LibraryMainView) view).showMainReport(report);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                // Failure text goes to showMainError, the same method used by loadMainReport, and
                // the map is released either way.
                if (view != null) {
                    ((LibraryMainView) view).showMainError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    @Override
    public void loadMainReport(String customerId, int isFamily, int page) {
        final Map params = getParams();
        params.put("customerId", customerId);
        // isFamily is sent under the key type, and page as given; both ints are autoboxed into the
        // raw map.
        params.put("type", isFamily);
        params.put("page", page);

        ((FateDataModel) getModel()).getLibraryMainUser(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleUser((LibraryMainUser) data);
            }

            public void handleUser(LibraryMainUser user) {
                // The parsed LibraryMainUser reaches the view only when one is attached; the map
                // is released regardless.
                if (view != null) {
                    ((LibraryMainView) view).showMainUser(user);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryMainView) view).showMainError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }
}

/*
 * Fetches two families of library readings for one natal chart and pushes each result to the
 * attached LibraryInnateView. Each load method builds a request map from getParams and adds
 * natalChartId, plus a year for the yearly calls. It passes the map with the request tag to the
 * matching FateDataModel call and receives the outcome through an ApiCallback. Success casts the
 * payload to its entity type and calls the matching show method, while every failure, innate or
 * yearly, goes to showInnateError. Both paths skip the view when it is null, end by passing the
 * map to releaseParams, and a separately supplied Disposable is held until release disposes it.
 */
package com.android.knowme.ui.uimodules.library.presenter;

import com.android.knowme.data.ApiContracts.LibraryContracts.LibraryInnatePresenter;
import com.android.knowme.data.ApiContracts.LibraryContracts.LibraryInnateView;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.GetInnateCause;
import com.android.knowme.data.entity.library.GetInnateEmotion;
import com.android.knowme.data.entity.library.GetInnateFortunes;
import com.android.knowme.data.entity.library.GetInnateFriend;
import com.android.knowme.data.entity.library.GetInnateHealth;
import com.android.knowme.data.entity.library.GetInnateLife;
import com.android.knowme.data.entity.library.GetYearlyCause;
import com.android.knowme.data.entity.library.GetYearlyEmotion;
import com.android.knowme.data.entity.library.GetYearlyFortunes;
import com.android.knowme.data.entity.library.GetYearlyFriend;
import com.android.knowme.data.entity.library.GetYearlyHealth;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Holds eleven load methods: six keyed by chart only (cause, emotion, fortunes, friend, health,
 * life) and five keyed by chart and year (cause, emotion, fortunes, friend, health).
 */
public class InnateYearlyPresenter extends BasePresenter<LibraryInnateView> implements LibraryInnatePresenter {

    /**
     * Written only through setConfig and cleared by release; no load method here touches it, so it
     * stays null unless a caller supplies one.
     */
    private Disposable disposable;

    /**
     * Supplies the shared FateDataModel singleton as the model; each load method casts getModel()
     * back to FateDataModel, which holds while the model is this instance.
     */
    @Override
    public BaseModel createModel() {
        return getApiClient();
    }

    public FateDataModel getApiClient() {
        return FateDataModel.getInstance();
    }

    /**
     * Replaces the held Disposable without disposing the previous one, so only the most recently
     * set one is disposed by release.
     */
    public void setConfig(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void release() {
        // The null check together with the reset to null makes release harmless to call more than
        // once: a second call finds null and does nothing.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void loadInnateCause(String natalChartId) {
        // Each request gets its own map from getParams; it is final so both callback methods can
        // capture it and hand it back through releaseParams once the reply arrives.
        final Map params = getParams();
        params.put("natalChartId", natalChartId);

        ((FateDataModel) getModel()).getInnateCause(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                // The model delivers an untyped Object; the cast expects a GetInnateCause, and any
                // other type would throw ClassCastException before the map is released.
                handleCause((GetInnateCause) data);
            }

            // Extra method on the anonymous callback; nothing outside can name that type, so it is
            // reachable only from onCallSuccessful.
            public void handleCause(GetInnateCause cause) {
                // A null view means no screen is attached, so the result is dropped, but the map
                // is still released below.
                if (view != null) {
                    ((LibraryInnateView) view).showInnateCause(cause);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                // The view receives whatever getMessage returns, which can be null for exceptions
                // built without a message.
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }


    /**
     * Same flow as loadInnateCause, with getInnateEmotion on the model and showInnateEmotion on
     * success.
     */
    @Override
    public void loadInnateEmotion(String natalChartId) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);

        ((FateDataModel) getModel()).getInnateEmotion(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleEmotion((GetInnateEmotion) data);
            }

            public void handleEmotion(GetInnateEmotion emotion) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateEmotion(emotion);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Same flow as loadInnateCause, with getInnateFortunes and showInnateFortunes; failures still
     * go to showInnateError.
     */
    @Override
    public void loadInnateFortunes(String natalChartId) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);

        ((FateDataModel) getModel()).getInnateFortunes(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleFortunes((GetInnateFortunes) data);
            }

            public void handleFortunes(GetInnateFortunes fortunes) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateFortunes(fortunes);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Same flow as loadInnateCause, with getInnateFriend and showInnateFriend.
     */
    @Override
    public void loadInnateFriend(String natalChartId) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);

        ((FateDataModel) getModel()).getInnateFriend(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleFriend((GetInnateFriend) data);
            }

            public void handleFriend(GetInnateFriend friend) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateFriend(friend);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Same flow as loadInnateCause, with getInnateHealth and showInnateHealth.
     */
    @Override
    public void loadInnateHealth(String natalChartId) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);

        ((FateDataModel) getModel()).getInnateHealth(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleHealth((GetInnateHealth) data);
            }

            public void handleHealth(GetInnateHealth health) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateHealth(health);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Same flow as loadInnateCause, with getInnateLife and showInnateLife.
     */
    @Override
    public void loadInnateLife(String natalChartId) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);

        ((FateDataModel) getModel()).getInnateLife(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleLife((GetInnateLife) data);
            }

            public void handleLife(GetInnateLife life) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateLife(life);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    // 流年信息
    @Override
    public void loadYearlyCause(String natalChartId, int year) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);
        // The int year is autoboxed to an Integer in the raw map, next to the String natalChartId,
        // so the map mixes value types.
        params.put("year", year);

        ((FateDataModel) getModel()).getYearlyCause(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleCause((GetYearlyCause) data);
            }

            public void handleCause(GetYearlyCause cause) {
                if (view != null) {
                    ((LibraryInnateView) view).showYearlyCause(cause);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                // Yearly failures share showInnateError with the innate calls, so the error text
                // alone does not tell the view which of the eleven requests failed.
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Same two-key request as loadYearlyCause, sent through getYearlyEmotion and shown with
     * showYearlyEmotion.
     */
    @Override
    public void loadYearlyEmotion(String natalChartId, int year) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);
        params.put("year", year);

        ((FateDataModel) getModel()).getYearlyEmotion(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleEmotion((GetYearlyEmotion) data);
            }

            public void handleEmotion(GetYearlyEmotion emotion) {
                if (view != null) {
                    ((LibraryInnateView) view).showYearlyEmotion(emotion);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Same two-key request as loadYearlyCause, sent through getYearlyFortunes and shown with
     * showYearlyFortunes.
     */
    @Override
    public void loadYearlyFortunes(String natalChartId, int year) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);
        params.put("year", year);

        ((FateDataModel) getModel()).getYearlyFortunes(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleFortunes((GetYearlyFortunes) data);
            }

            public void handleFortunes(GetYearlyFortunes fortunes) {
                if (view != null) {
                    ((LibraryInnateView) view).showYearlyFortunes(fortunes);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Same two-key request as loadYearlyCause, sent through getYearlyFriend and shown with
     * showYearlyFriend.
     */
    @Override
    public void loadYearlyFriend(String natalChartId, int year) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);
        params.put("year", year);

        ((FateDataModel) getModel()).getYearlyFriend(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleFriend((GetYearlyFriend) data);
            }

            public void handleFriend(GetYearlyFriend friend) {
                if (view != null) {
                    ((LibraryInnateView) view).showYearlyFriend(friend);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Same two-key request as loadYearlyCause, sent through getYearlyHealth and shown with
     * showYearlyHealth.
     */
    @Override
    public void loadYearlyHealth(String natalChartId, int year) {
        final Map params = getParams();
        params.put("natalChartId", natalChartId);
        params.put("year", year);

        ((FateDataModel) getModel()).getYearlyHealth(getRequestTag(), params, new ApiCallback() {

            @Override
            public void onCallSuccessful(Object data) {
                handleHealth((GetYearlyHealth) data);
            }

            public void handleHealth(GetYearlyHealth health) {
                if (view != null) {
                    ((LibraryInnateView) view).showYearlyHealth(health);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                if (view != null) {
                    ((LibraryInnateView) view).showInnateError(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }
}

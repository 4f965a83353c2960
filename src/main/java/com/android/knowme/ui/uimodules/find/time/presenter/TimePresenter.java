/*
 * Sends schedule requests for the view: loadTime fetches a customer's schedule, saveTime adds an
 * entry and loadTimeSlot deletes one by id, each through the FateDataModel singleton. Each method
 * takes a map from getParams, fills it, and passes it with the request tag and a callback to the
 * model. The callback passes the cast reply, or the exception message, to the view when one is
 * attached. It then returns the map with releaseParams on both success and failure. The disposable
 * is set only from outside and is disposed in onDestroy.
 */
package com.android.knowme.ui.uimodules.find.time.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import io.reactivex.disposables.Disposable;
import com.android.knowme.data.entity.find.time.TimeAddOrDelBean;
import com.android.knowme.data.entity.find.time.TimeTimeBean;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

public class TimePresenter extends BasePresenter<ApiContracts.TimeSchedule.TimeView> implements ApiContracts.TimeSchedule.TimePresenter {

    /**
     * Set only through setDisposable; onDestroy disposes it and clears it.
     */
    private Disposable disposable;

    public FateDataModel getApiService() {
        // Every call returns the same shared model instance, which createModel also hands to the
        // base class.
        return FateDataModel.getInstance();
    }

    @Override
    public BaseModel createModel() {
        return getApiService();
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    // 加载我的档期
    @Override
    public void loadTime(String customerId) {
        // params is final so both callback paths can release this same map once the reply arrives.
        final Map<String, Object> params = getParams();
        params.put("customerId", customerId);

        ((FateDataModel) getModel()).getTimeInfo(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object data) {
                onTimeLoaded((TimeTimeBean) data);
            }

            @Override
            public void onCallFailed(Throwable exception) {
                // When the view is null, the failure is dropped, but the params are still released
                // on the next step.
                if (TimePresenter.this.view != null) {
                    ((ApiContracts.TimeSchedule.TimeView) TimePresenter.this.view).showTimeError(exception.getMessage());
                }
                TimePresenter.this.releaseParams(params);
            }

            public void onTimeLoaded(TimeTimeBean timeBean) {
                if (TimePresenter.this.view != null) {
                    ((ApiContracts.TimeSchedule.TimeView) TimePresenter.this.view).showTime(timeBean);
                }
                // The map is released only after the view has been given the data, on this path as
                // on the failure path.
                TimePresenter.this.releaseParams(params);
            }
        });
    }

    // 添加档期
    @Override
    public void saveTime(String customerId, int type, int bgId, String date, String title) {
        // All five values go into the request exactly as given; type and bgId are stored as boxed
        // integers.
        final Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        params.put("type", type);
        params.put("bgId", bgId);
        params.put("date", date);
        params.put("title", title);
        ((FateDataModel) getModel()).addTime(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object data) {
                onTimeChanged((TimeAddOrDelBean) data);
            }

            @Override
            public void onCallFailed(Throwable exception) {
                if (TimePresenter.this.view != null) {
                    ((ApiContracts.TimeSchedule.TimeView) TimePresenter.this.view).showTimeError(exception.getMessage());
                }
                TimePresenter.this.releaseParams(params);
            }

            // Add and delete both report through showTimeChange, so the view cannot tell from the
            // callback which of the two happened.
            public void onTimeChanged(TimeAddOrDelBean timeAddOrDelBean) {
                if (TimePresenter.this.view != null) {
                    ((ApiContracts.TimeSchedule.TimeView) TimePresenter.this.view).showTimeChange(timeAddOrDelBean);
                }
                TimePresenter.this.releaseParams(params);
            }
        });
    }

    /**
     * Sends the id to the model's deleteTime call and reports the result through showTimeChange,
     * the same path saveTime uses.
     */
    @Override
    public void loadTimeSlot(int id) {
        final Map<String, Object> params = getParams();
        params.put("id", id);
        ((FateDataModel) getModel()).deleteTime(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object data) {
                onTimeChanged((TimeAddOrDelBean) data);
            }

            @Override
            public void onCallFailed(Throwable exception) {
                // As in the other requests, only the exception message reaches the view, and the
                // params are released afterwards.
                if (TimePresenter.this.view != null) {
                    ((ApiContracts.TimeSchedule.TimeView) TimePresenter.this.view).showTimeError(exception.getMessage());
                }
                TimePresenter.this.releaseParams(params);
            }

            public void onTimeChanged(TimeAddOrDelBean timeAddOrDelBean) {
                if (TimePresenter.this.view != null) {
                    ((ApiContracts.TimeSchedule.TimeView) TimePresenter.this.view).showTimeChange(timeAddOrDelBean);
                }
                TimePresenter.this.releaseParams(params);
            }
        });
    }

    /**
     * Disposing only when set avoids a call on null, and clearing the field makes later calls do
     * nothing.
     */
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

}

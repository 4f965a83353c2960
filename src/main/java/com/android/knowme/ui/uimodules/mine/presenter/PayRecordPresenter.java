/*
 * Fetches one page of a user's payment records for a date string and passes the PayRecordEntity to
 * showPayRecords without looking at its state. A failed call sends the throwable's message to
 * showPayRecordError. Both callbacks hand the params map back with releaseParams.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.PayRecordEntity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 *   获取支付记录
 */

public class PayRecordPresenter extends BasePresenter<PrayContracts.PayRecordView> implements PrayContracts.PayRecordPresenter {

    @Override
    public BaseModel createModel() {
        return getService();
    }

    public FateDataModel getService() {
        return FateDataModel.getInstance();
    }


    /**
     * 获取支付记录
     * @param userId
     * @param date
     * @param page
     */
    @Override
    public void loadPayRecords(String userId, String date, int page) {
        Map<String, Object> params = getParams();
        params.put("customerId",userId);
        // date is sent as the raw string given; the presenter does not parse or check its format.
        params.put("date",date);
        params.put("page",page);
        ((FateDataModel) getModel()).getPayRecords(getRequestTag(), params, new ApiCallback<PayRecordEntity>() {
            public void handleRecord(PayRecordEntity listEntity) {
                // super reaches ApiCallback's own onCallSuccessful, so its base handling runs
                // before showPayRecords.
                super.onCallSuccessful(listEntity);
                if (view != null) {
                    ((PrayContracts.PayRecordView) view).showPayRecords(listEntity);
                }
                releaseParams(params);
            }
            @Override
            public void onCallSuccessful(PayRecordEntity payRecordEntity) {
                handleRecord(payRecordEntity);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                super.onCallFailed(throwable);
                // getMessage() can be null for some throwables; it is passed on unchanged.
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.PayRecordView) view).showPayRecordError(throwable.getMessage());
                }

                releaseParams(params);
            }
        });
    }


}

/*
 * Fetches one page of a customer's paid reports. The page number goes into params as an int
 * alongside customerId. A reply whose state is "1" is passed whole to showPaidReports; any other
 * state, or a failed call, ends in showPaidReportError with a message. Each callback returns the
 * params map with releaseParams after updating the view.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.PayAleradyReportEntity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 *  获取已支付报告
 */
public class PaidReportPresenter extends BasePresenter<PrayContracts.PaidReportView> implements PrayContracts.PaidReportPresenter {

    @Override
    public BaseModel createModel() {
        return getService();
    }

    public FateDataModel getService() {
        return FateDataModel.getInstance();
    }

    /**
     *  获取已支付报告
     * @param customerId
     * @param page
     */
    @Override
    public void loadPaidReports(String customerId, int page) {
        Map<String, Object> params = getParams();
        params.put("customerId",customerId);
        // page is passed through unchanged; this presenter keeps no paging state and does no
        // bounds check, so the caller tracks which page comes next.
        params.put("page",page);
        ((FateDataModel) getModel()).getPaidReports(getRequestTag(), params, new ApiCallback<PayAleradyReportEntity>() {
            public void handleReportEntity(PayAleradyReportEntity listEntity) {
                super.onCallSuccessful(listEntity);

                // Only the exact string "1" takes the success branch; for example, "0" or "01"
                // goes to showPaidReportError with the reply's msg.
                if (listEntity.getState().equals("1")){
                    // 已有记录
                    if (view != null) {
                        ((PrayContracts.PaidReportView) view).showPaidReports(listEntity);
                    }
                }else if (view != null) {
                    ((PrayContracts.PaidReportView) view).showPaidReportError(listEntity.getMsg());
                }
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(PayAleradyReportEntity payAleradyReportEntity) {
                handleReportEntity(payAleradyReportEntity);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                super.onCallFailed(throwable);
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.PaidReportView) view).showPaidReportError( throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }


}

/*
 * Issues three kinds of paid-topic requests for a customer through FateDataModel and reports each
 * to the same PaidTopIcView. A paged list call passes the PayAleradyTopIcEntity to showPaidTopIcs.
 * A detail call for one topicId passes only the reply's message to showPaidTopIcError. A check
 * call for one topicId passes the TopIcListEntity's message to showPaidTopIcStatus. Every failure,
 * whatever the request, reports the throwable's message through showPaidTopIcDetail, and each
 * request takes its own params map from getParams() and hands it back with releaseParams in both
 * callbacks.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.PayAleradyTopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 * 已支付话题
 */
public class PaidTopIconPresenter extends BasePresenter<PrayContracts.PaidTopIcView> implements PrayContracts.PaidTopIcPresenter {

    @Override
    public BaseModel createModel() {
        return getService();
    }

    public FateDataModel getService() {
        return FateDataModel.getInstance();
    }
    /**
     * 已支付话题列表
     * @param userId
     * @param page
     */
    @Override
    public void loadPaidTopIcs(String userId, int page) {

        Map<String, Object> params = getParams();
        // The userId argument is sent under the customerId key, the same key the other two
        // requests use.
        params.put("customerId",userId);
        params.put("page",page);
        ((FateDataModel) getModel()).getPaidTopIcs(getRequestTag(), params, new ApiCallback<PayAleradyTopIcEntity>() {

            // No state check is made: any successful reply, whatever its state, goes straight to
            // showPaidTopIcs.
            public void handleTopIcEntity(PayAleradyTopIcEntity listEntity) {
                super.onCallSuccessful(listEntity);
                if (view != null) {
                    ((PrayContracts.PaidTopIcView) view).showPaidTopIcs(listEntity);
                }
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(PayAleradyTopIcEntity payAleradyTopIcEntity) {
                handleTopIcEntity(payAleradyTopIcEntity);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                super.onCallFailed(throwable);
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.PaidTopIcView) view).showPaidTopIcDetail(throwable.getMessage());
                }
                // Released after the view call, so the map is returned even when no view is
                // attached.
                releaseParams(params);
            }
        });
    }

    /**
     * 获取已支付话题详情
     * @param customerId
     * @param topicId
     */
    @Override
    public void loadPaidTopIcDetail(String customerId,String topicId) {
        // Same params shape as checkPaidTopIc below, but sent to getPaidTopIcPage instead of
        // getTopIcListPage.
        Map<String, Object> params = getParams();
        params.put("customerId",customerId);
        params.put("topicId",topicId);
        ((FateDataModel) getModel()).getPaidTopIcPage(getRequestTag(), params, new ApiCallback<PayAleradyTopIcEntity>() {

            public void handleTopIcEntity(PayAleradyTopIcEntity listEntity) {
                super.onCallSuccessful(listEntity);
                // Only getMsg() reaches the view on success; the rest of the PayAleradyTopIcEntity
                // is not passed on.
                if (view != null) {
                    ((PrayContracts.PaidTopIcView) view).showPaidTopIcError(listEntity.getMsg());
                }
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(PayAleradyTopIcEntity payAleradyTopIcEntity) {
                handleTopIcEntity(payAleradyTopIcEntity);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                super.onCallFailed(throwable);
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.PaidTopIcView) view).showPaidTopIcDetail(throwable.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    /**
     * Looks up one topic for the customer and reports only the reply's message as a status string,
     * leaving any interpretation of it to the view.
     */
    @Override
    public void checkPaidTopIc(String customerId, String topicId) {
        Map<String, Object> params = getParams();
        params.put("customerId",customerId);
        params.put("topicId",topicId);
        ((FateDataModel) getModel()).getTopIcListPage(getRequestTag(), params, new ApiCallback<TopIcListEntity>() {

            public void handleTopIcList(TopIcListEntity listEntity) {
                super.onCallSuccessful(listEntity);
                if (view != null) {
                    ((PrayContracts.PaidTopIcView) view).showPaidTopIcStatus(listEntity.getMsg());
                }
                releaseParams(params);
            }

            @Override
            public void onCallSuccessful(TopIcListEntity topIcListEntity) {
                handleTopIcList(topIcListEntity);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                // super.onCallFailed runs ApiCallback's base failure handling before the view is
                // told.
                super.onCallFailed(throwable);
                if (view != null) {
                    // 显示错误消息
                    ((PrayContracts.PaidTopIcView) view).showPaidTopIcDetail(throwable.getMessage());
                }
                releaseParams(params);
            }
        });


    }
}

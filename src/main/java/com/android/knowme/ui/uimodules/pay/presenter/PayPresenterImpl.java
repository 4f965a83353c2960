/*
 * Sends three pay-related requests through the shared FateDataModel and reports each outcome to
 * the attached PayView. Each method builds a parameter map and hands it, with the request tag, to
 * a model call. The callback forwards the result or an error message to the view only while a view
 * is still attached. It then calls releaseParams on the map in both the success and failure paths.
 */
package com.android.knowme.ui.uimodules.pay.presenter;

import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.PayBean;
import com.android.knowme.data.entity.library.AddUser;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PayPresenterImpl extends BasePresenter<ApiContracts.PayOrder.PayView> implements ApiContracts.PayOrder.PayPresenter {

    @Override
    public BaseModel createModel() {
        // Returns the model singleton, so every presenter of this kind shares one FateDataModel.
        // The methods below cast getModel() back to that type.
        return getDataModel();
    }

    public FateDataModel getDataModel() {
        return FateDataModel.getInstance();
    }

    @Override
    public void queryPay(String customerId,String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId",customerId);
        params.put("code",code);
        ((FateDataModel) getModel()).getPayInfo(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object obj) {
                // Assumes getPayInfo delivers a PayBean; any other object type would throw
                // ClassCastException here.
                onPaySuccess((PayBean) obj);
            }

            public void onPaySuccess(PayBean result) {
                // The view can detach before the response arrives, so each callback checks for
                // null before reporting.
                if (view != null) {
                    ((ApiContracts.PayOrder.PayView) view).showPayInfo(result);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    ((ApiContracts.PayOrder.PayView) view).showPayError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    @Override
    public void refundPay(String customerId, String couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId",customerId);
        params.put("couponId",couponId);
        // Unlike submitPayOrder, where genre is a caller-supplied String, this request always
        // sends genre as the Integer 2.
        params.put("genre",2);

        ((FateDataModel) getModel()).addUser(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object obj) {
                onRefundSuccess((AddUser) obj);
            }

            public void onRefundSuccess(AddUser result) {
                if (view != null) {
                    ((ApiContracts.PayOrder.PayView) view).showPayUser(result);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    ((ApiContracts.PayOrder.PayView) view).showPayError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }

    @Override
    public void submitPayOrder(String customerId, int couponId, String orderNum, String genre) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId",customerId);
        params.put("couponId",couponId);
        params.put("genre",genre);
        params.put("orderNum",orderNum);
        ((FateDataModel) getModel()).addUserForm(getRequestTag(), params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object obj) {
                onSubmitSuccess((AddUser) obj);
            }

            public void onSubmitSuccess(AddUser result) {
                // Only a state of "1" counts as success. Any other state is shown to the view as
                // an error using the response's own msg text, even though the call itself
                // succeeded.
                if (result.getState().equals("1")) {
                    if (view != null) {
                        ((ApiContracts.PayOrder.PayView) view).showPayUserAlt(result);
                    }
                } else if (view != null) {
                    ((ApiContracts.PayOrder.PayView) view).showPayError(result.getMsg());
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                // Only this failure handler runs the base callback's failure handling before
                // informing the view; the other two requests skip that step.
                super.onCallFailed(e);

                if (view != null) {
                    ((ApiContracts.PayOrder.PayView) view).showPayError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }
}

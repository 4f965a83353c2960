/*
 * Loads one customer's coupons of one genre from FateDataModel and hands the result or the error
 * message to the coupon view.
 */
package com.android.knowme.ui.uimodules.mine.presenter;

import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.mycoupon.MyCoupon;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseModel;
import com.android.mymvp.base.BasePresenter;

import java.util.Map;

/**
 * 我的优惠券 (coupon/getCouponList; genre "1" valid, "2" expired)
 */
public class MineCouponPresenter extends BasePresenter<PrayContracts.CouponView> implements PrayContracts.CouponPresenter {

    @Override
    public BaseModel createModel() {
        return FateDataModel.getInstance();
    }

    @Override
    public void loadCoupons(String customerId, String genre) {
        // The map from getParams carries customerId and genre; it is released in both callbacks,
        // after the view has been told, so each request gives back exactly one map.
        Map<String, Object> params = getParams();
        params.put("customerId", customerId);
        params.put("genre", genre);
        ((FateDataModel) getModel()).getMyCoupons(getRequestTag(), params, new ApiCallback<MyCoupon>() {
            @Override
            public void onCallSuccessful(MyCoupon coupon) {
                // The view may be gone when the reply arrives, so success and failure both check
                // it before calling; the map is released either way.
                if (view != null) {
                    view.showCoupons(coupon);
                }
                releaseParams(params);
            }

            @Override
            public void onCallFailed(Throwable e) {
                if (view != null) {
                    view.showCouponError(e.getMessage());
                }
                releaseParams(params);
            }
        });
    }
}

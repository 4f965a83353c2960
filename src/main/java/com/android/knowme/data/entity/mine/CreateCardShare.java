package com.android.knowme.data.entity.mine;

public class CreateCardShare {
    private String couponId;
    private String state;

    public String getCouponId() {
        return couponId;
    }

    public String getState() {
        return state;
    }
}

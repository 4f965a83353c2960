/*
 * Pairs a state string with an int couponId, both read-only through getters.
 */
package com.android.knowme.data.entity.mine;

public class CreateCardShare {
    private int couponId;
    private String state;

    public int getCouponId() {
        return couponId;
    }

    public String getState() {
        return state;
    }
}

/*
 * Holds only a state string, read through one getter.
 */
package com.android.knowme.data.entity.home;

public class NewCoupon {
    private String state;

    public String getState() {
        return state;
    }
}

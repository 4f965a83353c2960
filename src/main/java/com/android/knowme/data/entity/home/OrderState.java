/*
 * Extends ParHelper.BaseOrderState with a message, a payment status and a state, each a string
 * read through a getter.
 */
package com.android.knowme.data.entity.home;

import com.android.knowme.utils.ParHelper;

public class OrderState extends ParHelper.BaseOrderState {
    private String msg;
    private String payStatus;
    private String state;

    public String getMsg() {
        return msg;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getState() {
        return state;
    }
}

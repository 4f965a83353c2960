/*
 * Extends ParHelper.BaseParOrder with a message, an order number and a state string, all read-only
 * here.
 */
package com.android.knowme.data.entity.home;

import com.android.knowme.utils.ParHelper;

public class ParOrder extends ParHelper.BaseParOrder {
    private String msg;
    private String orderno;
    private String state;

    public String getMsg() {
        return msg;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getState() {
        return state;
    }
}

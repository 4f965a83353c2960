/*
 * Carries the reply to an add or delete: a message and a state.
 */
package com.android.knowme.data.entity.find.time;

public class TimeAddOrDelBean {
    private String msg;
    private String state;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}

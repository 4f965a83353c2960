/*
 * Read-only pair of msg and state strings, exposed only through getters.
 */
package com.android.knowme.data.entity.login;

public class ISPhoneCode {
    private String msg;
    private String state;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}

/*
 * Carries the reply to adding a user: a message, a share id and a state string.
 */
package com.android.knowme.data.entity.library;

public class AddUser {
    private String msg;
    private String shareId;
    private String state;

    public String getMsg() {
        return msg;
    }

    public String getShareId() {
        return shareId;
    }

    public String getState() {
        return state;
    }
}

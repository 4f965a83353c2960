/*
 * Carries a reply to a bless request: the new bless id, a message and a state string.
 */
package com.android.knowme.data.entity.find.pray;

public class PratResponseState {
    private int blessId;
    private String msg;
    private String state;

    public int getBlessId() {
        return blessId;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}

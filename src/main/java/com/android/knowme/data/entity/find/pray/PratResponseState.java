package com.android.knowme.data.entity.find.pray;

public class PratResponseState {
    private String blessId;
    private String msg;
    private String state;

    public String getBlessId() {
        return blessId;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}

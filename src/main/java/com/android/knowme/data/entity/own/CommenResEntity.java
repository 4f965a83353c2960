/*
 * Generic read-only msg and state pair, with getters only.
 */
package com.android.knowme.data.entity.own;

public class CommenResEntity {
    private String msg;
    private String state;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}

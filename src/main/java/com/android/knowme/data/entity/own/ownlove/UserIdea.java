/*
 * Read-only msg and state pair exposed through getters.
 */
package com.android.knowme.data.entity.own.ownlove;

public class UserIdea {
    private String msg;
    private String state;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}

/*
 * Holds id, msg, score and state, all as strings; score is a String here, so any numeric use needs
 * parsing by the caller.
 */
package com.android.knowme.data.entity.name;

public class SolutionNameEntity {
    private String id;
    private String msg;
    private String score;
    private String state;

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getScore() {
        return score;
    }

    public String getState() {
        return state;
    }
}

/*
 * Holds the msg, blessState and state strings parsed from JSON, and offers static helpers that
 * build either one instance or a list of them with Gson.
 */
package com.android.knowme.data.entity.find.pray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InsertBless {
    private String msg;
    private String blessState;
    private String state;

    /**
     * Gson maps JSON keys to fields with the same names, and keys it does not know are ignored.
     * Gson returns null for null or empty input and throws JsonSyntaxException for malformed text.
     * A new Gson is created on each call.
     */
    public static InsertBless objectFromData(String str) {
        return new Gson().fromJson(str, InsertBless.class);
    }

    public static List<InsertBless> arrayInsertBlessFromData(String str) {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<InsertBless>. A plain
        // class literal would lose it to erasure, and Gson would then build maps instead of
        // InsertBless objects.
        Type listType = new TypeToken<ArrayList<InsertBless>>()
        {
        }.getType();
        return new Gson().fromJson(str, listType);
    }
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBlessState() {
        return blessState;
    }

    public void setBlessState(String blessState) {
        this.blessState = blessState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}

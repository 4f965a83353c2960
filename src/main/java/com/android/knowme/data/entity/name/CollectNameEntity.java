/*
 * Holds a single msg string, read through its getter.
 */
package com.android.knowme.data.entity.name;

public class CollectNameEntity {
    private String msg;

    public String getMsg() {
        return msg;
    }
}

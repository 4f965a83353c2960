/*
 * Holds only a state string, read through its single getter.
 */
package com.android.knowme.data.entity.find.pray;

public class Praise {
    private String state;

    public String getState() {
        return state;
    }
}

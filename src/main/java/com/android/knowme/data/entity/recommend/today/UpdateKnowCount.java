/*
 * A response holding only a state string, read through getState.
 */
package com.android.knowme.data.entity.recommend.today;

public class UpdateKnowCount {
    private String state;

    public String getState() {
        return state;
    }
}

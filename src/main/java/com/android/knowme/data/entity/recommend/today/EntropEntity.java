/*
 * Holds a single title string, read through its getter.
 */
package com.android.knowme.data.entity.recommend.today;

public class EntropEntity {
    private String title;

    public String getTitle() {
        return title;
    }
}

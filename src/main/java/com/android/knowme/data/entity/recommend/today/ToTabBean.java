/*
 * Wraps one int item set by the constructor and never changed afterwards.
 */
package com.android.knowme.data.entity.recommend.today;

public class ToTabBean {
    private int item;

    public ToTabBean(int item) {
        this.item = item;
    }

    public int getItem() {
        return item;
    }
}

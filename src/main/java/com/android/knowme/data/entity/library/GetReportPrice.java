/*
 * Holds a report price as an int and a count kept as a string.
 */
package com.android.knowme.data.entity.library;

public class GetReportPrice {
    private String count;
    private int price;

    public String getCount() {
        return count;
    }

    public int getPrice() {
        return price;
    }
}

/*
 * Stores a title and a price given to the constructor, which takes title before price; with no
 * setters, those values never change afterwards.
 */
package com.android.knowme.data.entity.mycoupon;

public class BuyCoupon {
    private String price;
    private String title;

    public BuyCoupon(String title, String price) {
        this.title = title;
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}

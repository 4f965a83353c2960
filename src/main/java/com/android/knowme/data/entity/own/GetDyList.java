/*
 * Holds an isDy string and a dy list of DyBean entries, each carrying only an int price that
 * defaults to 0.
 */
package com.android.knowme.data.entity.own;

import java.util.List;

public class GetDyList {
    private List<DyBean> dy;
    private String isDy;

    public List<DyBean> getDy() {
        return dy;
    }

    public String getIsDy() {
        return isDy;
    }

    public static class DyBean {
        private int price;

        public int getPrice() {
            return price;
        }
    }
}

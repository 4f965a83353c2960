/*
 * Holds a payment reply: a state string and a list of coupons, each with an amount, a coupon id, a
 * description, a genre code, an id and a check flag.
 */
package com.android.knowme.data.entity;

import java.util.List;

public class PayBean {
    private List<CouponBean> coupon;
    private String state;

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public String getState() {
        return state;
    }

    public static class CouponBean {
        private double amount;
        private String coupon_id;
        private String desc;
        private int genre;
        private int id;
        /**
         * The only field in this file with a setter; setCheck lets a caller mark a coupon as
         * chosen, while every other value is read-only here.
         */
        private boolean check;

        public double getAmount() {
            return amount;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getDesc() {
            return desc;
        }

        public int getGenre() {
            return genre;
        }

        public int getId() {
            return id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

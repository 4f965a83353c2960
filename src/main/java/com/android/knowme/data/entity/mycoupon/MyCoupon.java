/*
 * Holds msg and state strings plus a coupon list of CouponBean entries. Each coupon keeps its id,
 * amount, desc, rule and source as strings and its genre and state as ints, all read-only through
 * getters. getCoupon returns the stored list itself.
 */
package com.android.knowme.data.entity.mycoupon;

import java.util.List;

public class MyCoupon {
    private List<CouponBean> coupon;
    private String msg;
    private String state;

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public static class CouponBean {
        private String amount;
        private String desc;
        /**
         * genre and state are plain ints, so an unset value reads as 0 rather than null, unlike
         * the String fields.
         */
        private int genre;
        private String id;
        private String rule;
        private String source;
        private int state;

        public String getAmount() {
            return amount;
        }

        public String getDesc() {
            return desc;
        }

        public int getGenre() {
            return genre;
        }

        public String getId() {
            return id;
        }

        public String getRule() {
            return rule;
        }

        public String getSource() {
            return source;
        }

        public int getState() {
            return state;
        }
    }
}

/*
 * Wraps a user reply: a message, a state string and a nested bean of profile fields for one user.
 */
package com.android.knowme.data.entity;

public class UserInfo {
    private String msg;
    private String state;
    private UserInfoBean userInfo;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Exposes getters only for customerId and natalId; the other fields have no accessor in this
     * class, and no field has a setter or a constructor that assigns it, so values are filled from
     * outside.
     */
    public static class UserInfoBean {
        private String customerId;
        private int natalId;
        // the fields below are read by UserUtil from the stored JSON
        private String nickName;
        private String portrait;
        private String openId;
        private String phone;
        private String realName;
        private String birthday;
        private int sex;
        private String provincial;
        private String city;
        private String isDy;
        private String dyTime;
        private String buyDate;
        private int isVip;
        private int isFir;
        private int isGift;
        private int reportAllCoupon;
        private int reportOneCoupon;

        public String getCustomerId() {
            return customerId;
        }

        public int getNatalId() {
            return natalId;
        }
    }
}

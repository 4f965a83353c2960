/*
 * Holds msg and state strings and a record list of RecordBean entries. Each entry has code,
 * createTime, goods and natalId as strings and years as an int. Everything is read through getters
 * only, and the list getter returns the stored list.
 */
package com.android.knowme.data.entity.own;

import java.util.List;

public class PayAleradyReportEntity {
    private String msg;
    private List<RecordBean> record;
    private String state;

    public String getMsg() {
        return msg;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public String getState() {
        return state;
    }

    public static class RecordBean {
        private String code;
        private String createTime;
        private String goods;
        /**
         * natalId is a String here, while LibraryMainUser.CustomerRelationBean keeps natalId as an
         * int, so values need conversion between the two.
         */
        private String natalId;
        /**
         * years is an int that reads 0 when unset.
         */
        private int years;

        public String getCode() {
            return code;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoods() {
            return goods;
        }

        public String getNatalId() {
            return natalId;
        }

        public int getYears() {
            return years;
        }
    }
}

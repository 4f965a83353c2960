/*
 * Holds msg and state strings and a record list of RecordBean entries, each with amount,
 * createTime, goodsName, orderno and source, all strings exposed by getters only.
 */
package com.android.knowme.data.entity.own;

import java.util.List;

public class PayRecordEntity {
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
        /**
         * amount is a String, so summing or comparing amounts requires parsing it first.
         */
        private String amount;
        private String createTime;
        private String goodsName;
        private String orderno;
        private String source;

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getSource() {
            return source;
        }
    }
}

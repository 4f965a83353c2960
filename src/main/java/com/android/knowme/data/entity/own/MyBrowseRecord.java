/*
 * Holds msg and state strings and a record list of RecordBean entries. Each entry stores its
 * buyCount, lookCount, price, isBuy and updateTime as strings, alongside topic, topicId and id, so
 * numeric or yes/no handling falls to the caller. The only mutable field is the boolean check,
 * which lets code mark entries in the shared list.
 */
package com.android.knowme.data.entity.own;

import java.util.List;

public class MyBrowseRecord {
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
        private String buyCount;
        private String isBuy;
        /**
         * check defaults to false; isCheck and setCheck let a caller flag individual entries in
         * place.
         */
        private boolean check;
        private String lookCount;
        private String price;
        private String topic;
        private String topicId;
        private String updateTime;
        /**
         * id and topicId are distinct fields, so an entry has its own id besides its topicId.
         */
        private String id;

        public String getBuyCount() {
            return buyCount;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getLookCount() {
            return lookCount;
        }

        public String getPrice() {
            return price;
        }

        public String getTopic() {
            return topic;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getId() {
            return id;
        }
    }
}

/*
 * Holds msg and state strings and a topicList of TopicListBean entries. Each entry stores topic,
 * topicId, lookCount, updateTime and isBuy as strings, and isShare, price and state as ints. It
 * also has four mutable fields (collect, drawable, check and open) that can be set on an entry in
 * place. getTopicList returns the stored list itself, so such changes are visible to every holder
 * of it.
 */
package com.android.knowme.data.entity.own.ownlove;

import java.util.List;

public class LikeTopIcListEntity {
    private String msg;
    private String state;
    private List<TopicListBean> topicList;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public static class TopicListBean {
        private String collect;
        /**
         * drawable is an int with a setter, starting at 0 and returned exactly as stored.
         */
        private int drawable;
        /**
         * check and open both default to false and are toggled independently through their own
         * setters.
         */
        private boolean check;
        private boolean open;
        /**
         * isShare, price and state are ints, so each reads 0 when unset.
         */
        private int isShare;
        private String lookCount;
        /**
         * price is an int here, while HomeDoubtEntity.DoubtBean and TopIcListEntity.DoubtBean keep
         * price as a String.
         */
        private int price;
        private int state;
        private String topic;
        private String topicId;
        /**
         * updateTime is a String here but an int in PayAleradyTopIcEntity.RecordBean.
         */
        private String updateTime;
        /**
         * isBuy is a String, not a boolean, so checking it means comparing its exact text.
         */
        private String isBuy;

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public int getIsShare() {
            return isShare;
        }

        public String getLookCount() {
            return lookCount;
        }

        public int getPrice() {
            return price;
        }

        public int getState() {
            return state;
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

        public String getIsBuy() {
            return isBuy;
        }
    }
}

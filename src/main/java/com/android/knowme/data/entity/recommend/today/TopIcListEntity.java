/*
 * Holds msg and state strings and a doubt list of DoubtBean entries. Its DoubtBean shares the name
 * of HomeDoubtEntity's but adds collect, drawable, open and isShare. It gives setters to collect,
 * drawable, isBuy, open, tag and topic, so an entry can be reshaped in place, while lookCount,
 * price, topicId and isShare keep their values. getDoubt returns the stored list itself.
 */
package com.android.knowme.data.entity.recommend.today;

import java.util.List;

public class TopIcListEntity {
    private List<DoubtBean> doubt;
    private String msg;
    private String state;

    public List<DoubtBean> getDoubt() {
        return doubt;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public static class DoubtBean {
        private String collect;
        /**
         * drawable is an int with a setter, starting at 0; it is stored and returned as given.
         */
        private int drawable;
        private String isBuy;
        private boolean open;
        /**
         * isShare is an int with no setter, so it keeps the value the entry was filled with, or 0
         * if none.
         */
        private int isShare;
        private String lookCount;
        private String price;
        private String tag;
        private String topic;
        private String topicId;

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

        public String getIsBuy() {
            return isBuy;
        }

        /**
         * isBuy can be rewritten here, unlike in HomeDoubtEntity.DoubtBean and
         * TopIcEntity.TopicBean, where it is read-only.
         */
        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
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

        public String getPrice() {
            return price;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getTopicId() {
            return topicId;
        }
    }
}

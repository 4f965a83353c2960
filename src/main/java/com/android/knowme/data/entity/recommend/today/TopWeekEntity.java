/*
 * A response holding a state string and a list of DoubtBean items. Each item keeps its purchase
 * flag, view count, price, tag, topic, topic id and update time as strings, so a reader must parse
 * count and price before using them as numbers. Topic is the only value with a setter.
 */
package com.android.knowme.data.entity.recommend.today;

import java.util.List;

public class TopWeekEntity {
    /**
     * Read back unchanged through getDoubt; there is no setter, so the class never assigns this
     * list itself.
     */
    private List<DoubtBean> doubt;
    private String state;

    public List<DoubtBean> getDoubt() {
        return doubt;
    }

    public String getState() {
        return state;
    }

    public static class DoubtBean {
        private String isBuy;
        private String lookCount;
        private String price;
        private String tag;
        private String topic;
        private String topicId;
        private String updateTime;

        public String getIsBuy() {
            return isBuy;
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

        public String getTopic() {
            return topic;
        }

        /**
         * The only mutator in the file, so topic is the one item value that can be changed after
         * the item is built.
         */
        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}

/*
 * Holds a state string and one TopicBean rather than a list; that bean carries isBuy, price, topic
 * and topicId strings. getTopic returns the nested object, which stays null unless set, since no
 * setter or constructor in this class assigns it.
 */
package com.android.knowme.data.entity.recommend.today;

public class TopIcEntity {
    private String state;
    private TopicBean topic;

    public String getState() {
        return state;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public static class TopicBean {
        private String isBuy;
        private String price;
        private String topic;
        private String topicId;

        public String getIsBuy() {
            return isBuy;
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
    }
}

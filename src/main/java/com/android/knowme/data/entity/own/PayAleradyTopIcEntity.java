/*
 * Holds msg and state strings and a record list of RecordBean topic entries. Each entry has topic,
 * topicId and createTime strings and an int updateTime. Three fields with setters (collect,
 * drawable and open) can be changed on an entry in place, while the others stay as they are.
 */
package com.android.knowme.data.entity.own;

import java.util.List;

public class PayAleradyTopIcEntity {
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
        private String collect;
        private String createTime;
        /**
         * drawable is an int with a setter, stored and returned unchanged; it starts at 0.
         */
        private int drawable;
        /**
         * open defaults to false and can be flipped per entry through setOpen.
         */
        private boolean open;
        private String topic;
        private String topicId;
        /**
         * updateTime is an int here while createTime is a String, and
         * LikeTopIcListEntity.TopicListBean keeps updateTime as a String.
         */
        private int updateTime;

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getTopic() {
            return topic;
        }

        public String getTopicId() {
            return topicId;
        }

        public int getUpdateTime() {
            return updateTime;
        }
    }
}

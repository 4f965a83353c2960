/*
 * Serializable data holder with a message string, a state string, an integer count and a list of
 * record entries. Each entry pairs a creation-time string and a content string with two integer
 * amounts. Getters return the stored values as they are, and setters overwrite them.
 */
package com.android.knowme.data.entity.recommend.today;

import java.io.Serializable;
import java.util.List;

public class EntropyListEntity implements Serializable {

    private String msg;
    /**
     * As a primitive int, this reads 0 until set, never null.
     */
    private int entropyLess;
    private String state;
    /**
     * The list is null until setEntropyRecord is called. The getter returns this same reference,
     * so changes a caller makes to the returned list are seen by every later reader.
     */
    private List<EntropyRecordBean> entropyRecord;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getEntropyLess() {
        return entropyLess;
    }

    public void setEntropyLess(int entropyLess) {
        this.entropyLess = entropyLess;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<EntropyRecordBean> getEntropyRecord() {
        return entropyRecord;
    }

    public void setEntropyRecord(List<EntropyRecordBean> entropyRecord) {
        this.entropyRecord = entropyRecord;
    }

    /**
     * Nested record is Serializable, so a parent with a non-empty list can be serialized.
     */
    public static class EntropyRecordBean implements Serializable {

        private String createTime;
        private String contentLess;
        private int entropyLess;
        private int entropyAdd;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContentLess() {
            return contentLess;
        }

        public void setContentLess(String contentLess) {
            this.contentLess = contentLess;
        }

        public int getEntropyLess() {
            return entropyLess;
        }

        public void setEntropyLess(int entropyLess) {
            this.entropyLess = entropyLess;
        }

        public int getEntropyAdd() {
            return entropyAdd;
        }

        public void setEntropyAdd(int entropyAdd) {
            this.entropyAdd = entropyAdd;
        }
    }
}

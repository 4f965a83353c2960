/*
 * Groups one official entry, a list of record entries and the user's own entry, plus a state
 * string.
 */
package com.android.knowme.data.entity.find.pray;

import java.util.List;

public class OfficialPrayRecord {
    private OffiBean offi;
    private List<RecordBean> record;
    private SelfBean self;
    private String state;

    public OffiBean getOffi() {
        return offi;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public SelfBean getSelf() {
        return self;
    }

    public String getState() {
        return state;
    }

    /**
     * OffiBean, RecordBean and SelfBean share the same three fields, content, nickName and
     * portrait, but are separate types, so one cannot be passed where another is expected.
     */
    public static class OffiBean {
        private String content;
        private String nickName;
        private String portrait;

        public String getContent() {
            return content;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }
    }

    public static class RecordBean {
        private String content;
        private String nickName;
        private String portrait;

        public String getContent() {
            return content;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }
    }

    /**
     * SelfBean repeats that shape again; a field added to one of these three types must be added
     * to the others separately.
     */
    public static class SelfBean {
        private String content;
        private String nickName;
        private String portrait;

        public String getContent() {
            return content;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}

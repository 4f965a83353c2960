/*
 * Holds msg and state strings and a sysMsg list of SysMsgBean entries, each with content text, a
 * createTime string and an int state. getSysMsg returns the stored list reference.
 */
package com.android.knowme.data.entity.own;

import java.util.List;

public class MsgEntity {
    private String msg;
    private String state;
    private List<SysMsgBean> sysMsg;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public List<SysMsgBean> getSysMsg() {
        return sysMsg;
    }

    public static class SysMsgBean {
        private String content;
        private String createTime;
        /**
         * Per-message int state, separate from the outer String state.
         */
        private int state;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }
    }
}

/*
 * Carries a list of bless entries, each a content text with a creation time, plus a today string;
 * every value is read-only through getters.
 */
package com.android.knowme.data.entity.find.pray;

import java.util.List;

public class BlessProgressList {
    private List<BlessBean> bless;
    private String today;

    public List<BlessBean> getBless() {
        return bless;
    }

    public String getToday() {
        return today;
    }

    public static class BlessBean {
        private String content;
        private String createTime;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

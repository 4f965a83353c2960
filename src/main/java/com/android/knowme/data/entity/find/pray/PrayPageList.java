/*
 * Holds a page of bless entries, the user's own counts in SelfBean and an int showType code.
 */
package com.android.knowme.data.entity.find.pray;

import java.util.List;

public class PrayPageList {
    private List<BlessBean> bless;
    private SelfBean self;
    private int showType;

    public List<BlessBean> getBless() {
        return bless;
    }

    public SelfBean getSelf() {
        return self;
    }

    public int getShowType() {
        return showType;
    }

    public static class SelfBean {
        /**
         * fabulous and completed are kept as strings, not numbers, so a caller doing arithmetic
         * must parse them.
         */
        private String fabulous;
        private String completed;

        public String getFabulous() {
            return fabulous;
        }

        public String getCompleted() {
            return completed;
        }
    }
}

/*
 * Wraps a list of content entries, each holding a single content string.
 */
package com.android.knowme.data.entity.home;

import java.util.List;

public class GetEntropyContentBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}

/*
 * Pairs a title with content text; only title has a setter, so content stays fixed while the title
 * can be replaced.
 */
package com.android.knowme.data.entity.name;

public class NameExplainEntity {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

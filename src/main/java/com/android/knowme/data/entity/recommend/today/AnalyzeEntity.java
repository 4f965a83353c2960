/*
 * Holds title, content and score strings, each with a getter and setter, so unlike most types here
 * it can be filled in field by field by its caller; score is text, not a number.
 */
package com.android.knowme.data.entity.recommend.today;

public class AnalyzeEntity {
    private String content;
    private String score;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

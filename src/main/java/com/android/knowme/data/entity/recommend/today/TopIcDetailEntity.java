/*
 * Holds answer, collect, count, tag and updateTime, all as strings read through getters, so count
 * is text and must be parsed before any arithmetic.
 */
package com.android.knowme.data.entity.recommend.today;

public class TopIcDetailEntity {
    private String answer;
    private String collect;
    private String count;
    private String tag;
    private String updateTime;

    public String getAnswer() {
        return answer;
    }

    public String getCollect() {
        return collect;
    }

    public String getCount() {
        return count;
    }

    public String getTag() {
        return tag;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}

/*
 * Lists sign-in dates, each entry carrying only a createTime string; no date parsing happens here.
 */
package com.android.knowme.data.entity.find.pray;

import java.util.List;

public class PraySignInDate {
    private List<DateListBean> dateList;

    public List<DateListBean> getDateList() {
        return dateList;
    }

    public static class DateListBean {
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }
    }
}

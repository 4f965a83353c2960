/*
 * Holds a Tai Sui reply: one InfoBean with the year's content, lunar, photo, taisui and years
 * strings, a list of DetailsBean rows each with a zodiac, situation and content, and a state
 * string.
 */
package com.android.knowme.data.entity.find.taisui;

import java.util.List;

public class TaiSuiList {
    private List<DetailsBean> details;
    private InfoBean info;
    private String state;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getState() {
        return state;
    }

    /**
     * One row per list entry; zodiac, situation and content are free strings with no check in this
     * class.
     */
    public static class DetailsBean {
        private String content;
        private String situation;
        private String zodiac;

        public String getContent() {
            return content;
        }

        public String getSituation() {
            return situation;
        }

        public String getZodiac() {
            return zodiac;
        }
    }

    public static class InfoBean {
        private String content;
        private String lunar;
        private String photo;
        private String taisui;
        /**
         * years is stored as a String; no numeric parsing or check is made here.
         */
        private String years;

        public String getContent() {
            return content;
        }

        public String getLunar() {
            return lunar;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTaisui() {
            return taisui;
        }

        public String getYears() {
            return years;
        }
    }
}

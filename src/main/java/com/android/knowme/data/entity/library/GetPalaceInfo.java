/*
 * Wraps one InfoBean for a palace: a name, a master star and an introduction, all strings read
 * through getters with no setters.
 */
package com.android.knowme.data.entity.library;

public class GetPalaceInfo {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String name;
        private String masterStar;
        private String introduction;

        public String getName() {
            return name;
        }

        public String getMasterStar() {
            return masterStar;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}

/*
 * Wraps an info list of InfoBean entries, each pairing a name with an introduction text; getInfo
 * returns the stored list reference rather than a copy.
 */
package com.android.knowme.data.entity.library;

import java.util.List;

public class PalaceInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String introduction;
        private String name;

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Holds a card-info reply: a state string and one InfoBean with a description and an ff_name
 * string, the same field name FlipBean in TurnCardFlip uses.
 */
package com.android.knowme.data.entity.home;

public class TurnCardInfo {
    private InfoBean info;
    private String state;

    public InfoBean getInfo() {
        return info;
    }

    public String getState() {
        return state;
    }

    public static class InfoBean {
        private String desc;
        private String ff_name;

        public String getDesc() {
            return desc;
        }

        public String getFf_name() {
            return ff_name;
        }
    }
}

/*
 * Wraps a list of time entries, each with a background id, an id, time and title strings and a
 * type code.
 */
package com.android.knowme.data.entity.find.time;

import java.util.List;

public class TimeTimeBean {
    private List<TimeBean> time;

    public List<TimeBean> getTime() {
        return time;
    }

    /**
     * isOpen is the only public, writable field; the other values have getters but no setters.
     */
    public static class TimeBean {
        private int bgId;
        private int id;
        private String time;
        private String title;
        private int type;
        /** Whether the row's swipe menu is open (list state, not from the server). */
        public boolean isOpen;

        public int getBgId() {
            return bgId;
        }

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}

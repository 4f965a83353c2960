/*
 * Holds a card-flip reply: an int count, a list of flipped entries with a name and position, a
 * list of gift entries with description, nickname and portrait, and message, state and text
 * strings.
 */
package com.android.knowme.data.entity.home;

import java.util.List;

public class TurnCardFlip {
    private int count;
    private List<FlipBean> flip;
    private List<GiftBean> gift;
    private String msg;
    private String state;
    private String text;

    public int getCount() {
        return count;
    }

    public List<FlipBean> getFlip() {
        return flip;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public static class FlipBean {
        private String ff_name;
        /**
         * position is an int with no range check here; a caller using it as an index must check
         * its bounds.
         */
        private int position;

        public String getFf_name() {
            return ff_name;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class GiftBean {
        private String desc;
        private String nick_name;
        private String portrait;

        public String getDesc() {
            return desc;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}

/*
 * Holds a state string and a collect list of CollectBean items. Each item has art_id, picture,
 * title and url strings, an int state and a totalview string. Only the item's state and totalview
 * have setters.
 */
package com.android.knowme.data.entity.mine;

import java.util.List;

public class AnswerKnowBean {
    private List<CollectBean> collect;
    private String state;

    public List<CollectBean> getCollect() {
        return collect;
    }

    public String getState() {
        return state;
    }

    public static class CollectBean {
        private String art_id;
        private String picture;
        /**
         * Unlike the outer String state, this state is an int; it and totalview can be rewritten
         * on an item held in the shared list, and the change is seen by every holder of that list.
         */
        private int state;
        private String title;
        private String totalview;
        private String url;

        public String getArt_id() {
            return art_id;
        }

        public String getPicture() {
            return picture;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalview() {
            return totalview;
        }

        public void setTotalview(String totalview) {
            this.totalview = totalview;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Holds a state string, a banner list of BannerBean pic and url pairs, and a list of ListBean
 * articles. Each ListBean has artId, picture, title and url strings, plus state and totalview
 * strings that have setters and can be changed on an item in place. Both list getters return the
 * stored lists themselves.
 */
package com.android.knowme.data.entity.recommend.today;

import java.util.List;

public class AnswerKnowEntity {
    private List<BannerBean> banner;
    private List<ListBean> list;
    private String state;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getState() {
        return state;
    }

    public static class BannerBean {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ListBean {
        private String artId;
        private String picture;
        /**
         * ListBean's state is a String, whereas AnswerKnowBean.CollectBean keeps its state as an
         * int.
         */
        private String state;
        private String title;
        private String totalview;
        private String url;

        public String getArtId() {
            return artId;
        }

        public String getPicture() {
            return picture;
        }

        public String getState() {
            return state;
        }

        /**
         * setState and setTotalview are the only setters in ListBean, so these two fields can
         * change on an item without replacing it.
         */
        public void setState(String state) {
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

/*
 * Holds an isExistence string and a collect list of CollectBean name entries. Each entry carries a
 * name with keyWord, poetry and tickets texts and three meaning texts (firMeans, secMeans,
 * wordMeans). It also has two boolean flags that start as false and can be set on the entry in
 * place. getCollect returns the stored list itself.
 */
package com.android.knowme.data.entity.name;

import java.util.List;

public class NameLikeName {
    private List<CollectBean> collect;
    private String isExistence;

    public List<CollectBean> getCollect() {
        return collect;
    }

    public String getIsExistence() {
        return isExistence;
    }

    public static class CollectBean {
        private String firMeans;
        /**
         * select starts false and has both a getter and a setter, letting a caller toggle this
         * flag on one entry without touching its text fields.
         */
        private boolean select;
        private String keyWord;
        private String name;
        private String poetry;
        private String secMeans;
        private String tickets;
        private String wordMeans;
        private boolean check;

        public String getFirMeans() {
            return firMeans;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public String getName() {
            return name;
        }

        public String getPoetry() {
            return poetry;
        }

        public String getSecMeans() {
            return secMeans;
        }

        public String getTickets() {
            return tickets;
        }

        public String getWordMeans() {
            return wordMeans;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

/*
 * Wraps one yearly result: a msg and state pair at the top level plus a single PortBean with that
 * year's numbers and texts. All fields are private and are stored and returned unchanged by their
 * getter and setter pairs.
 */
package com.android.knowme.data.entity.library;

/**
 * content: 年运流年 数据
 */

public class GetYearlyCause {

    private String msg;
    /**
     * port holds one PortBean, not a list, so each GetYearlyCause carries a single year. getPort
     * returns null until setPort has been called.
     */
    private PortBean port;
    /**
     * This top-level state is a String, while PortBean.state is an int. They are separate fields,
     * and neither setter touches the other.
     */
    private String state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PortBean getPort() {
        return port;
    }

    public void setPort(PortBean port) {
        this.port = port;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class PortBean {

        private String boost;
        private String hinderMeans;
        /**
         * id, natalId, score, state and year are primitive ints, so each reads 0 when never set.
         * An unset score therefore looks the same as a real score of 0.
         */
        private int id;
        private String keyword;
        private int natalId;
        /**
         * partMean1 through partMean3 are three independent strings rather than a list, so setting
         * one leaves the others as they were.
         */
        private String partMean1;
        private String partMean2;
        private String partMean3;
        private String progress;
        private int score;
        private int state;
        private int year;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getNatalId() {
            return natalId;
        }

        public void setNatalId(int natalId) {
            this.natalId = natalId;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getBoost() {
            return boost;
        }

        public void setBoost(String boost) {
            this.boost = boost;
        }

        public String getHinderMeans() {
            return hinderMeans;
        }

        public void setHinderMeans(String hinderMeans) {
            this.hinderMeans = hinderMeans;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getPartMean1() {
            return partMean1;
        }

        public void setPartMean1(String partMean1) {
            this.partMean1 = partMean1;
        }

        public String getPartMean2() {
            return partMean2;
        }

        public void setPartMean2(String partMean2) {
            this.partMean2 = partMean2;
        }

        public String getPartMean3() {
            return partMean3;
        }

        public void setPartMean3(String partMean3) {
            this.partMean3 = partMean3;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}

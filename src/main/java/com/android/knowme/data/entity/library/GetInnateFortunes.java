/*
 * Carries a msg, a state string and one nested PortBean. The PortBean holds an int score, an int
 * state and several text fields, all reached through plain getters and setters with no other
 * logic.
 */
package com.android.knowme.data.entity.library;

public class GetInnateFortunes {

    private String msg;
    /**
     * Null until setPort is called, so reading any field through getPort needs a null check first.
     */
    private PortBean port;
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

    /**
     * Static, so it can be built without an outer GetInnateFortunes instance.
     */
    public static class PortBean {

        private int id;
        private int natalcharId;
        private String wealth;
        private String earn;
        private String abode;
        /**
         * A primitive int, so an unset score and a real score of zero are both 0.
         */
        private int score;
        private String fortunesType;
        private String fortunesTypeMeans;
        private String meansPart1;
        private String meansPart2;
        private String meansPart3;
        private String influencingFactor;
        /**
         * Declared last among the fields but an int, unlike the outer String state. The accessor
         * order in the class does not match the field order, which has no effect on behaviour.
         */
        private int state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNatalcharId() {
            return natalcharId;
        }

        public void setNatalcharId(int natalcharId) {
            this.natalcharId = natalcharId;
        }

        public String getWealth() {
            return wealth;
        }

        public void setWealth(String wealth) {
            this.wealth = wealth;
        }

        public String getEarn() {
            return earn;
        }

        public void setEarn(String earn) {
            this.earn = earn;
        }

        public String getAbode() {
            return abode;
        }

        public void setAbode(String abode) {
            this.abode = abode;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getFortunesType() {
            return fortunesType;
        }

        public void setFortunesType(String fortunesType) {
            this.fortunesType = fortunesType;
        }

        public String getFortunesTypeMeans() {
            return fortunesTypeMeans;
        }

        public void setFortunesTypeMeans(String fortunesTypeMeans) {
            this.fortunesTypeMeans = fortunesTypeMeans;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getMeansPart1() {
            return meansPart1;
        }

        public void setMeansPart1(String meansPart1) {
            this.meansPart1 = meansPart1;
        }

        public String getMeansPart2() {
            return meansPart2;
        }

        public void setMeansPart2(String meansPart2) {
            this.meansPart2 = meansPart2;
        }

        public String getMeansPart3() {
            return meansPart3;
        }

        public void setMeansPart3(String meansPart3) {
            this.meansPart3 = meansPart3;
        }

        public String getInfluencingFactor() {
            return influencingFactor;
        }

        public void setInfluencingFactor(String influencingFactor) {
            this.influencingFactor = influencingFactor;
        }
    }
}

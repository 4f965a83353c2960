/*
 * Wraps a nested PortBean between a msg and a state string. The PortBean holds text fields
 * (overview, healthIndex, spirit, part, analysis and two suggestion strings) plus an int score,
 * with plain accessors only.
 */
package com.android.knowme.data.entity.library;

public class GetInnateHealth {

    private String msg;
    /**
     * Null until set, so callers must check it before reading the nested fields.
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
     * Unlike the other PortBean classes in this package, this one has no state field and no
     * meansPart fields, so code shared between them cannot assume those members exist.
     */
    public static class PortBean {

        private int id;
        private int natalcharId;
        private String overview;
        /**
         * healthIndex is a String, so comparing or sorting it as a number requires parsing first.
         */
        private String healthIndex;
        private String spirit;
        private String spiritSuggest;
        private String part;
        private String analysis;
        private String partSuggest;
        /**
         * A primitive int defaulting to 0, so a missing score reads the same as a score of zero.
         */
        private int score;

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

        public String getOverview() {
            return overview;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public String getHealthIndex() {
            return healthIndex;
        }

        public void setHealthIndex(String healthIndex) {
            this.healthIndex = healthIndex;
        }

        public String getSpirit() {
            return spirit;
        }

        public void setSpirit(String spirit) {
            this.spirit = spirit;
        }

        public String getSpiritSuggest() {
            return spiritSuggest;
        }

        public void setSpiritSuggest(String spiritSuggest) {
            this.spiritSuggest = spiritSuggest;
        }

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getPartSuggest() {
            return partSuggest;
        }

        public void setPartSuggest(String partSuggest) {
            this.partSuggest = partSuggest;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}

/*
 * Holds a msg, a state string and one nested PortBean. The PortBean has two ints (score and state)
 * alongside id and natalcharId, plus text fields covering index values, contact text and four
 * ability strings. All members are direct getters and setters, so nothing is checked or derived.
 */
package com.android.knowme.data.entity.library;

public class GetInnateFriend {

    private String msg;
    /**
     * Stays null until setPort runs, and every PortBean field is reached through it.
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
     * Static nested type, so it can be created without an outer GetInnateFriend instance.
     */
    public static class PortBean {

        private int id;
        private int natalcharId;
        /**
         * pyIndex and tsIndex are Strings, not numbers, so any numeric use requires parsing by the
         * caller, which can fail on null or on non-digit text.
         */
        private String pyIndex;
        private String tsIndex;
        private String valuable;
        private String inferior;
        private String contactDesc;
        private String contactContent;
        /**
         * The four ability fields are independent Strings that default to null. No setter links
         * them or checks their content.
         */
        private String expressionAbility;
        private String comprehendAbility;
        private String teamworkAbility;
        private String empathyAbility;
        /**
         * Unset, this reads as 0, the same as a real zero score.
         */
        private int score;
        /**
         * An int, while the outer class keeps state as a String. The two values are unrelated
         * fields.
         */
        private int state;
        /**
         * The three meansPart strings and influencingFactor are stored separately and never
         * combined here.
         */
        private String meansPart1;
        private String meansPart2;
        private String meansPart3;
        private String influencingFactor;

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

        public String getPyIndex() {
            return pyIndex;
        }

        public void setPyIndex(String pyIndex) {
            this.pyIndex = pyIndex;
        }

        public String getTsIndex() {
            return tsIndex;
        }

        public void setTsIndex(String tsIndex) {
            this.tsIndex = tsIndex;
        }

        public String getValuable() {
            return valuable;
        }

        public void setValuable(String valuable) {
            this.valuable = valuable;
        }

        public String getInferior() {
            return inferior;
        }

        public void setInferior(String inferior) {
            this.inferior = inferior;
        }

        public String getContactDesc() {
            return contactDesc;
        }

        public void setContactDesc(String contactDesc) {
            this.contactDesc = contactDesc;
        }

        public String getContactContent() {
            return contactContent;
        }

        public void setContactContent(String contactContent) {
            this.contactContent = contactContent;
        }

        public String getExpressionAbility() {
            return expressionAbility;
        }

        public void setExpressionAbility(String expressionAbility) {
            this.expressionAbility = expressionAbility;
        }

        public String getComprehendAbility() {
            return comprehendAbility;
        }

        public void setComprehendAbility(String comprehendAbility) {
            this.comprehendAbility = comprehendAbility;
        }

        public String getTeamworkAbility() {
            return teamworkAbility;
        }

        public void setTeamworkAbility(String teamworkAbility) {
            this.teamworkAbility = teamworkAbility;
        }

        public String getEmpathyAbility() {
            return empathyAbility;
        }

        public void setEmpathyAbility(String empathyAbility) {
            this.empathyAbility = empathyAbility;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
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

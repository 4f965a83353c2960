/*
 * Wraps one PortBean record between a msg string and a state string. The nested PortBean stores
 * numeric scores, each next to a String field whose name ends in Means, plus several other text
 * fields. Every member is a plain getter or setter, so the values come entirely from whoever fills
 * the object.
 */
package com.android.knowme.data.entity.library;

public class GetInnateCause {

    private String msg;
    /**
     * Holds the single nested record and stays null until set, so callers should check it before
     * reading any score.
     */
    private PortBean port;
    /**
     * The outer state is a String, while PortBean.state further down is an int. The two are
     * separate fields and are not kept in sync.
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

    /**
     * The class is static, so instances can be created without an enclosing GetInnateCause. This
     * is what lets a reflective filler such as Gson build it on its own.
     */
    public static class PortBean {

        private int id;
        private int natalcharId;
        /**
         * Each int here (leaderShip, execution, pioneering, communicative, communication) is
         * followed by a String whose name ends in Means. The getter and setter names spell
         * leadership differently for the number and for its text, so the two must be matched by
         * hand.
         */
        private int leaderShip;
        private String leadershipMeans;
        private int execution;
        private String executionMeans;
        private int pioneering;
        private String pioneeringMeans;
        private int communicative;
        private String communicativeMeans;
        private int communication;
        private String communicationMeans;
        private String causeType;
        private String causeTypeMeans;
        private String advantage;
        private String inferiority;
        /**
         * An unset score reads as 0, the same as a real zero, because it is a primitive int.
         */
        private int score;
        /**
         * This state is an int, unlike the String state of the outer class.
         */
        private int state;
        /**
         * The three meansPart strings are separate fields with no joining logic here. Each may be
         * null on its own.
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

        public int getLeaderShip() {
            return leaderShip;
        }

        public void setLeaderShip(int leaderShip) {
            this.leaderShip = leaderShip;
        }

        public String getLeadershipMeans() {
            return leadershipMeans;
        }

        public void setLeadershipMeans(String leadershipMeans) {
            this.leadershipMeans = leadershipMeans;
        }

        public int getExecution() {
            return execution;
        }

        public void setExecution(int execution) {
            this.execution = execution;
        }

        public String getExecutionMeans() {
            return executionMeans;
        }

        public void setExecutionMeans(String executionMeans) {
            this.executionMeans = executionMeans;
        }

        public int getPioneering() {
            return pioneering;
        }

        public void setPioneering(int pioneering) {
            this.pioneering = pioneering;
        }

        public String getPioneeringMeans() {
            return pioneeringMeans;
        }

        public void setPioneeringMeans(String pioneeringMeans) {
            this.pioneeringMeans = pioneeringMeans;
        }

        public int getCommunicative() {
            return communicative;
        }

        public void setCommunicative(int communicative) {
            this.communicative = communicative;
        }

        public String getCommunicativeMeans() {
            return communicativeMeans;
        }

        public void setCommunicativeMeans(String communicativeMeans) {
            this.communicativeMeans = communicativeMeans;
        }

        public int getCommunication() {
            return communication;
        }

        public void setCommunication(int communication) {
            this.communication = communication;
        }

        public String getCommunicationMeans() {
            return communicationMeans;
        }

        public void setCommunicationMeans(String communicationMeans) {
            this.communicationMeans = communicationMeans;
        }

        public String getCauseType() {
            return causeType;
        }

        public void setCauseType(String causeType) {
            this.causeType = causeType;
        }

        public String getCauseTypeMeans() {
            return causeTypeMeans;
        }

        public void setCauseTypeMeans(String causeTypeMeans) {
            this.causeTypeMeans = causeTypeMeans;
        }

        public String getAdvantage() {
            return advantage;
        }

        public void setAdvantage(String advantage) {
            this.advantage = advantage;
        }

        public String getInferiority() {
            return inferiority;
        }

        public void setInferiority(String inferiority) {
            this.inferiority = inferiority;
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

/*
 * Wraps one PortBean of yearly money text: consumption, difficulty, money attitude and source, a
 * suggestion, an int score and a year string.
 */
package com.android.knowme.data.entity.library;

public class GetYearlyFortunes {
    private PortBean port;

    public PortBean getPort() {
        return port;
    }

    public static class PortBean {
        private String consumption;
        private String difficult;
        private String moneyAttitude;
        private String moneySource;
        /**
         * score is the only numeric field; with no setter or constructor it keeps 0 unless set
         * from outside.
         */
        private int score;
        private String suggest;
        private String year;

        public String getConsumption() {
            return consumption;
        }

        public String getDifficult() {
            return difficult;
        }

        public String getMoneyAttitude() {
            return moneyAttitude;
        }

        public String getMoneySource() {
            return moneySource;
        }

        public int getScore() {
            return score;
        }

        public String getSuggest() {
            return suggest;
        }

        public String getYear() {
            return year;
        }
    }
}

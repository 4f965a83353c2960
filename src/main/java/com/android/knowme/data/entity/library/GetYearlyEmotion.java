/*
 * Wraps one PortBean of yearly emotion text: analysis, attitude, emotional analysis, factor,
 * maintain, mode, opportunity, two part meanings and personality, plus an int score and a year
 * string.
 */
package com.android.knowme.data.entity.library;

public class GetYearlyEmotion {
    private PortBean port;

    public PortBean getPort() {
        return port;
    }

    public static class PortBean {
        private String analysis;
        private String attitude;
        private String emotionalAnalysis;
        private String factor;
        private String maintain;
        private String mode;
        private String opportunity;
        /**
         * Only two part meanings exist here, against three in GetInnateEmotion.PortBean.
         */
        private String partMean1;
        private String partMean2;
        private String personality;
        /**
         * score is the only numeric field; with no setter or constructor it reads 0 unless set
         * from outside.
         */
        private int score;
        /**
         * year is a String, unlike the int year in CardInfoBean.MapBean, so comparing the two
         * needs a conversion.
         */
        private String year;

        public String getAnalysis() {
            return analysis;
        }

        public String getAttitude() {
            return attitude;
        }

        public String getEmotionalAnalysis() {
            return emotionalAnalysis;
        }

        public String getFactor() {
            return factor;
        }

        public String getMaintain() {
            return maintain;
        }

        public String getMode() {
            return mode;
        }

        public String getOpportunity() {
            return opportunity;
        }

        public String getPartMean1() {
            return partMean1;
        }

        public String getPartMean2() {
            return partMean2;
        }

        public String getPersonality() {
            return personality;
        }

        public int getScore() {
            return score;
        }

        public String getYear() {
            return year;
        }
    }
}

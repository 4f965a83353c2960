/*
 * Wraps one PortBean of innate emotion text: advantage, inferiority, influencing factor, three
 * part meanings, a star meaning, a style and its meaning, plus an int score.
 */
package com.android.knowme.data.entity.library;

public class GetInnateEmotion {
    private PortBean port;

    public PortBean getPort() {
        return port;
    }

    public static class PortBean {
        private String advantage;
        private String inferiority;
        private String influencingFactor;
        /**
         * partMean1 to partMean3 are three separate fields, not a list, so a fourth part would
         * need a new field and getter.
         */
        private String partMean1;
        private String partMean2;
        private String partMean3;
        /**
         * score is the only number; it reads 0 when nothing sets it, since no code here assigns
         * it.
         */
        private int score;
        private String starMean;
        private String style;
        private String styleMeans;

        public String getAdvantage() {
            return advantage;
        }

        public String getInferiority() {
            return inferiority;
        }

        public String getInfluencingFactor() {
            return influencingFactor;
        }

        public String getPartMean1() {
            return partMean1;
        }

        public String getPartMean2() {
            return partMean2;
        }

        public String getPartMean3() {
            return partMean3;
        }

        public int getScore() {
            return score;
        }

        public String getStarMean() {
            return starMean;
        }

        public String getStyle() {
            return style;
        }

        public String getStyleMeans() {
            return styleMeans;
        }
    }
}

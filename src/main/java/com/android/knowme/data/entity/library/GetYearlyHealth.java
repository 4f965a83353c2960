/*
 * Wraps one PortBean of yearly health text: constitution, focus, part, source, two suggestion
 * strings, an int score and a year string.
 */
package com.android.knowme.data.entity.library;

public class GetYearlyHealth {
    private PortBean port;

    public PortBean getPort() {
        return port;
    }

    public static class PortBean {
        private String constitution;
        private String focus;
        private String part;
        /**
         * score is an int that reads 0 when nothing sets it.
         */
        private int score;
        private String source;
        /**
         * suggest and suggestsh are two separate suggestion strings; nothing here merges them or
         * picks between them.
         */
        private String suggest;
        private String suggestsh;
        private String year;

        public String getConstitution() {
            return constitution;
        }

        public String getFocus() {
            return focus;
        }

        public String getPart() {
            return part;
        }

        public int getScore() {
            return score;
        }

        public String getSource() {
            return source;
        }

        public String getSuggest() {
            return suggest;
        }

        public String getSuggestsh() {
            return suggestsh;
        }

        public String getYear() {
            return year;
        }
    }
}

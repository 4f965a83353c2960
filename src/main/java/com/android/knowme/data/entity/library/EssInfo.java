/*
 * Holds a reply with a message, a state, a list of named pattern texts and one RulingBean of
 * descriptive strings.
 */
package com.android.knowme.data.entity.library;

import java.util.List;

public class EssInfo {
    private String msg;
    private List<PatternBean> pattern;
    private RulingBean ruling;
    private String state;

    public String getMsg() {
        return msg;
    }

    public List<PatternBean> getPattern() {
        return pattern;
    }

    public RulingBean getRuling() {
        return ruling;
    }

    public String getState() {
        return state;
    }

    public static class PatternBean {
        private String content;
        private String name;

        /**
         * The constructor lets an entry be built in code; its arguments go name first, then
         * content, the reverse of the field order.
         */
        public PatternBean(String name, String content) {
            this.name = name;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * RulingBean holds only strings with getters; advantage_key is spelled with an underscore
     * while GetInnateLife.PortBean has a camel-case advantageKey, so keep each spelling as it
     * stands.
     */
    public static class RulingBean {
        private String star;
        private String mettle;
        private String representative;
        private String image;
        private String analysis;
        private String advantage;
        private String advantage_key;

        public String getStar() {
            return star;
        }

        public String getMettle() {
            return mettle;
        }

        public String getRepresentative() {
            return representative;
        }

        public String getImage() {
            return image;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getAdvantage() {
            return advantage;
        }

        public String getAdvantage_key() {
            return advantage_key;
        }
    }
}

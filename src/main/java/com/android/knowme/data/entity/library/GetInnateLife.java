/*
 * Holds an innate life reply: six int congenital scores, an int count, an InnatBean, a list of
 * named patterns and a PortBean of personality texts with paired key fields and its own score. The
 * top-level congenitalCause and InnatBean.congenitalCause are separate fields; nothing here links
 * them or keeps them equal.
 */
package com.android.knowme.data.entity.library;

import java.util.List;

public class GetInnateLife {
    private int congenitalCause;
    private int congenitalEmotion;
    private int congenitalFate;
    private int congenitalFriend;
    private int congenitalHealth;
    private int congenitalWealth;
    /**
     * count is an int here, while GetReportPrice keeps its count as a String.
     */
    private int count;
    private InnatBean innat;
    private List<PatternBean> pattern;
    private PortBean port;

    public int getCongenitalCause() {
        return congenitalCause;
    }

    public int getCongenitalEmotion() {
        return congenitalEmotion;
    }

    public int getCongenitalFate() {
        return congenitalFate;
    }

    public int getCongenitalFriend() {
        return congenitalFriend;
    }

    public int getCongenitalHealth() {
        return congenitalHealth;
    }

    public int getCongenitalWealth() {
        return congenitalWealth;
    }

    public int getCount() {
        return count;
    }

    public InnatBean getInnat() {
        return innat;
    }

    public List<PatternBean> getPattern() {
        return pattern;
    }

    public PortBean getPort() {
        return port;
    }

    public static class PortBean {
        private String advantage;
        /**
         * advantageKey, inferiorityKey and persistentKey sit beside advantage, inferiority and
         * persistent as separate strings; nothing here derives one from the other.
         */
        private String advantageKey;
        private String feature;
        private String inferiority;
        private String inferiorityKey;
        /**
         * negative and positive are independent strings with no link to score.
         */
        private String negative;
        private String persistent;
        private String persistentKey;
        private String personality;
        private String personalityMeans;
        private String positive;
        private int score;

        public String getAdvantage() {
            return advantage;
        }

        public String getAdvantageKey() {
            return advantageKey;
        }

        public String getFeature() {
            return feature;
        }

        public String getInferiority() {
            return inferiority;
        }

        public String getInferiorityKey() {
            return inferiorityKey;
        }

        public String getNegative() {
            return negative;
        }

        public String getPersistent() {
            return persistent;
        }

        public String getPersistentKey() {
            return persistentKey;
        }

        public String getPersonality() {
            return personality;
        }

        public String getPersonalityMeans() {
            return personalityMeans;
        }

        public String getPositive() {
            return positive;
        }

        public int getScore() {
            return score;
        }
    }

    /**
     * This PatternBean has no constructor, unlike EssInfo.PatternBean, so it can only be created
     * empty and filled from outside; the two types are not interchangeable.
     */
    public static class PatternBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * InnatBean carries just one int, congenitalCause, read by its getter.
     */
    public static class InnatBean {
        private int congenitalCause;

        public int getCongenitalCause() {
            return congenitalCause;
        }
    }
}

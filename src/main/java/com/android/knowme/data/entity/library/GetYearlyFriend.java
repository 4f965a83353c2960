/*
 * Wraps one PortBean of yearly friend text grouped in pairs: a factor and a suggestion each for
 * colleagues, friends and leaders, plus personality, its change, a valuable string, an int score
 * and a year string.
 */
package com.android.knowme.data.entity.library;

public class GetYearlyFriend {
    private PortBean port;

    public PortBean getPort() {
        return port;
    }

    public static class PortBean {
        /**
         * Each of the three groups has a factor and a suggest field; adding a group means two more
         * fields and getters to keep that pairing.
         */
        private String colleagueFactor;
        private String colleagueSuggest;
        private String friendFactor;
        private String friendSuggest;
        private String leaderFactor;
        private String leaderSuggest;
        private String personality;
        private String personalityChange;
        private int score;
        private String valuable;
        /**
         * year is kept as a string, as in the other yearly beans.
         */
        private String year;

        public String getColleagueFactor() {
            return colleagueFactor;
        }

        public String getColleagueSuggest() {
            return colleagueSuggest;
        }

        public String getFriendFactor() {
            return friendFactor;
        }

        public String getFriendSuggest() {
            return friendSuggest;
        }

        public String getLeaderFactor() {
            return leaderFactor;
        }

        public String getLeaderSuggest() {
            return leaderSuggest;
        }

        public String getPersonality() {
            return personality;
        }

        public String getPersonalityChange() {
            return personalityChange;
        }

        public int getScore() {
            return score;
        }

        public String getValuable() {
            return valuable;
        }

        public String getYear() {
            return year;
        }
    }
}

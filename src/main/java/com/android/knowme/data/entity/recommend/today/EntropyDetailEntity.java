/*
 * Holds a state string, an entropy string with an int entropyCount, and two lists: answer entries
 * pairing a title with an answer, and content entries pairing content with a value. It also holds
 * a single EntropyRecordBean. That record groups five int scores (fortunes, cause, emotion,
 * friend, health), each beside a matching Means string. It adds entropyLess and entropyAdd ints,
 * the contentLess and contentAdd texts, and an entropyMeans string. Everything is read through
 * getters only.
 */
package com.android.knowme.data.entity.recommend.today;

import java.util.List;

public class EntropyDetailEntity {
    private List<AnswerBean> answer;
    private List<ContentBean> content;
    /**
     * entropy is kept as a String while entropyCount beside it is an int, so the two cannot be
     * compared without parsing.
     */
    private String entropy;
    private int entropyCount;
    /**
     * entropyRecord is a single nested object, not a list; it stays null unless filled, so callers
     * reading its scores should check it first.
     */
    private EntropyRecordBean entropyRecord;
    private String state;

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public String getEntropy() {
        return entropy;
    }

    public int getEntropyCount() {
        return entropyCount;
    }

    public EntropyRecordBean getEntropyRecord() {
        return entropyRecord;
    }

    public String getState() {
        return state;
    }

    public static class AnswerBean {
        private String answer;
        private String title;

        public String getAnswer() {
            return answer;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ContentBean {
        private String content;
        private String value;

        public String getContent() {
            return content;
        }

        public String getValue() {
            return value;
        }
    }

    public static class EntropyRecordBean {
        /**
         * entropyLess and entropyAdd are ints paired with the texts contentLess and contentAdd;
         * unset ints read as 0.
         */
        private String contentLess;
        private int entropyLess;
        private String fortunesMeans;
        private int fortunes;
        private String causeMeans;
        private int cause;
        private String emotionMeans;
        private int emotion;
        private String friendMeans;
        private int friend;
        private String healthMeans;
        private int health;
        private String contentAdd;
        private String entropyMeans;
        private int entropyAdd;

        public String getContentLess() {
            return contentLess;
        }

        public int getEntropyLess() {
            return entropyLess;
        }

        public String getFortunesMeans() {
            return fortunesMeans;
        }

        public int getFortunes() {
            return fortunes;
        }

        public String getCauseMeans() {
            return causeMeans;
        }

        public int getCause() {
            return cause;
        }

        public String getEmotionMeans() {
            return emotionMeans;
        }

        public int getEmotion() {
            return emotion;
        }

        public String getFriendMeans() {
            return friendMeans;
        }

        public int getFriend() {
            return friend;
        }

        public String getHealthMeans() {
            return healthMeans;
        }

        public int getHealth() {
            return health;
        }

        public String getContentAdd() {
            return contentAdd;
        }

        public String getEntropyMeans() {
            return entropyMeans;
        }

        public int getEntropyAdd() {
            return entropyAdd;
        }
    }
}

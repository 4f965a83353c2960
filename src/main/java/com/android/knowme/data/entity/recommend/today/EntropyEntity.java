/*
 * Holds msg and state strings and six int scores: cause, emotion, entropy, fortunes, friend and
 * health. These match the score names in EntropyDetailEntity's record, but here entropy is an int
 * rather than a String. All are read-only, and an unset score reads as 0.
 */
package com.android.knowme.data.entity.recommend.today;

public class EntropyEntity {
    private int cause;
    private int emotion;
    private int entropy;
    private int fortunes;
    private int friend;
    private int health;
    private String msg;
    private String state;

    public int getCause() {
        return cause;
    }

    public int getEmotion() {
        return emotion;
    }

    public int getEntropy() {
        return entropy;
    }

    public int getFortunes() {
        return fortunes;
    }

    public int getFriend() {
        return friend;
    }

    public int getHealth() {
        return health;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}

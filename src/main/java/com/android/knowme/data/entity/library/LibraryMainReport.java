/*
 * Holds the library main report: a chart of personal strings, an innate score group, three yearly
 * score groups, four price pairs, an int VIP flag and a portrait string. FirstBean, SecondBean and
 * ThirdBean each hold five ScoreBean entries for cause, emotion, fortunes, friend and health,
 * while InnateBean holds six congenital ScoreBean entries. FrBean, InnatBean, ScBean and ThBean
 * share one shape of two ints, price and discountPrice. Every value is read through getters;
 * nothing in the file sets or checks them.
 */
package com.android.knowme.data.entity.library;

public class LibraryMainReport {
    private ChartBean chart;
    private FirstBean first;
    private FrBean fr;
    private InnatBean innat;
    private InnateBean innate;
    /**
     * isVip is an int, not a boolean, so callers test it against a number.
     */
    private int isVip;
    private String portrait;
    private ScBean sc;
    private SecondBean second;
    private ThBean th;
    private ThirdBean third;

    public ChartBean getChart() {
        return chart;
    }

    public FirstBean getFirst() {
        return first;
    }

    public FrBean getFr() {
        return fr;
    }

    public InnatBean getInnat() {
        return innat;
    }

    public InnateBean getInnate() {
        return innate;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getPortrait() {
        return portrait;
    }

    public ScBean getSc() {
        return sc;
    }

    public SecondBean getSecond() {
        return second;
    }

    public ThBean getTh() {
        return th;
    }

    public ThirdBean getThird() {
        return third;
    }

    /**
     * ChartBean holds only strings, including bazi, birthday and date, with no parsing or format
     * check here.
     */
    public static class ChartBean {
        private String bazi;
        private String birthday;
        private String date;
        private String master;
        private String name;
        private String owner;

        public String getBazi() {
            return bazi;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getDate() {
            return date;
        }

        public String getMaster() {
            return master;
        }

        public String getName() {
            return name;
        }

        public String getOwner() {
            return owner;
        }
    }

    /**
     * FirstBean, SecondBean and ThirdBean are field for field the same yet separate types, so a
     * method taking one will not take the others, and a change to one must be copied to the rest.
     */
    public static class FirstBean {
        private ScoreBean yearCause;
        private ScoreBean yearEmotion;
        private ScoreBean yearFortunes;
        private ScoreBean yearFriend;
        private ScoreBean yearHealth;

        public ScoreBean getYearCause() {
            return yearCause;
        }

        public ScoreBean getYearEmotion() {
            return yearEmotion;
        }

        public ScoreBean getYearFortunes() {
            return yearFortunes;
        }

        public ScoreBean getYearFriend() {
            return yearFriend;
        }

        public ScoreBean getYearHealth() {
            return yearHealth;
        }
    }

    /**
     * discountPrice and price are plain ints; nothing here compares them or relates one to the
     * other.
     */
    public static class FrBean {
        private int discountPrice;
        private int price;

        public int getDiscountPrice() {
            return discountPrice;
        }

        public int getPrice() {
            return price;
        }
    }

    /**
     * This InnatBean is a price pair, unlike GetInnateLife.InnatBean, which holds a
     * congenitalCause; the two share a name only.
     */
    public static class InnatBean {
        private int discountPrice;
        private int price;

        public int getDiscountPrice() {
            return discountPrice;
        }

        public int getPrice() {
            return price;
        }
    }

    /**
     * InnateBean has six entries, one more than the yearly groups: it has fate and wealth where
     * they have fortunes.
     */
    public static class InnateBean {
        private ScoreBean congenitalCause;
        private ScoreBean congenitalEmotion;
        private ScoreBean congenitalFate;
        private ScoreBean congenitalFriend;
        private ScoreBean congenitalHealth;
        private ScoreBean congenitalWealth;

        public ScoreBean getCongenitalCause() {
            return congenitalCause;
        }

        public ScoreBean getCongenitalEmotion() {
            return congenitalEmotion;
        }

        public ScoreBean getCongenitalFate() {
            return congenitalFate;
        }

        public ScoreBean getCongenitalFriend() {
            return congenitalFriend;
        }

        public ScoreBean getCongenitalHealth() {
            return congenitalHealth;
        }

        public ScoreBean getCongenitalWealth() {
            return congenitalWealth;
        }
    }

    public static class ScBean {
        private int discountPrice;
        private int price;

        public int getDiscountPrice() {
            return discountPrice;
        }

        public int getPrice() {
            return price;
        }
    }

    public static class SecondBean {
        private ScoreBean yearCause;
        private ScoreBean yearEmotion;
        private ScoreBean yearFortunes;
        private ScoreBean yearFriend;
        private ScoreBean yearHealth;

        public ScoreBean getYearCause() {
            return yearCause;
        }

        public ScoreBean getYearEmotion() {
            return yearEmotion;
        }

        public ScoreBean getYearFortunes() {
            return yearFortunes;
        }

        public ScoreBean getYearFriend() {
            return yearFriend;
        }

        public ScoreBean getYearHealth() {
            return yearHealth;
        }
    }

    public static class ThBean {
        private int discountPrice;
        private int price;

        public int getDiscountPrice() {
            return discountPrice;
        }

        public int getPrice() {
            return price;
        }
    }

    public static class ThirdBean {
        private ScoreBean yearCause;
        private ScoreBean yearEmotion;
        private ScoreBean yearFortunes;
        private ScoreBean yearFriend;
        private ScoreBean yearHealth;

        public ScoreBean getYearCause() {
            return yearCause;
        }

        public ScoreBean getYearEmotion() {
            return yearEmotion;
        }

        public ScoreBean getYearFortunes() {
            return yearFortunes;
        }

        public ScoreBean getYearFriend() {
            return yearFriend;
        }

        public ScoreBean getYearHealth() {
            return yearHealth;
        }
    }

    /**
     * ScoreBean pairs an int score with an int state; an entry that is never set leaves its getter
     * in any group returning null, so callers must check before reading score.
     */
    public static class ScoreBean {
        private int score;
        /**
         * state is an int code with no constants defined here, unlike the String state fields of
         * the reply beans.
         */
        private int state;

        public int getScore() {
            return score;
        }

        public int getState() {
            return state;
        }
    }
}

/*
 * Holds one yearly report in the same shape as InnateReport but with its own nested types. It has
 * msg and state strings, five int scores, a PriceBean, an InnatBean and an InnateInfoBean of
 * yearly text. All accessors store or return their fields unchanged, with no computation, checks
 * or links between levels. Because these nested classes are declared inside YearReport,
 * YearReport.InnatBean and InnateReport.InnatBean are distinct types even though their fields
 * match. Moving data from one to the other therefore means copying each value.
 */
package com.android.knowme.data.entity.library;

/**
 * content: 年报
 */

public class YearReport {

    private String msg;
    /**
     * Fields with uppercase-first names pair with accessors such as getYearFriend. JavaBeans
     * introspection derives yearFriend from that method, while the field itself is named
     * YearFriend.
     */
    private int YearFriend;
    private int YearHealth;
    private PriceBean price;
    private InnatBean innat;
    private int YearCause;
    private String state;
    /**
     * This is the top-level score. PriceBean holds its own YearFortunes, which must be set
     * separately.
     */
    private int YearFortunes;
    private int YearEmotion;
    private InnateInfoBean innateInfo;

    public int getYearFriend() {
        return YearFriend;
    }

    public void setYearFriend(int YearFriend) {
        this.YearFriend = YearFriend;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getYearHealth() {
        return YearHealth;
    }

    public void setYearHealth(int YearHealth) {
        this.YearHealth = YearHealth;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public InnatBean getInnat() {
        return innat;
    }

    public void setInnat(InnatBean innat) {
        this.innat = innat;
    }

    public int getYearCause() {
        return YearCause;
    }

    public void setYearCause(int YearCause) {
        this.YearCause = YearCause;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getYearFortunes() {
        return YearFortunes;
    }

    public void setYearFortunes(int YearFortunes) {
        this.YearFortunes = YearFortunes;
    }

    public int getYearEmotion() {
        return YearEmotion;
    }

    public void setYearEmotion(int YearEmotion) {
        this.YearEmotion = YearEmotion;
    }

    public InnateInfoBean getInnateInfo() {
        return innateInfo;
    }

    public void setInnateInfo(InnateInfoBean innateInfo) {
        this.innateInfo = innateInfo;
    }

    /**
     * Repeats the five Year names and adds Yearly. Each is an independent int that defaults to 0
     * and is not tied to the outer fields.
     */
    public static class PriceBean {

        private int YearFriend;
        private int YearHealth;
        /**
         * Yearly exists only in PriceBean and has no top-level counterpart.
         */
        private int Yearly;
        private int YearCause;
        private int YearFortunes;
        private int YearEmotion;

        public int getYearFriend() {
            return YearFriend;
        }

        public void setYearFriend(int YearFriend) {
            this.YearFriend = YearFriend;
        }

        public int getYearHealth() {
            return YearHealth;
        }

        public void setYearHealth(int YearHealth) {
            this.YearHealth = YearHealth;
        }

        public int getYearly() {
            return Yearly;
        }

        public void setYearly(int Yearly) {
            this.Yearly = Yearly;
        }

        public int getYearCause() {
            return YearCause;
        }

        public void setYearCause(int YearCause) {
            this.YearCause = YearCause;
        }

        public int getYearFortunes() {
            return YearFortunes;
        }

        public void setYearFortunes(int YearFortunes) {
            this.YearFortunes = YearFortunes;
        }

        public int getYearEmotion() {
            return YearEmotion;
        }

        public void setYearEmotion(int YearEmotion) {
            this.YearEmotion = YearEmotion;
        }
    }

    /**
     * Holds price, discountPrice and years as ints kept exactly as set, each reading 0 until
     * assigned.
     */
    public static class InnatBean {

        private int discountPrice;
        private int price;
        private int years;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getYears() {
            return years;
        }

        public void setYears(int years) {
            this.years = years;
        }
    }

    /**
     * Holds ten text fields, none derived from another. money_source and personality_change keep
     * their underscores in both the field and the accessor names.
     */
    public static class InnateInfoBean {

        private String attitude;
        /**
         * boost and progress also appear as field names in GetYearlyCause.PortBean, but these are
         * fields of an unrelated class, and nothing here copies values between the two.
         */
        private String boost;
        private String constitution;
        private String difficult;
        private String money_source;
        private String opportunity;
        private String personality_change;
        private String progress;
        private String source;
        private String valuable;

        public String getMoney_source() {
            return money_source;
        }

        public void setMoney_source(String money_source) {
            this.money_source = money_source;
        }

        public String getConstitution() {
            return constitution;
        }

        public void setConstitution(String constitution) {
            this.constitution = constitution;
        }

        public String getPersonality_change() {
            return personality_change;
        }

        public void setPersonality_change(String personality_change) {
            this.personality_change = personality_change;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getOpportunity() {
            return opportunity;
        }

        public void setOpportunity(String opportunity) {
            this.opportunity = opportunity;
        }

        public String getDifficult() {
            return difficult;
        }

        public void setDifficult(String difficult) {
            this.difficult = difficult;
        }

        public String getBoost() {
            return boost;
        }

        public void setBoost(String boost) {
            this.boost = boost;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getValuable() {
            return valuable;
        }

        public void setValuable(String valuable) {
            this.valuable = valuable;
        }

        public String getAttitude() {
            return attitude;
        }

        public void setAttitude(String attitude) {
            this.attitude = attitude;
        }
    }
}

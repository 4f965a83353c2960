/*
 * Holds one report result: msg and state strings, six int scores, and three nested beans.
 * PriceBean holds per-item ints, InnatBean holds price, discountPrice and years, and
 * InnateInfoBean holds text sections. Every accessor only stores or returns its field, with no
 * computation, validation or linking. As a result, the top-level Congenital scores and the
 * PriceBean fields with the same names stay independent. int fields read 0 and object fields read
 * null until set, and the setters may be called in any order.
 */
package com.android.knowme.data.entity.library;

/**
 * content: 先天报告数据
 */

public class InnateReport {

    private String msg;
    /**
     * Field names begin with an uppercase letter while the accessors are named getCongenitalCause
     * and setCongenitalCause. Code that maps properties by field name sees CongenitalCause,
     * whereas JavaBeans introspection of the methods derives the property name congenitalCause.
     */
    private int CongenitalCause;
    /**
     * price is a PriceBean, yet InnatBean also has its own int price field. The name price
     * therefore refers to different things at different levels.
     */
    private PriceBean price;
    private int CongenitalWealth;
    private int CongenitalEmotion;
    private InnatBean innat;
    private String state;
    private int CongenitalFate;
    private int CongenitalFriend;
    private int CongenitalHealth;
    /**
     * innateInfo, price and innat are null until set, so their nested getters can only be reached
     * after a null check on the outer getter.
     */
    private InnateInfoBean innateInfo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCongenitalCause() {
        return CongenitalCause;
    }

    public void setCongenitalCause(int CongenitalCause) {
        this.CongenitalCause = CongenitalCause;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public int getCongenitalWealth() {
        return CongenitalWealth;
    }

    public void setCongenitalWealth(int CongenitalWealth) {
        this.CongenitalWealth = CongenitalWealth;
    }

    public int getCongenitalEmotion() {
        return CongenitalEmotion;
    }

    public void setCongenitalEmotion(int CongenitalEmotion) {
        this.CongenitalEmotion = CongenitalEmotion;
    }

    public InnatBean getInnat() {
        return innat;
    }

    public void setInnat(InnatBean innat) {
        this.innat = innat;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getCongenitalFate() {
        return CongenitalFate;
    }

    public void setCongenitalFate(int CongenitalFate) {
        this.CongenitalFate = CongenitalFate;
    }

    public int getCongenitalFriend() {
        return CongenitalFriend;
    }

    public void setCongenitalFriend(int CongenitalFriend) {
        this.CongenitalFriend = CongenitalFriend;
    }

    public int getCongenitalHealth() {
        return CongenitalHealth;
    }

    public void setCongenitalHealth(int CongenitalHealth) {
        this.CongenitalHealth = CongenitalHealth;
    }

    public InnateInfoBean getInnateInfo() {
        return innateInfo;
    }

    public void setInnateInfo(InnateInfoBean innateInfo) {
        this.innateInfo = innateInfo;
    }

    /**
     * PriceBean holds its own copies of the six Congenital names plus Congenita. Changing one here
     * never updates the outer InnateReport fields, and changing an outer field never updates
     * these.
     */
    public static class PriceBean {

        /**
         * Congenita has no counterpart among the outer fields, and its accessors are getCongenita
         * and setCongenita.
         */
        private int Congenita;
        private int CongenitalCause;
        private int CongenitalEmotion;
        private int CongenitalFate;
        private int CongenitalFriend;
        private int CongenitalHealth;
        private int CongenitalWealth;

        public int getCongenitalFate() {
            return CongenitalFate;
        }

        public void setCongenitalFate(int CongenitalFate) {
            this.CongenitalFate = CongenitalFate;
        }

        public int getCongenitalCause() {
            return CongenitalCause;
        }

        public void setCongenitalCause(int CongenitalCause) {
            this.CongenitalCause = CongenitalCause;
        }

        public int getCongenita() {
            return Congenita;
        }

        public void setCongenita(int Congenita) {
            this.Congenita = Congenita;
        }

        public int getCongenitalEmotion() {
            return CongenitalEmotion;
        }

        public void setCongenitalEmotion(int CongenitalEmotion) {
            this.CongenitalEmotion = CongenitalEmotion;
        }

        public int getCongenitalWealth() {
            return CongenitalWealth;
        }

        public void setCongenitalWealth(int CongenitalWealth) {
            this.CongenitalWealth = CongenitalWealth;
        }

        public int getCongenitalFriend() {
            return CongenitalFriend;
        }

        public void setCongenitalFriend(int CongenitalFriend) {
            this.CongenitalFriend = CongenitalFriend;
        }

        public int getCongenitalHealth() {
            return CongenitalHealth;
        }

        public void setCongenitalHealth(int CongenitalHealth) {
            this.CongenitalHealth = CongenitalHealth;
        }
    }

    /**
     * InnatBean keeps all three values exactly as set, so any ordering between discountPrice and
     * price is for the caller to check.
     */
    public static class InnatBean {

        /**
         * All three values are primitive ints, so an InnatBean that was never filled reads 0 for
         * each, which is indistinguishable from real zero values.
         */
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
     * Holds fifteen text fields: earn, wealth, fh_part and the fc_, fd_, fe_, fh_ and fl_ groups.
     * Each is stored and returned as given, and fields that share a prefix are not grouped in any
     * structure.
     */
    public static class InnateInfoBean {

        private String earn;
        private String fc_meansPart1;
        private String fc_meansPart2;
        private String fd_contactDesc;
        private String fd_meansPart2;
        private String fe_partMean1;
        private String fe_partMean3;
        private String fh_analysis;
        private String fh_overview;
        private String fl_negative;
        private String fl_personality;
        /**
         * fl_personality and fl_personality_means are distinct fields, so setting one leaves the
         * other unchanged.
         */
        private String fl_personality_means;
        private String fl_positive;
        private String wealth;

        public String getFl_positive() {
            return fl_positive;
        }

        public void setFl_positive(String fl_positive) {
            this.fl_positive = fl_positive;
        }

        public String getWealth() {
            return wealth;
        }

        public void setWealth(String wealth) {
            this.wealth = wealth;
        }

        public String getFh_overview() {
            return fh_overview;
        }

        public void setFh_overview(String fh_overview) {
            this.fh_overview = fh_overview;
        }

        public String getFl_negative() {
            return fl_negative;
        }

        public void setFl_negative(String fl_negative) {
            this.fl_negative = fl_negative;
        }

        public String getFc_meansPart1() {
            return fc_meansPart1;
        }

        public void setFc_meansPart1(String fc_meansPart1) {
            this.fc_meansPart1 = fc_meansPart1;
        }

        public String getFc_meansPart2() {
            return fc_meansPart2;
        }

        public void setFc_meansPart2(String fc_meansPart2) {
            this.fc_meansPart2 = fc_meansPart2;
        }

        public String getFl_personality_means() {
            return fl_personality_means;
        }

        public void setFl_personality_means(String fl_personality_means) {
            this.fl_personality_means = fl_personality_means;
        }

        public String getFe_partMean3() {
            return fe_partMean3;
        }

        public void setFe_partMean3(String fe_partMean3) {
            this.fe_partMean3 = fe_partMean3;
        }

        public String getFd_contactDesc() {
            return fd_contactDesc;
        }

        public void setFd_contactDesc(String fd_contactDesc) {
            this.fd_contactDesc = fd_contactDesc;
        }

        public String getFh_part() {
            return fh_part;
        }

        public void setFh_part(String fh_part) {
            this.fh_part = fh_part;
        }

        /**
         * Declared after its accessors, which has no effect on them. Like the other String fields,
         * it starts as null.
         */
        private String fh_part;

        public String getFe_partMean1() {
            return fe_partMean1;
        }

        public void setFe_partMean1(String fe_partMean1) {
            this.fe_partMean1 = fe_partMean1;
        }

        public String getFh_analysis() {
            return fh_analysis;
        }

        public void setFh_analysis(String fh_analysis) {
            this.fh_analysis = fh_analysis;
        }

        public String getEarn() {
            return earn;
        }

        public void setEarn(String earn) {
            this.earn = earn;
        }

        public String getFl_personality() {
            return fl_personality;
        }

        public void setFl_personality(String fl_personality) {
            this.fl_personality = fl_personality;
        }

        public String getFd_meansPart2() {
            return fd_meansPart2;
        }

        public void setFd_meansPart2(String fd_meansPart2) {
            this.fd_meansPart2 = fd_meansPart2;
        }
    }
}

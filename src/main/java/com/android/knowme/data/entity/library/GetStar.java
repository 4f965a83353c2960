/*
 * Holds one chart result as plain mutable state: two status strings, a ChartBean for the chart's
 * header values, and a list of PalaceMapBeanX entries. Every field is private and reachable only
 * through its getter and setter pair. No accessor validates, defaults or derives anything, so an
 * unset field reads as null, or as 0 for ChartBean's int id. Getters return the stored references
 * themselves, so changing a returned list or nested bean changes this object too. No call order is
 * required, and each setter simply overwrites the previous value.
 */
package com.android.knowme.data.entity.library;

import java.util.List;

/**
 * content: 排盘结果数据
 */

public class GetStar {

    /**
     * msg and state are kept as raw strings with no parsing here, so callers must interpret any
     * status values themselves.
     */
    private String msg;
    private String state;
    /**
     * chart and palaceMap are independent: setting one neither fills nor checks the other.
     * ChartBean also has its own palaceMap field, of a different type.
     */
    private ChartBean chart;
    /**
     * The list is stored exactly as given. A null list and an empty list are different values, so
     * code that iterates it must handle both cases.
     */
    private List<PalaceMapBeanX> palaceMap;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ChartBean getChart() {
        return chart;
    }

    public void setChart(ChartBean chart) {
        this.chart = chart;
    }

    /**
     * Returns the very List instance held in the field, not a copy, so adding or removing elements
     * through it alters this GetStar.
     */
    public List<PalaceMapBeanX> getPalaceMap() {
        return palaceMap;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through getPalaceMap.
     */
    public void setPalaceMap(List<PalaceMapBeanX> palaceMap) {
        this.palaceMap = palaceMap;
    }

    /**
     * Declared static, so a ChartBean can be created and used without any enclosing GetStar
     * instance.
     */
    public static class ChartBean {

        /**
         * id is a primitive int, so an id that was never set reads 0 and cannot be told apart from
         * a real id of 0. PalaceMapBeanX keeps its id as a String instead.
         */
        private int id;
        private String name;
        private String sex;
        private String yinOryang;
        private String pattern;
        /**
         * birthday and date are plain Strings with no format check or parsing here, so any date
         * arithmetic requires the caller to parse them first.
         */
        private String birthday;
        private String date;
        private String master;
        private String owner;
        /**
         * bucket and lagerstroemiad are typed Object, so a stored value comes back uncast. Callers
         * must check its runtime type, for example with instanceof, before using it.
         */
        private Object bucket;
        private String bazi;
        private Object lagerstroemiad;
        /**
         * This field shares its name with the outer palaceMap but holds a single PalaceMapBean
         * rather than a List of PalaceMapBeanX. The two types are unrelated, so neither value can
         * be assigned to the other.
         */
        private PalaceMapBean palaceMap;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getYinOryang() {
            return yinOryang;
        }

        public void setYinOryang(String yinOryang) {
            this.yinOryang = yinOryang;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMaster() {
            return master;
        }

        public void setMaster(String master) {
            this.master = master;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public Object getBucket() {
            return bucket;
        }

        public void setBucket(Object bucket) {
            this.bucket = bucket;
        }

        public String getBazi() {
            return bazi;
        }

        public void setBazi(String bazi) {
            this.bazi = bazi;
        }

        public Object getLagerstroemiad() {
            return lagerstroemiad;
        }

        public void setLagerstroemiad(Object lagerstroemiad) {
            this.lagerstroemiad = lagerstroemiad;
        }

        public PalaceMapBean getPalaceMap() {
            return palaceMap;
        }

        public void setPalaceMap(PalaceMapBean palaceMap) {
            this.palaceMap = palaceMap;
        }

        public static class PalaceMapBean {
        }
    }

    /**
     * One element of the outer palaceMap list. It holds many independent per-entry values, and no
     * relation between them is enforced by any accessor.
     */
    public static class PalaceMapBeanX {

        /**
         * Fields typed String keep text exactly as set. Fields typed Object, such as bellStar,
         * eightStar and threeStar, keep whatever value was set, and callers need a runtime type
         * check before casting.
         */
        private String ageStar;
        private String natalid;
        private String angelStar;
        private Object bellStar;
        private Object bellStarCollapse;
        private Object bodyPalace;
        private String commStar;
        private String dizhi;
        private String doctorGod;
        private Object eightStar;
        private Object enguangStar;
        private Object fuXunKongStar;
        private Object geniusStar;
        private String hourStar;
        /**
         * id is text here, unlike ChartBean's int id. Turning it into a number requires parsing,
         * for example with Integer.parseInt, which throws NumberFormatException for null or
         * non-numeric text.
         */
        private String id;
        private String immortalGod;
        private Object lagerstroemiad;
        private Object lagerstroemiadCollapse;
        private String longevityStar;
        /**
         * mars and marsCollapse are Strings, while bellStar and bellStarCollapse are Object, so
         * the paired Collapse fields do not share one type across pairs.
         */
        private String mars;
        private String marsCollapse;
        private String masterStar;
        /**
         * maxAge and minAge are Strings, so text order differs from numeric order. For example,
         * "9".compareTo("12") is positive, so parse both values before comparing them as ages.
         */
        private String maxAge;
        private String minAge;
        private String monthStar;
        private String name;
        private Object threeStar;
        private String tiangan;
        private String woundStar;
        private Object xunKongStar;
        private String yearGanStar;
        private String yearZhiStar;

        /**
         * starAndTetrad is a separate field from tetradStar, and setting one leaves the other
         * unchanged.
         */
        private String starAndTetrad;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getBodyPalace() {
            return bodyPalace;
        }

        public void setBodyPalace(Object bodyPalace) {
            this.bodyPalace = bodyPalace;
        }

        public String getTiangan() {
            return tiangan;
        }

        public void setTiangan(String tiangan) {
            this.tiangan = tiangan;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public Object getLagerstroemiad() {
            return lagerstroemiad;
        }

        public void setLagerstroemiad(Object lagerstroemiad) {
            this.lagerstroemiad = lagerstroemiad;
        }

        public Object getLagerstroemiadCollapse() {
            return lagerstroemiadCollapse;
        }

        public void setLagerstroemiadCollapse(Object lagerstroemiadCollapse) {
            this.lagerstroemiadCollapse = lagerstroemiadCollapse;
        }

        public String getMasterStar() {
            return masterStar;
        }

        public void setMasterStar(String masterStar) {
            this.masterStar = masterStar;
        }

        public String getMonthStar() {
            return monthStar;
        }

        public void setMonthStar(String monthStar) {
            this.monthStar = monthStar;
        }

        public String getYearZhiStar() {
            return yearZhiStar;
        }

        public void setYearZhiStar(String yearZhiStar) {
            this.yearZhiStar = yearZhiStar;
        }

        public String getHourStar() {
            return hourStar;
        }

        public void setHourStar(String hourStar) {
            this.hourStar = hourStar;
        }

        /**
         * Reads tetradStar, which is declared further down among the accessors. Java fields are
         * visible throughout the class regardless of where they are declared.
         */
        public String getTetradStar() {
            return tetradStar;
        }

        public void setTetradStar(String tetradStar) {
            this.tetradStar = tetradStar;
        }

        public String getYearGanStar() {
            return yearGanStar;
        }

        public void setYearGanStar(String yearGanStar) {
            this.yearGanStar = yearGanStar;
        }

        public String getMars() {
            return mars;
        }

        public void setMars(String mars) {
            this.mars = mars;
        }

        public String getMarsCollapse() {
            return marsCollapse;
        }

        public void setMarsCollapse(String marsCollapse) {
            this.marsCollapse = marsCollapse;
        }

        public Object getBellStar() {
            return bellStar;
        }

        public void setBellStar(Object bellStar) {
            this.bellStar = bellStar;
        }

        public Object getBellStarCollapse() {
            return bellStarCollapse;
        }

        public void setBellStarCollapse(Object bellStarCollapse) {
            this.bellStarCollapse = bellStarCollapse;
        }

        public Object getThreeStar() {
            return threeStar;
        }

        public void setThreeStar(Object threeStar) {
            this.threeStar = threeStar;
        }

        public Object getEightStar() {
            return eightStar;
        }

        public void setEightStar(Object eightStar) {
            this.eightStar = eightStar;
        }

        public Object getNobleStar() {
            return nobleStar;
        }

        public void setNobleStar(Object nobleStar) {
            this.nobleStar = nobleStar;
        }

        public Object getEnguangStar() {
            return enguangStar;
        }

        public void setEnguangStar(Object enguangStar) {
            this.enguangStar = enguangStar;
        }

        public Object getGeniusStar() {
            return geniusStar;
        }

        public void setGeniusStar(Object geniusStar) {
            this.geniusStar = geniusStar;
        }

        /**
         * Declared after the methods that use it, which has no effect on them. Like the other
         * Object fields, it starts as null.
         */
        private Object nobleStar;

        private String tetradStar;

        public String getLongevityStar() {
            return longevityStar;
        }

        public void setLongevityStar(String longevityStar) {
            this.longevityStar = longevityStar;
        }

        public String getAngelStar() {
            return angelStar;
        }

        public void setAngelStar(String angelStar) {
            this.angelStar = angelStar;
        }

        public String getWoundStar() {
            return woundStar;
        }

        public void setWoundStar(String woundStar) {
            this.woundStar = woundStar;
        }

        public String getDoctorGod() {
            return doctorGod;
        }

        public void setDoctorGod(String doctorGod) {
            this.doctorGod = doctorGod;
        }

        public String getImmortalGod() {
            return immortalGod;
        }

        public void setImmortalGod(String immortalGod) {
            this.immortalGod = immortalGod;
        }

        public String getMaxAge() {
            return maxAge;
        }

        public void setMaxAge(String maxAge) {
            this.maxAge = maxAge;
        }

        public String getMinAge() {
            return minAge;
        }

        public void setMinAge(String minAge) {
            this.minAge = minAge;
        }

        public String getCommStar() {
            return commStar;
        }

        public void setCommStar(String commStar) {
            this.commStar = commStar;
        }

        public String getAgeStar() {
            return ageStar;
        }

        public void setAgeStar(String ageStar) {
            this.ageStar = ageStar;
        }

        public Object getXunKongStar() {
            return xunKongStar;
        }

        public void setXunKongStar(Object xunKongStar) {
            this.xunKongStar = xunKongStar;
        }

        public Object getFuXunKongStar() {
            return fuXunKongStar;
        }

        public void setFuXunKongStar(Object fuXunKongStar) {
            this.fuXunKongStar = fuXunKongStar;
        }

        /**
         * Returns only the stored starAndTetrad string. No combination of star and tetrad values
         * is computed here.
         */
        public String getStarAndTetrad() {
            return starAndTetrad;
        }

        public void setStarAndTetrad(String starAndTetrad) {
            this.starAndTetrad = starAndTetrad;
        }

        public String getNatalid() {
            return natalid;
        }

        public void setNatalid(String natalid) {
            this.natalid = natalid;
        }
    }
}

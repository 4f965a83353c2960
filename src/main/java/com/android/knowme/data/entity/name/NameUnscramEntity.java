/*
 * Holds one result made of lunarDate, bazi, five element scores as doubles, the status strings msg
 * and state, the strings yd, dat, usegod, zx and yl, and one nested LeftMapBean. It is a plain
 * holder: every accessor stores or returns a field unchanged, with no null fallback. Unlike
 * NameListEntity it does not implement Serializable, so it cannot go through Java serialization.
 */
package com.android.knowme.data.entity.name;

/**
 * Several field names match NameDetailEntity, but the two classes share no type, so values must be
 * copied across field by field.
 */
public class NameUnscramEntity {

    private String lunarDate;
    /**
     * leftMap stays null when unset, so callers must check it before reading its fields.
     */
    private LeftMapBean leftMap;
    private String yd;
    /**
     * The five doubles read 0.0 when unset, so a missing score looks the same as a real zero.
     */
    private double tu;
    private double huo;
    private double mu;
    private double shui;
    private double jin;
    private String msg;
    private String dat;
    private String state;
    private String usegod;
    private String zx;
    private String yl;
    private String bazi;

    public String getBazi() {
        // Returns null when bazi is unset.
        return bazi;
    }

    public void setBazi(String bazi) {
        this.bazi = bazi;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getTu() {
        return tu;
    }

    public void setTu(double tu) {
        this.tu = tu;
    }

    public double getHuo() {
        return huo;
    }

    public void setHuo(double huo) {
        this.huo = huo;
    }

    public String getLunarDate() {
        return lunarDate;
    }

    public void setLunarDate(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public double getMu() {
        return mu;
    }

    public void setMu(double mu) {
        this.mu = mu;
    }

    public String getYd() {
        return yd;
    }

    public void setYd(String yd) {
        this.yd = yd;
    }

    public double getJin() {
        return jin;
    }

    public void setJin(double jin) {
        this.jin = jin;
    }

    public String getDat() {
        return dat;
    }

    public void setDat(String dat) {
        this.dat = dat;
    }

    public LeftMapBean getLeftMap() {
        return leftMap;
    }

    public void setLeftMap(LeftMapBean leftMap) {
        this.leftMap = leftMap;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public double getShui() {
        return shui;
    }

    public void setShui(double shui) {
        this.shui = shui;
    }

    public String getUsegod() {
        // Returns the string as stored, with no fallback.
        return usegod;
    }

    public void setUsegod(String usegod) {
        this.usegod = usegod;
    }

    public String getZx() {
        return zx;
    }

    public void setZx(String zx) {
        this.zx = zx;
    }

    public String getYl() {
        return yl;
    }

    public void setYl(String yl) {
        this.yl = yl;
    }

    /**
     * Holds four strings and an int id, which reads 0 when unset. key_word keeps its underscore
     * name, and its accessors follow it.
     */
    public static class LeftMapBean {

        private String star;
        private String palace;
        private String means;
        private String key_word;
        private int id;

        public String getPalace() {
            return palace;
        }

        public void setPalace(String palace) {
            this.palace = palace;
        }

        public String getMeans() {
            return means;
        }

        public void setMeans(String means) {
            this.means = means;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getKey_word() {
            // Returns null when key_word is unset.
            return key_word;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

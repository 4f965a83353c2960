/*
 * Holds one name's detail result as a tree of plain beans: scalar fields on the outer object, plus
 * nested static beans for the sc, total, outer, land, man, heaven, fir, sec, gx and nameInfo
 * parts. No method computes anything; every accessor reads or writes one field. The only logic is
 * in eight string getters that turn null or empty into "": firGod, secGod, firPro and secPro on
 * the outer class, and firTitle, secTitle, firPoet and secPoet on NameInfoBean. The SerializedName
 * annotations show that Gson reads this object, and Gson binds every other field to the JSON key
 * of the same name. The nested beans are independent: nothing links them or checks that they
 * agree, and any of them can be null.
 */
package com.android.knowme.data.entity.name;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, so a new instance has every object field null and
 * every number 0.0 or 0 until it is set.
 */
public class NameDetailEntity {

    /**
     * The nested beans stay null when the source lacks them, and their getters return them
     * unchanged. Callers must null-check before chaining a call such as getMan().getStrokes().
     */
    private ManBean man;
    private HeavenBean heaven;
    private SecBean sec;

    /**
     * The nameInfo getter has no fallback, so it returns null when no nameInfo bean was set.
     */
    private NameInfoBean nameInfo;
    private String bazi;
    /**
     * The five element scores are doubles. An unset score reads 0.0, so a missing value cannot be
     * told apart from a real zero.
     */
    private double tu;       // 土
    private double huo;      // 火
    private String lunarDate;   // 阴历
    private double mu;       // 木
    private double shui;     // 水
    /**
     * Kept as a String rather than a number, so this class hands it out exactly as stored and
     * never parses it.
     */
    private String percent;    // 百分比
    private double jin;      // 金
    private String matching;
    private ScBean sc;
    private TotalBean total;
    private OuterBean outer;
    private LandBean land;
    private FirBean fir;
    private GxBean gx;
    /**
     * firGod, secPro, firPro and secGod are the outer fields whose getters replace null with "".
     */
    private String firGod;
    private String secPro;
    private String firPro;
    private String secGod;

    public String getFirGod() {
        // TextUtils.isEmpty is true for both null and a zero-length string. Either way the result
        // is "", so callers can use it without a null check.
        return TextUtils.isEmpty(firGod) ? "" : firGod;
    }

    public void setFirGod(String firGod) {
        // Stores the value as given, null included. The normalizing happens only when the value is
        // read.
        this.firGod = firGod;
    }

    public String getSecPro() {
        // Uses the same null-to-empty rule as getFirGod. For example, a stored null returns "".
        return TextUtils.isEmpty(secPro) ? "" : secPro;
    }

    public void setSecPro(String secPro) {
        this.secPro = secPro;
    }

    public String getFirPro() {
        // Uses the same null-to-empty rule as getFirGod.
        return TextUtils.isEmpty(firPro) ? "" : firPro;
    }

    public void setFirPro(String firPro) {
        this.firPro = firPro;
    }

    public String getSecGod() {
        // Uses the same null-to-empty rule as getFirGod.
        return TextUtils.isEmpty(secGod) ? "" : secGod;
    }

    public void setSecGod(String secGod) {
        this.secGod = secGod;
    }

    public GxBean getGx() {
        // Returns the bean itself, possibly null. Unlike the four string getters above, it has no
        // fallback.
        return gx;
    }

    public void setGx(GxBean gx) {
        this.gx = gx;
    }

    /**
     * This tone is a String on the outer object. It is separate from the int toneX that FirBean
     * and SecBean fill from their own tone key.
     */
    private String msg;
    private String tone;
    private String struc;

    /**
     * msg and state appear with the same names in NameListEntity and NameUnscramEntity, but no
     * shared type links them.
     */
    private String state;

    public String getMsg() {
        // Returns null when msg is unset, unlike the getters of firGod and its three sibling
        // fields.
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTone() {
        return tone;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public String getStruc() {
        return struc;
    }

    public void setStruc(String struc) {
        this.struc = struc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public NameInfoBean getNameInfo() {
        return nameInfo;
    }

    public void setNameInfo(NameInfoBean nameInfo) {
        this.nameInfo = nameInfo;
    }

    public String getBazi() {
        // Returns the string as stored, null when unset; nothing here splits or checks its format.
        return bazi;
    }

    public void setBazi(String bazi) {
        this.bazi = bazi;
    }

    /**
     * Returns the raw double with no rounding, so any formatting for display is up to the caller.
     */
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

    public double getShui() {
        return shui;
    }

    public void setShui(double shui) {
        this.shui = shui;
    }

    public String getPercent() {
        // Returns the stored string as is; it is not derived from the five element scores.
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public double getJin() {
        return jin;
    }

    public void setJin(double jin) {
        this.jin = jin;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public ScBean getSc() {
        // Returns null when no sc bean was set.
        return sc;
    }

    public void setSc(ScBean sc) {
        this.sc = sc;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public OuterBean getOuter() {
        return outer;
    }

    public void setOuter(OuterBean outer) {
        this.outer = outer;
    }

    public LandBean getLand() {
        return land;
    }

    public void setLand(LandBean land) {
        this.land = land;
    }

    public ManBean getMan() {
        return man;
    }

    public void setMan(ManBean man) {
        this.man = man;
    }

    public HeavenBean getHeaven() {
        return heaven;
    }

    public void setHeaven(HeavenBean heaven) {
        this.heaven = heaven;
    }

    public SecBean getSec() {
        return sec;
    }

    public void setSec(SecBean sec) {
        this.sec = sec;
    }

    public FirBean getFir() {
        return fir;
    }

    public void setFir(FirBean fir) {
        this.fir = fir;
    }

    /**
     * Three strings, all returned as stored. The field here is spelled wxGroup, while
     * NameListEntity.NameListBean spells it wxgroup, so under field-name binding the two read
     * different keys.
     */
    public static class ScBean {

        private String means;
        private String wxGroup;
        private String god;

        public String getMeans() {
            return means;
        }

        public void setMeans(String means) {
            this.means = means;
        }

        public String getWxGroup() {
            return wxGroup;
        }

        public void setWxGroup(String wxGroup) {
            this.wxGroup = wxGroup;
        }

        public String getGod() {
            return god;
        }

        public void setGod(String god) {
            this.god = god;
        }
    }

    /**
     * TotalBean, OuterBean, LandBean, ManBean and HeavenBean carry the same six fields but share
     * no supertype. Code that reads one cannot accept another, and a change to one must be
     * repeated in the other four to keep them alike.
     */
    public static class TotalBean {

        private String mathematical;
        private String introduce;
        private String mean;
        /**
         * id and strokes are ints, so each reads 0 when absent.
         */
        private int id;
        /**
         * Returns as stored, with no fallback for null.
         */
        private String jx;
        private int strokes;

        public int getStrokes() {
            return strokes;
        }

        public void setStrokes(int strokes) {
            this.strokes = strokes;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getMean() {
            return mean;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJx() {
            return jx;
        }

        public void setJx(String jx) {
            this.jx = jx;
        }

        public String getMathematical() {
            return mathematical;
        }

        public void setMathematical(String mathematical) {
            this.mathematical = mathematical;
        }
    }

    /**
     * Has the same six fields and types as TotalBean.
     */
    public static class OuterBean {

        private String mathematical;
        private String introduce;
        private String mean;
        /**
         * An int id, read as 0 when absent.
         */
        private int id;
        private String jx;
        private int strokes;

        public int getStrokes() {
            return strokes;
        }

        public void setStrokes(int strokes) {
            this.strokes = strokes;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getMean() {
            return mean;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJx() {
            return jx;
        }

        public void setJx(String jx) {
            this.jx = jx;
        }

        public String getMathematical() {
            return mathematical;
        }

        public void setMathematical(String mathematical) {
            this.mathematical = mathematical;
        }
    }

    /**
     * Has the same six fields and types as TotalBean.
     */
    public static class LandBean {

        private String mathematical;
        private String introduce;
        private String mean;
        private int id;
        private String jx;
        private int strokes;

        public int getStrokes() {
            return strokes;
        }

        public void setStrokes(int strokes) {
            this.strokes = strokes;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getMean() {
            return mean;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJx() {
            return jx;
        }

        public void setJx(String jx) {
            this.jx = jx;
        }

        public String getMathematical() {
            return mathematical;
        }

        public void setMathematical(String mathematical) {
            this.mathematical = mathematical;
        }
    }

    /**
     * Has the same fields as TotalBean, declared in another order. The order does not affect
     * binding, which goes by name.
     */
    public static class ManBean {

        private String mathematical;
        private int id;
        private String introduce;
        /**
         * strokes is an int, so it reads 0 when absent.
         */
        private int strokes;
        private String mean;
        private String jx;

        public int getStrokes() {
            return strokes;
        }

        public void setStrokes(int strokes) {
            this.strokes = strokes;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getMean() {
            return mean;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJx() {
            return jx;
        }

        public void setJx(String jx) {
            this.jx = jx;
        }

        public String getMathematical() {
            return mathematical;
        }

        public void setMathematical(String mathematical) {
            this.mathematical = mathematical;
        }
    }

    /**
     * Has the same fields as TotalBean, again in another order.
     */
    public static class HeavenBean {

        private String mathematical;
        private String mean;
        private int id;
        private String introduce;
        private int strokes;
        private String jx;

        public int getStrokes() {
            return strokes;
        }

        public void setStrokes(int strokes) {
            this.strokes = strokes;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getMean() {
            return mean;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJx() {
            return jx;
        }

        public void setJx(String jx) {
            this.jx = jx;
        }

        public String getMathematical() {
            return mathematical;
        }

        public void setMathematical(String mathematical) {
            this.mathematical = mathematical;
        }
    }

    /**
     * Has the same eight fields as FirBean, declared in a different order, and the two share no
     * supertype.
     */
    public static class SecBean {

        /**
         * The poem-related fields are plain strings, each null when absent, with no fallback in
         * their getters.
         */
        private String poetrys;
        private String word;
        private String title;
        private String moral;
        private String poet;
        private int id;
        /**
         * Binds the JSON key tone to toneX. Without this annotation Gson would look for a key
         * named toneX and leave the value 0. The value must be a JSON number, or a numeric string,
         * for the int read to succeed.
         */
        @SerializedName("tone")
        private int toneX;
        private int strokes;

        public int getStrokes() {
            return strokes;
        }

        public void setStrokes(int strokes) {
            this.strokes = strokes;
        }

        public int getToneX() {
            return toneX;
        }

        public void setToneX(int toneX) {
            this.toneX = toneX;
        }

        public String getPoetrys() {
            return poetrys;
        }

        public void setPoetrys(String poetrys) {
            this.poetrys = poetrys;
        }

        public String getPoet() {
            return poet;
        }

        public void setPoet(String poet) {
            this.poet = poet;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getMoral() {
            return moral;
        }

        public void setMoral(String moral) {
            this.moral = moral;
        }

    }

    /**
     * Has the same shape as SecBean.
     */
    public static class FirBean {

        private String moral;
        private String poetrys;
        private String poet;
        private String word;
        private String title;
        private int id;
        private int strokes;
        /**
         * Binds the tone key to toneX exactly as in SecBean.
         */
        @SerializedName("tone")
        private int toneX;

        public int getToneX() {
            return toneX;
        }

        public void setToneX(int toneX) {
            this.toneX = toneX;
        }

        public int getStrokes() {
            return strokes;
        }

        public void setStrokes(int strokes) {
            this.strokes = strokes;
        }

        public String getPoetrys() {
            return poetrys;
        }

        public void setPoetrys(String poetrys) {
            this.poetrys = poetrys;
        }

        public String getPoet() {
            return poet;
        }

        public void setPoet(String poet) {
            this.poet = poet;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getMoral() {
            return moral;
        }

        public void setMoral(String moral) {
            this.moral = moral;
        }
    }

    /**
     * positions is the only int here and reads 0 when absent; the other five fields are strings
     * returned as stored.
     */
    public static class GxBean{

        private String portrait;
        private String hexagram;
        private String symbolic;
        private String means;
        private int positions;
        private String keyWord;

        public String getSymbolic() {
            return symbolic;
        }

        public void setSymbolic(String symbolic) {
            this.symbolic = symbolic;
        }

        public String getHexagram() {
            return hexagram;
        }

        public void setHexagram(String hexagram) {
            this.hexagram = hexagram;
        }

        public String getMeans() {
            return means;
        }

        public void setMeans(String means) {
            this.means = means;
        }

        public int getPositions() {
            return positions;
        }

        public void setPositions(int positions) {
            this.positions = positions;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }
    }

    /**
     * Here id is a String, while every other bean in this file that has an id uses an int.
     */
    public static class NameInfoBean {

        private String id;
        private String name;
        private String sex;
        private String keyWord;
        private String wordMeans;
        private String firKeyWord;
        private String firMeans;
        private String secKeyWord;
        private String secMeans;
        /**
         * Typed Object, so Gson fills it with whatever shape the JSON holds: a String, a number, a
         * Boolean, a Map for an object or a List for an array. Callers must check the runtime type
         * before use. NameListEntity.NameListBean types its firPoetry as String instead.
         */
        private Object firPoetry;
        private String firPoet;
        private String firTitle;
        private String secTitle;
        /**
         * Also typed Object, with the same runtime-type rule as firPoetry.
         */
        private Object secPoetry;
        private String secPoet;

        public String getFirTitle() {
            // Turns null into "" like the outer getters. Only the title and poet getters here do
            // this; the keyword and means getters can return null.
            return TextUtils.isEmpty(firTitle) ? "" : firTitle;
        }

        public void setFirTitle(String firTitle) {
            this.firTitle = firTitle;
        }

        public String getSecTitle() {
            // Uses the same null-to-empty rule as getFirTitle.
            return TextUtils.isEmpty(secTitle) ? "" : secTitle;
        }

        public void setSecTitle(String secTitle) {
            this.secTitle = secTitle;
        }


        public String getFirPoet() {
            // Uses the same null-to-empty rule as getFirTitle. For example, a stored null returns
            // "".
            return TextUtils.isEmpty(firPoet) ? "" : firPoet;
        }

        public void setFirPoet(String firPoet) {
            this.firPoet = firPoet;
        }

        public String getSecPoet() {
            // Uses the same null-to-empty rule as getFirTitle.
            return TextUtils.isEmpty(secPoet) ? "" : secPoet;
        }

        public void setSecPoet(String secPoet) {
            this.secPoet = secPoet;
        }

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getKeyWord() {
            // Returns null when keyWord is unset, unlike the title and poet getters.
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public String getWordMeans() {
            return wordMeans;
        }

        public void setWordMeans(String wordMeans) {
            this.wordMeans = wordMeans;
        }

        public String getFirKeyWord() {
            return firKeyWord;
        }

        public void setFirKeyWord(String firKeyWord) {
            this.firKeyWord = firKeyWord;
        }

        public String getFirMeans() {
            return firMeans;
        }

        public void setFirMeans(String firMeans) {
            this.firMeans = firMeans;
        }

        public String getSecKeyWord() {
            return secKeyWord;
        }

        public void setSecKeyWord(String secKeyWord) {
            this.secKeyWord = secKeyWord;
        }

        public String getSecMeans() {
            return secMeans;
        }

        public void setSecMeans(String secMeans) {
            this.secMeans = secMeans;
        }

        public Object getFirPoetry() {
            // Returns the value uncast; see the field for the runtime types it can hold.
            return firPoetry;
        }

        public void setFirPoetry(Object firPoetry) {
            this.firPoetry = firPoetry;
        }

        public Object getSecPoetry() {
            // Returns the value uncast, like getFirPoetry.
            return secPoetry;
        }

        public void setSecPoetry(Object secPoetry) {
            this.secPoetry = secPoetry;
        }

    }
}

/*
 * Holds a list of name candidates along with a nameId, msg, state and three int counters named
 * sec, fir and thr. The outer class and its NameListBean rows both implement Serializable, so the
 * whole result, list included, can pass through Java serialization as one object. The only logic
 * lives in getNameId and NameListBean.getSecSurSound, which return "" in place of null or empty;
 * every other accessor stores or returns its field unchanged.
 */
package com.android.knowme.data.entity.name;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that ID, and serialized copies of the old shape then fail to read.
 */
public class NameListEntity implements Serializable {

    private String nameId;
    private String msg;
    private String state;
    /**
     * Serialization works only if the List implementation and every element are serializable.
     * NameListBean is, and a null list is written as null.
     */
    private List<NameListBean> nameList;
    /**
     * sec, fir and thr are ints, so each reads 0 when unset.
     */
    private int sec;
    private int fir;
    private int thr;

    public String getNameId() {
        // TextUtils.isEmpty covers both null and "", so a missing nameId returns "" and callers
        // need no null check.
        return TextUtils.isEmpty(nameId) ? "" : nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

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

    public List<NameListBean> getNameList() {
        // Returns the stored list itself, not a copy, and null when unset. Changes made through it
        // alter this entity.
        return nameList;
    }

    public void setNameList(List<NameListBean> nameList) {
        // Keeps the caller's list reference, so later changes to that list show up here.
        this.nameList = nameList;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public int getFir() {
        return fir;
    }

    public void setFir(int fir) {
        this.fir = fir;
    }

    public int getThr() {
        return thr;
    }

    public void setThr(int thr) {
        this.thr = thr;
    }

    /**
     * Each field must stay Serializable for the outer entity to serialize; String and int both
     * are.
     */
    public static class NameListBean implements Serializable{

        private int id;
        private String fullName;
        private String secPoet;
        /**
         * The underscore name key_word is kept as is, and its accessors follow it as getKey_word
         * and setKey_word.
         */
        private String key_word;
        private int strokes;
        private String mathematical;
        private String hexagram;
        private String wxgroup;
        /**
         * avg is an int, so it reads 0 when unset.
         */
        private int avg;
        private String state;
        private String firSound;
        private String firPro;
        private String secTitle;
        private String firTitle;
        private String firStructure;
        private String firSurStruc;
        private String secStructure;
        private String secSurSound;
        private String firSurSound;
        /**
         * Typed String here, while NameDetailEntity.NameInfoBean types its firPoetry as Object.
         */
        private String firPoetry;
        private String secPoetry;
        private String secSound;
        private String firPoet;
        private String secPro;

        public String getSecSurSound() {
            // This is the only getter in this bean that turns null into "". getFirSurSound and the
            // rest return null when unset.
            return TextUtils.isEmpty(secSurSound) ? "" : secSurSound;
        }

        public void setSecSurSound(String secSurSound) {
            this.secSurSound = secSurSound;
        }

        public String getSecPoet() {
            return secPoet;
        }

        public void setSecPoet(String secPoet) {
            this.secPoet = secPoet;
        }

        public String getHexagram() {
            return hexagram;
        }

        public void setHexagram(String hexagram) {
            this.hexagram = hexagram;
        }

        public int getStrokes() {
            return strokes;
        }

        public void setStrokes(int strokes) {
            this.strokes = strokes;
        }

        public String getSecPro() {
            return secPro;
        }

        public void setSecPro(String secPro) {
            this.secPro = secPro;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getFirPoet() {
            return firPoet;
        }

        public void setFirPoet(String firPoet) {
            this.firPoet = firPoet;
        }

        public String getKey_word() {
            return key_word;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }

        public String getSecPoetry() {
            return secPoetry;
        }

        public void setSecPoetry(String secPoetry) {
            this.secPoetry = secPoetry;
        }

        public String getSecSound() {
            return secSound;
        }

        public void setSecSound(String secSound) {
            this.secSound = secSound;
        }

        public String getFirSurSound() {
            return firSurSound;
        }

        public void setFirSurSound(String firSurSound) {
            this.firSurSound = firSurSound;
        }

        public String getFirPoetry() {
            return firPoetry;
        }

        public void setFirPoetry(String firPoetry) {
            this.firPoetry = firPoetry;
        }

        public String getWxgroup() {
            return wxgroup;
        }

        public void setWxgroup(String wxgroup) {
            this.wxgroup = wxgroup;
        }

        public int getAvg() {
            return avg;
        }

        public void setAvg(int avg) {
            this.avg = avg;
        }

        public String getFirSound() {
            return firSound;
        }

        public void setFirSound(String firSound) {
            this.firSound = firSound;
        }

        public String getFirPro() {
            return firPro;
        }

        public void setFirPro(String firPro) {
            this.firPro = firPro;
        }

        public String getFirTitle() {
            return firTitle;
        }

        public void setFirTitle(String firTitle) {
            this.firTitle = firTitle;
        }

        public String getSecTitle() {
            return secTitle;
        }

        public void setSecTitle(String secTitle) {
            this.secTitle = secTitle;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getFirStructure() {
            return firStructure;
        }

        public void setFirStructure(String firStructure) {
            this.firStructure = firStructure;
        }

        public String getFirSurStruc() {
            return firSurStruc;
        }

        public void setFirSurStruc(String firSurStruc) {
            this.firSurStruc = firSurStruc;
        }

        public String getSecStructure() {
            return secStructure;
        }

        public void setSecStructure(String secStructure) {
            this.secStructure = secStructure;
        }

        public String getMathematical() {
            return mathematical;
        }

        public void setMathematical(String mathematical) {
            this.mathematical = mathematical;
        }

    }
}

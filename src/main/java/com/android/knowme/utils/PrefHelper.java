/*
 * Reads and writes single string values in the private SharedPreferences file "zwzx_project", with
 * one getter and one setter for each key. Every getter defaults to an empty string for a key that
 * was never stored, so an unset key and a value saved as "" cannot be told apart. Every setter
 * uses commit, which writes to storage before it returns.
 */
package com.android.knowme.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefHelper {

    /**
     * Each call looks the file up by name; Android returns one shared instance per name within a
     * process, so every getter sees what the setters here wrote.
     */
    public static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences("zwzx_project", Context.MODE_PRIVATE);
    }

    public static String getNextNum(Context context) {
        return getPreference(context).getString("next_num", "");
    }

    public static void setNextNum(Context context, String value) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putString("next_num", value);
        // commit blocks until the write is stored and returns a success flag, which this setter
        // and every setter below ignore.
        editor.commit();
    }

    public static String getNextNumPerson(Context context) {
        return getPreference(context).getString("next_num_person", "");
    }

    public static void setNextNumPerson(Context context, String value) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putString("next_num_person", value);
        editor.commit();
    }

    public static String getPersonLife(Context context) {
        return getPreference(context).getString("person_life", "");
    }

    public static void setPersonLife(Context context, String value) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putString("person_life", value);
        editor.commit();
    }

    public static String getNameFirst(Context context) {
        return getPreference(context).getString("name_first", "");
    }

    public static void setNameFirst(Context context, String value) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putString("name_first", value);
        editor.commit();
    }

    public static String getNameLike(Context context) {
        return getPreference(context).getString("name_like", "");
    }

    public static void setNameLike(Context context, String value) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putString("name_like", value);
        editor.commit();
    }

    /**
     * The stored key is "name_date", so code reading the preferences directly must use that key,
     * not a birthday-like one.
     */
    public static String getBirthDay(Context context) {
        return getPreference(context).getString("name_date", "");
    }

    public static void setBirthDay(Context context, String value) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putString("name_date", value);
        editor.commit();
    }

    /**
     * Stored under the key "name_buy".
     */
    public static String getBuyNameTag(Context context) {
        return getPreference(context).getString("name_buy", "");
    }

    public static void setBuyNameTag(Context context, String value) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putString("name_buy", value);
        editor.commit();
    }

    /**
     * Stored under the key "topic_entity".
     */
    public static String getTopIcEntity(Context context) {
        return getPreference(context).getString("topic_entity", "");
    }

    public static void setTopIcEntity(Context context, String value) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putString("topic_entity", value);
        editor.commit();
    }

    /**
     * This pair and the next use the bare keys "two" and "three".
     */
    public static String getTwoEntity(Context context) {
        return getPreference(context).getString("two", "");
    }

    public static void setTwoEntity(Context context, String value) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putString("two", value);
        editor.commit();
    }

    public static String getThreeEntity(Context context) {
        return getPreference(context).getString("three", "");
    }

    public static void setThreeEntity(Context context, String value) {
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.putString("three", value);
        editor.commit();
    }

}

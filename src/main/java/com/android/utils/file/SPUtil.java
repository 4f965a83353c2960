/*
 * Reads and writes single SharedPreferences values through the application context. The typed
 * getter or putter is chosen by the runtime class of the default or of the value, and prefs maps a
 * null file name to the default preferences file.
 */
package com.android.utils.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.utils.context.AppclicationContextHelper;

/**
 * SharedPreferences access by value type. The type of the default value picks the getter and the
 * type of the value picks the putter (String, Boolean, Integer, Long, Float). The "Def" methods use
 * the app's default preferences file; the others a named file.
 */
public class SPUtil {

    @SuppressWarnings("unchecked")
    public static <T> T getData(String fileName, String key, T defValue) {
        // The cast only holds when the key's stored type matches defValue's type; otherwise the
        // typed getter throws ClassCastException.
        return (T) read(prefs(fileName), key, defValue);
    }

    public static void putDataByApply(String fileName, String key, Object value) {
        write(prefs(fileName), key, value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getDefData(String key, T defValue) {
        return (T) read(prefs(null), key, defValue);
    }

    public static void putDefDataByApply(String key, Object value) {
        write(prefs(null), key, value);
    }

    private static SharedPreferences prefs(String fileName) {
        Context context = AppclicationContextHelper.getApplicationContext();
        return fileName == null ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    private static Object read(SharedPreferences sp, String key, Object def) {
        if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        // Any default not matched above, such as a String, null or a Double like 1.5, falls
        // through to getString with its toString form ("1.5").
        return sp.getString(key, def == null ? null : def.toString());
    }

    private static void write(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Other types, such as Double, are saved as their toString text, so they only read
            // back through a String default.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after sees the value.
        editor.apply();
    }
}

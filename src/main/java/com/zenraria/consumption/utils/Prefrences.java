/*
 * Thin wrappers over one private SharedPreferences file named app_prefs that read and write
 * boolean, long and String values by key. Every write opens an editor, sets one value and commits
 * it synchronously, so the call returns only after the write to disk finishes; reads return the
 * given default when the key is absent.
 */
package com.zenraria.consumption.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefrences {

    protected static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    protected static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    protected static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    protected static long getLong(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    protected static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    protected static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static SharedPreferences getPreferences(Context context) {
        // Every helper goes through this method, so all keys share one file and one namespace;
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

}

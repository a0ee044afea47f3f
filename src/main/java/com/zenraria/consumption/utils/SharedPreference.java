/*
 * Stores one integer under the fixed key LIKE_STATE in a private preferences file whose name the
 * caller passes as sp, so each distinct sp keeps its own value. Writes use apply, which updates
 * the in-memory values at once and saves them to disk in the background.
 */
package com.zenraria.consumption.utils;

import android.content.Context;
import android.content.SharedPreferences;

public  class SharedPreference {
    public static final String PREFS_KEY = "LIKE_STATE";

    public void save (Context context, int value, String sp){

        SharedPreferences preferences = context.getSharedPreferences(sp,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREFS_KEY,value);
        editor.apply();
    }

    public int getValue(Context context,String sp){
        SharedPreferences preferences = context.getSharedPreferences(sp, Context.MODE_PRIVATE);
        // Returns 0 when nothing has been saved in that file.
        return preferences.getInt(PREFS_KEY,0);
    }

    public void clearSharedPreference(Context context,String sp){
        SharedPreferences preferences = context.getSharedPreferences(sp,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Clears every key in that preferences file, not only LIKE_STATE; removeValue below
        // removes LIKE_STATE alone.
        editor.clear();
        editor.apply();
    }

    public void removeValue(Context context,String sp){
        SharedPreferences preferences=context.getSharedPreferences(sp, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(PREFS_KEY);
        editor.apply();
    }

}

/*
 * Caches one Language in a static field: the first getLanguage call parses the JSON string stored
 * through PrefsManager with Gson and keeps the result, later calls return it, and it stays null
 * while nothing is stored.
 */
package com.zenraria.consumption.utils;

import android.content.Context;

import com.google.gson.Gson;

public class LanguageManager {
    public static Language language;

    public static void setLanguage(Language language) {
        LanguageManager.language = language;
    }
    public static Language getLanguage(Context context) {
        if (language != null) {
            return language;
        } else if (PrefsManager.getLanguageString(context)!=null){
            String lang = PrefsManager.getLanguageString(context);
            Gson gson = new Gson();
            language = gson.fromJson(lang,Language.class);
            LanguageManager.setLanguage(language);
            return language;
        }
        else{
            return language;
        }
    }
}

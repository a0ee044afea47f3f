/*
 * Gives the app one place to read and write its persisted settings and session values, each stored
 * under a fixed string key through the Prefrences helper. Each setter and getter pair shares one
 * key constant, so a value written by the setter is read back by its getter. The getters differ in
 * the default they return when nothing has been stored: some return null, some an empty string,
 * some "en" and some false. Callers pass a Context on every call, and the class itself holds
 * nothing but the key names.
 */
package com.zenraria.consumption.utils;

import android.content.Context;

public class PrefsManager {


    public static final String APP_PREFERENCE = "app_prefs";

    /**
     * These strings are the names used in storage, so renaming one leaves any value saved under
     * the old name unreachable through these accessors.
     */
    public static final String FCM_TOKEN = "fcm_token";
    public static final String USERID = "USERID";
    public static final String SKIPCLICK = "SKIPCLICK";
    public static final String COUNTRY = "COUNTRY";
    public static final String COUNTRYCODE = "COUNTRYCODE";
    public static final String DOMAIN = "DOMAIN";
    public static final String COMPANYCODE = "COMPANYCODE";
    public static final String EMAIL = "EMAIL";
    public static final String PASSWORD = "PASSWORD";
    public static final String REMEMBERME = "REMEMBERME";
    /**
     * This key and NAME are private, so their values can only be reached through getMobile,
     * setMobile, getName and setName.
     */
    private static String MOBILE = "mobile";
    public static final String DEPARTMENT = "DEPARTMENT";
    public static final String CONISSDEP = "CONISSDEP";
    public static final String CONCOST = "CONCOST";
    public static final String CONENBJOB = "CONENBJOB";
    public static final String CONSUMPTIONTYPE = "CONSUMPTIONTYPE";
    public static final String LANGUAGE = "LANGUAGE";
    public static final String LANGUAGESTRING = "LANGUAGESTRING";
    public static final String LANGUAGESELECTED = "LANGUAGESELECTED";
    public static final String LOGININFO = "LOGININFO";



    public static void setConsumptionType(Context context, String value) {
        Prefrences.putString(context, CONSUMPTIONTYPE, value);
    }

    /**
     * Returns an empty string, not null, when no consumption type has been saved.
     */
    public static String getConsumptionType(Context context) {
        return Prefrences.getString(context, CONSUMPTIONTYPE, "");
    }

    public static void setLanguage(Context context, String value) {
        Prefrences.putString(context, LANGUAGE, value);
    }

    /**
     * Falls back to "en" when no language has been saved; ServiceCall sends this value as the lang
     * form field.
     */
    public static String getLanguage(Context context) {
        return Prefrences.getString(context, LANGUAGE, "en");
    }

    public static void setLanguageSelected(Context context, String value) {
        Prefrences.putString(context, LANGUAGESELECTED, value);
    }

    /**
     * Returns null until a selection is saved, which lets callers tell "never chosen" apart from
     * the "en" default of getLanguage.
     */
    public static String getLanguageSelected(Context context) {
        return Prefrences.getString(context, LANGUAGESELECTED, null);
    }

    public static void setLanguageString(Context context, String value) {
        Prefrences.putString(context, LANGUAGESTRING, value);
    }
    public static void setLogininfo(Context context, String value) {
        Prefrences.putString(context, LOGININFO, value);
    }

    /**
     * Returns null until setLanguageString has stored a value.
     */
    public static String getLanguageString(Context context) {
        return Prefrences.getString(context, LANGUAGESTRING, null);
    }

    public static void setFcmToken(Context context, String value) {
        Prefrences.putString(context, FCM_TOKEN, value);
    }

    /**
     * Returns an empty string rather than null when no FCM token has been stored.
     */
    public static String getFcmToken(Context context) {
        return Prefrences.getString(context, FCM_TOKEN, "");
    }

    /**
     * Reads the USERID value written by setUserLogIn. Null means no user id is stored, and
     * ServiceCall then sends the member id "0" instead.
     */
    public static String getLogin(Context context) {
        return Prefrences.getString(context, USERID, null);
    }

    public static void setUserLogIn(Context context, String value) {
        Prefrences.putString(context, USERID, value);
    }

    private static String NAME = "name";

    /**
     * Mobile and name both default to an empty string rather than null.
     */
    public static String getMobile(Context context) {
        return Prefrences.getString(context, MOBILE, "");
    }

    public static void setMobile(Context context, String mobile) {
        Prefrences.putString(context, MOBILE, mobile);
    }

    public static String getName(Context context) {
        return Prefrences.getString(context, NAME, "");
    }

    public static void setName(Context context, String name) {
        Prefrences.putString(context, NAME, name);
    }

    /**
     * Country id, country code, company code, email, password and domain all return null when
     * unset, so callers must null-check them before use.
     */
    public static String getCountryId(Context context) {
        return Prefrences.getString(context, COUNTRY, null);
    }

    public static void setCountryId(Context context, String country) {
        Prefrences.putString(context, COUNTRY, country);
    }

    public static final String CART = "cart";

    /**
     * Returns null when no cart string has been stored; the content is whatever string the caller
     * last saved.
     */
    public static String getCart(Context context) {
        return Prefrences.getString(context, CART, null);
    }

    public static void setCart(Context context, String value) {
        Prefrences.putString(context, CART, value);
    }

    public static String getCountryCode(Context context) {
        return Prefrences.getString(context, COUNTRYCODE, null);
    }

    public static void setCountryCode(Context context, String country) {
        Prefrences.putString(context, COUNTRYCODE, country);
    }

    public static void setSkipClick(Context context, boolean flag) {
        Prefrences.putBoolean(context, SKIPCLICK, flag);
    }

    /**
     * Returns false until setSkipClick(true) has been called.
     */
    public static boolean getSkipClick(Context context) {
        return Prefrences.getBoolean(context, SKIPCLICK, false);
    }

    public static String getCompanyCode(Context context) {
        return Prefrences.getString(context, COMPANYCODE, null);
    }

    public static void setCompanyCode(Context context, String companycode) {
        Prefrences.putString(context, COMPANYCODE, companycode);
    }

    public static String getEmail(Context context) {
        return Prefrences.getString(context, EMAIL, null);
    }

    public static void setEmail(Context context, String email) {
        Prefrences.putString(context, EMAIL, email);
    }

    public static String getPassword(Context context) {
        return Prefrences.getString(context, PASSWORD, null);
    }

    public static void setPassword(Context context, String password) {
        Prefrences.putString(context, PASSWORD, password);
    }

    public static String getDepartment(Context context) {
        return Prefrences.getString(context, DEPARTMENT, "");
    }

    /**
     * A null department is ignored, so the previously saved department stays in place.
     * getDepartment then still returns that old value, or "" if none was ever saved, and this
     * setter cannot clear it.
     */
    public static void setDepartment(Context context, String department) {
        if (department != null) {
            Prefrences.putString(context, DEPARTMENT, department);
        }

    }

    /**
     * CONISSDEP, CONCOST and CONENBJOB are boolean flags that each read as false until they are
     * explicitly set.
     */
    public static boolean getConissdep(Context context) {
        return Prefrences.getBoolean(context, CONISSDEP, false);
    }

    public static void setConissdep(Context context, boolean suc) {

        Prefrences.putBoolean(context, CONISSDEP, suc);
    }

    public static boolean getConcost(Context context) {
        return Prefrences.getBoolean(context, CONCOST, false);
    }

    public static void setConcost(Context context, boolean suc) {

        Prefrences.putBoolean(context, CONCOST, suc);
    }

    public static boolean getCONENBJOB(Context context) {
        return Prefrences.getBoolean(context, CONENBJOB, false);
    }

    public static void setCONENBJOB(Context context, boolean suc) {

        Prefrences.putBoolean(context, CONENBJOB, suc);
    }

    /**
     * Returns false until setRememberme(true) is stored.
     */
    public static boolean getRememberme(Context context) {
        return Prefrences.getBoolean(context, REMEMBERME, false);
    }

    public static void setRememberme(Context context, boolean remem) {

        Prefrences.putBoolean(context, REMEMBERME, remem);
    }

    public static String getDomain(Context context) {
        return Prefrences.getString(context, DOMAIN, null);
    }

    public static void setDomain(Context context, String domain) {
        Prefrences.putString(context, DOMAIN, domain);
    }
}

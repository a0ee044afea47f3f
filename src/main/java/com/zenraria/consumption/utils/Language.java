/*
 * Holds a language table read from JSON and picks the string set that matches the user's saved
 * language. The outer object carries a status flag, a message and two LanguageText sets, english
 * and arabic, each holding one string per key of the table. LanguageManager builds it with Gson
 * from a stored JSON string and caches it in a static field. Callers then use
 * getLanguage(context), which reads the saved code through PrefsManager and returns one of the two
 * sets, and read single strings through that set's getters. Any key missing from the JSON leaves
 * its field null, so any getter here can return null.
 */
package com.zenraria.consumption.utils;

import android.content.Context;

/**
 * Gson fills these package-private fields by reflection, matching each JSON key to the field with
 * the same name, so loading does not go through the setters at all.
 */
public class Language {
    /**
     * status and message are loaded along with the two sets, but getLanguage ignores both, so a
     * set is handed out whatever status says.
     */
    boolean status;
    String message;
    /**
     * Each of these holds a whole LanguageText; either is null when its key is absent from the
     * JSON, and getLanguage then returns that null to its caller.
     */
    LanguageText english;
    LanguageText arabic;

    /**
     * Named isStatus rather than getStatus, following the bean rule for boolean properties; it
     * returns false when the JSON had no status key, because a missing boolean keeps its default
     * value.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Setters here change only this object and do not touch the stored JSON string; since
     * LanguageManager hands out one cached instance, a change is seen by every later caller that
     * gets that instance.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns null when the loaded JSON carried no message.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the English set whatever language is saved, unlike getLanguage(context), which
     * chooses between the two sets.
     */
    public LanguageText getEnglish() {
        return english;
    }

    /**
     * Replacing a set swaps the whole object, so code still holding the earlier set keeps reading
     * the old strings.
     */
    public void setEnglish(LanguageText english) {
        this.english = english;
    }

    /**
     * Returns the Arabic set directly, with no check of the saved language and no fallback when it
     * is null.
     */
    public LanguageText getArabic() {
        return arabic;
    }

    public void setArabic(LanguageText arabic) {
        this.arabic = arabic;
    }

    /**
     * Being a non-static inner class, each instance is tied to an enclosing Language, so code
     * outside must write language.new LanguageText() to create one; every field is a String looked
     * up by its own name in the JSON.
     */
    public class LanguageText {
        /**
         * Field names double as JSON keys under Gson's default naming, so renaming a field, even
         * only its spelling or case, leaves it null after loading; arabic and english here are
         * ordinary String entries of the table, not the two sets of the outer class.
         */
        String arabic;
        String english;
        String skip;
        /**
         * Keys fall into prefix groups (login_, slide_menu_, registration_ and register_,
         * forgotpassword_, contact_us_); Gson ignores declaration order, so a new key can go
         * anywhere as long as its field name equals the JSON key.
         */
        String login_username_placeholder;
        String login_password_placeholder;
        String login_forgot_password_text;
        String login_click_here;
        String login_login_button;
        String login_new_user;
        /**
         * Each slide_menu_ entry is an independent string; nothing here links one entry to another
         * or to whether a user is logged in.
         */
        String slide_menu_login_signup;
        String slide_menu_myprofile;
        String slide_menu_change_country;
        String slide_menu_live_support;
        String slide_menu_contact_us;
        String slide_menu_add_my_property;
        String slide_menu_privacy_policy;
        String slide_menu_terms_conditions;
        String slide_menu_about_us;
        String slide_menu_language_change;
        String slide_menu_home;
        String slide_menu_logout;
        String login_here_button;
        String to_get_special_offers_text;
        String register_text;
        String home_screen_title;
        String select_language_screen_title;
        String login_screen_title;
        /**
         * Error texts sit beside placeholders as plain strings; whatever condition a message
         * describes is checked outside this class.
         */
        String login_username_error;
        String login_password_error;
        /**
         * Each registration message has its own key, so a translation missing for one key leaves
         * only that message null while the others still load.
         */
        String registration_first_name_empty_error;
        String registration_last_name_empty_error;
        String registration_mobilenumber_empty_error;
        String registration_mobilenumber_inavalid;
        String registration_email_empty_error;
        String registration_emaill_inavalid;
        String registration_username_empty_error;
        String registration_password_empty_error;
        String registration_retype_password_empty_error;
        String registration_password_match_fail;
        /**
         * The register_ and registration_ prefixes are separate keys, so the JSON must use the
         * exact prefix each field carries.
         */
        String register_screen_title;
        String registration_first_name_placeholder;
        String registration_last_name_placeholder;
        String registration_mobile_number_placeholder;
        String register_email_placeholder;
        String register_username_placeholder;
        String register_password_placeholder;
        String register_confirm_password_placeholder;
        String register_register_button;
        /**
         * The minimum length named in this key is only text; this class checks no length and
         * stores whatever string the JSON gave.
         */
        String invalid_password_password_must_be_min_6_characters;
        String invalid_retype_password_password_must_be_min_6_characters;
        String forgotpassword_screen_title;
        String forgotpassword_email_placeholder;
        String forgotpassword_submit_btn;
        /**
         * Contact-us keys are separate from the registration ones, so a value given only under the
         * registration key leaves the matching contact-us field null.
         */
        String contact_us_mobile_empty_error;
        String contact_us_mobilenumber_inavalid;
        String contact_us_name_empty_error;
        String contact_us_email_inavalid;
        String contact_us_query_placeholder;
        String contact_us_query_empty_error;
        String contact_us_screen_title;
        String contact_us_name_placeholder;
        String contact_us_email_placeholder;
        String contact_us_submit_btn;
        /**
         * These last four fields end in String or start with a capital, and Gson still maps by the
         * exact name, so the key MobileNumberString, capital M included, fills MobileNumberString.
         */
        String contact_us_mobile_placeholderString;
        String MobileNumberString;
        String contact_us_submit_buttonString;
        String SUBMITString;

        /**
         * Accessor names copy the field name with only its first letter raised, so
         * getSelect_language_screen_title reads select_language_screen_title; each getter and
         * setter reads or replaces one in-memory value and persists nothing.
         */
        public String getSelect_language_screen_title() {
            return select_language_screen_title;
        }

        public void setSelect_language_screen_title(String select_language_screen_title) {
            this.select_language_screen_title = select_language_screen_title;
        }

        public String getLogin_screen_title() {
            return login_screen_title;
        }

        public void setLogin_screen_title(String login_screen_title) {
            this.login_screen_title = login_screen_title;
        }

        /**
         * Inside this inner class the name arabic resolves to this String field, shadowing the
         * outer field of the same name; reaching the outer Arabic set from here would take
         * Language.this.arabic.
         */
        public String getArabic() {
            return arabic;
        }

        public void setArabic(String arabic) {
            this.arabic = arabic;
        }

        /**
         * As with arabic, this english shadows the outer set, so inside LanguageText it always
         * means the String entry.
         */
        public String getEnglish() {
            return english;
        }

        public void setEnglish(String english) {
            this.english = english;
        }

        /**
         * Returns null until the field is loaded or set; no getter falls back to the other
         * language's text when a key is missing.
         */
        public String getSkip() {
            return skip;
        }

        public void setSkip(String skip) {
            this.skip = skip;
        }

        public String getLogin_username_placeholder() {
            return login_username_placeholder;
        }

        public void setLogin_username_placeholder(String login_username_placeholder) {
            this.login_username_placeholder = login_username_placeholder;
        }

        public String getLogin_password_placeholder() {
            return login_password_placeholder;
        }

        public void setLogin_password_placeholder(String login_password_placeholder) {
            this.login_password_placeholder = login_password_placeholder;
        }

        public String getLogin_forgot_password_text() {
            return login_forgot_password_text;
        }

        public void setLogin_forgot_password_text(String login_forgot_password_text) {
            this.login_forgot_password_text = login_forgot_password_text;
        }

        public String getLogin_click_here() {
            return login_click_here;
        }

        public void setLogin_click_here(String login_click_here) {
            this.login_click_here = login_click_here;
        }

        public String getLogin_login_button() {
            return login_login_button;
        }

        public void setLogin_login_button(String login_login_button) {
            this.login_login_button = login_login_button;
        }

        public String getLogin_new_user() {
            return login_new_user;
        }

        public void setLogin_new_user(String login_new_user) {
            this.login_new_user = login_new_user;
        }

        /**
         * Like every getter here it returns the stored reference unchanged, with no trimming,
         * formatting or default.
         */
        public String getSlide_menu_login_signup() {
            return slide_menu_login_signup;
        }

        public void setSlide_menu_login_signup(String slide_menu_login_signup) {
            this.slide_menu_login_signup = slide_menu_login_signup;
        }

        public String getSlide_menu_myprofile() {
            return slide_menu_myprofile;
        }

        public void setSlide_menu_myprofile(String slide_menu_myprofile) {
            this.slide_menu_myprofile = slide_menu_myprofile;
        }

        public String getSlide_menu_change_country() {
            return slide_menu_change_country;
        }

        public void setSlide_menu_change_country(String slide_menu_change_country) {
            this.slide_menu_change_country = slide_menu_change_country;
        }

        public String getSlide_menu_live_support() {
            return slide_menu_live_support;
        }

        public void setSlide_menu_live_support(String slide_menu_live_support) {
            this.slide_menu_live_support = slide_menu_live_support;
        }

        public String getSlide_menu_contact_us() {
            return slide_menu_contact_us;
        }

        public void setSlide_menu_contact_us(String slide_menu_contact_us) {
            this.slide_menu_contact_us = slide_menu_contact_us;
        }

        public String getSlide_menu_add_my_property() {
            return slide_menu_add_my_property;
        }

        public void setSlide_menu_add_my_property(String slide_menu_add_my_property) {
            this.slide_menu_add_my_property = slide_menu_add_my_property;
        }

        public String getSlide_menu_privacy_policy() {
            return slide_menu_privacy_policy;
        }

        public void setSlide_menu_privacy_policy(String slide_menu_privacy_policy) {
            this.slide_menu_privacy_policy = slide_menu_privacy_policy;
        }

        public String getSlide_menu_terms_conditions() {
            return slide_menu_terms_conditions;
        }

        public void setSlide_menu_terms_conditions(String slide_menu_terms_conditions) {
            this.slide_menu_terms_conditions = slide_menu_terms_conditions;
        }

        public String getSlide_menu_about_us() {
            return slide_menu_about_us;
        }

        public void setSlide_menu_about_us(String slide_menu_about_us) {
            this.slide_menu_about_us = slide_menu_about_us;
        }

        public String getSlide_menu_language_change() {
            return slide_menu_language_change;
        }

        public void setSlide_menu_language_change(String slide_menu_language_change) {
            this.slide_menu_language_change = slide_menu_language_change;
        }

        public String getSlide_menu_home() {
            return slide_menu_home;
        }

        public void setSlide_menu_home(String slide_menu_home) {
            this.slide_menu_home = slide_menu_home;
        }

        public String getSlide_menu_logout() {
            return slide_menu_logout;
        }

        public void setSlide_menu_logout(String slide_menu_logout) {
            this.slide_menu_logout = slide_menu_logout;
        }

        public String getLogin_here_button() {
            return login_here_button;
        }

        public void setLogin_here_button(String login_here_button) {
            this.login_here_button = login_here_button;
        }

        public String getTo_get_special_offers_text() {
            return to_get_special_offers_text;
        }

        public void setTo_get_special_offers_text(String to_get_special_offers_text) {
            this.to_get_special_offers_text = to_get_special_offers_text;
        }

        public String getRegister_text() {
            return register_text;
        }

        public void setRegister_text(String register_text) {
            this.register_text = register_text;
        }

        public String getHome_screen_title() {
            return home_screen_title;
        }

        public void setHome_screen_title(String home_screen_title) {
            this.home_screen_title = home_screen_title;
        }

        public String getLogin_username_error() {
            return login_username_error;
        }

        public void setLogin_username_error(String login_username_error) {
            this.login_username_error = login_username_error;
        }

        public String getLogin_password_error() {
            return login_password_error;
        }

        public void setLogin_password_error(String login_password_error) {
            this.login_password_error = login_password_error;
        }

        public String getRegistration_first_name_empty_error() {
            return registration_first_name_empty_error;
        }

        public void setRegistration_first_name_empty_error(String registration_first_name_empty_error) {
            this.registration_first_name_empty_error = registration_first_name_empty_error;
        }

        public String getRegistration_last_name_empty_error() {
            return registration_last_name_empty_error;
        }

        public void setRegistration_last_name_empty_error(String registration_last_name_empty_error) {
            this.registration_last_name_empty_error = registration_last_name_empty_error;
        }

        public String getRegistration_mobilenumber_empty_error() {
            return registration_mobilenumber_empty_error;
        }

        public void setRegistration_mobilenumber_empty_error(String registration_mobilenumber_empty_error) {
            this.registration_mobilenumber_empty_error = registration_mobilenumber_empty_error;
        }

        /**
         * Accessor names keep the field spelling exactly, so callers must use
         * getRegistration_mobilenumber_inavalid as written.
         */
        public String getRegistration_mobilenumber_inavalid() {
            return registration_mobilenumber_inavalid;
        }

        public void setRegistration_mobilenumber_inavalid(String registration_mobilenumber_inavalid) {
            this.registration_mobilenumber_inavalid = registration_mobilenumber_inavalid;
        }

        public String getRegistration_email_empty_error() {
            return registration_email_empty_error;
        }

        public void setRegistration_email_empty_error(String registration_email_empty_error) {
            this.registration_email_empty_error = registration_email_empty_error;
        }

        public String getRegistration_emaill_inavalid() {
            return registration_emaill_inavalid;
        }

        public void setRegistration_emaill_inavalid(String registration_emaill_inavalid) {
            this.registration_emaill_inavalid = registration_emaill_inavalid;
        }

        public String getRegistration_username_empty_error() {
            return registration_username_empty_error;
        }

        public void setRegistration_username_empty_error(String registration_username_empty_error) {
            this.registration_username_empty_error = registration_username_empty_error;
        }

        public String getRegistration_password_empty_error() {
            return registration_password_empty_error;
        }

        public void setRegistration_password_empty_error(String registration_password_empty_error) {
            this.registration_password_empty_error = registration_password_empty_error;
        }

        public String getRegistration_retype_password_empty_error() {
            return registration_retype_password_empty_error;
        }

        public void setRegistration_retype_password_empty_error(String registration_retype_password_empty_error) {
            this.registration_retype_password_empty_error = registration_retype_password_empty_error;
        }

        /**
         * Only the message text is stored; comparing the two passwords happens outside this class.
         */
        public String getRegistration_password_match_fail() {
            return registration_password_match_fail;
        }

        public void setRegistration_password_match_fail(String registration_password_match_fail) {
            this.registration_password_match_fail = registration_password_match_fail;
        }

        public String getRegister_screen_title() {
            return register_screen_title;
        }

        public void setRegister_screen_title(String register_screen_title) {
            this.register_screen_title = register_screen_title;
        }

        public String getRegistration_first_name_placeholder() {
            return registration_first_name_placeholder;
        }

        public void setRegistration_first_name_placeholder(String registration_first_name_placeholder) {
            this.registration_first_name_placeholder = registration_first_name_placeholder;
        }

        public String getRegistration_last_name_placeholder() {
            return registration_last_name_placeholder;
        }

        public void setRegistration_last_name_placeholder(String registration_last_name_placeholder) {
            this.registration_last_name_placeholder = registration_last_name_placeholder;
        }

        public String getRegistration_mobile_number_placeholder() {
            return registration_mobile_number_placeholder;
        }

        public void setRegistration_mobile_number_placeholder(String registration_mobile_number_placeholder) {
            this.registration_mobile_number_placeholder = registration_mobile_number_placeholder;
        }

        public String getRegister_email_placeholder() {
            return register_email_placeholder;
        }

        public void setRegister_email_placeholder(String register_email_placeholder) {
            this.register_email_placeholder = register_email_placeholder;
        }

        public String getRegister_username_placeholder() {
            return register_username_placeholder;
        }

        public void setRegister_username_placeholder(String register_username_placeholder) {
            this.register_username_placeholder = register_username_placeholder;
        }

        public String getRegister_password_placeholder() {
            return register_password_placeholder;
        }

        public void setRegister_password_placeholder(String register_password_placeholder) {
            this.register_password_placeholder = register_password_placeholder;
        }

        public String getRegister_confirm_password_placeholder() {
            return register_confirm_password_placeholder;
        }

        public void setRegister_confirm_password_placeholder(String register_confirm_password_placeholder) {
            this.register_confirm_password_placeholder = register_confirm_password_placeholder;
        }

        public String getRegister_register_button() {
            return register_register_button;
        }

        public void setRegister_register_button(String register_register_button) {
            this.register_register_button = register_register_button;
        }

        public String getInvalid_password_password_must_be_min_6_characters() {
            return invalid_password_password_must_be_min_6_characters;
        }

        public void setInvalid_password_password_must_be_min_6_characters(String invalid_password_password_must_be_min_6_characters) {
            this.invalid_password_password_must_be_min_6_characters = invalid_password_password_must_be_min_6_characters;
        }

        /**
         * The retype variant is its own key, so its text can differ from the first password
         * message in either language even though both names state the same limit.
         */
        public String getInvalid_retype_password_password_must_be_min_6_characters() {
            return invalid_retype_password_password_must_be_min_6_characters;
        }

        public void setInvalid_retype_password_password_must_be_min_6_characters(String invalid_retype_password_password_must_be_min_6_characters) {
            this.invalid_retype_password_password_must_be_min_6_characters = invalid_retype_password_password_must_be_min_6_characters;
        }

        public String getForgotpassword_screen_title() {
            return forgotpassword_screen_title;
        }

        public void setForgotpassword_screen_title(String forgotpassword_screen_title) {
            this.forgotpassword_screen_title = forgotpassword_screen_title;
        }

        public String getForgotpassword_email_placeholder() {
            return forgotpassword_email_placeholder;
        }

        public void setForgotpassword_email_placeholder(String forgotpassword_email_placeholder) {
            this.forgotpassword_email_placeholder = forgotpassword_email_placeholder;
        }

        public String getForgotpassword_submit_btn() {
            return forgotpassword_submit_btn;
        }

        public void setForgotpassword_submit_btn(String forgotpassword_submit_btn) {
            this.forgotpassword_submit_btn = forgotpassword_submit_btn;
        }

        /**
         * Per-screen copies of similar messages are independent fields, so changing this one
         * leaves registration_mobilenumber_empty_error untouched.
         */
        public String getContact_us_mobile_empty_error() {
            return contact_us_mobile_empty_error;
        }

        public void setContact_us_mobile_empty_error(String contact_us_mobile_empty_error) {
            this.contact_us_mobile_empty_error = contact_us_mobile_empty_error;
        }

        public String getContact_us_mobilenumber_inavalid() {
            return contact_us_mobilenumber_inavalid;
        }

        public void setContact_us_mobilenumber_inavalid(String contact_us_mobilenumber_inavalid) {
            this.contact_us_mobilenumber_inavalid = contact_us_mobilenumber_inavalid;
        }

        public String getContact_us_name_empty_error() {
            return contact_us_name_empty_error;
        }

        public void setContact_us_name_empty_error(String contact_us_name_empty_error) {
            this.contact_us_name_empty_error = contact_us_name_empty_error;
        }

        public String getContact_us_email_inavalid() {
            return contact_us_email_inavalid;
        }

        public void setContact_us_email_inavalid(String contact_us_email_inavalid) {
            this.contact_us_email_inavalid = contact_us_email_inavalid;
        }

        public String getContact_us_query_placeholder() {
            return contact_us_query_placeholder;
        }

        public void setContact_us_query_placeholder(String contact_us_query_placeholder) {
            this.contact_us_query_placeholder = contact_us_query_placeholder;
        }

        public String getContact_us_query_empty_error() {
            return contact_us_query_empty_error;
        }

        public void setContact_us_query_empty_error(String contact_us_query_empty_error) {
            this.contact_us_query_empty_error = contact_us_query_empty_error;
        }

        public String getContact_us_screen_title() {
            return contact_us_screen_title;
        }

        public void setContact_us_screen_title(String contact_us_screen_title) {
            this.contact_us_screen_title = contact_us_screen_title;
        }

        public String getContact_us_name_placeholder() {
            return contact_us_name_placeholder;
        }

        public void setContact_us_name_placeholder(String contact_us_name_placeholder) {
            this.contact_us_name_placeholder = contact_us_name_placeholder;
        }

        public String getContact_us_email_placeholder() {
            return contact_us_email_placeholder;
        }

        public void setContact_us_email_placeholder(String contact_us_email_placeholder) {
            this.contact_us_email_placeholder = contact_us_email_placeholder;
        }

        public String getContact_us_submit_btn() {
            return contact_us_submit_btn;
        }

        public void setContact_us_submit_btn(String contact_us_submit_btn) {
            this.contact_us_submit_btn = contact_us_submit_btn;
        }

        /**
         * The trailing String is part of the field and key name, so the JSON key must include it
         * for this field to load.
         */
        public String getContact_us_mobile_placeholderString() {
            return contact_us_mobile_placeholderString;
        }

        public void setContact_us_mobile_placeholderString(String contact_us_mobile_placeholderString) {
            this.contact_us_mobile_placeholderString = contact_us_mobile_placeholderString;
        }

        public String getMobileNumberString() {
            return MobileNumberString;
        }

        /**
         * The parameter differs from the field only by case, so this plain assignment writes the
         * field without this.; renaming the parameter to MobileNumberString would make it assign
         * to itself and leave the field unchanged.
         */
        public void setMobileNumberString(String mobileNumberString) {
            MobileNumberString = mobileNumberString;
        }

        public String getContact_us_submit_buttonString() {
            return contact_us_submit_buttonString;
        }

        public void setContact_us_submit_buttonString(String contact_us_submit_buttonString) {
            this.contact_us_submit_buttonString = contact_us_submit_buttonString;
        }

        public String getSUBMITString() {
            return SUBMITString;
        }

        /**
         * Same pattern as setMobileNumberString: submitString and SUBMITString are distinct
         * identifiers because Java names are case-sensitive.
         */
        public void setSUBMITString(String submitString) {
            SUBMITString = submitString;
        }
    }

    /**
     * Picks a set from the saved code: null gives english, "en" in any case, such as "EN", gives
     * english, and every other value, for example "ar" or "fr", gives arabic. The set returned is
     * the live field, so it is null when that set was missing from the JSON.
     */
    public LanguageText getLanguage(Context context) {
        // The saved code is read twice, once for this test and once for the comparison; the null
        // test has to come first because calling equalsIgnoreCase on a null reference throws
        // NullPointerException.
        if (PrefsManager.getLanguage(context) != null) {
            // equalsIgnoreCase compares the whole string, so a value such as "en-US" does not
            // match and falls through to arabic.
            if (PrefsManager.getLanguage(context).equalsIgnoreCase("en"))
                return english;
            else
                return arabic;

        } else {
            // When no language code is stored, English is the default.
            return english;
        }
    }
}

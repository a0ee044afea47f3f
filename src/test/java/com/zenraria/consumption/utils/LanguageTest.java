/*
 * Tests how the app's text sets are stored and read. LanguageSaveAsyncTask saves a downloaded JSON
 * string. LanguageManager parses the stored string once, keeps the result, and on each call picks
 * the English or Arabic object according to the current language code. forgetParsedTexts runs
 * before and after every test so no test sees another's cached parse.
 */
package com.zenraria.consumption.utils;

import static com.zenraria.consumption.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.AsyncTask;

import com.zenraria.consumption.asynctask.LanguageSaveAsyncTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * The English set has two keys and the Arabic set one, so each lookup shows which set was
     * chosen.
     */
    private static final String TEXTS = "{\"status\":true,\"message\":\"ok\","
            + "\"english\":{\"login_login_button\":\"Login\",\"SUBMITString\":\"Submit\"},"
            + "\"arabic\":{\"login_login_button\":\"\u062f\u062e\u0648\u0644\"}}";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void forgetParsedTexts() {
        // Clearing the cache makes the next getLanguage parse the stored string again.
        LanguageManager.setLanguage(null);
    }

    private static String loginButton(Context context) {
        return LanguageManager.getLanguage(context).getLanguage(context).getLogin_login_button();
    }

    @Test
    public void downloadedTextsAreSavedAndReadInEnglishByDefault() {
        Response<ResponseBody> download =
                Response.success(ResponseBody.create(TEXTS, MediaType.get("application/json")));
        // The task runs on the thread pool, so the test waits until the string appears in
        // preferences.
        new LanguageSaveAsyncTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, download);
        waitFor(() -> PrefsManager.getLanguageString(context) != null);

        assertEquals(TEXTS, PrefsManager.getLanguageString(context));
        // With no language stored, the English set is used.
        assertEquals("Login", loginButton(context));
        assertEquals("Submit", LanguageManager.getLanguage(context).getLanguage(context).getSUBMITString());
    }

    @Test
    public void languageCodePicksTheSetAndTheFirstParseIsKept() {
        // Nothing has been parsed yet, so there is no cached object.
        assertNull(LanguageManager.getLanguage(context));

        PrefsManager.setLanguageString(context, TEXTS);
        PrefsManager.setLanguage(context, Constant.ARABIC);
        assertEquals("\u062f\u062e\u0648\u0644", loginButton(context));
        // Upper-case "EN" still picks the English set, and switching sets needs no new parse.
        PrefsManager.setLanguage(context, "EN");
        assertEquals("Login", loginButton(context));

        // Changing the stored string has no effect while the first parse is cached; only after
        // setLanguage(null) is the new text read.
        PrefsManager.setLanguageString(context, TEXTS.replace("Login", "Sign in"));
        assertEquals("Login", loginButton(context));
        LanguageManager.setLanguage(null);
        assertEquals("Sign in", loginButton(context));
    }
}

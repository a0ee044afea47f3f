/*
 * Tests three helpers. PrefsManager gives its defaults on an empty store and shares that store
 * with prefs and Prefrences. SharedPreference keeps one int per file name. RestClient's JSON call
 * posts the language as a form field to the absolute URL it is given; a local JDK HttpServer on a
 * free port records the request and sends back fixed JSON.
 */
package com.zenraria.consumption.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void prefsManagerAndPrefsShareOneStoreWithTheirDefaults() {
        // On an empty store the defaults are "en", no login, an empty department and false.
        assertEquals("en", PrefsManager.getLanguage(context));
        assertNull(PrefsManager.getLogin(context));
        assertEquals("", PrefsManager.getDepartment(context));
        assertFalse(PrefsManager.getCONENBJOB(context));

        // A value written through prefs under PrefsManager.USERID is read back by getLogin, which
        // shows both use one store.
        new prefs().setString(PrefsManager.USERID, "ak-1");
        assertEquals("ak-1", PrefsManager.getLogin(context));

        PrefsManager.setDepartment(context, "D1");
        // Setting null leaves the earlier "D1" in place, checked by reading the raw store through
        // Prefrences.
        PrefsManager.setDepartment(context, null);
        assertEquals("D1", Prefrences.getPreferences(context).getString(PrefsManager.DEPARTMENT, null));
    }

    @Test
    public void sharedPreferenceKeepsOneValuePerFile() {
        // Each save writes to the file named by its last argument, so 3 and 5 are kept apart.
        SharedPreference likes = new SharedPreference();
        likes.save(context, 3, "likes_a");
        likes.save(context, 5, "likes_b");
        assertEquals(3, likes.getValue(context, "likes_a"));

        likes.removeValue(context, "likes_a");
        // A removed or cleared value reads back as 0.
        assertEquals(0, likes.getValue(context, "likes_a"));
        assertEquals(5, likes.getValue(context, "likes_b"));
        likes.clearSharedPreference(context, "likes_b");
        assertEquals(0, likes.getValue(context, "likes_b"));
    }

    @Test
    public void jsonResponsePostsTheLanguageFieldToTheFullUrl() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler records method, path and body as one string, then replies 200 with a fixed
        // JSON body.
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"english\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // baseurl points at port 9 rather than the test server, so a request that reaches the
            // server shows the full url argument was used instead of the stored base.
            new prefs().setString("baseurl", "http://127.0.0.1:9/company/");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/texts/language.php";
            // execute runs the call on this thread, so the server has already recorded the request
            // when it returns.
            Response<ResponseBody> response = RestClient.getJsonResponse().parsingJson(url, "ar").execute();

            assertEquals("{\"english\":{}}", response.body().string());
            // The body arrives form encoded, as lang=ar.
            assertEquals("POST /texts/language.php lang=ar", seen.get());
        } finally {
            server.stop(0);
        }
    }
}

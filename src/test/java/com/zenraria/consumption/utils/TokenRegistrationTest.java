/*
 * Tests token registration against the AppHost backend, whose address is stored as baseurl before
 * each test. Constant.sendRegistrationToServer posts the token and logs the server's reply under
 * the tag "tokenresponce", which the first test reads back. ServiceCall.tokenRegisterData reports
 * through three Client.GetServiceResponce callbacks. The second test shows an HTTP error reaching
 * the String failure callback and a stopped server reaching the Throwable one.
 */
package com.zenraria.consumption.utils;

import static com.zenraria.consumption.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenraria.consumption.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class TokenRegistrationTest extends AppHost {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        // Page names passed later, such as token_register.php, are relative and are resolved
        // against this address.
        new prefs().setString("baseurl", backend.url() + "/");
    }

    @Test
    public void tokenIsRegisteredOnTheStoredCompanyServer() {
        Constant.sendRegistrationToServer("fcm-tok-1", context);
        // The call runs in the background, so the test waits until the reply has been logged.
        waitFor(() -> !ShadowLog.getLogsForTag("tokenresponce").isEmpty());

        String answer = ShadowLog.getLogsForTag("tokenresponce").get(0).msg;
        assertTrue(answer, answer.contains("\"msg\":\"Token registered\""));
        assertTrue(answer, answer.contains("\"device_token\":\"fcm-tok-1\""));
        // The reply counts one token, the one just sent.
        assertTrue(answer, answer.contains("\"tokens\":1"));
    }

    @Test
    public void httpErrorsAndUnreachableServersReachTheFailureCallbacks() {
        AtomicReference<Object> outcome = new AtomicReference<>();
        // Each callback writes a different kind of value into outcome, so the test can tell which
        // callback fired.
        Client.GetServiceResponce recorder = new Client.GetServiceResponce() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                outcome.set("success");
            }

            @Override
            public void onFailure(Throwable t) {
                outcome.set(t);
            }

            @Override
            public void onFailure(String message) {
                outcome.set("http error:" + message);
            }
        };

        // A page the backend does not have gives an HTTP error, and the message passed is empty,
        // so only the prefix remains.
        ServiceCall.tokenRegisterData(context, "no_such_page.php", "tok", recorder);
        waitFor(() -> outcome.get() != null);
        assertEquals("http error:", outcome.get());

        // With the server stopped no connection can be made, so the Throwable callback receives an
        // IOException.
        backend.stop();
        // Clearing the earlier outcome makes the wait below hold out for the new call's result.
        outcome.set(null);
        ServiceCall.tokenRegisterData(context, "token_register.php", "tok", recorder);
        waitFor(() -> outcome.get() != null);
        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof java.io.IOException);
    }
}

/*
 * Tests where the splash screen leads. With no stored login it opens sign-in. With a stored login
 * it signs in again and opens Home when that works, refreshing the stored settings. It opens
 * sign-in on any refusal, and also when offline, after showing a toast.
 */
package com.zenraria.consumption.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppHost {

    /**
     * Starts a new splash screen, waits for the activity it launches, and returns that activity's
     * class name relative to the app package.
     */
    private String screenAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * Stores the values a remembered sign-in leaves behind; the splash screen signs in again with
     * the stored user and password.
     */
    private void storeLogin(String user, String password) {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager.setUserLogIn(context, "key-from-last-sign-in");
        PrefsManager.setCompanyCode(context, "ZEN01");
        PrefsManager.setEmail(context, user);
        PrefsManager.setPassword(context, password);
    }

    @Test
    public void withoutStoredLoginOpensSignIn() {
        assertEquals(".modules.LoginActivity", screenAfterSplash());
    }

    @Test
    public void storedLoginSignsInAgainThenOpensHome() {
        storeLogin("demo", "demo123");
        assertEquals(".modules.HomeActivity", screenAfterSplash());
        // The sign-in repeated by the splash screen stores isJobWise, the base URL and the
        // cost-center flag again.
        assertEquals("true", new prefs().getString("isJobWise", ""));
        assertEquals(backend.url() + "/", new prefs().getString("baseurl", ""));
        assertEquals(true, PrefsManager.getConcost(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void storedLoginThatIsNotSubscribedOrRefusedOpensSignIn() {
        storeLogin("nosettings", "noset123");
        assertEquals(".modules.LoginActivity", screenAfterSplash());

        storeLogin("nosub", "nosub123");
        assertEquals(".modules.LoginActivity", screenAfterSplash());

        // A password that no longer matches is refused in the same way as the unsubscribed and
        // no-settings users above.
        storeLogin("demo", "changed-since");
        assertEquals(".modules.LoginActivity", screenAfterSplash());
    }

    @Test
    public void offlineSaysSoAndOpensSignIn() {
        storeLogin("demo", "demo123");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting a null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(".modules.LoginActivity", screenAfterSplash());
        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}

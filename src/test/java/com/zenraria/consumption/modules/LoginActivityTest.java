/*
 * Tests sign-in. The first test checks that a valid login stores the login key, profile and app
 * settings in PrefsManager and prefs, then starts Home, and that remember-me refills the fields on
 * a new LoginActivity. Further tests cover field checks in the order they run, refusals from the
 * server that keep the user on sign-in, and the link to the forgot-password screen.
 */
package com.zenraria.consumption.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.R;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppHost {

    /**
     * Builds a new LoginActivity, fills all four inputs and taps login, so each call starts from
     * an empty screen.
     */
    private LoginActivity fill(String company, String user, String password, boolean rememberMe) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.company_code)).setText(company);
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.remember_me)).setChecked(rememberMe);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void signInStoresTheLoginAndItsSettingsThenOpensHome() {
        LoginActivity login = fill("ZEN01", "demo", "demo123", true);
        // The sign-in is asynchronous, so the test waits until an activity has been started before
        // it reads what was stored.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ak-demo-7f3c2a91", PrefsManager.getLogin(login));
        assertEquals("Demo Storekeeper", PrefsManager.getName(login));
        assertEquals("ZEN01", PrefsManager.getCompanyCode(login));
        assertEquals("demo", PrefsManager.getEmail(login));
        assertEquals("demo123", PrefsManager.getPassword(login));
        assertTrue(PrefsManager.getRememberme(login));
        // All three settings flags returned for this user are stored as true.
        assertTrue(PrefsManager.getConissdep(login) && PrefsManager.getConcost(login) && PrefsManager.getCONENBJOB(login));
        assertEquals("true", new prefs().getString("isJobWise", ""));
        // The base URL is stored as the test backend's URL with a trailing slash.
        assertEquals(backend.url() + "/", new prefs().getString("baseurl", ""));

        // remember-me refills the fields the next time
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("demo", ((EditText) again.findViewById(R.id.username)).getText().toString());
        assertEquals("demo123", ((EditText) again.findViewById(R.id.password)).getText().toString());
        assertEquals("ZEN01", ((EditText) again.findViewById(R.id.company_code)).getText().toString());
    }

    @Test
    public void emptyFieldsGiveTheirErrorsInOrder() {
        // The company code is checked first: with all fields empty, only its error is expected,
        // shown both on the field and as a toast.
        LoginActivity login = fill("", "", "", false);
        assertEquals(login.getString(R.string.error_company_code_empty), ((EditText) login.findViewById(R.id.company_code)).getError());
        assertEquals(login.getString(R.string.error_company_code_empty), ShadowToast.getTextOfLatestToast());

        // A user name of a single space counts as empty.
        login = fill("ZEN01", " ", "", false);
        assertEquals(login.getString(R.string.error_username_empty), ((EditText) login.findViewById(R.id.username)).getError());

        login = fill("ZEN01", "demo", "", false);
        assertEquals(login.getString(R.string.error_password_empty), ((EditText) login.findViewById(R.id.password)).getError());
        // Failed field checks never start another activity.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongCredentialsAndUnsubscribedUsersStayOnSignIn() {
        LoginActivity wrong = fill("ZEN01", "demo", "wrong", false);
        waitFor(() -> "Wrong Credentials".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(wrong).getNextStartedActivity());

        // A user without a subscription gets a dialog, and neither the login key nor remember-me
        // is stored.
        LoginActivity unsubscribed = fill("ZEN01", "nosub", "nosub123", false);
        Dialog dialog = nextDialog(null);
        assertEquals(null, shadowOf(unsubscribed).getNextStartedActivity());
        assertEquals(null, PrefsManager.getLogin(unsubscribed));
        assertFalse(PrefsManager.getRememberme(unsubscribed));
        // The dialog from the unsubscribed sign-in is still the latest one, so no second dialog
        // followed it.
        assertTrue(dialog == ShadowDialog.getLatestDialog());

        LoginActivity withoutSettings = fill("ZEN01", "nosettings", "noset123", false);
        // A user without settings gets the subscribe message and also stays on sign-in.
        assertEquals("To use this app Subscribe it from www.vendor-portal.example/", messageOf(nextDialog(dialog)));
        assertEquals(null, shadowOf(withoutSettings).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordOpensItsScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_passowrd).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
    }
}

/*
 * Tests the forgot-password screen without any prior sign-in. Each test fills the company code and
 * user name, taps submit, and then reads either the server's reply from a dialog or the field
 * errors.
 */
package com.zenraria.consumption.modules;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest extends AppHost {

    /**
     * Builds a fresh screen for each call, so errors and input never carry over between
     * submissions.
     */
    private ForgotPasswordActivity submit(String company, String user) {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.company_code)).setText(company);
        ((EditText) screen.findViewById(R.id.username)).setText(user);
        screen.findViewById(R.id.submit).performClick();
        return screen;
    }

    @Test
    public void beforeAnySignInPostsTheRequestAndShowsTheServersMessage() {
        submit("ZEN01", "demo");
        Dialog info = nextDialog(null);
        assertEquals("A password reset mail has been sent to demo@zen01.example", messageOf(info));

        submit("ZEN01", "nobody");
        // An unknown user gets the server's own refusal text in a new dialog, found by passing the
        // previous dialog to nextDialog.
        assertEquals("No user nobody exists for company ZEN01", messageOf(nextDialog(info)));
    }

    @Test
    public void emptyFieldsGiveTheirErrors() {
        // A company code of a single space counts as empty and gets the empty-company error.
        ForgotPasswordActivity screen = submit(" ", "");
        assertEquals(screen.getString(R.string.error_company_code_empty), ((EditText) screen.findViewById(R.id.company_code)).getError());
        screen = submit("ZEN01", "");
        assertEquals(screen.getString(R.string.error_username_empty), ((EditText) screen.findViewById(R.id.username)).getError());
        // With either field empty no request is sent, so no dialog appears.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}

/*
 * Tests Constant.checkPermission on a bare AppCompatActivity. Without read-storage permission it
 * returns false and requests the permission with code 123. Once the permission is granted it
 * returns true. When a rationale should be shown, it first shows a "Permission necessary" alert
 * and makes the request only after the positive button is pressed.
 */
package com.zenraria.consumption.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // A fresh activity for each test means no permission request has been recorded at the
        // start.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Checks that the last request used code 123 and asked for read storage alone.
     */
    private void assertStorageRequested() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{READ}, request.requestedPermissions);
    }

    @Test
    public void grantedAnswersTrueElseAsksForStorageWithCode123() {
        assertFalse(Constant.checkPermission(activity));
        assertStorageRequested();
        // With no rationale required, the request is made straight away and no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(activity.getApplication()).grantPermissions(READ);
        assertTrue(Constant.checkPermission(activity));
    }

    @Test
    public void afterADenialTheReasonIsShownBeforeAsking() {
        // This makes the platform report that the reason should be shown, as after an earlier
        // denial.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);

        assertFalse(Constant.checkPermission(activity));
        // The main looper is idled so the dialog shown by the check is actually displayed.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Permission necessary", title.getText().toString());
        // No request is made while the reason dialog is open.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request follows the button press only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertStorageRequested();
    }
}

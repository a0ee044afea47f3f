/*
 * Robolectric tests for the multiple-material scan screen inside Home, run against the test
 * backend that AppHost provides. Each test stores the consumption and scan modes in prefs, signs
 * in, then drives the screen through clicks, dialogs and toasts. A material is looked up by typing
 * its code into the scanner dialog's manual field. Rows are then counted, edited, deleted and
 * saved, and a saved document is read back from the consumed list behind the bottom navigation.
 * The fields home, screen and rows are set by openScanScreen, so every other helper needs it to
 * run first.
 */
package com.zenraria.consumption.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.R;
import com.zenraria.consumption.utils.prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ConsumptionScanTest extends AppHost {
    /**
     * Set by openScanScreen for each test: screen is the view of the fragment tagged "1", and rows
     * is its list of scanned materials.
     */
    HomeActivity home;
    View screen;
    RecyclerView rows;

    /** Signs in with the multiple-material mode stored, so Home keeps the scan screen in front. */
    private void openScanScreen(boolean cameraAllowed) {
        // Stored before signIn so the mode is already in prefs when Home opens.
        new prefs().setString("postconsump", "MultipleMat");
        // Camera permission is granted only when asked for; the first test passes false to check
        // that ivAdd requests the permission before it opens anything.
        if (cameraAllowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home = signIn("demo", "demo123");
        // The fragment's view exists only once Home is up, which is why this lookup comes after
        // signIn returns.
        screen = home.getSupportFragmentManager().findFragmentByTag("1").getView();
        rows = screen.findViewById(R.id.rvList);
        waitFor(() -> screen.isShown());
    }

    private dialog_scan openScanner() {
        // The dialog that was latest before the click is handed to nextDialog, so the scanner
        // opened by this click is told apart from any earlier dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.ivAdd).performClick();
        return (dialog_scan) nextDialog(before);
    }

    private void scan(String code) {
        dialog_scan scanner = openScanner();
        ((EditText) scanner.findViewById(R.id.edtSearchMat)).setText(code);
        scanner.findViewById(R.id.btnSearchMat).performClick();
        // The lookup is answered asynchronously, so scan returns only after pbBar is hidden again;
        // back-to-back scans in a test therefore never overlap.
        waitFor(() -> screen.findViewById(R.id.pbBar).getVisibility() == View.GONE);
    }

    @Test
    public void scannedMaterialsAreCountedAndSavedTogether() {
        openScanScreen(false);
        screen.findViewById(R.id.ivAdd).performClick();
        // Without camera permission, ivAdd requests it with code 1024 and opens no dialog, which
        // the null latest dialog confirms.
        assertEquals(1024, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Scan mode "m" opens the scanner with its manual field showing, and scan() types into
        // that field.
        new prefs().setString("scanmode", "m");
        scan("M1001");
        // The second scan of M1001 adds to the existing row instead of making a new one: the first
        // row reads 2.0 below, and the list ends with two rows.
        scan("M1001");
        scan("M1002");
        // Scanning M1002 opens a batch list, and choosing row 1 gives batch B1002-02 at location
        // L01.
        RecyclerView batches = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        clickRow(batches, 1);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        assertEquals("1", rowText(rows, 0, R.id.tvSerialNum));
        assertEquals("Hex Bolt M12", rowText(rows, 0, R.id.tvMatName));
        assertEquals("M1001", rowText(rows, 0, R.id.tvMatCode));
        assertEquals("2.0", rowText(rows, 0, R.id.tvQty));
        assertEquals("B1002-02", rowText(rows, 1, R.id.tvBatch));
        assertEquals("L01", rowText(rows, 1, R.id.tvLoc));
        assertEquals("1", rowText(rows, 1, R.id.tvQty));
        // The total is the sum of the row quantities: 2.0 for M1001 plus 1 for M1002 gives 3.0.
        assertEquals("Total Quantity - 3.0", ((TextView) screen.findViewById(R.id.tvTotQty)).getText().toString());

        screen.findViewById(R.id.tvSave).performClick();
        // A successful save empties the list and toasts the booked document number; saving again
        // with no rows gives only the "Add atleast one item" toast.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("Document No : CONS5000001", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tvSave).performClick();
        assertEquals("Add atleast one item", ShadowToast.getTextOfLatestToast());

        // the booked document is in the consumed list
        assertEquals("Doc No : CONS5000001", rowText(consumedList(), 0, R.id.doc_no));
    }

    /**
     * Switches the bottom navigation to the consumed tab (fragment tag "2") and waits until its
     * list holds at least one row.
     */
    private RecyclerView consumedList() {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_consumed);
        RecyclerView consumed = home.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.materials);
        waitFor(() -> consumed.getAdapter().getItemCount() > 0);
        return consumed;
    }

    @Test
    public void chosenPostingDateIsTheDateBookedUnder() {
        openScanScreen(true);
        new prefs().setString("scanmode", "m");
        scan("M1011");
        // Yesterday is taken from the device clock, so the expected text in dd-MM-yyyy form
        // matches whatever day the test runs on.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        screen.findViewById(R.id.edPostingDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) nextDialog(null);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
        String chosen = new SimpleDateFormat("dd-MM-yyyy").format(yesterday.getTime());
        assertEquals(chosen, ((TextView) screen.findViewById(R.id.edPostingDate)).getText().toString());

        screen.findViewById(R.id.tvSave).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        RecyclerView consumed = consumedList();
        assertEquals("Doc No : CONS5000001", rowText(consumed, 0, R.id.doc_no));
        // The consumed row carries the picked date, not today's date, so the posting date is the
        // one sent with the save.
        assertEquals(chosen, rowText(consumed, 0, R.id.date));
    }

    @Test
    public void rowsAreEditedWithinTheirStockAndDeleted() {
        openScanScreen(true);
        new prefs().setString("scanmode", "m");
        scan("M1011");
        scan("M1012");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        clickRow(rows, 0);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText qty = edit.findViewById(R.id.edMatQty);
        // A quantity of 0 is refused with a toast. Next, 13 is refused as a field error on qty,
        // while 12 is accepted below, so 13 exceeds this row's stock.
        qty.setText("0");
        edit.findViewById(R.id.btnAdd).performClick();
        assertEquals("Enter Quantity", ShadowToast.getTextOfLatestToast());
        qty.setText("13");
        edit.findViewById(R.id.btnAdd).performClick();
        assertEquals("Quantity cannot be greater than Stock", qty.getError().toString());

        edit.findViewById(R.id.edCostCenter).performClick();
        AlertDialog centers = (AlertDialog) nextDialog(edit);
        // The cost-center list has four entries, and item 1 is "Production"; in the department
        // list picked next, item 3 is "Utilities".
        assertEquals(4, centers.getListView().getAdapter().getCount());
        shadowOf(centers.getListView()).performItemClick(1);
        waitFor(() -> !centers.isShowing());
        edit.findViewById(R.id.edDepartment).performClick();
        AlertDialog departments = (AlertDialog) nextDialog(centers);
        shadowOf(departments.getListView()).performItemClick(3);
        waitFor(() -> !departments.isShowing());
        qty.setText("12");
        edit.findViewById(R.id.btnAdd).performClick();
        assertFalse(edit.isShowing());
        assertEquals("12.0", rowText(rows, 0, R.id.tvQty));
        assertEquals("Production", rowText(rows, 0, R.id.tvCostcenter));
        assertEquals("Utilities", rowText(rows, 0, R.id.tvDepartment));
        // 12.0 for the edited M1011 row plus 1 for M1012 gives a total of 13.0.
        assertEquals("Total Quantity - 13.0", ((TextView) screen.findViewById(R.id.tvTotQty)).getText().toString());

        // A long click needs a bound row view, so the list is scrolled to row 0 and the test waits
        // for its view holder first.
        rows.scrollToPosition(0);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Delete is asked through a framework android.app.AlertDialog, unlike the appcompat
        // dialogs used for the pickers.
        android.app.AlertDialog delete = (android.app.AlertDialog) nextDialog(departments);
        delete.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("M1012", rowText(rows, 0, R.id.tvMatCode));
        // Once M1011 is deleted, only M1012 with quantity 1 is left, so the total falls to 1.0.
        assertEquals("Total Quantity - 1.0", ((TextView) screen.findViewById(R.id.tvTotQty)).getText().toString());
    }

    @Test
    public void aLookupAnsweredAfterTheScreenClosedIsDropped() {
        openScanScreen(true);
        new prefs().setString("scanmode", "m");
        dialog_scan scanner = openScanner();
        ((EditText) scanner.findViewById(R.id.edtSearchMat)).setText("NO-SUCH-CODE");
        // Toasts are cleared before the click, so any toast seen later could only come from this
        // lookup's answer.
        ShadowToast.reset();
        scanner.findViewById(R.id.btnSearchMat).performClick();
        // Home is paused, stopped and destroyed right after the lookup is sent. runFor(500) then
        // gives the answer time to arrive, and the missing toast shows the late answer is dropped.
        homeScreen.pause().stop().destroy();
        runFor(500);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void scanDialogModesSwitchAndAreRemembered() {
        openScanScreen(true);
        dialog_scan scanner = openScanner();
        // With no scan mode stored, the scanner opens with the camera layout showing and the
        // manual layout hidden.
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.layoutScan).getVisibility());
        assertEquals(View.GONE, scanner.findViewById(R.id.layoutManual).getVisibility());

        scanner.findViewById(R.id.tvScanMode).performClick();
        MenuBuilder modes = (MenuBuilder) scanner.popup.getMenu();
        // Menu item 1 is checked while the camera layout shows. Choosing item 0 switches to manual
        // and stores "m", and choosing item 1 later stores "c".
        assertTrue(modes.getItem(1).isChecked());
        modes.performItemAction(modes.getItem(0), 0);
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.layoutManual).getVisibility());
        assertEquals(View.GONE, scanner.findViewById(R.id.layoutScan).getVisibility());
        assertEquals("m", new prefs().getString("scanmode", ""));

        scanner.findViewById(R.id.btnSearchMat).performClick();
        // A search with the manual field empty leaves the scanner open.
        assertTrue(scanner.isShowing());
        scanner.dismiss();

        dialog_scan again = openScanner();
        // The reopened scanner starts in manual mode because "m" stayed in prefs.
        assertEquals(View.VISIBLE, again.findViewById(R.id.layoutManual).getVisibility());
        again.findViewById(R.id.tvScanMode).performClick();
        MenuBuilder modesAgain = (MenuBuilder) again.popup.getMenu();
        assertTrue(modesAgain.getItem(0).isChecked());
        modesAgain.performItemAction(modesAgain.getItem(1), 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.layoutScan).getVisibility());
        assertEquals("c", new prefs().getString("scanmode", ""));
    }
}

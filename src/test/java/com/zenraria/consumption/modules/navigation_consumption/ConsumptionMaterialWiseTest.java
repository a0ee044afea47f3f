/*
 * Robolectric tests for the Consumption screen in material-wise mode, driven through HomeActivity
 * after signing in with the AppHost helpers. Each test calls openMaterialWise first, which fills
 * the shared home and screen fields that the other helpers read. The usual path opens the material
 * picker, types a search, waits for result rows, clicks one, and checks the material, location and
 * batch fields on the screen. The tests also cover saving a document number, paged search results,
 * a material with no stock, the batch picker, the camera request from the scan dialog, and a code
 * typed by hand into that dialog.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.R;
import com.zenraria.consumption.modules.HomeActivity;
import com.zenraria.consumption.utils.prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ConsumptionMaterialWiseTest extends AppHost {
    /**
     * Both stay null until openMaterialWise runs, so every test must call it before any helper.
     */
    HomeActivity home;
    View screen;

    /** Signs in as the user without job-wise posting, which leaves the Consumption screen material-wise. */
    private void openMaterialWise() {
        home = signIn("matuser", "mat123");
        // The fragment tagged "4" is the Consumption screen, and its view is looked up once and
        // reused by shown and search.
        screen = home.getSupportFragmentManager().findFragmentByTag("4").getView();
        waitFor(() -> true);
    }

    /**
     * Opens the picker by clicking the material field, sets the search text and presses add;
     * returns the dialog so the caller can reach its rec_list. Rows arrive later, so callers wait
     * on the adapter's item count.
     */
    private Dialog search(String text) {
        // The latest dialog is read before the click so nextDialog can be given the one that was
        // already showing.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.select_material_edit).performClick();
        Dialog dialog = nextDialog(before);
        ((EditText) dialog.findViewById(R.id.search)).setText(text);
        dialog.findViewById(R.id.add).performClick();
        return dialog;
    }

    /**
     * The id must name a TextView or a subclass such as EditText, or the cast fails.
     */
    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void searchedMaterialWithOneBatchIsAppliedAndSaved() {
        openMaterialWise();
        // Material-wise mode hides the job order row.
        assertEquals(View.GONE, screen.findViewById(R.id.joborders).getVisibility());
        RecyclerView results = search("bolt").findViewById(R.id.rec_list);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        // "bolt" matches one material that has a single batch, so clicking it fills location and
        // batch at once without a batch dialog.
        clickRow(results, 0);
        assertEquals("Hex Bolt M12", shown(R.id.select_material_edit));
        assertEquals("L01", shown(R.id.location_edit));
        assertEquals("B1001-01", shown(R.id.batchedit));

        ((EditText) screen.findViewById(R.id.qty_edit)).setText("4");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.save).performClick();
        // The save answers with a dialog that carries the new document number.
        Dialog done = nextDialog(before);
        assertEquals("Document No : CONS5000001", messageOf(done));
    }

    @Test
    public void searchPagesFollowOnAndBatchesOrNoStockAreHandled() {
        openMaterialWise();
        // An empty search lists every material page by page, with 10 rows on the first page.
        Dialog dialog = search("");
        RecyclerView results = dialog.findViewById(R.id.rec_list);
        waitFor(() -> results.getAdapter().getItemCount() == 10);
        // Scrolling to the last row of page one loads the next page, taking the list from 10 to 14
        // rows.
        results.scrollToPosition(9);
        waitFor(() -> results.getAdapter().getItemCount() == 14);
        // Collecting the keys into a set proves the second page added 4 new materials and did not
        // repeat any from the first.
        Set<String> codes = new HashSet<>();
        for (struct_material material : ((SearchMaterialDialog) dialog).materialArrayList) codes.add(material.getKey());
        assertEquals(14, codes.size());

        // The row at position 2 has no stock, so clicking it gives a toast and closes the picker
        // instead of filling the fields.
        results.scrollToPosition(2);
        clickRow(results, 2);
        assertEquals("No stock available..", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // A new search opens a fresh picker, because the earlier one was closed.
        RecyclerView found = search("M1002").findViewById(R.id.rec_list);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        clickRow(found, 0);
        // M1002 has more than one batch, so clicking it opens a separate batch list.
        Dialog batches = nextDialog(null);
        RecyclerView list = batches.findViewById(R.id.list);
        // With three batches, choosing index 2 fills the third one, B1002-03 at L02.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        clickRow(list, 2);
        assertEquals("L02", shown(R.id.location_edit));
        assertEquals("B1002-03", shown(R.id.batchedit));
    }

    @Test
    public void scanIconAsksForTheCameraAndStaysOpen() {
        openMaterialWise();
        // The end icon of the material input opens the scan dialog.
        screen.findViewById(R.id.select_material).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Dialog scan = nextDialog(null);
        SurfaceView preview = scan.findViewById(R.id.surfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The test calls surfaceCreated on every callback the dialog registered on the fake
        // holder, and that call is where the camera permission gets requested.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(scan.isShowing());
    }

    @Test
    public void codeTypedInTheScanDialogSelectsTheMaterial() {
        // Stored before openMaterialWise, so the value is already present when the screen and its
        // scan dialog are built.
        new prefs().setString("scanmode", "m");
        openMaterialWise();
        // a scan cancelled in a scanner screen brings back nothing to look up
        home.getSupportFragmentManager().findFragmentByTag("4").onActivityResult(2, Activity.RESULT_CANCELED, null);
        screen.findViewById(R.id.select_material).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Dialog scan = nextDialog(null);
        ((EditText) scan.findViewById(R.id.edtSearchMat)).setText("M1001");
        // Pressing the button closes the dialog, but the lookup fills the fields later, so the
        // test waits until a material name appears.
        scan.findViewById(R.id.btnSearchMat).performClick();
        assertFalse(scan.isShowing());
        waitFor(() -> shown(R.id.select_material_edit).length() > 0);
        assertEquals("Hex Bolt M12", shown(R.id.select_material_edit));
        assertEquals("B1001-01", shown(R.id.batchedit));
    }
}

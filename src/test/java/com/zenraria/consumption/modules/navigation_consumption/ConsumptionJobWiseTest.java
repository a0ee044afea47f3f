/*
 * Tests job-wise consumption on the consumption screen, fragment tag "4". Each test picks a job
 * order from the auto-complete list, then a material when the job has several, a location from a
 * dialog, a batch from a spinner, and a quantity and posting date, then saves. A save's outcome is
 * read from a toast or a dialog. One test books against a job and checks that the pending and
 * consumed quantities update, including a save retried after the backend was down. The other walks
 * the local checks in order and then the server's refusals.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.R;
import com.zenraria.consumption.model.JobOrderResult;
import com.zenraria.consumption.modules.HomeActivity;
import com.zenraria.consumption.utils.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ConsumptionJobWiseTest extends AppHost {
    /**
     * Set by openConsumption to the view of fragment "4".
     */
    View screen;

    private View openConsumption(HomeActivity home) {
        screen = home.getSupportFragmentManager().findFragmentByTag("4").getView();
        AutoCompleteTextView joborders = screen.findViewById(R.id.joborders);
        // The job-order list is ready once its adapter holds three job orders.
        waitFor(() -> joborders.getAdapter() != null && joborders.getAdapter().getCount() == 3);
        return screen;
    }

    /** Picks a job order from the auto-complete's drop-down as a user does. */
    private void pickJob(int position) {
        AutoCompleteTextView joborders = screen.findViewById(R.id.joborders);
        joborders.showDropDown();
        // The main looper runs for 100 ms so the drop-down is laid out before an entry is selected
        // and completed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        joborders.setListSelection(position);
        joborders.performCompletion();
    }

    private void pickFirstLocationAndBatch() {
        screen.findViewById(R.id.location_edit).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.cities), 0);
        Spinner batch = screen.findViewById(R.id.batch);
        waitFor(() -> batch.getVisibility() == View.VISIBLE && batch.getAdapter().getCount() > 1);
        // The batch spinner is shown only after a location is picked; entry 1 is chosen once the
        // spinner holds more than one entry.
        batch.setSelection(1);
    }

    private String save() {
        // Toasts are cleared first, so a null result means the save showed no toast.
        ShadowToast.reset();
        screen.findViewById(R.id.save).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void jobWiseConsumptionIsSavedAndBookedAgainstTheJob() {
        HomeActivity home = signIn("demo", "demo123");
        // The department is stored before the screen loads its lists, and it ends up preselected
        // at position 2.
        PrefsManager.setDepartment(home, "D20");
        openConsumption(home);
        pickJob(0);
        TextView pending = screen.findViewById(R.id.pending_consumed_qty);
        waitFor(() -> pending.getVisibility() == View.VISIBLE);
        assertEquals("JOB-1001", ((TextView) screen.findViewById(R.id.joborders)).getText().toString());
        assertEquals("[ Pending Qty : 8 ]  [ Consumed Qty : 2 ] ", pending.getText().toString());
        // The quantity field is prefilled with the pending quantity, 8.
        assertEquals("8", ((EditText) screen.findViewById(R.id.qty_edit)).getText().toString());
        RecyclerView baseMaterials = screen.findViewById(R.id.base_materials);
        assertEquals(View.VISIBLE, baseMaterials.getVisibility());
        assertEquals(1, baseMaterials.getAdapter().getItemCount());

        Spinner department = screen.findViewById(R.id.department);
        Spinner costCenter = screen.findViewById(R.id.cost_center);
        waitFor(() -> department.getAdapter() != null && costCenter.getAdapter() != null);
        assertEquals(2, department.getSelectedItemPosition()); // after the placeholder and D10
        costCenter.setSelection(1);

        pickFirstLocationAndBatch();
        ((EditText) screen.findViewById(R.id.qty_edit)).setText("3");
        screen.findViewById(R.id.posting_date_edit).performClick();
        DatePickerDialog postingDate = (DatePickerDialog) nextDialog(null);
        // Month 0 is January, so the field shows 05-01-2026.
        postingDate.updateDate(2026, 0, 5);
        postingDate.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !postingDate.isShowing());
        assertEquals("05-01-2026", ((EditText) screen.findViewById(R.id.posting_date_edit)).getText().toString());
        backend.stop();
        save();
        View saveButton = screen.findViewById(R.id.save);
        // The save sent while the backend is stopped fails, and the save button becomes clickable
        // again so the same entry can be saved a second time.
        waitFor(saveButton::isClickable); // a save that failed can be sent again
        startBackendAgain();
        save();
        Dialog done = nextDialog(postingDate);
        assertEquals("Document No : CONS5000001", messageOf(done));
        // A successful save clears the job order and hides the pending line.
        assertEquals("", ((TextView) screen.findViewById(R.id.joborders)).getText().toString());
        assertEquals(View.GONE, pending.getVisibility());

        pickJob(0);
        waitFor(() -> pending.getVisibility() == View.VISIBLE);
        // Booking 3 against JOB-1001 moves pending from 8 to 5 and consumed from 2 to 5.
        assertEquals("[ Pending Qty : 5 ]  [ Consumed Qty : 5 ] ", pending.getText().toString());
    }

    @Test
    public void checksRunInOrderAndTheServersRefusalIsShown() {
        HomeActivity home = signIn("demo", "demo123");
        openConsumption(home);
        // With nothing picked, the first check to fail is the job order.
        assertEquals(home.getString(R.string.selectjoborder), save());

        pickJob(1);
        // This job has several materials, so picking it opens a material dialog that lists three.
        Dialog materials = nextDialog(null);
        RecyclerView list = materials.findViewById(R.id.materials);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(home.getString(R.string.selectmaterial), save());
        ((EditText) materials.findViewById(R.id.search)).setText("m1002");
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, 0);
        waitFor(() -> screen.findViewById(R.id.location).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) screen.findViewById(R.id.select_material_edit)).getText().toString().startsWith("M1002"));

        assertEquals(home.getString(R.string.selectlocation), save());
        screen.findViewById(R.id.location_edit).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.cities), 0);
        Spinner batch = screen.findViewById(R.id.batch);
        waitFor(() -> batch.getVisibility() == View.VISIBLE && batch.getAdapter().getCount() > 1);
        assertEquals(home.getString(R.string.selectbatch), save());

        batch.setSelection(1);
        ((EditText) screen.findViewById(R.id.qty_edit)).setText("");
        assertEquals(home.getString(R.string.selectqty), save());
        ((EditText) screen.findViewById(R.id.qty_edit)).setText("100000");
        // A quantity above the batch's stock is refused locally with a toast.
        assertEquals("Stock Quantity Cannnot be less than\n Entered Quantity", save());

        ((EditText) screen.findViewById(R.id.qty_edit)).setText("0");
        // A quantity of 0 gets past the local checks, and the server's refusal, which names M1002,
        // is shown in a dialog.
        save();
        Dialog refused = nextDialog(ShadowDialog.getLatestDialog());
        assertTrue(messageOf(refused), messageOf(refused).contains("M1002"));
        refused.dismiss();

        // a material without locations drops the batches of the one before
        screen.findViewById(R.id.select_material_edit).performClick();
        ((EditText) materials.findViewById(R.id.search)).setText("m1003");
        clickRow(list, 0);
        // M1003 has no locations, so the location row hides and the save sends an empty location
        // and batch, which the server refuses.
        waitFor(() -> screen.findViewById(R.id.location).getVisibility() == View.GONE);
        save();
        assertEquals("Material M1003 has no stock at location '', batch ''", messageOf(nextDialog(materials)));

        // another job's materials are not offered from the last job's list
        AutoCompleteTextView joborders = screen.findViewById(R.id.joborders);
        // Typing JOB-1003 filters the job list until it is the first entry, which is then picked.
        joborders.setText("JOB-1003");
        waitFor(() -> "JOB-1003".equals(((JobOrderResult.Joborder) joborders.getAdapter().getItem(0)).getAufnr()));
        pickJob(0);
        screen.findViewById(R.id.select_material_edit).performClick();
        // The material dialog of the previous job does not open again for the new job.
        assertFalse(materials.isShowing());
    }
}

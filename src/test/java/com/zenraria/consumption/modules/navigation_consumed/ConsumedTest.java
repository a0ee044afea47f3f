/*
 * Tests the consumed list, fragment tag "2". It opens with a range running from 30 days ago to
 * today, shows job, material, document, quantity, date, cost-center and department rows, and
 * filters them by the search field. Picking an earlier from-date reloads the list for the longer
 * range, and scrolling to the end loads the next page. A page that fails while the backend is down
 * must not stop a later page from loading, and no row may come twice.
 */
package com.zenraria.consumption.modules.navigation_consumed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.R;
import com.zenraria.consumption.model.ConsumedListResult;
import com.zenraria.consumption.modules.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ConsumedTest extends AppHost {
    /**
     * Set by openConsumed once the list has rows and Home's progress view is hidden.
     */
    Consumed consumed;
    RecyclerView rows;

    private void openConsumed() {
        HomeActivity home = signIn("demo", "demo123");
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_consumed);
        consumed = (Consumed) home.getSupportFragmentManager().findFragmentByTag("2");
        rows = consumed.getView().findViewById(R.id.materials);
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && home.findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    /**
     * Formats the date a given number of days before now, so 0 gives today in the given pattern.
     */
    private static String daysAgo(int days, String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(pattern).format(day.getTime());
    }

    @Test
    public void lastThirtyDaysAreListedWithTheirDetailsAndSearched() {
        openConsumed();
        assertEquals(daysAgo(30, "dd-MM-yyyy"), ((TextView) consumed.getView().findViewById(R.id.from_date)).getText().toString());
        assertEquals(daysAgo(0, "dd-MM-yyyy"), ((TextView) consumed.getView().findViewById(R.id.to_date)).getText().toString());
        // The 30-day default range returns six rows from the test backend.
        assertEquals(6, rows.getAdapter().getItemCount());

        assertEquals("Job Order : JOB-1002", rowText(rows, 0, R.id.joborder));
        assertEquals("M1002 [ Steel Plate 6mm ] ", rowText(rows, 0, R.id.material_name));
        assertEquals("Doc No : CONS4000101", rowText(rows, 0, R.id.doc_no));
        assertEquals("Qty : 5 KG", rowText(rows, 0, R.id.consumed_qty));
        assertEquals(daysAgo(2, "dd-MM-yyyy"), rowText(rows, 0, R.id.date));
        assertEquals("Cost Center : CC100", rowText(rows, 0, R.id.cost_center));
        assertEquals("Department : D10 [ Fabrication ] ", rowText(rows, 0, R.id.department));
        // No log line may contain the stored login key.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains("ak-demo-7f3c2a91"));

        EditText search = consumed.getView().findViewById(R.id.search);
        search.setText("cutting");
        // The search filters the loaded rows without waiting for a reload: "cutting" matches only
        // CONS4000102, and clearing the search restores all six rows.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Doc No : CONS4000102", rowText(rows, 0, R.id.doc_no));
        search.setText("");
        assertEquals(6, rows.getAdapter().getItemCount());
    }

    @Test
    public void anEarlierFromDateReloadsOnlyItsRangeAndPagesOnScrolling() {
        openConsumed();
        EditText search = consumed.getView().findViewById(R.id.search);
        search.setText("cutting");
        consumed.getView().findViewById(R.id.from_layout).performClick();
        DatePickerDialog picker = (DatePickerDialog) nextDialog(null);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -100);
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // A from-date 100 days back reloads the list with ten rows.
        waitFor(() -> consumed.allconsumedListResult.size() == 10);
        assertEquals(daysAgo(100, "dd-MM-yyyy"), ((TextView) consumed.getView().findViewById(R.id.from_date)).getText().toString());
        // The search text stays active across the reload and now matches two rows.
        assertEquals(2, rows.getAdapter().getItemCount()); // the search also finds CONS4000090 of the new range
        search.setText("");

        // The backend is stopped while the list scrolls to its end, so that page request fails.
        backend.stop();
        rows.scrollToPosition(9);
        runFor(500);
        startBackendAgain();
        rows.scrollToPosition(0);
        waitFor(() -> true);
        // After the backend restarts, scrolling back up and down again must fetch the next page.
        // Eleven distinct doc_no and matnr pairs show the page was added once, with no duplicate
        // rows.
        rows.scrollToPosition(9);
        waitFor(() -> consumed.allconsumedListResult.size() == 11);
        Set<String> seen = new HashSet<>();
        for (ConsumedListResult.Consumed row : consumed.allconsumedListResult) seen.add(row.getDoc_no() + row.getMatnr());
        assertEquals(11, seen.size());
    }
}

/*
 * Tests for the Inventory screen (fragment "3"), reached through the bottom navigation after
 * signing in. The screen lists stock rows with total quantity and value, loads the next page on
 * scrolling, and replaces the list when a search is submitted with the keyboard search action.
 * Both chooseTab and search wait until the progress view is GONE, which the tests treat as the end
 * of a load. One test posts a consumption on the Consumption tab and checks that returning to
 * Inventory shows the lower quantity.
 */
package com.zenraria.consumption.modules.navigation_inventory;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.R;
import com.zenraria.consumption.modules.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InventoryTest extends AppHost {
    /**
     * Set by openInventory and shared by every helper and test in this class.
     */
    HomeActivity home;
    View screen;
    RecyclerView rows;

    /**
     * Selecting the bottom navigation item starts a load, and the wait on the progress view lets
     * the rows and totals settle before anything is asserted.
     */
    private void chooseTab(int id) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(id);
        waitFor(() -> home.findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    /**
     * The fragment view and its list already exist before the tab is chosen, so they are looked up
     * first and the tab is selected last.
     */
    private void openInventory(String user, String password) {
        home = signIn(user, password);
        screen = home.getSupportFragmentManager().findFragmentByTag("3").getView();
        rows = screen.findViewById(R.id.rvList);
        chooseTab(R.id.navigation_inventory);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The search runs on the IME search action, not on each text change, so the action is sent
     * after the text is set.
     */
    private void search(String text) {
        EditText search = screen.findViewById(R.id.search);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> home.findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    @Test
    public void stockIsListedWithTotalsPagedAndSearched() {
        openInventory("demo", "demo123");
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("Total Quantity - 2517.5", text(screen, R.id.tvTotQty));
        assertEquals("Total Value - 138092.50", text(screen, R.id.tvTotVal));
        // The holder is laid out only after a layout pass, so the test waits for it before reading
        // row 0.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Hex Bolt M12", text(first, R.id.tvMatName));
        assertEquals("M1001", text(first, R.id.tvMatCode));
        assertEquals("L01", text(first, R.id.tvLoc));
        assertEquals("B1001-01", text(first, R.id.tvBatch));
        assertEquals("50 NOS", text(first, R.id.tvQty));
        assertEquals("625.00", text(first, R.id.tvValue));

        // Reaching the last row of the first page loads the next one, giving 10 + 7 = 17 rows.
        rows.scrollToPosition(9);
        waitFor(() -> rows.getAdapter().getItemCount() == 17);

        // The search replaces the list with 3 matching rows and recomputes the totals for them.
        search("steel plate");
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Total Quantity - 240.5", text(screen, R.id.tvTotQty));
    }

    @Test
    public void consumptionPostedShowsAsLowerStockWhenTheTabIsChosenAgain() {
        // This user posts material-wise, so a material can be saved without a job order.
        openInventory("matuser", "mat123");
        search("M1001");
        assertEquals("50 NOS", rowText(rows, 0, R.id.tvQty));

        chooseTab(R.id.navigation_consumption);
        View consumption = home.getSupportFragmentManager().findFragmentByTag("4").getView();
        consumption.findViewById(R.id.select_material_edit).performClick();
        Dialog dialog = nextDialog(null);
        ((EditText) dialog.findViewById(R.id.search)).setText("M1001");
        dialog.findViewById(R.id.add).performClick();
        RecyclerView found = dialog.findViewById(R.id.rec_list);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        clickRow(found, 0);
        ((EditText) consumption.findViewById(R.id.qty_edit)).setText("4");
        consumption.findViewById(R.id.save).performClick();
        // Waits for a dialog newer than the picker, the one the save shows, so the post has
        // finished before the tab changes.
        nextDialog(dialog);

        // Choosing the tab again reloads the stock: 50 - 4 = 46.
        chooseTab(R.id.navigation_inventory);
        assertEquals("46 NOS", rowText(rows, 0, R.id.tvQty));
    }

    @Test
    public void aRefusedAnswerShowsItsMessage() {
        openInventory("demo", "demo123");
        // With the backend stopped the search request fails, so the screen shows the error toast
        // and no dialog.
        backend.stop();
        search("");
        assertEquals("Try Again Later", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}

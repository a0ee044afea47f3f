/*
 * Tests Home's navigation once a sign-in has succeeded. One test opens and closes the drawer from
 * the consumption screen's toolbar and checks that logout clears the stored login and department
 * and then opens LoginActivity. The other steps through the three bottom-navigation tabs. It
 * checks that a shared progress view shows while a tab loads, and that switching tabs hides the
 * previous fragment, which can still be found by its tag.
 */
package com.zenraria.consumption.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.R;
import com.zenraria.consumption.utils.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppHost {

    /**
     * Clicks the toolbar's first ImageButton child, which serves as its navigation button, and
     * fails the test if there is none.
     */
    static void tapNavigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** The drawer slides as it is drawn, which the host does not do by itself. */
    static void drawUntil(HomeActivity home, BooleanSupplier condition) {
        // The decor is drawn into an off-screen bitmap of the same size on every poll, because the
        // drawer's slide only advances when it is drawn. Bitmap.createBitmap rejects a zero width
        // or height, so the decor must already be laid out.
        View decor = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            decor.draw(canvas);
            return condition.getAsBoolean();
        });
    }

    @Test
    public void drawerShowsTheUserAndLogsOut() {
        HomeActivity home = signIn("demo", "demo123");
        NavigationView navView = home.findViewById(R.id.nav_view);
        TextView header = navView.getHeaderView(0).findViewById(R.id.email);
        // The header shows company code, full name and user name, separated by blank lines.
        assertEquals("ZEN01\n\nDemo Storekeeper\n\ndemo", header.getText().toString());

        // The toolbar with the drawer button belongs to the consumption screen, fragment tag "4".
        Toolbar toolbar = home.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.toolbar);
        tapNavigationButton(toolbar);
        drawUntil(home, home::isNavDrawerOpen);
        tapNavigationButton(toolbar);
        drawUntil(home, () -> !home.isNavDrawerOpen());

        // A department is stored first so the test can show that logout resets it to "".
        PrefsManager.setDepartment(home, "D20");
        navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        AlertDialog ask = (AlertDialog) nextDialog(null);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !ask.isShowing());
        assertNull(PrefsManager.getLogin(home));
        assertEquals("", PrefsManager.getDepartment(home));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bottomNavigationShowsEachScreenWithProgressWhileLoading() {
        HomeActivity home = signIn("demo", "demo123");
        FragmentManager fm = home.getSupportFragmentManager();
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        View progress = home.findViewById(R.id.progress);
        // Home starts on fragment "4", and the progress view hides once the first load finishes.
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertFalse(fm.findFragmentByTag("4").isHidden());

        navigation.setSelectedItemId(R.id.navigation_consumed);
        // The progress view shows as soon as a tab is selected and hides only after that tab's
        // list has loaded.
        assertEquals(View.VISIBLE, progress.getVisibility());
        RecyclerView consumed = fm.findFragmentByTag("2").getView().findViewById(R.id.materials);
        waitFor(() -> consumed.getAdapter().getItemCount() > 0 && progress.getVisibility() == View.GONE);
        assertFalse(fm.findFragmentByTag("2").isHidden());
        assertTrue(fm.findFragmentByTag("4").isHidden());

        navigation.setSelectedItemId(R.id.navigation_inventory);
        assertEquals(View.VISIBLE, progress.getVisibility());
        RecyclerView stock = fm.findFragmentByTag("3").getView().findViewById(R.id.rvList);
        waitFor(() -> stock.getAdapter().getItemCount() > 0 && progress.getVisibility() == View.GONE);
        assertTrue(fm.findFragmentByTag("2").isHidden());

        navigation.setSelectedItemId(R.id.navigation_consumption);
        waitFor(() -> !fm.findFragmentByTag("4").isHidden());
        assertTrue(fm.findFragmentByTag("3").isHidden());
    }
}

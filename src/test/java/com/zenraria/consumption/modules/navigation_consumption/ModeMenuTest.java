/*
 * Tests for the three mode items on the Consumption toolbar: job-wise, material-wise and multiple
 * material. Choosing an item stores the mode under the postconsump preference as "j", "m" or
 * "MultipleMat", and sets whether the job order row shows. Choosing multiple material switches
 * from fragment "4" to fragment "1", whose toolbar carries the same three items, and choosing
 * job-wise there switches back with the check marks kept in step on both menus. A user who may not
 * post job-wise gets no visible job-wise item, and triggering it changes nothing.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.R;
import com.zenraria.consumption.modules.HomeActivity;
import com.zenraria.consumption.utils.prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeMenuTest extends AppHost {

    /**
     * Each item is asserted on its own, so a failure names the first item whose check state
     * differs.
     */
    private static void assertChecked(Menu menu, boolean jobWise, boolean materialWise, boolean multiple) {
        assertEquals(jobWise, menu.findItem(R.id.menuJobWise).isChecked());
        assertEquals(materialWise, menu.findItem(R.id.menuMatWise).isChecked());
        assertEquals(multiple, menu.findItem(R.id.menuMutilpleMaterial).isChecked());
    }

    @Test
    public void modeMenuSwitchesScreensAndIsRemembered() {
        HomeActivity home = signIn("demo", "demo123");
        FragmentManager fm = home.getSupportFragmentManager();
        View consumption = fm.findFragmentByTag("4").getView();
        Menu menu = ((Toolbar) consumption.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> true);
        // The demo sign-in starts in job-wise mode.
        assertChecked(menu, true, false, false);
        assertTrue(menu.findItem(R.id.menuJobWise).isVisible());

        menu.performIdentifierAction(R.id.menuMatWise, 0);
        assertEquals("m", new prefs().getString("postconsump", ""));
        assertEquals(View.GONE, consumption.findViewById(R.id.joborders).getVisibility());
        assertChecked(menu, false, true, false);

        menu.performIdentifierAction(R.id.menuMutilpleMaterial, 0);
        // The switch to fragment "1" does not happen at once, so the test waits for it to become
        // visible.
        waitFor(() -> !fm.findFragmentByTag("1").isHidden());
        assertEquals("MultipleMat", new prefs().getString("postconsump", ""));
        assertTrue(fm.findFragmentByTag("4").isHidden());

        Menu scanMenu = ((Toolbar) fm.findFragmentByTag("1").getView().findViewById(R.id.toolbar)).getMenu();
        // Waits until the other screen's toolbar has inflated all three mode items.
        waitFor(() -> scanMenu.size() == 3);
        assertChecked(scanMenu, false, false, true);
        scanMenu.performIdentifierAction(R.id.menuJobWise, 0);
        waitFor(() -> !fm.findFragmentByTag("4").isHidden());
        assertEquals("j", new prefs().getString("postconsump", ""));
        assertTrue(fm.findFragmentByTag("1").isHidden());
        assertEquals(View.VISIBLE, consumption.findViewById(R.id.joborders).getVisibility());
        // The first menu is checked again to show that a choice made on the other screen also
        // updates the Consumption menu.
        assertChecked(menu, true, false, false);
    }

    @Test
    public void jobWiseIsOfferedOnlyWhenTheSignInAllowsIt() {
        HomeActivity home = signIn("matuser", "mat123");
        View consumption = home.getSupportFragmentManager().findFragmentByTag("4").getView();
        Menu menu = ((Toolbar) consumption.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> true);
        assertFalse(menu.findItem(R.id.menuJobWise).isVisible());
        assertChecked(menu, false, true, false);

        // performIdentifierAction still fires the hidden item, yet postconsump stays unset (read
        // back with a "" default) and the job order row stays hidden.
        menu.performIdentifierAction(R.id.menuJobWise, 0);
        assertEquals("", new prefs().getString("postconsump", ""));
        assertEquals(View.GONE, consumption.findViewById(R.id.joborders).getVisibility());
    }
}

/*
 * Main screen after login. A bottom navigation bar switches among four fragments that onCreate
 * adds once to the same container; after that they are only shown or hidden. A side drawer shows
 * the stored company code, name and email and offers logout. callFragment is the single switch
 * point: it clears the back stack, hides the fragment in active, shows the target, starts its
 * refresh and records it as active. Logout clears the stored login and department, then replaces
 * this activity with LoginActivity.
 */
package com.zenraria.consumption.modules;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenraria.consumption.R;
import com.zenraria.consumption.databinding.ActivityHomeBinding;
import com.zenraria.consumption.modules.navigation_consumed.Consumed;
import com.zenraria.consumption.modules.navigation_consumption.Consumption;
import com.zenraria.consumption.modules.navigation_inventory.Inventory;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.prefs;

import java.util.Calendar;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ActivityHomeBinding binding;
    ActionBarDrawerToggle mActionBarDrawerToggle;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Preference store that callFragment reads to pick which consumption screen to show.
     */
    prefs p = new prefs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setUpBottomNavigation();
        // The bottom-bar listener is attached further down, so this call only checks the item and
        // runs no callFragment. The first visible fragment comes from the transactions below.
        binding.navigation.setSelectedItemId(R.id.navigation_consumption);
        View headerView = binding.navView.getHeaderView(0);
        TextView textView = headerView.findViewById(R.id.email);
        textView.setText(PrefsManager.getCompanyCode(this) + "\n\n" + PrefsManager.getName(this) + "\n\n" + PrefsManager.getEmail(this));

        binding.navView.setNavigationItemSelectedListener(this);

        // Each fragment is added under its own tag, and three start hidden. Only consumptionScan
        // is left visible, matching the initial value of active. Later switches use hide and show,
        // so each fragment keeps its view instead of being recreated.
        fm.beginTransaction().add(R.id.content, consumption, "4").hide(consumption).commit();
        fm.beginTransaction().add(R.id.content, inventory, "3").hide(inventory).commit();
        fm.beginTransaction().add(R.id.content, consumed, "2").hide(consumed).commit();
        fm.beginTransaction().add(R.id.content, consumptionScan, "1").commit();

        binding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                 // Returning true keeps the tapped item selected. An unknown id returns false, so
                 // the bar leaves the selection as it was.
                 switch (item.getItemId()) {
                     case R.id.fragConsumption: {
                         callFragment("consumptionScan");
                         return true;
                     }
                     case R.id.navigation_consumed:
                         callFragment("consumed");
                         return true;

                     case R.id.navigation_consumption:
                         callFragment("consumption");
                         return true;

                     case R.id.navigation_inventory:
                         callFragment("inventory");
                         return true;
                 }
                 return false;
            }
        });
    }

    /**
     * A null argument falls back to the support fragment manager. The count is read once before
     * the loop, so exactly that many entries are popped synchronously; an empty back stack pops
     * nothing.
     */
    private void popUpAllFragments(FragmentManager fm) {
        if (fm == null) fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            fm.popBackStackImmediate();
        }
    }

    /**
     * Lets a fragment that owns a toolbar attach a drawer toggle. syncState matches the toggle
     * icon to the drawer's current state.
     */
    public void createActionBarDrawerToggle(Toolbar toolbar) {
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.drawer, toolbar, R.string.app_name, R.string.app_name);
        binding.drawer.addDrawerListener(mActionBarDrawerToggle);
        mActionBarDrawerToggle.syncState();
    }

    private void setUpBottomNavigation() {
        // Items get orders 1 to 3 and no icons. The first is checked so it starts highlighted, and
        // a null tint list leaves icon colours untinted.
        binding.navigation.getMenu().add(0, R.id.navigation_consumption, 1, getString(R.string.consumption)).setIcon(null).setChecked(true);
        binding.navigation.getMenu().add(0, R.id.navigation_consumed, 2, getString(R.string.consumed)).setIcon(null);
        binding.navigation.getMenu().add(0, R.id.navigation_inventory, 3, getString(R.string.inventory)).setIcon(null);
        binding.navigation.setItemIconTintList(null);
    }

    public void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.progress.setVisibility(View.GONE);
    }

    /**
     * The drawer helpers tolerate a layout without a drawer: this returns false, and open and
     * close do nothing.
     */
    public boolean isNavDrawerOpen() {
        return binding.drawer != null && binding.drawer.isDrawerOpen(GravityCompat.START);
    }

    public void closeNavDrawer() {
        if (binding.drawer != null) {
            binding.drawer.closeDrawer(GravityCompat.START);
        }
    }

    public void openNavDrawer() {
        if (binding.drawer != null) {
            binding.drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_logout:
                showLogoutDialog();
                break;
        }
        // Returning false leaves the tapped drawer item unhighlighted.
        return false;
    }

    private void showLogoutDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Clears the stored login value and the department before LoginActivity takes
                    // over.
                    PrefsManager.setUserLogIn(HomeActivity.this, null);
                    PrefsManager.setDepartment(HomeActivity.this, "");
                    callLoginActivity();
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to logout?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    private void callLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish drops this screen, so Back from login does not return to it.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public String getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        return String.valueOf(cal.get(Calendar.YEAR));
    }

    public void callFragment(String fg) {
        switch (fg) {
            case "inventory":
                popUpAllFragments(null);
                // Each branch pops the back stack first, so no pushed screen stays over the new
                // fragment. active must be updated after the transaction, so the next switch hides
                // the right fragment.
                fm.beginTransaction().hide(active).show(inventory).commit();
                inventory.refreshList();
                active = inventory;
                break;
            case "consumption":
                popUpAllFragments(null);

                // "MultipleMat" shows the scan fragment. Any other value, including the empty
                // default when the key is unset, shows the single consumption fragment and
                // rebuilds its menu.
                if (p.getString("postconsump","").equals("MultipleMat")) {
                    fm.beginTransaction().hide(active).show(consumptionScan).commit();
                    active = consumptionScan;
                } else {
                    fm.beginTransaction().hide(active).show(consumption).commit();
                    consumption.menuSetup();
                    active = consumption;
                }
                break;
            case "consumed":
                popUpAllFragments(null);
                fm.beginTransaction().hide(active).show(consumed).commit();
                // Both cached lists are emptied before reloading from index 0 for the current
                // year. An exception here is only logged, and consumed still becomes active.
                try {
                    consumed.allconsumedListResult.clear();
                    consumed.filteredConsumedListResult.clear();
                    consumed.getAllConsumed(0, getCurrentYear());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                active = consumed;
                break;
            case "consumptionScan":
                popUpAllFragments(null);
                fm.beginTransaction().hide(active).show(consumptionScan).commit();
                active = consumptionScan;
                break;
        }
    }

    /**
     * All four are created with the activity and reused for its lifetime. callFragment calls their
     * methods and fields directly.
     */
    ConsumptionScan consumptionScan = new ConsumptionScan();
    Consumption consumption = new Consumption();
    Consumed consumed = new Consumed();
    Inventory inventory = new Inventory();
    final FragmentManager fm = getSupportFragmentManager();
    /**
     * Starts as consumptionScan because that is the fragment onCreate leaves visible.
     */
    Fragment active = consumptionScan;
}

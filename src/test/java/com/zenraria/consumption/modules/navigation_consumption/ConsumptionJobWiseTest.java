package com.zenraria.consumption.modules.navigation_consumption;

import static com.zenraria.consumption.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.AppHost;
import com.zenraria.consumption.R;
import com.zenraria.consumption.modules.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ConsumptionJobWiseTest extends AppHost {

    @Test
    public void jobWiseConsumptionIsSavedAndShowsItsDocument() {
        HomeActivity home = AppHost.signIn("demo", "demo123");
        View screen = home.getSupportFragmentManager().findFragmentByTag("4").getView();
        AutoCompleteTextView joborders = screen.findViewById(R.id.joborders);
        waitFor(() -> joborders.getAdapter() != null);
        System.out.println("jobs " + joborders.getAdapter().getCount());
        System.out.println("shown " + joborders.isShown() + " attached " + joborders.isAttachedToWindow() + " scanHidden " + home.getSupportFragmentManager().findFragmentByTag("1").isHidden()+ " consHidden " + home.getSupportFragmentManager().findFragmentByTag("4").isHidden());
        joborders.showDropDown();
        System.out.println("popup " + joborders.isPopupShowing());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        joborders.setListSelection(0);
        System.out.println("sel " + joborders.getListSelection());
        joborders.performCompletion();
        System.out.println("text " + joborders.getText());
        TextView pending = screen.findViewById(R.id.pending_consumed_qty);
        waitFor(() -> pending.getVisibility() == View.VISIBLE);
        System.out.println("pending " + pending.getText() + " qty " + ((EditText) screen.findViewById(R.id.qty_edit)).getText());
        Spinner department = screen.findViewById(R.id.department);
        Spinner cost = screen.findViewById(R.id.cost_center);
        waitFor(() -> department.getAdapter() != null && cost.getAdapter() != null);
        screen.findViewById(R.id.location_edit).performClick();
        Dialog locations = ShadowDialog.getLatestDialog();
        RecyclerView cities = locations.findViewById(R.id.cities);
        waitFor(() -> cities.getChildCount() > 0);
        cities.getChildAt(0).performClick();
        Spinner batch = screen.findViewById(R.id.batch);
        waitFor(() -> batch.getAdapter() != null && batch.getVisibility() == View.VISIBLE);
        batch.setSelection(1);
        ((EditText) screen.findViewById(R.id.qty_edit)).setText("3");
        screen.findViewById(R.id.save).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != locations && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        System.out.println("msg " + message.getText());
        assertTrue(message.getText().toString().startsWith("Document No"));
        assertEquals("", joborders.getText().toString());
    }
}

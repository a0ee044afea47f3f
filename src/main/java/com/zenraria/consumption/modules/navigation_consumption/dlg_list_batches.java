/*
 * Shows a material's batches in a list. Tapping one copies its batch, location and stock into the
 * material, builds a display name and passes the material to whichever owner created the dialog.
 * Each constructor sets exactly one of consumption or consumptionScan, and onItemClick uses the
 * null checks to choose which one to notify.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;
import com.zenraria.consumption.modules.ConsumptionScan;
import com.zenraria.consumption.modules.navigation_consumption.adapters.adp_list_batches;

public class dlg_list_batches extends Dialog implements adp_list_batches.ItemClickListener{
    adp_list_batches adapter;
    ConsumptionScan consumptionScan;
    RecyclerView rv;
    struct_material sm;
    Context context;
    /**
     * Null when the ConsumptionScan constructor was used. consumptionScan is null in the other
     * case.
     */
    Consumption consumption;

    public dlg_list_batches(@NonNull Context context, Consumption consumption, struct_material sm) {
        super(context);
        this.consumption = consumption;
        this.sm = sm;
        this.context = context;
    }
    public dlg_list_batches(@NonNull Context context, ConsumptionScan consumptionScan, struct_material sm) {
        super(context);
        this.consumptionScan = consumptionScan;
        this.sm = sm;
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_batch_list);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();

        // Lets a back press or an outside tap close the dialog without choosing a batch.
        setCancelable(true);
        params.copyFrom(window.getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView lbl = findViewById(R.id.label);
        lbl.setText("Batches");

        rv = findViewById(R.id.list);

        rv.setLayoutManager(new LinearLayoutManager(context));
        // The rows come straight from the material's batch_data, the list parsed from stock_arr.
        adapter = new adp_list_batches(context, sm.getBatch_data());
        rv.setAdapter(adapter);
        adapter.setClickListener(this);

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is the adapter row, so it indexes the same list passed in onCreate.
        struct_batch batch = adapter.get_item(position);
        dismiss();
        // Example: name "Bolt", batch "B1", location "L2" gives "Bolt B1 L2".
        sm.setTemp_mat_name(sm.getMat_name()+" "+batch.getBatch()+" "+batch.getLocation());
        sm.setBatch(batch.getBatch());
        sm.setLocation(batch.getLocation());
        // This stock becomes the ceiling that dialog_consumption checks the entered quantity
        // against.
        sm.setStock(batch.getStock());
        if(consumption!=null) {
            consumption.materialselected(sm);
        }if(consumptionScan!=null) {
            consumptionScan.materialselected(sm);
        }
        dismiss();
    }
}

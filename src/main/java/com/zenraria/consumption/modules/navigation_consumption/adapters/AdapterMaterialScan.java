/*
 * Shows the scanned consumption materials as numbered rows and lets the user edit or delete them.
 * It works on the same ArrayList that the ConsumptionScan screen passed in, so every change here
 * also changes the screen's list. A tap opens dialog_consumption with the row's item, its position
 * and this adapter, and setItem writes an edited item back by position. A confirmed long press
 * removes the row and passes the shorter list back to ConsumptionScan. setItem also pushes the
 * list to the screen's view model and redraws the total quantity label.
 */
package com.zenraria.consumption.modules.navigation_consumption.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;
import com.zenraria.consumption.modules.ConsumptionScan;
import com.zenraria.consumption.modules.navigation_consumption.dialog_consumption;
import com.zenraria.consumption.modules.navigation_consumption.struct_material;
import com.zenraria.consumption.utils.Utils;

import java.util.ArrayList;

public class AdapterMaterialScan extends RecyclerView.Adapter<AdapterMaterialScan.Holder> {

    private static final String TAG = "AdapterMaterialScan";
    Context context;
    /**
     * This is the caller's list itself, not a copy: the delete action and setItem both change it
     * in place.
     */
    ArrayList<struct_material> liststructMaterials;
    ConsumptionScan consumptionScan;
    Utils utils = new Utils();

    public AdapterMaterialScan(Context context, ConsumptionScan consumptionScan, ArrayList<struct_material> liststructMaterials) {
        this.context = context;
        this.consumptionScan = consumptionScan;
        this.liststructMaterials = liststructMaterials;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_material_list, parent, false);

        // The listeners are attached once per holder and read holder.getAdapterPosition() when the
        // event happens. A recycled holder therefore acts on the row it shows now, not on the row
        // it was created for.
        final Holder holder = new Holder(view);

        /*Click event for opening dialog_consumption*/
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the row's current position and this adapter, which are the two
                // things setItem needs to write an item back to its slot.
                new dialog_consumption(context, AdapterMaterialScan.this, consumptionScan, liststructMaterials.get(holder.getAdapterPosition()), holder.getAdapterPosition()).show();

            }
        });

        /*Long click event for Deleting an item*/
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Nothing changes until Delete is pressed; Cancel only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Delete this item ?");
                builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Delete the item from arraylist
                        liststructMaterials.remove(holder.getAdapterPosition());
                        // Every row is bound again, which renumbers the rows after the removed
                        // one. For example, after deleting row 2 of 4, the former row 3 shows "2".
                        notifyDataSetChanged();

                        dialog.dismiss();

                        // Both calls happen after the removal, so they receive the list without
                        // the deleted item.
                        consumptionScan.convertListToJsonArr(liststructMaterials);
                        consumptionScan.getTotal(liststructMaterials);

                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

                // Returning true consumes the long press, so the tap listener does not fire as
                // well.
                return true;
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // Serial numbers start at 1, so position 0 shows "1".
        int serialNumber = holder.getAdapterPosition() + 1;

        struct_material structMaterial = liststructMaterials.get(position);

        // Set values of item to textviews
        holder.tvMatName.setText(structMaterial.getMat_name());
        holder.tvMatCode.setText(structMaterial.getKey());
        holder.tvLoc.setText(structMaterial.getLocation());
        holder.tvBatch.setText(structMaterial.getBatch());
        holder.tvQty.setText(structMaterial.getQuantity());
        holder.tvQuantity.setText(structMaterial.getQuantity());
        holder.tvSerialNum.setText("" + serialNumber);

        // if costCenter id not null set desc to text view or set empty value
        if (structMaterial.getCostId() != null) {
            holder.tvCostcenter.setText(structMaterial.getCostDesc());

        } else {
            holder.tvCostcenter.setText("");
        }

        // if department id not null set desc to text view or set empty value
        if (structMaterial.getDepartmentId() != null) {
            holder.tvDepartment.setText(structMaterial.getDepartmentDesc());
        } else {
            holder.tvDepartment.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return liststructMaterials != null ? liststructMaterials.size() : 0;
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView tvSerialNum, tvMatName, tvMatCode, tvLoc, tvBatch, tvCostcenter, tvDepartment, tvQty, tvQuantity;
        ImageView ivMinus, ivPlus;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tvSerialNum = itemView.findViewById(R.id.tvSerialNum);
            tvMatName = itemView.findViewById(R.id.tvMatName);
            tvMatCode = itemView.findViewById(R.id.tvMatCode);
            tvLoc = itemView.findViewById(R.id.tvLoc);
            tvBatch = itemView.findViewById(R.id.tvBatch);

            tvCostcenter = itemView.findViewById(R.id.tvCostcenter);
            tvDepartment = itemView.findViewById(R.id.tvDepartment);

            tvQty = itemView.findViewById(R.id.tvQty);
            tvQuantity = itemView.findViewById(R.id.tvQuantity);

            ivMinus = itemView.findViewById(R.id.ivMinus);
            ivPlus = itemView.findViewById(R.id.ivPlus);

        }
    }

    /**
     * Replaces the material at pos, redraws the list, publishes the same list object through
     * getItemArrList(), then recomputes the total label. pos must be a valid index, or set throws.
     */
    public void setItem(struct_material material, int pos) {
        Log.d(TAG, "setItem: " + material.toString());
        liststructMaterials.set(pos, material);
        notifyDataSetChanged();

        consumptionScan.viewModelConsumptionscan.getItemArrList().setValue(liststructMaterials);

        // update Total Qty
        float total_item_qty = 0;

        if (liststructMaterials != null && liststructMaterials.size() > 0) {
            for (int i = 0; i < liststructMaterials.size(); i++) {

                // Every quantity must be a numeric string for parseFloat. For example, "2" and
                // "3.5" add up to 5.5.
                total_item_qty += Float.parseFloat(liststructMaterials.get(i).getQuantity());

            }
        }

        // The label is shown only when the total is positive, for example "Total Quantity - 5.5".
        // A whole sum prints with ".0", as in "Total Quantity - 5.0". A zero or negative total
        // hides the label and clears its text.
        if (total_item_qty > 0) {
            consumptionScan.tvTotQty.setVisibility(View.VISIBLE);
            consumptionScan.tvTotQty.setText("Total Quantity - " + total_item_qty);

        } else {
            consumptionScan.tvTotQty.setVisibility(View.GONE);
            consumptionScan.tvTotQty.setText("");
        }

    }
}

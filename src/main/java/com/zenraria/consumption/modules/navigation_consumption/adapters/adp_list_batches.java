/*
 * Binds a list of struct_batch rows to item_layout_batch views and reports taps by adapter
 * position. The adapter keeps the list the caller passes, not a copy, so changes the caller makes
 * show after a notify call. A tapped position goes to the listener, and get_item maps it back to
 * its row.
 */
package com.zenraria.consumption.modules.navigation_consumption.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;
import com.zenraria.consumption.modules.navigation_consumption.struct_batch;

import java.util.ArrayList;

/**
 * Rows of dlg_list_batches: batch, location and stock of one material.
 */
public class adp_list_batches extends RecyclerView.Adapter<adp_list_batches.ViewHolder> {
    /**
     * Held by reference, so getItemCount and binding always read the caller's current list.
     */
    ArrayList<struct_batch> batchArrayList;
    private LayoutInflater inflater;
    private ItemClickListener mClickListener;

    public adp_list_batches(Context context, ArrayList<struct_batch> batchArrayList) {
        this.batchArrayList = batchArrayList;
        this.inflater = LayoutInflater.from(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvBatch, tvLoc, tvStock;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBatch = itemView.findViewById(R.id.tvBatch);
            tvLoc = itemView.findViewById(R.id.tvLoc);
            tvStock = itemView.findViewById(R.id.tvStock);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before setClickListener are dropped. The position passed is the adapter's
            // current one, not the one the row was bound at.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row gets layout params from it.
        return new ViewHolder(inflater.inflate(R.layout.item_layout_batch, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        struct_batch batch = batchArrayList.get(position);
        holder.tvBatch.setText(batch.getBatch());
        holder.tvLoc.setText(batch.getLocation());
        // Stock is shown as the server's text, with no unit and no formatting.
        holder.tvStock.setText(batch.getStock());
    }

    @Override
    public int getItemCount() {
        return batchArrayList.size();
    }

    public struct_batch get_item(int position) {
        return batchArrayList.get(position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}

/*
 * Lists materials in a RecyclerView with their pending and consumed quantities, and reports the
 * tapped material through OnMaterialClick. The holders bind views through MaterialViewBinding and
 * act as their own click listeners, reading the list by the position at the time of the tap.
 */
package com.zenraria.consumption.modules.navigation_consumption.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;
import com.zenraria.consumption.databinding.MaterialViewBinding;
import com.zenraria.consumption.model.MaterialResult;

import java.util.ArrayList;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder> {
    ArrayList<MaterialResult.Material> materialArrayList;
    OnMaterialClick onmaterialClick;
    Context ctx;

    public MaterialAdapter(@NonNull Context applicationContext, ArrayList<MaterialResult.Material> materialArrayList, OnMaterialClick onmaterialClick) {
        this.materialArrayList = materialArrayList;
        this.onmaterialClick = onmaterialClick;
        this.ctx = applicationContext;

    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MaterialViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.material_view, parent, false);
        return new MaterialViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, int position) {
        String desc="";
        // A blank or whitespace-only mdesc is left out. Otherwise it is appended in spaced
        // brackets, so matnr "M100" with mdesc "Bolt" shows "M100 [ Bolt ] ".
        desc = materialArrayList.get(position).getMdesc().trim().length() > 0 ?
                " [ "+materialArrayList.get(position).getMdesc()+" ] " : "";
        holder.binding.materialName.setText(materialArrayList.get(position).getMatnr() + desc);
        // Each line is the label from a string resource with the value appended directly, with no
        // separator added here.
        holder.binding.pendtingQty.setText(ctx.getString(R.string.pending_qty) + materialArrayList.get(position).getPending_qty());
        holder.binding.consumedQty.setText(ctx.getString(R.string.consumed_qty) + materialArrayList.get(position).getConsumed_qty());


    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is the row count.
        return materialArrayList.size();
    }

    class MaterialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MaterialViewBinding binding;

        public MaterialViewHolder(MaterialViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once when the holder is created. The material it reports is found again
            // on each click.
            binding.getRoot().setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The position is read at click time, so the callback receives the row's current
            // material. A row that is being removed or laid out again has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onmaterialClick.onMaterialClick(materialArrayList.get(getAdapterPosition()));

        }
    }

    /**
     * Supplied through the constructor; it receives the element from the adapter's list itself.
     */
    public interface OnMaterialClick {
        void onMaterialClick(MaterialResult.Material material);

    }


}

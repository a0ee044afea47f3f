/*
 * Binds consumed-material records to RecyclerView rows, where each row shows labelled fields built
 * from localized label strings plus the record's values, and passes the tapped record to a
 * callback. The adapter keeps the caller's list itself rather than a copy. That list's size drives
 * getItemCount, and its positions are used both when binding and when a row is clicked, so the
 * caller must notify the adapter after changing it. Each holder registers itself as its row's
 * click listener once, when it is created.
 */
package com.zenraria.consumption.modules.navigation_consumed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;
import com.zenraria.consumption.databinding.ConsumedMaterialViewBinding;
import com.zenraria.consumption.model.ConsumedListResult;

import java.util.ArrayList;

public class ConsumedMaterialAdapter extends RecyclerView.Adapter<ConsumedMaterialAdapter.MaterialViewHolder> {
    /**
     * The caller's list instance. Changes the caller makes to it only appear after a notify call
     * on this adapter.
     */
    ArrayList<ConsumedListResult.Consumed> materialArrayList;
    Context ctx;
    OnMaterialClick onmaterialClick;

    public interface OnMaterialClick{
        void onMaterialClick(ConsumedListResult.Consumed consumed);
    }

    public ConsumedMaterialAdapter(Context ctx, ArrayList<ConsumedListResult.Consumed> materialArrayList,OnMaterialClick onmaterialClick) {
        this.materialArrayList = materialArrayList;
        this.onmaterialClick =onmaterialClick;
        this.ctx = ctx;
    }


    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but attachToRoot false, so the parent's layout params apply
        // while RecyclerView attaches the view itself.
        ConsumedMaterialViewBinding materialViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.consumed_material_view, parent, false);
        return new MaterialViewHolder(materialViewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, int position) {
        // A description that is non-blank after trimming is appended in brackets, and a blank one
        // adds nothing. For example, code "M100" with description "Bolt" shows "M100 [ Bolt ] ",
        // while a description of " " shows just "M100".
        String name = (materialArrayList.get(position).getMatnr_desc().trim().length()>0)?" [ "+materialArrayList.get(position).getMatnr_desc() +" ] ":"";
        // Each label is a string resource followed by " : " and the raw value, so labels follow
        // the device language while values appear as received.
        holder.binding.joborder.setText(ctx.getString(R.string.job_order)+" : "+materialArrayList.get(position).getAufnr());
        holder.binding.materialName.setText(materialArrayList.get(position).getMatnr()+name);
        holder.binding.docNo.setText(ctx.getString(R.string.doc_number)+" : "+materialArrayList.get(position).getDoc_no());
        holder.binding.consumedQty.setText(ctx.getString(R.string.qty)+" : "+ materialArrayList.get(position).getQty()+" "+materialArrayList.get(position).getUntds());
        // The date is shown as received, with no label prefix.
        holder.binding.date.setText(materialArrayList.get(position).getBudat());
        holder.binding.costCenter.setText(ctx.getString(R.string.cost_center)+" : "+ materialArrayList.get(position).getKostcd());
        // Uses the same bracket rule as the material name, applied to the department description.
        String dep_name = (materialArrayList.get(position).getDep_desc().trim().length()>0)?" [ "+materialArrayList.get(position).getDep_desc() +" ] ":"";
        holder.binding.department.setText(ctx.getString(R.string.department)+" : "+ materialArrayList.get(position).getDpccd()+dep_name);

    }


    @Override
    public int getItemCount() {
        return materialArrayList.size();
    }

    class MaterialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConsumedMaterialViewBinding binding;

        public MaterialViewHolder(ConsumedMaterialViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registering here rather than in onBindViewHolder gives each recycled holder exactly
            // one listener, and the row's position is looked up only when it is clicked.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row that is being removed or laid out again has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The position is read at click time, so the record handed over matches what the row
            // shows after items have moved.
            onmaterialClick.onMaterialClick(materialArrayList.get(getAdapterPosition()));
        }
    }

}

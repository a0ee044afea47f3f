/*
 * Binds a list of base materials to a RecyclerView as read-only text rows, using data binding,
 * with no click handling. The list is read at bind time, so changes to it appear only after the
 * caller notifies the adapter.
 */
package com.zenraria.consumption.modules.navigation_consumption.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;
import com.zenraria.consumption.databinding.BasematerialViewBinding;
import com.zenraria.consumption.model.MaterialResult;

import java.util.ArrayList;

public class BaseMaterialAdapter extends RecyclerView.Adapter<BaseMaterialAdapter.BaseMaterialViewHolder> {
    ArrayList<MaterialResult.BaseMaterial> materialArrayList;
    Context ctx;

    public BaseMaterialAdapter(Context applicationContext, ArrayList<MaterialResult.BaseMaterial> materialArrayList) {
        this.materialArrayList = materialArrayList;
        this.ctx = applicationContext;

    }

    @NonNull
    @Override
    public BaseMaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BasematerialViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.basematerial_view, parent, false);
        return new BaseMaterialViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMaterialViewHolder holder, int position) {
        // The row reads mdesc, then matnr in brackets, then description. For example, "Steel",
        // "M1" and "Sheet" give "Steel [M1] Sheet".
        holder.binding.baseMaterial.setText(materialArrayList.get(position).getMdesc() + " ["+materialArrayList.get(position).getMatnr() +"] "+materialArrayList.get(position).getDescription());


    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is the row count.
        return materialArrayList.size();
    }

    class BaseMaterialViewHolder extends RecyclerView.ViewHolder {
        BasematerialViewBinding binding;

        public BaseMaterialViewHolder(BasematerialViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

/*
 * Lists cities in a RecyclerView and reports the tapped city through OnCityClick. Each holder
 * registers itself as the click listener for its row when it is created. The click looks the city
 * up by the holder's current adapter position, so the callback gets the city shown at the moment
 * of the tap.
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
import com.zenraria.consumption.databinding.CitiesViewBinding;
import com.zenraria.consumption.model.LocationResult;

import java.util.ArrayList;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.CitiesViewHolder> {
    ArrayList<LocationResult.City> citiesList;
    Context ctx;
    OnCityClick oncityClick;

    public CitiesAdapter(Context applicationContext, ArrayList<LocationResult.City> citiesList, OnCityClick oncityClick) {
        this.citiesList = citiesList;
        this.ctx = applicationContext;
        this.oncityClick = oncityClick;
    }

    @NonNull
    @Override
    public CitiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CitiesViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.cities_view, parent, false);
        return new CitiesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CitiesViewHolder holder, int position) {
        // The row shows the code, then desc in brackets, with a trailing space. For example, code
        // "C1" and desc "North" give "C1 [North] ".
        holder.binding.cities.setText(citiesList.get(position).getCode() + " [" + citiesList.get(position).getDesc() +"] ");

    }

    @Override
    public int getItemCount() {
        return citiesList.size();
    }

    class CitiesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CitiesViewBinding binding;

        public CitiesViewHolder(CitiesViewBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Registered once per holder. The row it serves changes as the holder is recycled.
            binding.getRoot().setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Passes the element from citiesList itself, not a copy.
            oncityClick.onCityClick(citiesList.get(getAdapterPosition()));

        }
    }

    /**
     * Set once through the constructor and called on every row tap.
     */
    public interface OnCityClick {
        void onCityClick(LocationResult.City city);
    }
}

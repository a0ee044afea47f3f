/*
 * Shows a title-less dialog listing cities and hands the chosen city to a listener before closing.
 * setCityArrayList and setOncityClick must both be called before the dialog is first shown.
 * onCreate reads the list once to build the adapter, and a tap calls the listener directly.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;
import com.zenraria.consumption.model.LocationResult;
import com.zenraria.consumption.modules.navigation_consumption.adapters.CitiesAdapter;

import java.util.ArrayList;

public class LocationDialog extends Dialog implements CitiesAdapter.OnCityClick {
    private RecyclerView cities;
    ArrayList<LocationResult.City> cityArrayList;
    OnCityClick oncityClick;

    public LocationDialog(@NonNull Context context) {
        super(context);
        // Window features must be requested before content is set, so this runs in the
        // constructor, ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    public interface OnCityClick {
        void onCityClick(LocationResult.City city);
    }

    public void setOncityClick(OnCityClick oncityClick) {
        this.oncityClick = oncityClick;
    }

    public void setCityArrayList(ArrayList<LocationResult.City> cityArrayList) {
        this.cityArrayList = cityArrayList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_cities);
        cities = findViewById(R.id.cities);

        cities.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter receives the list as it is at this moment. A list set after the dialog has
        // been created does not reach it.
        cities.setAdapter(new CitiesAdapter(getContext(), cityArrayList, this));
    }

    @Override
    public void onCityClick(LocationResult.City city) {
        // The listener runs before dismiss, so it gets the city while the dialog is still open.
        oncityClick.onCityClick(city);
        dismiss();
    }
}

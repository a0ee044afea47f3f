/*
 * Backs a job order drop-down whose suggestions narrow as the user types. ArrayFilter matches the
 * typed text against the full list copied at construction and publishes a new list. getCount,
 * getItem and getView then read that new list. An empty query brings back the full list, so
 * narrowing never drops entries from later queries.
 */
package com.zenraria.consumption.modules.navigation_consumption.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenraria.consumption.model.JobOrderResult;

import java.util.ArrayList;

/**
 * Filterable job order dropdown matched on aufnr. shownList is the currently shown result, and
 * mOriginalValues is the snapshot every filter starts from.
 */
public class JobOrderAdapter extends ArrayAdapter<JobOrderResult.Joborder> implements Filterable {
    private ArrayList<JobOrderResult.Joborder> shownList;
    private ArrayList<JobOrderResult.Joborder> mOriginalValues;
    private JobOrderAdapter.ArrayFilter mFilter;


    public JobOrderAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull ArrayList<JobOrderResult.Joborder> objects) {
        super(context, resource, textViewResourceId, objects);
        // After the first filter, shownList becomes a new list and no longer matches the base
        // adapter's storage. That is why getCount, getItem and getView read shownList.
        shownList = objects;
        // A copy, so changes made later to the passed-in list do not reach the filter.
        mOriginalValues = new ArrayList<JobOrderResult.Joborder>(shownList);

    }

    @Override
    public int getCount() {
        return shownList.size();
    }

    @Nullable
    @Override
    public JobOrderResult.Joborder getItem(int position) {
        return shownList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(
                android.R.layout.simple_dropdown_item_1line, parent, false
        );
        TextView textView = convertView.findViewById(android.R.id.text1);
        // Each row shows only the aufnr, which is the same field the filter matches on.
        textView.setText(shownList.get(position).getAufnr()
        );
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A single filter is created on first use and reused for every query.
        if (mFilter == null) {
            mFilter = new JobOrderAdapter.ArrayFilter();
        }
        return mFilter;
    }


    private class ArrayFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // If there is no snapshot, one is taken from whatever list is currently shown.
            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<JobOrderResult.Joborder>(shownList);
                }
            }

            // A null or empty query returns a new copy of all originals, so the snapshot itself is
            // never published as shownList.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<JobOrderResult.Joborder> list;
                synchronized (lock) {
                    list = new ArrayList<JobOrderResult.Joborder>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Matching ignores case and looks anywhere in the aufnr, not only at its start.
                // For example, "12" matches "4001200".
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<JobOrderResult.Joborder> values = mOriginalValues;

                int count = values.size();
                ArrayList<JobOrderResult.Joborder> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    JobOrderResult.Joborder value = values.get(i);
                    String valueText = value.getAufnr();

                    // Match against the whole value
                    if (valueText.toLowerCase().contains(prefixString)) {
                        newValues.add(value);

                    }
                }

                // If nothing matches, the list is empty and count is 0. This count decides which
                // notify call publishResults makes.
                results.values = newValues;
                results.count = newValues.size();
            }


            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            if (results.values != null)
                shownList = (ArrayList<JobOrderResult.Joborder>) results.values;
            else {
                shownList = new ArrayList<>();
            }
            // A non-empty result refreshes the rows; an empty one invalidates the data set
            // instead.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }


}

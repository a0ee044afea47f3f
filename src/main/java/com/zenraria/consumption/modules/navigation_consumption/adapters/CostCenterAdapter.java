/*
 * Feeds a spinner from a list of mixed model objects and chooses the label format by each entry's
 * runtime type. The base ArrayAdapter holds no items, so getCount and both view methods read
 * centerArrayList directly. getView and getDropDownView build the same one-line label, so the
 * closed spinner and its drop-down read the same.
 */
package com.zenraria.consumption.modules.navigation_consumption.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenraria.consumption.model.BatchLocationResult;
import com.zenraria.consumption.model.CostCenter;
import com.zenraria.consumption.model.DepartmentResult;

import java.util.ArrayList;

/*
 * This ArrayAdapter class is for populating cost center, department and batch location entries to spinner
 * */
public class CostCenterAdapter extends ArrayAdapter<CostCenter.Center> {

    /**
     * Entries may be of any type. Only CostCenter.Center, DepartmentResult.Department and
     * BatchLocationResult.BatchLocation get a label; a null entry or an entry of another type
     * leaves the text as the layout inflates it.
     */
    ArrayList<?> centerArrayList;

    public CostCenterAdapter(@NonNull Context context, @LayoutRes int resource, ArrayList<?> centerArrayList) {
        // No list is passed to the superclass, so its own storage stays empty and the row count
        // comes from the getCount override.
        super(context, resource);
        this.centerArrayList = centerArrayList;
    }

    @Override
    public int getCount() {
        return centerArrayList.size();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; the incoming convertView is replaced rather than
        // reused.
        convertView = inflater.inflate(
                android.R.layout.simple_dropdown_item_1line, parent, false
        );
        TextView textView = convertView.findViewById(android.R.id.text1);
        Object dataObject = centerArrayList.get(position);
        if (dataObject != null) {

            if (dataObject instanceof CostCenter.Center) {
                String desc = "";
                // A blank or whitespace-only description is left out. Otherwise it is appended in
                // brackets with no space before them, so code "CC10" and desc "Stores" give "CC10[
                // Stores ]".
                desc = ((CostCenter.Center) dataObject).getDesc().trim().length() > 0 ?
                        "[ " + ((CostCenter.Center) dataObject).getDesc() + " ]" : "";
                textView.setText(((CostCenter.Center) dataObject).getCode() + desc);
            }
            if (dataObject instanceof DepartmentResult.Department) {
                String desc = "";
                desc = ((DepartmentResult.Department) dataObject).getDesc().trim().length() > 0 ?
                        "[ " + ((DepartmentResult.Department) dataObject).getDesc() + " ]" : "";
                // Departments follow the same rule as cost centres: code, then the
                // trimmed-non-empty desc in brackets.
                textView.setText(((DepartmentResult.Department) dataObject).getCode() + desc);

            }

            if (dataObject instanceof BatchLocationResult.BatchLocation) {
                String desc = "";
                // For a batch, the stock quantity is appended whenever it is not null. For
                // example, batch "B7" with qty 12 gives "B7 [ Stock qty : 12 ]"; a null qty shows
                // only "B7".
                desc = ((BatchLocationResult.BatchLocation) dataObject).getQty() != null ?
                        " [ Stock qty : " + ((BatchLocationResult.BatchLocation) dataObject).getQty() + " ]" : "";
                textView.setText(((BatchLocationResult.BatchLocation) dataObject).getBatch() + desc);
            }

        }

        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Uses the same label rules as getDropDownView, so the selected entry looks exactly as it
        // did in the list.
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(
                android.R.layout.simple_dropdown_item_1line, parent, false
        );
        TextView textView = convertView.findViewById(android.R.id.text1);
        Object dataObject = centerArrayList.get(position);
        if (dataObject != null) {

            if (dataObject instanceof CostCenter.Center) {
                String desc = "";
                desc = ((CostCenter.Center) dataObject).getDesc().trim().length() > 0 ?
                        "[ " + ((CostCenter.Center) dataObject).getDesc() + " ]" : "";
                textView.setText(((CostCenter.Center) dataObject).getCode() + desc);
            }
            if (dataObject instanceof DepartmentResult.Department) {
                String desc = "";
                desc = ((DepartmentResult.Department) dataObject).getDesc().trim().length() > 0 ?
                        "[ " + ((DepartmentResult.Department) dataObject).getDesc() + " ]" : "";
                textView.setText(((DepartmentResult.Department) dataObject).getCode() + desc);

            }

            if (dataObject instanceof BatchLocationResult.BatchLocation) {
                String desc = "";
                desc = ((BatchLocationResult.BatchLocation) dataObject).getQty() != null ?
                        " [ Stock qty : " + ((BatchLocationResult.BatchLocation) dataObject).getQty() + " ]" : "";
                textView.setText(((BatchLocationResult.BatchLocation) dataObject).getBatch() + desc);
            }

        }

        return convertView;
    }

}

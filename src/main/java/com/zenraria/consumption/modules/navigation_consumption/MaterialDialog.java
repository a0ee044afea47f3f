/*
 * Presents a searchable, title-less list of materials and returns the tapped one to a listener,
 * then closes. It keeps two lists: a full copy and a visible list that the adapter reads, and
 * setMaterialArrayList fills both. Every text change rebuilds the visible list from the full copy
 * and refreshes the adapter. Because setMaterialArrayList appends, calling it twice accumulates
 * items. The listener must be set before any row is tapped.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;
import com.zenraria.consumption.model.MaterialResult;
import com.zenraria.consumption.modules.navigation_consumption.adapters.MaterialAdapter;

import java.util.ArrayList;

public class MaterialDialog extends Dialog implements MaterialAdapter.OnMaterialClick {
    public EditText search;
    /**
     * The adapter holds this exact instance, so filtering clears and refills it in place rather
     * than replacing it.
     */
    ArrayList<MaterialResult.Material> materialArrayList = new ArrayList<>();
    /**
     * Unfiltered source that every filter pass reads from. It is never changed by searching.
     */
    public ArrayList<MaterialResult.Material> allmaterialArrayList = new ArrayList<>();
    OnMaterialClick onmaterialClick;

    RecyclerView material;


    public MaterialDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    public void setOnmaterialClick(OnMaterialClick onmaterialClick) {
        this.onmaterialClick = onmaterialClick;
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    interface OnMaterialClick {
        void onMaterialClick(MaterialResult.Material material);
    }

    public void setMaterialArrayList(ArrayList<MaterialResult.Material> materialArrayList) {
        // Appends rather than replaces, so items from earlier calls remain in both lists.
        this.materialArrayList.addAll(materialArrayList);
        this.allmaterialArrayList.addAll(materialArrayList);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_material);
        material = findViewById(R.id.materials);
        search = findViewById(R.id.search);
        material.setLayoutManager(new LinearLayoutManager(getContext()));
        material.setAdapter(new MaterialAdapter(getContext(), materialArrayList, this));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A blank or whitespace-only query restores the full list.
                if(search.getText().toString().trim().length()==0) {
                    materialArrayList.clear();
                    materialArrayList.addAll(allmaterialArrayList);
                }else{
                    materialArrayList.clear();
                    for(int j=0;j<allmaterialArrayList.size();j++){
                        // Case-insensitive substring match on the material code only, using the
                        // untrimmed query. For example, "ab" matches "XAB12", but " ab" with a
                        // leading space does not.
                        if(allmaterialArrayList.get(j).getMatnr().toLowerCase().contains(search.getText().toString().toLowerCase())){
                            materialArrayList.add(allmaterialArrayList.get(j));
                        }
                    }
                }
                // A full refresh, since any number of rows may have been added or removed.
                material.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onMaterialClick(MaterialResult.Material material) {
        // The listener is called first and the dialog is then closed.
        onmaterialClick.onMaterialClick(material);
        dismiss();
    }

}

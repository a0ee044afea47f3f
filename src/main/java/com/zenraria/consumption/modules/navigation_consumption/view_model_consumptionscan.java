/*
 * Holds three LiveData values in a ViewModel, so the same instances outlive configuration changes
 * of the owning screen. getMaterialCode and getItemArr create their holders on first call.
 * itemArrList is created with the object, so its null check only runs if that field has been
 * reset, and repeated calls to any getter return the same holder.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class view_model_consumptionscan extends ViewModel {
    private MutableLiveData<String> itemArr;
    private MutableLiveData<String> materialCode;
    private MutableLiveData<ArrayList<struct_material>> itemArrList = new MutableLiveData<>();

    public MutableLiveData<String> getMaterialCode() {
        if (materialCode == null) {
            materialCode = new MutableLiveData<>();
        }
        return materialCode;
    }

    public MutableLiveData<String> getItemArr() {
        if (itemArr == null) {
            itemArr = new MutableLiveData<>();
        }
        return itemArr;
    }

    public MutableLiveData<ArrayList<struct_material>> getItemArrList() {
        if (itemArrList == null) {
            itemArrList = new MutableLiveData<>();
        }
        return itemArrList;
    }
}

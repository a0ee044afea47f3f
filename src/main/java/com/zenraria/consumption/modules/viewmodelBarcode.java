/*
 * Holds one lazily created LiveData for a material code string, which outlives configuration
 * changes as part of this ViewModel.
 */
package com.zenraria.consumption.modules;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class viewmodelBarcode extends ViewModel {
    private MutableLiveData<String> barcodeText;

    public MutableLiveData<String> getMaterialCode(){
        if (barcodeText==null){
            barcodeText = new MutableLiveData<>();
        }
        return barcodeText;
    }
}

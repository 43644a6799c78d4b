package com.dornerel.mcommerce.android.viewmodel;

import androidx.databinding.Bindable;

import com.dornerel.mcommerce.android.model.AisleObject;

/**
 * View model binding the name and image url of a BOGO aisle item to the view.
 */

public class BogoAdapterViewModel extends BaseObservableViewModel {

    private AisleObject aisleObject;
    public BogoAdapterViewModel(AisleObject aisleObject){
        this.aisleObject = aisleObject;
    }

    @Bindable
    public String getName(){
        // Throws NullPointerException if constructed with a null aisle object.
        return aisleObject.getName();
    }

    @Bindable
    public String getImageUrl(){
        return aisleObject.getImageUrl();
    }

}

/*
 * Fetches promo codes from a repository and exposes them as LiveData and as bindable properties.
 * The list is regrouped with a header entry before each new offer type. fetchPromoCodes builds the
 * stream, and the bindable getters read its current value. notifyVariables tells the bound views
 * to read those getters again.
 */
package com.dornerel.mcommerce.android.viewmodel;

import android.util.Log;

import com.dornerel.mcommerce.android.BR;
import kotlin.jvm.functions.Function1;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.repository.PromoRepository;

import java.util.ArrayList;
import java.util.List;

public class PromoCodeViewModel extends BaseObservableViewModel {
    private static final String TAG = "PromoCodeViewModel";
    private LiveData<DataWrapper<List<PromoCode>>> promoCodes;
    private PromoRepository repository;

    public PromoCodeViewModel(PromoRepository repository){
        this.repository = repository;
    }

    public PromoCodeViewModel(){
        this.repository = new PromoRepository();
    }

    /**
     * The current field value is handed to the repository: null on the first call, the mapped
     * stream from the last call afterwards. The returned stream is then wrapped in a mapping step
     * that inserts section headers. Callers must observe the returned LiveData, because a mapped
     * LiveData only computes values while it has an active observer.
     */
    public synchronized LiveData<DataWrapper<List<PromoCode>>> fetchPromoCodes(){
        if(repository != null) {
            promoCodes = repository.getPromoCodes((MutableLiveData<DataWrapper<List<PromoCode>>>) promoCodes);
            promoCodes = Transformations.map(promoCodes, new Function1<DataWrapper<List<PromoCode>>, DataWrapper<List<PromoCode>>>() {
                @Override
                public DataWrapper<List<PromoCode>> invoke(DataWrapper<List<PromoCode>> input) {
                    // Headers are added only to successful results that carry data. Failed or
                    // empty-data results pass through unchanged.
                    if (input != null && input.getData() != null && input.getStatus().equals(DataWrapper.STATUS.SUCCESS)) {
                        input.setData(injectSectionHeaders(input.getData()));
                    }
                    return input;
                }
            });
            return promoCodes;
        }
        return null;
    }

    /**
     * Returns the list with header entries included, or null when nothing has been fetched, no
     * value has arrived yet or the last result was not a success.
     */
    @Bindable
    public List<PromoCode> getPromoCodes(){
        if(promoCodes != null && promoCodes.getValue() != null && promoCodes.getValue().getStatus().equals(DataWrapper.STATUS.SUCCESS))
            return promoCodes.getValue().getData();
        return null;
    }

    @Bindable
    public boolean getPromoCodeVisible(){
        // Visible only for a successful result with at least one entry.
        return (promoCodes != null && promoCodes.getValue() != null && promoCodes.getValue().getData() != null && !promoCodes.getValue().getData().isEmpty() && promoCodes.getValue().getStatus().equals(DataWrapper.STATUS.SUCCESS));
    }

    /**
     * Both promo properties are computed from the stream's value and have no setters, so this call
     * is what makes bound views pick up a new result.
     */
    @Override
    public void notifyVariables() {
        super.notifyVariables();
        this.notifyPropertyChanged(BR.promoCodes);
        this.notifyPropertyChanged(BR.promoCodeVisible);
    }

    /**
     * Assumes the input is already grouped by offer type, since a header is added whenever the
     * type differs from the previous item. For example, types 1,1,2,1 become H1,a,b,H2,c,H1,d,
     * which repeats a header for a type that comes back. Starting at -1 gives the first item a
     * header unless its type value is -1. Item type 1 marks an entry as a header.
     */
    private List<PromoCode> injectSectionHeaders(List<PromoCode> promoCodes) {
        List<PromoCode> filteredPromoSections = new ArrayList<>();
        int offerType = -1;
        for(PromoCode promoCode : promoCodes){
            Log.v(TAG, "Offer type " + promoCode.getOfferType());
            if (promoCode.getOfferType().getIntVal() != offerType) {
                // section header item for a new offer type
                PromoCode promoType = new PromoCode();
                promoType.setOfferType(promoCode.getOfferType());
                promoType.setItemType(1);
                filteredPromoSections.add(promoType);
                offerType = promoCode.getOfferType().getIntVal();
            }
            filteredPromoSections.add(promoCode);
        }
        return filteredPromoSections;
    }
}

/*
 * Fetches the customer's savings from the network, keyed by the customer id held in user
 * preferences, and exposes them as LiveData holding a DataWrapper. A non-null result is posted as
 * SUCCESS; a null result or a network error is posted as FAILED.
 */
package com.dornerel.mcommerce.android.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.mcommerce.android.model.account.Savings;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;

public class SavingsRepository {
    public static final String TAG = SavingsRepository.class.getName();
    private UserPreferences userPreferences;

    /**
     * Built from the Settings singleton's app context, which must be set before construction.
     */
    public SavingsRepository() {
        userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
    }

    /**
     * Returns immediately; the value is posted later from whichever thread runs the callback. A
     * null argument gets a new MutableLiveData, which is what is returned.
     */
    public LiveData<DataWrapper<Savings>> getSavings(MutableLiveData<DataWrapper<Savings>> data) {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        // Final copy for the anonymous callback, since data may have been reassigned above.
        MutableLiveData<DataWrapper<Savings>> finalData = data;
        NetworkFactory.getUcaFactoryInstance()
                .setCallBack(new NWHandlerBaseNetworkModule.Delegate<Savings>() {
                    @Override
                    public void onSuccess(Savings savings) {
                        DataWrapper<Savings> dataWrapper = null;
                        if (savings != null) {
                            dataWrapper = new DataWrapper<>(savings, DataWrapper.STATUS.SUCCESS);
                        } else {
                            // A null result is FAILED with an empty message and code, so observers
                            // can tell it apart from a network error only by those empty strings.
                            dataWrapper = new DataWrapper<>(null, DataWrapper.STATUS.FAILED, "", "");
                        }
                        finalData.postValue(dataWrapper);
                    }

                    @Override
                    public void onError(NetworkError error) {
                        DataWrapper<Savings> wrapper;
                        wrapper = new DataWrapper<>(null, DataWrapper.STATUS.FAILED, error.getErrorString(), error.getErrorCode());
                        finalData.postValue(wrapper);
                    }
                })
                .fetchSavings(userPreferences.getSafeCustGuID())
                .startNwConnection();
        return data;
    }
}

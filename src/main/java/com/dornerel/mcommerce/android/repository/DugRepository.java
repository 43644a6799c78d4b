/*
 * Looks up DUG stores for a zip code over the network and publishes the outcome into a
 * caller-supplied MutableLiveData as a DataWrapper. The request is built on the SLOC network
 * factory in a fixed order: the callback is registered, then the store-locator fetch is
 * configured, then the connection is started. A response with ack "0" yields the converted store
 * list. Any other ack, a NO_STORES_FOUND error or any other network error yields FAILED with an
 * empty list and a message that can depend on which screen asked.
 */
package com.dornerel.mcommerce.android.repository;

import androidx.lifecycle.MutableLiveData;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.model.SLocDugStoreLocatorResponse;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;
import java.util.List;

public class DugRepository {
    private static final String TAG = DugRepository.class.getSimpleName();

    private DeliveryTypePreferences deliveryPreferences;
    private UserPreferences userPreferences;
    private LoginPreferences loginPreferences;
    private TimeStampPreferences timeStampPreferences;

    /**
     * Each preferences object is built from the Settings singleton's app context, so that
     * singleton must hold a context before this repository is constructed.
     */
    public DugRepository() {
        super();
        deliveryPreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
        userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
        timeStampPreferences = new TimeStampPreferences(Settings.GetSingltone().getAppContext());
    }

    /**
     * Call to get all DUG stores near the provided zipCode.
     * The result is set on the given LiveData.
     */
    public void getDugStoresByZipCode(MutableLiveData<DataWrapper<List<DugObject>>> data,
                                      final String zipCode,
                                      final Boolean selectServiceScreen) {
        // Both callbacks publish with setValue, and LiveData rejects setValue off the main thread,
        // so these callbacks must arrive on the main thread.
        NetworkFactory.getSLOCFactoryInstance()
                .setCallBack(new NWHandlerBaseNetworkModule.
                        Delegate<SLocDugStoreLocatorResponse>() {
                    @Override
                    public void onError(NetworkError nwError) {
                        String errorMessage;
                        // NO_STORES_FOUND is matched ignoring case and gets the screen-specific
                        // text instead of the server's string. For example, a zip code with no
                        // stores on the select-service screen shows select_service_type_zip_error.
                        if ("NO_STORES_FOUND".equalsIgnoreCase(nwError.getErrorCode())) {
                            LogAdapter.error(TAG, "No DUG stores found for the zipCode: " + zipCode);
                            errorMessage = getErrorMessage();
                        } else {
                            LogAdapter.error(TAG, "Error while fetching DUG stores");
                            errorMessage = nwError.getErrorString();
                        }
                        // Failures carry an empty list rather than null, so observers can iterate
                        // the data without a null check. The network error code is passed through
                        // in both branches.
                        data.setValue(new DataWrapper<>(new ArrayList<>(),
                                DataWrapper.STATUS.FAILED,
                                errorMessage,
                                nwError.getErrorCode()));
                    }

                    @Override
                    public void onSuccess(SLocDugStoreLocatorResponse response) {
                        // An ack of "0" is the only success marker; any other value is treated as
                        // a failed lookup.
                        if (response.getAck().equalsIgnoreCase("0")) {
                            // The raw stores content list is handed to
                            // DugObject.convertStoresContentToDugObjects, which builds the list
                            // that is published.
                            List storesResponse = response.
                                    getStores().getContent();
                            data.setValue(new DataWrapper<>(
                                    DugObject.convertStoresContentToDugObjects(storesResponse),
                                    DataWrapper.STATUS.SUCCESS
                            ));
                        } else {
                            // This failure carries no error code, only the screen-specific
                            // message.
                            LogAdapter.error(TAG, "Fetching DUG stores got error response");
                            data.setValue(new DataWrapper<>(new ArrayList<>(),
                                    DataWrapper.STATUS.FAILED,
                                    getErrorMessage()));
                        }
                    }

                    /**
                     * This function is used to get error message based on select Delivery Option or
                     * PickUP service screen.
                     */
                    private String getErrorMessage() {
                        // selectServiceScreen is unboxed here. True picks the select-service
                        // message and false picks the account DUG message.
                        int stringId = selectServiceScreen ?
                                R.string.select_service_type_zip_error :
                                R.string.account_dug_text_zip_code_error;
                        return Settings.GetSingltone().getAppContext().getString(stringId);
                    }
                })
                .fetchDugStoreLocations(zipCode)
                .startNwConnection();
    }
}

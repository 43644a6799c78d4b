package com.dornerel.mcommerce.android.nwhandler;

import android.util.Log;

import com.dornerel.mcommerce.android.model.OfferObject;

/**
 * Sends J4U offer-detail requests to either the live call or the static-data call, based on one
 * flag.
 */
public class HandleJ4UOffersFactory {
    /**
     * This must be set to `true` if you want to get fake data for development.  This should NEVER be set to true
     * in a Finished product.
     */
    private static boolean useStaticData = false;
    private static final String TAG = HandleJ4UOffersFactory.class.getSimpleName();

    public static void getJ4UOfferDetailsImpl(final NWHandlerBaseNetworkModule.Delegate<OfferObject> delegate, final String offerID, String loyaltyID){
        if (useStaticData) {
            Log.w(TAG, "*************** WARNING *************: You are using static, fake data for J4U Offer Details");
            Log.w(TAG, "*************** WARNING *************: If this is not correct, change the value in HandleJ4UOffersFactory.java");

            NetworkFactory.getGenericFactoryInstance().setCallBack(delegate).fetchJ4UOfferDetailsStaticData(offerID, loyaltyID).startNwConnection();
        } else {
            NetworkFactory.getGenericFactoryInstance().setCallBack(delegate).fetchJ4UOfferDetails(offerID, loyaltyID).startNwConnection();
        }
    }
}

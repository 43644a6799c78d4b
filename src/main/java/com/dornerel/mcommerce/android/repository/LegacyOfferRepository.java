/*
 * Supplies offer data from the local offers database, with a network fallback for offer details.
 * getOfferObject reads the offer on an AsyncTask. An offer with an image is delivered directly,
 * one without an image but with a timestamp has its details requested from the network, and
 * anything else triggers the delegate's onError. updateOfferStatus and getClippedCoupons run their
 * database work synchronously on the calling thread.
 */
package com.dornerel.mcommerce.android.repository;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dornerel.mcommerce.android.db.OffersDBManager;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOfferDetails;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;

import java.util.List;

public class LegacyOfferRepository {

    /**
     * Returns at once; the result arrives later through one of the delegate's methods.
     */
    public void getOfferObject(J4UOffersRepositoryDelegate delegate, String offerId) {
        new RetrieveOfferDetailsByIDTask(delegate).execute(offerId);
    }

    /**
     * The stored status is newStatus and the other columns are passed as
     * null. Nothing is written when valueChanged is false.
     */
    public static void updateOfferStatus(OfferObject offerObject, String newStatus, boolean valueChanged) {

        if (valueChanged) // only do updates if status actually changed
        {
            // The write happens on the calling thread, with a new manager for each call.
            OffersDBManager dbManager = new OffersDBManager();
            dbManager.updateOfferDetailsByOfferId(offerObject.getId(), newStatus, null, null, null, null, null, null, null);
        }
    }


    public List<OfferObject> getClippedCoupons(String productUPC) {
        // Queries on the calling thread and returns whatever list the manager produces for the
        // UPC.
        OffersDBManager offersDBManager = new OffersDBManager();
        List<OfferObject> offerObjectList = offersDBManager.getClippedOffersForProduct(productUPC);

        return offerObjectList;
    }

    private class RetrieveOfferDetailsByIDTask extends AsyncTask<String, Void, OfferObject> {

        J4UOffersRepositoryDelegate delegate;
        public OffersDBManager dbManager;

        RetrieveOfferDetailsByIDTask(J4UOffersRepositoryDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        protected OfferObject doInBackground(String... strings) {
            this.dbManager = new OffersDBManager();
            // Only the first id passed to execute is read.
            return dbManager.getOfferDetailsById(strings[0]);
        }

        @Override
        protected void onPostExecute(OfferObject offerObject) {
            // With a null delegate the query still runs, but nothing is reported.
            if (delegate != null) {
                // A non-empty image marks the stored details as complete. If the image is missing
                // but a timestamp exists, the id and timestamp are used to ask the network. A
                // missing offer, or one with neither image nor timestamp, is an error.
                if (offerObject != null && !TextUtils.isEmpty(offerObject.getImage())) {
                    // Found in DB
                    delegate.onOfferDetailsReceived(offerObject);
                } else if (offerObject != null && !TextUtils.isEmpty(offerObject.getTs())) {
                    // Image missing, request the offer details from the network
                    new HandleJ4UOfferDetails(nwDelegate, offerObject.getId(), offerObject.getTs()).startNwConnection();
                } else {
                    // Error
                    delegate.onError();
                }
            }
        }

        // Response from the J4U offer details request
        NWHandlerBaseNetworkModule.Delegate<OfferObject> nwDelegate =
                new NWHandlerBaseNetworkModule.Delegate<OfferObject>() {
                    @Override
                    public void onError(NetworkError error) {
                        if (delegate != null) {
                            delegate.onError();
                        }
                    }

                    @Override
                    public void onSuccess(OfferObject result) {
                        // A null network result is reported through onError rather than passed on
                        // to the delegate.
                        if (delegate != null) {
                            if (result != null) {
                                delegate.onOfferDetailsReceived(result);
                            } else {
                                delegate.onError();
                            }
                        }
                    }
                };
    }

    /**
     * Redeclares onError, which RepositoryDelegate already declares, and adds the success
     * callback.
     */
    public interface J4UOffersRepositoryDelegate extends RepositoryDelegate {
        void onOfferDetailsReceived(OfferObject offerObject);

        void onError();
    }
}

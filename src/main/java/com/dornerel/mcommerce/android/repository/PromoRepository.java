/*
 * Provides promo codes and the catalog products of a promo. Promo code lists are read from the
 * local promos database, after a network refresh when the stored promo timestamp is more than four
 * hours old. A single promo code is looked up in the database on an AsyncTask; if it is absent, it
 * is searched for in a freshly fetched network promo list. Results reach callers either through a
 * MutableLiveData holding a DataWrapper or through a PromoRepositoryDelegate.
 */
package com.dornerel.mcommerce.android.repository;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.dornerel.mcommerce.android.db.PromosDBManager;
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PromoRepository {

    /**
     * Both fields are initialised when the repository is constructed, so the Settings singleton
     * must hold an app context by then.
     */
    TimeStampPreferences ts =
            new TimeStampPreferences(Settings.GetSingltone().getAppContext());
    /**
     * Read once at construction, so every getPromoCodes call on this instance compares against
     * this same value.
     */
    Long lastSyc = ts.getPromoSpecialts();

    public void getPromoCodeObject(PromoRepositoryDelegate delegate, String promoCodeId) {
        RetrievePromoDetailsByIDTask asyncTask = new RetrievePromoDetailsByIDTask(delegate);
        asyncTask.execute(promoCodeId);
    }

    public MutableLiveData<DataWrapper<List<PromoCode>>> getPromoCodes(MutableLiveData<DataWrapper<List<PromoCode>>> data) {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        // Refresh from the network if the last sync is older than 4 hours, otherwise read the local DB
        if (new Date().getTime() - lastSyc > 14400000L) {
            // A raw-typed copy is needed because the anonymous callback can only capture an
            // effectively final local, and data may have been reassigned above.
            MutableLiveData finalData = data;
            NetworkFactory.getGenericFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<List<PromoCode>>() {
                @Override
                public void onSuccess(List<PromoCode> result) {
                    // The network result is ignored; the list is re-read from the database on a
                    // new thread.
                    fetchPromoCodesFromDB(finalData);
                }

                @Override
                public void onError(NetworkError error) {
                    DataWrapper<List<PromoCode>> wrapper = null;
                    // HTTP status 0 or 9003 is posted as SUCCESS with null data, so observers
                    // cannot tell these cases from an empty success by status alone. Other errors
                    // become FAILED with the error string and code.
                    if (error.getHttpStatus() == 0
                            || error.getHttpStatus() == 9003) {
                        wrapper = new DataWrapper<List<PromoCode>>(null, DataWrapper.STATUS.SUCCESS);
                    } else {
                        wrapper = new DataWrapper<>(null, DataWrapper.STATUS.FAILED, error.getErrorString(), error.getErrorCode());
                    }
                    finalData.postValue(wrapper);
                }
            }).fetchGetPromos().startNwConnection();
        } else {
            fetchPromoCodesFromDB(data);
        }
        return data;
    }

    private void fetchPromoCodesFromDB(final MutableLiveData<DataWrapper<List<PromoCode>>> temp) {
        // A null target is ignored and no thread is started.
        if (temp == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PromosDBManager promosDBManager = new PromosDBManager();
                // Every stored promo is returned; nothing here filters or sorts them.
                ArrayList promos = promosDBManager.findAllPromos();
                DataWrapper wrapper = new DataWrapper(promos, DataWrapper.STATUS.SUCCESS);
                temp.postValue(wrapper);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    public MutableLiveData<DataWrapper<List<ProductModel>>> fetchPromoCodeCatalogProductsDetails(MutableLiveData<DataWrapper<List<ProductModel>>> data, String promoCodeId) {
        if (data == null) {
            data = new MutableLiveData<>();
        }

        // Raw-typed copy for capture by the callback, since data may have been reassigned above.
        MutableLiveData products = data;
        // The store id is read from user preferences when the request is built, so products are
        // fetched for the store stored at that moment.
        NetworkFactory.getCatalogFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>() {
            @Override
            public void onSuccess(CatalogProductResponseObject result) {
                List catalogProducts = result.getProducts();
                // A response without a products list still succeeds, with an empty list rather
                // than null.
                if (catalogProducts != null) {
                    products.postValue(new DataWrapper<>(ProductModel.parseProducts(catalogProducts), DataWrapper.STATUS.SUCCESS));

                } else {
                    products.postValue(new DataWrapper<>(new ArrayList<ProductModel>(), DataWrapper.STATUS.SUCCESS));
                }
            }

            @Override
            public void onError(NetworkError error) {
                DataWrapper<List<ProductModel>> wrapper = new DataWrapper<>(null, DataWrapper.STATUS.FAILED, error.getErrorString(), error.getErrorCode());
                products.postValue(wrapper);
            }
        }).fetchPromoProductsList(new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId(), promoCodeId).
                startNwConnection();
        return data;
    }

    /**
     * Adds the success callback; onError comes from RepositoryDelegate.
     */
    public interface PromoRepositoryDelegate extends RepositoryDelegate {
        void onPromoCodeRetrieved(PromoCode promoCode);
    }

    private class RetrievePromoDetailsByIDTask extends AsyncTask<String, Void, PromoCode> {

        PromoRepositoryDelegate delegate;
        String id;
        public PromosDBManager dbManager;

        RetrievePromoDetailsByIDTask(PromoRepositoryDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        protected PromoCode doInBackground(String... strings) {
            // The id is kept on the task so the network fallback can match against it later.
            id = strings[0];
            dbManager = new PromosDBManager();
            return dbManager.findPromoCode(id);
        }

        @Override
        protected void onPostExecute(PromoCode promoCode) {
            // With no delegate, the database lookup still runs but nothing is reported.
            if (delegate != null) {
                // On a database miss, the full promo list is fetched and the first entry whose
                // code equals the id, ignoring case, is delivered.
                if (promoCode != null) {
                    delegate.onPromoCodeRetrieved(promoCode);
                } else {
                    NetworkFactory.getGenericFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<List<PromoCode>>() {
                        @Override
                        public void onSuccess(List<PromoCode> result) {
                            for (PromoCode promoCode : result) {
                                if (promoCode.getPromoCode().equalsIgnoreCase(id)) {
                                    delegate.onPromoCodeRetrieved(promoCode);
                                    return;
                                }
                            }
                            // No matching promo code in the response
                            delegate.onError();
                        }

                        @Override
                        public void onError(NetworkError error) {
                            delegate.onError();
                        }
                    }).fetchGetPromos().startNwConnection();
                }
            }
        }
    }
}

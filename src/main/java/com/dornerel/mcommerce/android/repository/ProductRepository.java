/*
 * Loads product data in two forms: one product's details by id, and product lists for an aisle.
 * Product details come from a network call whose JSON is parsed on an AsyncTask and returned
 * through a ProductRepositoryDelegate. An aisle request first triggers a network fetch. On
 * success, the fetched list is not used; instead the local product table is queried on a new
 * thread, filtered by aisle, sub-aisles and column exclusions, and the result is posted to a
 * MutableLiveData. updateProductListByAisle skips the network and only re-queries the database.
 */
package com.dornerel.mcommerce.android.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.mcommerce.android.db.BaseDBManager;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.nwhandler.HandleProductDetailsByProductID;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductRepository {

    /**
     * Created lazily by the first database query, then reused by later queries on this instance.
     */
    BaseDBManager dbManager;

    public void getProductObject(ProductRepositoryDelegate delegate, String productId) {
        NetworkFactory.getGenericFactoryInstance().setCallBack(new HandleProductDetailsByProductID.ProductByIDNWHandler() {
            @Override
            public void onNetworkResultProductByID(JSONObject response, JSONArray productArray, JSONArray mShowLinkJSONArray) {

                // Both the response and the product array are required. A missing show-link array
                // becomes an empty nutrition string rather than an error.
                if (response != null && productArray != null) {
                    // The product array text becomes the product details and the show-link text
                    // becomes the nutrition details; both are attached only if parsing succeeds.
                    RetrieveProductFromDBAsyncTask asyncTask = new RetrieveProductFromDBAsyncTask(delegate, productArray.toString(),
                            mShowLinkJSONArray!=null?mShowLinkJSONArray.toString():"");
                    asyncTask.execute(response);
                } else {
                    delegate.onError();
                }
            }

            @Override
            public void onError(NetworkError error) {
                delegate.onError();
            }
        }).fetchProductDetailsByProductID(productId).
                startNwConnection();
    }

    /**
     * Returns before any result exists, so callers must observe the returned LiveData rather than
     * read its current value. A null data argument gets a fresh MutableLiveData, and that is what
     * is returned.
     */
    public synchronized LiveData<DataWrapper<List<ProductObject>>> getProductsByAisle(MutableLiveData<DataWrapper<List<ProductObject>>> data, String aisleID, Map<String, String> exclusions, int productLimit) {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        getProductsByAisleFromNW(data, aisleID, exclusions, productLimit);
        return data;
    }

    public synchronized LiveData<DataWrapper<List<ProductObject>>> getProductsByAisle(String aisleID, Map<String, String> exclusions) {
        // Passes -1 as the product limit, the same value updateProductListByAisle uses.
        return getProductsByAisle(null, aisleID, exclusions, -1);
    }

    public void updateProductListByAisle(MutableLiveData<DataWrapper<List<ProductObject>>> data, String aisleID, Map<String, String> exclusions) {
        // With no LiveData to update, nothing is queried.
        if (data == null) {
            return;
        }
        // The query runs on the calling thread, unlike the network path, which moves it to a new
        // thread.
        getProductsByAisleFromDB(data, aisleID, exclusions, -1);
    }

    public void getProductsByAisleFromNW(MutableLiveData<DataWrapper<List<ProductObject>>> data, String aisleID, Map<String, String> exclusions, int productLimit) {
        NetworkFactory.getGenericFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<List<ProductObject>>() {
            @Override
            public void onSuccess(List<ProductObject> result) {
                // The query runs on a new thread, which is why getProductsByAisleFromDB posts its
                // result with postValue.
                Runnable runnable = () -> {
                    getProductsByAisleFromDB(data, aisleID, exclusions, productLimit);
                };
                Thread thread = new Thread(runnable);
                thread.start();
            }

            @Override
            public void onError(NetworkError error) {
                DataWrapper<List<ProductObject>> wrapper = new DataWrapper<>(null, DataWrapper.STATUS.FAILED, error.getErrorString(), error.getErrorCode());
                // This error path uses setValue, so it must run on the main thread, while the
                // database path posts from a worker thread.
                data.setValue(wrapper);
            }
        }).fetchProductByAisleId(aisleID).startNwConnection();
    }

    /**
     * Posts SUCCESS with the matching products. If anything in the query throws, it posts FAILED
     * with null data and no message; postValue lets it run on any thread.
     */
    public void getProductsByAisleFromDB(MutableLiveData<DataWrapper<List<ProductObject>>> data, String aisleID, Map<String, String> exclusions, int productLimit) {
        try {
            if (dbManager == null) {
                dbManager = new BaseDBManager();
            }
            // Get The products from the aisle and any sub aisles.
            // ie mc-aisle-1, mc-aisle-1_Organic, mc_aisle-1_Health etc..
            StringBuilder selection =
                    new StringBuilder("(" + EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_ID() + " LIKE ? OR " + EcommDBConstants.INSTANCE.getCOLUMN_NAME_AISLE_ID() + " LIKE ? ESCAPE '\\')");
            List<String> selectionArgsList = new ArrayList<>();
            // The first argument is the id itself, with no wildcard appended, for the first LIKE.
            selectionArgsList.add(aisleID);
            // The second pattern matches sub-aisles such as "<aisleID>_Organic". The "_" and any
            // LIKE wildcards in the id are escaped so they match literally.
            selectionArgsList.add(aisleID.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "\\_%");

            // Each exclusion adds "AND column <> value". The two LIKE terms are grouped, so it
            // applies to both of them. Column names are concatenated directly into
            // the SQL, unlike the values.
            if (exclusions != null) {
                // Columns are appended in keySet order and their values are added in the same
                // loop, so placeholders and arguments stay aligned. For example, {col: v} adds "
                // AND col <> ?" with v as the third argument.
                for (String column : exclusions.keySet()) {
                    selection.append(" AND " + column + " <> ?");
                    selectionArgsList.add(exclusions.get(column));
                }
            }
            String[] selectionArgs = new String[selectionArgsList.size()];
            selectionArgs = selectionArgsList.toArray(selectionArgs);
            // productLimit is passed through unchanged from the caller.
            ArrayList<ProductObject> products = dbManager.getProductArray(EcommDBConstants.INSTANCE.getTABLE_NAME_PRODUCT(), selection.toString(), selectionArgs, productLimit);
            DataWrapper wrapper = new DataWrapper(products, DataWrapper.STATUS.SUCCESS);
            data.postValue(wrapper);
        } catch (Exception e) {
            // The exception is discarded; observers see only FAILED with null data and no message
            // or code.
            DataWrapper<List<ProductObject>> wrapper = new DataWrapper<>(null, DataWrapper.STATUS.FAILED);
            data.postValue(wrapper);
        }
    }

    public interface ProductRepositoryDelegate extends RepositoryDelegate {
        void onProductDetailsReceived(ProductObject productObject);

        void onError();
    }

    private class RetrieveProductFromDBAsyncTask extends AsyncTask<JSONObject, Void, ProductObject> {

        ProductRepositoryDelegate del;
        String productDetails;
        String nutritionalValue;

        RetrieveProductFromDBAsyncTask(ProductRepositoryDelegate del, String productDetails, String nutritionalValue) {
            this.del = del;
            this.productDetails = productDetails;
            this.nutritionalValue = nutritionalValue;
        }

        @Override
        protected ProductObject doInBackground(JSONObject... jsonObjects) {
            // Response from Product By Id
            ProductParser parser = new ProductParser();
            // Only the first JSON object given to execute is parsed.
            return parser.parseEachProductWithOffer(jsonObjects[0]);
        }

        @Override
        protected void onPostExecute(ProductObject productObject) {
            // With no delegate, the parsed product is dropped.
            if (del == null) {
                return;
            }
            if (productObject == null) {
                del.onError();
            } else {
                // The raw JSON strings captured when the request returned are attached only to a
                // successfully parsed product.
                productObject.setProductDetails(productDetails);
                productObject.setNutritionDetails(nutritionalValue);
                del.onProductDetailsReceived(productObject);
            }
        }
    }
}

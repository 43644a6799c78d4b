/*
 * Loads the products of an aisle through a repository and keeps the resulting LiveData, so a later
 * call can refresh that same stream with new filters. getProductList must succeed before
 * updateProductList does anything.
 */
package com.dornerel.mcommerce.android.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.repository.ProductRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductViewModel extends ViewModel {
    private LiveData<DataWrapper<List<ProductObject>>> productList;
    ProductRepository productRepository;

    public ProductViewModel() {
        productRepository = new ProductRepository();
    }

    /**
     * Builds a one-entry map keyed by the database's product-name column, for example
     * {product-name column: "Milk"}. An empty or null name yields null rather than an empty map.
     */
    public Map<String, String> getExclusionMap(String productName) {
        if(!TextUtils.isEmpty(productName)) {
            Map<String, String> map = new HashMap<>();
            map.put(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME(), productName);
            return map;
        }
        return null;

    }
    /**
     * Each call with an aisle replaces the stored stream with a new one from the repository. An
     * empty aisle returns null and leaves the earlier stream in place.
     */
    public synchronized LiveData<DataWrapper<List<ProductObject>>> getProductList(String aisle, Map<String, String> aisleFilter) {
        if(!TextUtils.isEmpty(aisle)) {
            productList = productRepository.getProductsByAisle(aisle, aisleFilter);
            return productList;
        }
        return null;
    }

    /**
     * Does nothing until getProductList has stored a stream. The cast requires the repository to
     * have returned a MutableLiveData.
     */
    public void updateProductList(String aisle, Map<String, String> aisleFilter){
        if(productList != null)
            productRepository.updateProductListByAisle((MutableLiveData<DataWrapper<List<ProductObject>>>) productList, aisle, aisleFilter);
    }
}

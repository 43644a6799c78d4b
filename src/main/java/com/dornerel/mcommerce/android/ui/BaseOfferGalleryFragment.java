/*
 * Shows the products of one offer in a RecyclerView, sorted by a chosen option and narrowed by an
 * aisle or department filter. Products are loaded eagerly from the database in onViewCreated,
 * which runs before onActivityCreated, so the adapter already exists when onActivityCreated may
 * replace the list with products fetched from the catalog service by the offer's UPCs. Two lists
 * are kept: the plain product list and an aisle-view arrangement of it. sortByOption picks one of
 * them, strips its header and footer rows, sorts, filters, puts a header row back at index 0 and
 * hands the result to the adapter. Subclasses supply the adapter, the header item type and,
 * optionally, a header model.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.util.ExtensionsKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductAdapter;
import com.dornerel.mcommerce.android.db.BaseDBManager;
import com.dornerel.mcommerce.android.db.OffersDBManager;
import com.dornerel.mcommerce.android.listener.SortDataInterface;
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct;
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AdobeTargetUtils;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Offer Gallery Fragment
 * <p>
 * Base fragment for galleries that show the products of an offer,
 * with sorting and aisle filtering.
 * </p>
 */
public abstract class BaseOfferGalleryFragment extends BaseFilterGalleryFragment implements SortDataInterface {

    /**
     * Not assigned in this class; it must be set before initilizeAdapters runs, because that
     * method configures its layout and attaches the adapter.
     */
    RecyclerView recyclerView;
    protected ProductAdapter adapter;
    /**
     * Plain offer products. After initilizeAdapters, or after applyFilter in the unfiltered case,
     * this list carries a header row at index 0, which sortByOption strips before sorting.
     */
    private List<ProductObject> products;
    /**
     * The same products arranged for the aisle view by BaseDBManager; shown when the selected
     * option is "Aisles".
     */
    private List<ProductObject> arrayProductObjectSBA;
    /**
     * Index into options of the last applied sort. It is reused when network results arrive or the
     * adapter is refreshed, so the chosen order survives reloads.
     */
    private int currentSort = 1;

    /**
     * Set by onFilterSortSaved so that the next sortByOption scrolls to position 1, just past the
     * header, and then clears it.
     */
    boolean isSorting = false;
    String offerTs;
    /**
     * Key for the database lookups of both the offer's UPCs and its products; null or empty means
     * nothing is loaded.
     */
    String offerId;
    String productId;


    public void setOfferId(String offersProductId) {
        offerId = offersProductId;
    }
    
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOfferTs() {
        return offerTs;
    }

    public void setOfferTs(String offerTs) {
        this.offerTs = offerTs;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The catalog fetch is skipped while AdobeTargetUtils reports WYSIWYG enabled for the
        // session, leaving the database products in place.
        if(!AdobeTargetUtils.getWysiwygEnabledForSession()) {
            getUPCsForOffer();
        }
    }

    /**
     * Looks up the UPCs stored for offerId and requests their catalog details. A null id, a null
     * list or an empty list makes no request.
     */
    protected void getUPCsForOffer() {
        if(offerId != null) {
            OffersDBManager dbManager = new OffersDBManager();
            List<String> upcList = dbManager.getUPCsForOffer(offerId);
            if(upcList != null && upcList.size() > 0) {
                catalogUPCApiCall(upcList);
            }
        }
    }

    /**
     * For callers that already hold the UPCs; it applies the same null and empty guard.
     */
    protected void getUPCsForOffer(List<String> upcList) {
        if(upcList != null && upcList.size() > 0) {
            catalogUPCApiCall(upcList);
        }
    }

    /**
     * Fetches catalog products for the UPCs at the user's store. On success the parsed products
     * replace both lists and the current sort is re-applied, so the adapter shows them. Errors are
     * only logged, so whatever was loaded from the database stays on screen.
     */
    private void catalogUPCApiCall(List<String> upcs) {
        // The UPCs are copied into a new ArrayList, and that copy is the list passed to the
        // request.
        ArrayList<String> upcList = new ArrayList<>();
        upcList.addAll(upcs);
        ((CatalogNetworkFactory) NetworkFactory.getCatalogFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>() {
            @Override
            public void onSuccess(CatalogProductResponseObject catalogProductResponse) {
                Log.v(TAG, "All popular items retrieved");
                if (catalogProductResponse != null) {
                    List<CatalogProduct> catalogProducts = catalogProductResponse.getProducts();
                    if (catalogProducts != null && catalogProducts.size() > 0) {
                        ProductParser productParser = new ProductParser();
                        List<ProductObject> offersCategoryItemList = new ArrayList<ProductObject>();
                        for (int i = 0; i < catalogProducts.size(); i++) {
                            offersCategoryItemList.add(productParser.parseCatalogProduct(catalogProducts.get(i), !AdobeTargetUtils.getWysiwygEnabledForSession()));
                        }
                        // Only a non-empty result replaces the current lists; an empty or missing
                        // product list leaves the display unchanged.
                        if (offersCategoryItemList.size() > 0) {
                            BaseDBManager baseDBManager = new BaseDBManager();
                            products = offersCategoryItemList;

                            arrayProductObjectSBA = baseDBManager.getCustomProductArrayForAisleView(products);

                            sortByOption(currentSort);
                        }
                    }
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                Log.v(TAG, "ERROR");
            }
        })).fetchBPNOrUPCProductsList(upcList, new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId(), "UPC").startNwConnection();
    }

    @Override
    protected List<ProductObject> queryEligibleItemFromDatabase() {
        // Returns null for a null or empty offerId; addHeaderRow skips a null list.
        if(!TextUtils.isEmpty(offerId)) {
            return OffersDBManager.Companion.getProductsForOffer(offerId);
        }
        else {
            return null;
        }
    }

    /*
     *  Start of methods for Adapter
     */

    abstract ProductAdapter getProductAdapter();

    /**
     * Item type given to the synthetic header row; removeHeaderRow matches on it to find that row
     * again.
     */
    protected abstract int getHeaderType();

    /**
     * The default of null keeps the plain parsed model at the header's position; a subclass that
     * returns a model has it swapped in there by parseList.
     */
    protected ProductModel getHeaderModel() {
        return null;
    }

    @Override
    public void sortByOption(int itemPos) {
        // The dialog is opened and closed within this call, around the filtering and the adapter
        // update.
        startProgressDialog("Please wait...", Settings.GetSingltone().getUiContext());

        String sortString = options[itemPos];

        this.currentSort = itemPos;

        // The aisle view uses the prebuilt aisle arrangement without further sorting; any other
        // option sorts products with the inherited two-argument sortByOption. The comparison
        // ignores case, so an entry reading "aisles" also selects the aisle view.
        if (sortString.equalsIgnoreCase("Aisles")) {
            if (arrayProductObjectSBA.size() > 0) {
                // The old header must go first because applyFilter always inserts a new one;
                // without this step each call would stack another header. removeHeaderRow removes
                // only a row that really is a header, so a list without one is left intact.
                this.removeHeaderRow(arrayProductObjectSBA);
                this.removeFooterRow(arrayProductObjectSBA);
                adapter.setData(parseList(applyFilter(arrayProductObjectSBA)));
                adapter.notifyHeaders();

            }

        } else {
            if (products != null && products.size() > 0) {
                this.removeHeaderRow(products);
                this.removeFooterRow(products);

                // Sorting runs on the header-free list so the header cannot move away from index
                // 0.
                sortByOption(itemPos, products);
                adapter.setData(parseList(applyFilter(products)));
                adapter.notifyHeaders();

                // Only the sorted path scrolls to the top; the aisle path keeps the current scroll
                // position.
                recyclerView.smoothScrollToPosition(0);
            }
        }

        // With more than one adapter item, position 1 is the first row after the header.
        if (isSorting && getItemCount() > 1) {
            recyclerView.smoothScrollToPosition(1);
            isSorting = false;

        }
        endProgressDialog();
    }

    private int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    protected List<ProductObject> applyFilter(List<ProductObject> productList) {
        // Items are matched case-insensitively on the aisle name, or on the department name when
        // present, against the selected filter; a null filter or the all-aisles entry keeps every
        // item. Example: filter "Dairy" keeps an item in aisle "dairy" and one in aisle "Bakery"
        // with department "DAIRY", giving [header, item, item].
        if (mSelectedFilterObject != null && !mSelectedFilterObject.getName().equalsIgnoreCase(getString(R.string.all_ailse))) {

            List<ProductObject> filteredList = new ArrayList<>();

            for (int i = 0; i < productList.size(); i++) {
                if (productList.get(i).getAisleName().equalsIgnoreCase(mSelectedFilterObject.getName()) || (productList.get(i).getDepartmentName() != null && productList.get(i).getDepartmentName().equalsIgnoreCase(mSelectedFilterObject.getName()))) {
                    filteredList.add(productList.get(i));
                }
            }

            // In the filtered case the header goes into a new list. In the unfiltered case it is
            // inserted into the caller's own list, which is why callers strip the header before
            // calling again.
            addHeaderRow(filteredList);
            return filteredList;
        }

        addHeaderRow(productList);
        return  productList;
    }

    @Override
    public void onSortData(int position) {
        // Re-sorts only when MainActivity flags a changed value, clearing the flag first, and
        // sorts by the activity's selected sort position.
        if (((MainActivity) getActivity()).isValueChanged) {
            ((MainActivity) getActivity()).isValueChanged = false;
            sortByOption(((MainActivity) getActivity()).getSelectedSortPosition());
        }
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        BaseDBManager dbManager;
        dbManager = new BaseDBManager();
        // Reloads from the database, replacing any products fetched from the catalog, then
        // rebuilds the aisle list and re-applies the current sort.
        products = queryEligibleItemFromDatabase();
        arrayProductObjectSBA = dbManager.getCustomProductArrayForAisleView(products);
        sortByOption(currentSort);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Any exception while updating the bars or refreshing is printed and swallowed, so
            // showing the fragment does not throw from here.
            try {
                activity.showHideBottomBarWhenRequired(false);
                ((MainActivity) getActivity()).showHideBottomSearchBar(true);
                refreshAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Start of Losding Data lifecycle
     */

    /**
     * Not a lazy Load
     * Fetch Data from DB eagerly as oppose to lazy
     */
    @Override
    protected void fetchData() {}

    /**
     * Loads the products of the offer whose id is set on this fragment
     * from the database and sets up the adapter.
     */
    protected void initilizeAdapters() {
        // An existing manager is reused; one is created only if none is set yet.
        if (mBaseDBManager == null) {
            mBaseDBManager = new BaseDBManager();
        }
        products = queryEligibleItemFromDatabase();
        arrayProductObjectSBA = mBaseDBManager.getCustomProductArrayForAisleView(products);

        adapter = getProductAdapter();

        // The first display is the aisle arrangement with a header and no filter or sort. products
        // also gets a header, so the later header strip in sortByOption finds one in either list.
        addHeaderRow(arrayProductObjectSBA);
        adapter.setData(parseList(arrayProductObjectSBA));

        addHeaderRow(products);

        ExtensionsKt.setupFlexibleList(recyclerView, false, false, getWidth());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /**
         * Offer Lazy load is not required so this is fetched Eagerly.
         */
        initilizeAdapters();
    }

    /**
     * Inserts a blank ProductObject of the header type at index 0. It has no product id, and
     * removeHeaderRow checks that along with the type.
     */
    @Override
    protected void addHeaderRow(List<ProductObject> eligibleItemsList) {
        ProductObject ob = new ProductObject();
        ob.setItemType(getHeaderType());
        if (eligibleItemsList != null) {
            eligibleItemsList.add(0, ob);
        }
    }

    @Override
    protected void removeHeaderRow(List<ProductObject> eligibleItemsList) {
        // Index 0 is read without a size check, so the list must be non-empty; the callers in
        // sortByOption check the size first.
        if (TextUtils.isEmpty(eligibleItemsList.get(0).getProductId()) && (eligibleItemsList.get(0).getItemType() == getHeaderType())) {
            eligibleItemsList.remove(0);
        }
    }

    /**
     * Converts items to adapter models and, when a header model is supplied, sets it at the index
     * of the first item whose type is 5 or 6. For example, a header item at index 0 puts the
     * header model at model index 0.
     */
    private List<ProductModel> parseList(List<ProductObject> eligibleItemsList) {

        ProductModel headerModel = getHeaderModel();

        int index = -1;

        if (headerModel != null) {
            for (int i = 0; i < eligibleItemsList.size(); i++) {
                if (isHeaderViewType(eligibleItemsList.get(i))) {
                    index = i;
                    break;
                }
            }
        }

        List<ProductModel> models = ProductModel.parse(eligibleItemsList);

        if (index != -1) {
            models.set(index, getHeaderModel());
        }
        return models;
    }

    private boolean isHeaderViewType(ProductObject productObject) {
        int itemType = productObject.getItemType();
        return itemType == 6 || itemType == 5;
    }

    @Override
    public void onFilterSortSaved(ArrayList<FilterObject> aisles, int selectedRadioValue, FilterSortDialogFragment.CHANGED_METHOD by) {
        // selectedRadioValue is taken as the index into options.
        isSorting = true;

        sortByOption(selectedRadioValue);
    }
    
    @Override
    public void  onNetworkResultModifyCart() {
    }
}

/*
 * Shows a vertical list of offers that arrive as JSON in the fragment arguments. onCreate runs
 * before onCreateView, so it decodes the "availableOffers" string with Gson into mOfferList and
 * reads productId first. initViews then hands both to an OfferCarouselAdapter, together with the
 * flip animator and this fragment. The options menu shows cart and search, hides scan, and puts
 * the offers title on the custom action bar.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.OfferCarouselAdapter;
import com.dornerel.mcommerce.android.model.OfferObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public  class OffersFragment extends BaseGalleryFragment {

    private static final String TAG = "OffersFragment";
    private OffersFragment thisFragment;
    private RecyclerView mOffersRecyclerView;

    /**
     * Stays null when there are no arguments or "availableOffers" is empty, and initViews passes
     * it to the adapter as it is.
     */
    private List<OfferObject> mOfferList;
    private String productId;

    /**
     * This method inflates the view.
     *
     * @param inflater  LayoutInflater Obj
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.my_last_order, container, false);

        initViews(view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            String offers = bundle.getString("availableOffers", "");

            // An empty value, which is also what an absent key yields here, skips parsing and
            // leaves mOfferList null.
            if (!offers.isEmpty()) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // OfferObject items instead of untyped maps.
                Type type = new TypeToken<ArrayList<OfferObject>>() {
                }.getType();

                mOfferList = new Gson().fromJson(bundle.getString("availableOffers"), type);
            }

            // Prefers the "productID" key and falls back to the value under "PRODUCT_ID". If
            // neither key is present, productId is null.
            productId = bundle.getString("productID", bundle.getString("PRODUCT_ID"));
        }
    }

    /**
     * This method initializes the different views.
     */
    @Override
    protected void initViews(View view) {

        super.initViews(view);

        activity = ((MainActivity) getActivity());

        //Initialise and bind views.
        mOffersRecyclerView = (RecyclerView) view.findViewById(R.id.last_order_recycler_view);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mOffersRecyclerView.setLayoutManager(lm);

        // mOfferList and productId are already set here because onCreate has run, and a null list
        // is handed over unchanged.
        mOffersRecyclerView.setAdapter(new OfferCarouselAdapter(getActivity(), mOfferList, R.animator.flip, this, productId));

        // Kept for onPrepareOptionsMenu, which passes it to showCustomActionBar.
        thisFragment = this ;
    }

    /**
     * This method has the functionality for the Cart, Search, etc.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            menu.findItem(R.id.menu_cart).setVisible(true);
            menu.findItem(R.id.menu_search).setVisible(true);
            menu.findItem(R.id.menu_scan).setVisible(false);

            showOrHideBadge();
        }

        ActionBarProperties actionBarProperties = new ActionBarProperties(0, View.GONE, View.GONE, getContext().getString(R.string.label_offers));

        showCustomActionBar(true, thisFragment, null, actionBarProperties);
    }

    @Override
    void initializePresenter() {

    }

    @Override
    public void sortByOption(int position) {

    }

    @Override
    protected void fetchData() {
    }
}

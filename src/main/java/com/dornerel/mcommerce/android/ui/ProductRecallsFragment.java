/*
 * Shows a product recalls page with one button that opens the recall web address in another app.
 * initViews stores the activity and this fragment, wires the button, and gives the button a spoken
 * description that names the link. onPrepareOptionsMenu hides cart, search and scan, sets the
 * recalls title using the thisFragment reference saved by initViews, and sets the activity's
 * menuItemClicked flag.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Constants;

/**
 * <h1>Product Recalls Fragment</h1>
 *
 * This class will display Product Recalls xml.
 */

public class ProductRecallsFragment extends BaseFragment
{
    /**
     * Set in initViews and passed to showCustomActionBar, so it stays null until the view has been
     * created.
     */
    private ProductRecallsFragment thisFragment;

    /**
     * This method inflates the view.
     *
     * @param inflater  LayoutInflater Obj
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.product_recalls, container, false);

        initViews(view);

        return view;
    }

    /**
     * This method has the functionality for the Cart, Search, etc.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            menu.findItem(R.id.menu_cart).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(false);
        }

        ActionBarProperties actionBarProperties = new ActionBarProperties(0, View.GONE, View.GONE, getContext().getString(R.string.product_recalls_title));

        showCustomActionBar(true, thisFragment, null, actionBarProperties);
        ((MainActivity) getActivity()).menuItemClicked = true;
    }

    /**
     * This method initializes the different views.
     */
    @Override
    protected void initViews(View view)
    {
        super.initViews(view);
        activity = (MainActivity) getActivity();
        thisFragment = this;

        Button productRecallButton = view.findViewById(R.id.buttonProductRecalls);
        InstrumentationCallbacks.setOnClickListenerCalled(productRecallButton, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Open the recall page in an external viewer
                Uri webpage = Uri.parse(Constants.FULL_URL_PRODUCT_RECALL);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

                // The intent starts only when some app can handle it, because startActivity would
                // otherwise throw ActivityNotFoundException. With no handler, the tap does
                // nothing.
                if (intent.resolveActivity(activity.getPackageManager()) != null)
                {
                    startActivity(intent);
                }
            }
        });
        // The description is the button label, then " links to ", then the full address, so screen
        // readers announce where the button leads.
        productRecallButton.setContentDescription(getString(R.string.product_recalls_button) + " links to " + Constants.FULL_URL_PRODUCT_RECALL);
    }

    @Override
    void initializePresenter() {

    }
}

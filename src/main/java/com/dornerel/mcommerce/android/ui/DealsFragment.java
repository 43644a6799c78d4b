/*
 * Shows a deals screen bound to a SpecialsFragmentViewModel and sends taps on its containers to
 * other fragments. Each of those fragments replaces the host's fragment container and is pushed on
 * the back stack under the tag "savings". onCreateView builds the binding and view model first,
 * then initViews wires them together and reads the banner promo code once from PromosDBManager. A
 * tap on the dealer container later uses that stored banner. When the fragment is shown again,
 * onHiddenChanged restores the activity's bars and tab, and onPrepareOptionsMenu sets the menu and
 * action bar.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.DealsFragmentLayoutBinding;
import com.dornerel.mcommerce.android.db.PromosDBManager;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.viewmodel.SpecialsFragmentViewModel;

public class DealsFragment extends BaseFragment {

    private DealsFragmentLayoutBinding binding;
    private SpecialsFragmentViewModel viewModel;
    /**
     * Read once in initViews and may be null, in which case a dealer-container tap opens the promo
     * list instead of a single promo.
     */
    private PromoCode bannerDeal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.deals_fragment_layout,
                container, false);
        viewModel = ViewModelProviders.of(this).get(SpecialsFragmentViewModel.class);
        viewModel.injectContext(Settings.GetSingltone().getAppContext());
        // initViews must run after binding and viewModel are assigned, because it hands both to
        // the binding.
        initViews(binding.getRoot());
        return binding.getRoot();
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again. Any exception, including a failed
        // cast of the activity, is printed and swallowed.
        if (!hidden) {
            try {
                activity.showHideBottomBarWhenRequired(true);
                activity.showHideLogoBanner(true);
                ((MainActivity) getActivity()).showHideBottomSearchBar(true);
                activity.launchTab(BottomNavigationBar.BNB_DELIVERY_ITEM_POSITION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    void initializePresenter() {

    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        activity.launchTab(BottomNavigationBar.BNB_DELIVERY_ITEM_POSITION);

        PromosDBManager promosDBManager = new PromosDBManager();
        bannerDeal = promosDBManager.findDealBannerPromoCode();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    public void onClick(View view) {

        // Views whose id is not one of the four cases below are ignored.
        switch (view.getId()) {

            case R.id.promo_code_deals_container:

                launchPromoListView();

                break;

            case R.id.club_card_specials_container:

                ClubCardSpecialsAislesFragment specialsAislesFragment = new ClubCardSpecialsAislesFragment();
                specialsAislesFragment.setCurrentFragmentTAG("savings");

                activity.fm.beginTransaction().replace(R.id.fragment_container,
                        specialsAislesFragment, "savings").addToBackStack("savings").commit();

                break;

            case R.id.bogo_container:

                BogoAisleFragment bogoAisleFragment = new BogoAisleFragment();
                bogoAisleFragment.setCurrentFragmentTAG("savings");

                activity.fm.beginTransaction().replace(R.id.fragment_container,
                        bogoAisleFragment, "savings").addToBackStack("savings").commit();
                break;

            case R.id.dealer_container:

                loadPromotionalBannerDetail();

                break;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            // findItem results are used without null checks here, unlike the menu handling in
            // other fragments.
            menu.findItem(R.id.menu_cart).setVisible(true);
            menu.findItem(R.id.menu_search).setVisible(true);
            menu.findItem(R.id.menu_scan).setVisible(false);
            showOrHideBadge();
        }
        ActionBarProperties properties = new ActionBarProperties(View.VISIBLE,
                View.GONE, View.GONE, "");
        showCustomActionBar(true, this, null, properties);
    }

    private void loadPromotionalBannerDetail() {

        // Falls back to the full promo list when no banner promo was found in the database.
        if (bannerDeal != null) {

            showPromoCodeDetails(bannerDeal);
        } else {

            launchPromoListView();
        }
    }

    private void launchPromoListView() {

        PromoCodeFragmentMVVM promoCodeFragmentMVVM = new PromoCodeFragmentMVVM();
        activity.fm.beginTransaction().replace(R.id.fragment_container,
                promoCodeFragmentMVVM, "savings").addToBackStack("savings").commit();
        // commit() only schedules the transaction, so this tag is already set when the fragment is
        // attached later on the main thread.
        promoCodeFragmentMVVM.setCurrentFragmentTAG("savings");
    }
}

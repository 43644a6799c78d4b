/*
 * Lists promo codes loaded through PromoCodeViewModel using data binding. onCreate gets the view
 * model and asks it once for the LiveData of wrapped codes, and that LiveData is kept across view
 * re-creation. onCreateView binds the view model, builds the adapter in initViews, shows a
 * progress dialog and observes the LiveData with the view lifecycle. Each update closes the
 * dialog. A failure shows a retry dialog; otherwise the adapter is attached when the data is
 * non-empty and the view model is asked to refresh its bound variables.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.PromoCodeAdapter;
import com.dornerel.mcommerce.android.databinding.FragmentPromocodeMvvmBinding;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.viewmodel.PromoCodeViewModel;

import java.util.List;

public class PromoCodeFragmentMVVM extends BaseFragment
        {

private PromoCodeViewModel vm;
        private PromoCodeAdapter adapter;
        FragmentPromocodeMvvmBinding binding;
        private String currentFragTAG = "";
        private String callingFragTAG = "";
        /**
         * Fetched once per fragment instance in onCreate and observed again by each new view.
         */
        private LiveData<DataWrapper<List<PromoCode>>> promoCodes;
@Override
public void onHiddenChanged(boolean hidden)
        {
        super.onHiddenChanged(hidden);

        // Runs only when the fragment becomes visible again. It hides the bottom bar, shows the
        // bottom search bar and clears the up indicator, and any exception is printed and ignored.
        if(!hidden)
                {
                try
                {
                activity.showHideBottomBarWhenRequired(false);
                ((MainActivity) getActivity()).showHideBottomSearchBar(true);
                actionBar.setHomeAsUpIndicator(null);
                }
                catch (Exception e)
                {
                e.printStackTrace();
                }
                }
                }

@Override
public void onCreate(Bundle savedInstanceState)
            {
            super.onCreate(savedInstanceState);

            vm = ViewModelProviders.of(this).get(PromoCodeViewModel.class);

            promoCodes = vm.fetchPromoCodes();
            }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState)
        {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promocode_mvvm, container,false);

        binding.setViewModel(vm);

        initViews(binding);

        promoCodes.removeObservers(getViewLifecycleOwner());
        startProgressDialog("Please wait...", activity);
        promoCodes.observe(getViewLifecycleOwner(), new Observer<DataWrapper<List<PromoCode>>>() {
@Override
public void onChanged(DataWrapper<List<PromoCode>> listDataWrapper) {
        endProgressDialog();

        // A failed wrapper shows its error code and message with a retry button that calls
        // vm.fetchPromoCodes again, plus a button that dismisses the dialog.
        if (listDataWrapper != null && listDataWrapper.getStatus().equals(DataWrapper.STATUS.FAILED)) {
        displayError(listDataWrapper.getErrorCode(), listDataWrapper.getMessage(), (dialog, which) -> vm.fetchPromoCodes(), (dialog, which) -> dialog.dismiss(), Gravity.CENTER);
        } else {
        // The adapter, built in initViews before observing starts, is attached only for a
        // non-empty list. An empty or missing list leaves the RecyclerView without it, but
        // notifyVariables still runs.
        if (binding != null && listDataWrapper != null
        && listDataWrapper.getData() != null && !listDataWrapper.getData().isEmpty()) {
        binding.recyclerView.setAdapter(adapter);
        }

        vm.notifyVariables();
        }
        }
        });


        return binding.getRoot();

        }

        private void initViews(FragmentPromocodeMvvmBinding binding)
        {
        super.initViews(binding.getRoot());

        ((MainActivity) getActivity()).showHideBottomSearchBar(true);
        actionBar.setTitle(getString(R.string.specials_promo_code_deals));

        adapter = new PromoCodeAdapter(getActivity(), this);
        }

        @Override
        public void onPrepareOptionsMenu(Menu menu)
        {
        super.onPrepareOptionsMenu(menu);

        if (menu != null)
        {
        menu.findItem(R.id.menu_cart).setVisible(true);
        menu.findItem(R.id.menu_search).setVisible(true);
        menu.findItem(R.id.menu_scan).setVisible(false);

        showOrHideBadge();
        }

        showCustomActionBar(true, this, null, new ActionBarProperties(0, View.GONE, View.GONE, getString(R.string.specials_promo_code_deals)));
        }

@Override
public void setCurrentFragmentTAG(String currentFragTAG) {
        // Stores the tag in this class's own field without calling the superclass version.
        this.currentFragTAG = currentFragTAG;
        }

@Override
public void setCallingFragmentTAG(String callingFragTAG) {
        this.callingFragTAG = callingFragTAG;
        }

@Override
void initializePresenter()
        {

        }
        }

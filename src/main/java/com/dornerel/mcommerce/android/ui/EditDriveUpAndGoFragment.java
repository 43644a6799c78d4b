/*
 * Lets the user choose a drive-up-and-go store from a list fetched by EditDugViewModel and save it
 * as their preference. onCreateView copies the MODE argument into the view model before initViews,
 * because initViews branches on the mode when it reads the zip-code argument. initViews then reads
 * the store-id, zip-code and "ARG_COME_FROM" arguments and registers three observers on the view
 * lifecycle, and only after that starts the store sync. The list observer either moves
 * accessibility focus to the list or offers a retry dialog. The two save observers end in
 * onPreferenceUpdateSuccess, which leaves the screen in a way that depends on the mode (1, 2 or
 * any other). withButton decides whether tapping a row saves at once or only marks it, leaving the
 * save to updateSelectedStore.
 */
package com.dornerel.mcommerce.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.DugStoreAdapter;
import com.dornerel.mcommerce.android.databinding.FragmentEditDugBinding;
import com.dornerel.mcommerce.android.interfaces.MyAccountBase;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.model.account.Store;
import com.dornerel.mcommerce.android.model.profile.ProfileResponse;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.viewmodel.EditDugViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditDriveUpAndGoFragment extends BaseFragment implements DugStoreAdapter.OnDugStoreItemListener, MyAccountBase {

    private static final String TAG = EditDriveUpAndGoFragment.class.getSimpleName();

    public static final String MODE = "MODE";
    public static final String SELECTED_DUG_STORE_ID = "SELECTED_DUG_STORE_ID";
    public static final String SELECTED_DUG_ZIP_CODE = "SELECTED_DUG_ZIP_CODE";
    private final String action = "account_save_dug_address";
    /**
     * Filled only in mode 1 or 2 from SELECTED_DUG_ZIP_CODE and passed on to the view model.
     */
    private String zipCode = "";
    /**
     * Stays empty unless "ARG_COME_FROM" is passed. A case-insensitive value of "shoppingcart"
     * makes a successful save in the default mode open the cart dialog.
     */
    private String mComeFrom ="";
    private FragmentEditDugBinding binding;
    private DugStoreAdapter mAdapter;
    private EditDugViewModel viewModel;
    /**
     * Reset to false in initViews and set to true just before the fragment calls
     * activity.onBackPressed() itself in the default-mode success path.
     */
    private boolean isProgrammaticallyBackPress = false;
    /**
     * Must be set through setWithButton before onCreateView, because initViews copies it into the
     * adapter only once.
     */
    boolean withButton = false;

    public EditDriveUpAndGoFragment() {
        // Required empty public constructor
    }

    private Runnable listFocusRunnable = () -> {

        binding.rvDugStores.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        binding.rvDugStores.announceForAccessibility(getString(R.string.account_dug_text_list_desc));
    };

    /**
     * Every result first goes to the view model. Success schedules list focus. A failure shows a
     * close / try-again dialog only when it has an error code other than "NO_STORES_FOUND"
     * (compared case-insensitively), so a null code or no stores found shows nothing. Try again
     * re-runs syncDugStores, whose result comes back to this same observer.
     */
    private Observer<DataWrapper<List<DugObject>>> dugStoresObserver = listDataWrapper -> {
        hideKeyboard();
        viewModel.onDugStoresChanged(listDataWrapper);
        if (listDataWrapper.getStatus().equals(DataWrapper.STATUS.SUCCESS)) {

            listFocus();
        } else if (listDataWrapper.getErrorCode() != null && !listDataWrapper.getErrorCode().equalsIgnoreCase("NO_STORES_FOUND")) {

            DialogButton neutralOption = new DialogButton(getString(R.string.close),
                    (dialog, which) -> {
                        dialog.dismiss();
                    });

            DialogButton positiveOption = new DialogButton(
                    getString(R.string.tryagain_placeholder),
                    (dialog, which) -> {

                        dialog.dismiss();
                        viewModel.syncDugStores();
                    });

            Utils.showMessageDialog(listDataWrapper.getErrorCode(), listDataWrapper.getMessage(), positiveOption, neutralOption, null, Gravity.START);
        }
    };

    /**
     * hideLoading matches the showLoading called before each updateSelectedStore request, so a
     * failed save only clears the spinner and stays on the screen.
     */
    private Observer<DataWrapper<Store>> updateSelectedStoreObserver = storeDataWrapper -> {

        hideLoading();
        if (storeDataWrapper.getStatus().equals(DataWrapper.STATUS.SUCCESS)) {

            onPreferenceUpdateSuccess();
        }
    };
    private Observer<DataWrapper<ProfileResponse>> updatePreferenceObserver = profileResponseDataWrapper -> {

        hideLoading();
        if (profileResponseDataWrapper.getStatus().equals(DataWrapper.STATUS.SUCCESS)) {

            // If the saved banner matches the current one finish, else open the banner mismatch dialog
            if (viewModel.isSameBanner()) {
                onPreferenceUpdateSuccess();
            } else {
                // Nothing is finished here. The fragment stays open while the banner-mismatch
                // screen is shown for the saved banner.
                openBannerMismatchFragment(viewModel.getBannerSaved(), true, false);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_dug, container, false);
        viewModel = ViewModelProviders.of(EditDriveUpAndGoFragment.this).get(EditDugViewModel.class);

        Context appContext = Settings.GetSingltone().getAppContext();
        if(getArguments() != null && getArguments().containsKey(MODE)){
            // The mode defaults to 0 when the key holds no int. Modes 1 and 2 change the zip-code
            // handling, the analytics and the exit path.
            viewModel.setMode(getArguments().getInt(MODE, 0));
        }
        viewModel.injectContext(appContext);
        viewModel.injectUserPreferences(new UserPreferences(appContext));
        initViews(binding);

        if (viewModel.getMode() == 1) {
            AnalyticsReporter.trackState(AnalyticsScreen.DUG_ADDRESS);
        }

        return binding.getRoot();
    }

    @Override
    void initializePresenter() {

    }

    private void initViews(FragmentEditDugBinding binding) {

        super.initViews(binding.getRoot());

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        isProgrammaticallyBackPress = false;
        binding.rvDugStores.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DugStoreAdapter();
        mAdapter.setWithButton(withButton);
        mAdapter.setClickListener(this);

        if(getArguments() != null) {
            if(getArguments().containsKey(SELECTED_DUG_STORE_ID)) {
                // The starting and selected ids come from the same argument. The starting id is
                // the baseline that updateSelectedStore and showDialogIfChangeExists compare
                // against to detect a change.
                viewModel.setStartingStoreId(getArguments().getString(SELECTED_DUG_STORE_ID));
                viewModel.setSelectedStoreId(getArguments().getString(SELECTED_DUG_STORE_ID));
                mAdapter.setSelectedStoreId(viewModel.getStartingStoreId());
            }

            // A mode 1 or 2 zip code from the arguments wins. In mode 1 without one, the view
            // model refreshes the zip code itself, and mode 0 does neither.
            if ((viewModel.getMode() == 1 || viewModel.getMode() == 2)
                    && getArguments().containsKey(SELECTED_DUG_ZIP_CODE)) {
                zipCode = getArguments().getString(SELECTED_DUG_ZIP_CODE);
                viewModel.setZipCode(zipCode);
            }else if (viewModel.getMode() == 1) {
                viewModel.refreshZipCode();
            }
            if (getArguments().containsKey("ARG_COME_FROM")) {
                mComeFrom = getArguments().getString("ARG_COME_FROM","");
            }
        }

        binding.rvDugStores.setAdapter(mAdapter);

        // Tapping the zip field clears its text and hides both the status and the error so a new
        // zip can be typed.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.zipCodeEditText.editTextView, (v) -> {
            binding.zipCodeEditText.editTextView.setText("");
            viewModel.setShowZipCodeStatus(false);
            viewModel.setZipCodeError(false);
        });

        // Bound to the view lifecycle owner, so no update reaches a destroyed view.
        viewModel.getObservableStores().observe(getViewLifecycleOwner(), dugStoresObserver);
        viewModel.getObservableUpdateStore().observe(getViewLifecycleOwner(), updateSelectedStoreObserver);
        viewModel.getUpdatePreferenceLiveData().observe(getViewLifecycleOwner(), updatePreferenceObserver);

        // Started after the observers are registered so its result reaches dugStoresObserver.
        viewModel.syncDugStores();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDugClicked(int position) {

        DugObject dugObject = mAdapter.getObjForPosition(position);
        // A position without an object in the adapter is ignored.
        if (dugObject != null) {

            // With a button, a tap only records the selection and announces it, and saving waits
            // for updateSelectedStore. Without one, the tap saves at once and shows loading until
            // updateSelectedStoreObserver hides it.
            if(withButton) {

                viewModel.setSelectedStoreId(dugObject.getRoNo());
                binding.rvDugStores.announceForAccessibility(getResources().getString(R.string.store_selected,
                        getResources().getString(R.string.drive_up_and_go_selected), dugObject.getDistance() + getResources().getString(R.string.miles_away) + dugObject.getFullAddress()));
            }else {

                binding.rvDugStores.announceForAccessibility(getResources().getString(R.string.store_selected,
                        getResources().getString(R.string.drive_up_and_go_selected), dugObject.getDistance() + getResources().getString(R.string.miles_away) + dugObject.getFullAddress()));
                showLoading();
                viewModel.updateSelectedStore(dugObject, dugObject.getRoNo());
                AnalyticsReporter.reportAction(AnalyticsAction.DELIVERYPREF_DUG);
            }
        }
    }

    @Override
    public void onDugAlreadyClicked(int position) {

    }

    public void updateSelectedStore() {
        // Compares the adapter's current selection with the starting id. An unchanged store just
        // pops back, and a changed one asks for confirmation before callUpdate saves it.
        if (!mAdapter.getSelectedStoreId().equals(viewModel.getStartingStoreId())) {
            Utils.showMessageDialog(activity.getString(R.string.account_dug_text_dug_location_change_title),
                    activity.getString(R.string.account_dug_text_dug_location_change_message),
                    new DialogButton(activity.getString(R.string.continue_text),
                            (dialog, which) -> {
                                dialog.dismiss();
                                callUpdate();
                            }),
                    new DialogButton(activity.getString(R.string.back),
                            (dialog, which) ->
                                    dialog.dismiss()), null, Gravity.START);
        } else {
            goBack();
        }
    }

    private void callUpdate() {
        showLoading();
        // Saves the adapter's selected store and reports the view model's zip code to analytics
        // under "af_zip_code".
        viewModel.updateSelectedStore(mAdapter.getSelectedDugStore(), mAdapter.getSelectedStoreId());
        HashMap<String, Object> backendAppsFlyerData = new HashMap<>();
        backendAppsFlyerData.put("af_zip_code", viewModel.getZipCode());
        AnalyticsReporter.reportAction(AnalyticsAction.DELIVERYPREF_DUG, null, backendAppsFlyerData);
    }

    public void showDialogIfChangeExists() {
        // The "Yes" path goes through updateSelectedStore, so a changed store is confirmed a
        // second time before saving. "No" discards the change by popping back.
        if (!mAdapter.getSelectedStoreId().equals(viewModel.getStartingStoreId())) {
            DialogButton positiveOption = new DialogButton("Yes", (dialog, which) -> {

                dialog.dismiss();
                updateSelectedStore();
            });
            DialogButton negativeOption = new DialogButton("No", (dialog, which) -> {
                dialog.dismiss();
                goBack();
            });
            Utils.showMessageDialog(activity.getString(R.string.account_dug_text_cancel_message), null, positiveOption, negativeOption, null, Gravity.CENTER);
        } else {
            goBack();
        }
    }

    private void goBack(){
        activity.getSupportFragmentManager().popBackStack();
    }

    private void listFocus() {
        // Runs listFocusRunnable 500 ms later on the list's handler. onDestroyView removes it
        // again.
        binding.rvDugStores.getHandler().postDelayed(listFocusRunnable, 500);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            // Each item is null-checked because the menu may not contain it.
            if (menu.findItem(R.id.menu_cart) != null) {
                menu.findItem(R.id.menu_cart).setVisible(false);
            }
            if (menu.findItem(R.id.menu_search) != null) {
                menu.findItem(R.id.menu_search).setVisible(false);
            }
            if (menu.findItem(R.id.menu_scan) != null) {
                menu.findItem(R.id.menu_scan).setVisible(false);
            }
        }
        ActionBarProperties properties = new ActionBarProperties(View.VISIBLE,
                View.GONE, View.GONE, Settings.GetSingltone().
                getAppContext().getString(R.string.account_dug_text_page_title));
        showCustomActionBar(true, this, null, properties);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The pending focus runnable is removed so it cannot run against a destroyed view. The list is
        // already detached here (no handler); the window's decor view posts through the same handler.
        requireActivity().getWindow().getDecorView().removeCallbacks(listFocusRunnable);

        // Drops the list and store-update observers explicitly. updatePreferenceObserver is left
        // to its view-lifecycle binding.
        viewModel.getObservableStores().removeObserver(dugStoresObserver);
        viewModel.getObservableUpdateStore().removeObserver(updateSelectedStoreObserver);
    }

    private void onPreferenceUpdateSuccess() {

        // Mode 1 sends RESULT_OK with "sf.action" set to the action to the target fragment, if
        // there is one, and pops back. Mode 2 only pops back. Any other mode sets the
        // programmatic-back flag, presses back and may open the cart dialog. Every branch then
        // refreshes J4U offers and feature flags.
        if (viewModel.getMode() == 1) {

            if(getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("sf.action", action));
            }
            goBack();
        }else if (viewModel.getMode() == 2) {

            goBack();
        } else {

            isProgrammaticallyBackPress = true;
            activity.onBackPressed();
            if (mComeFrom.equalsIgnoreCase("shoppingcart")) {
                activity.showMyCartDialog(null);
            }
        }
        ((MainActivity) getActivity()).fetchJ4UOffers();
        activity.fetchFeatureFlags();
    }

    public boolean isProgrammaticallyBackPress() {
        return isProgrammaticallyBackPress;
    }

    public void setProgrammaticallyBackPress(boolean programmaticallyBackPress) {
        isProgrammaticallyBackPress = programmaticallyBackPress;
    }

    /**
     * @return the value passed in the "ARG_COME_FROM" argument, or an empty string
     */
    public String getComeFrom() {
        return mComeFrom;
    }

    public boolean isAccount() {

        return viewModel.getMode() == 1;
    }

    public boolean isFromOrderInfo() {

        return viewModel.getMode() == 2;
    }

    public boolean isWithButton() {
        return withButton;
    }

    public void setWithButton(boolean withButton) {
        this.withButton = withButton;
    }
}

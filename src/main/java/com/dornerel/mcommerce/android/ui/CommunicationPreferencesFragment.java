package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.CommunicationPreferencesBinding;
import com.dornerel.mcommerce.android.model.account.Subscriptions;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel;

/**
 * The user's communication preferences: push notifications (the system setting of the app) and
 * the email subscriptions that SubscriptionsRepository reads and updates. The switches are bound
 * to the view model, which sends each change a user makes.
 */
public class CommunicationPreferencesFragment extends BaseFragment {

    private CommunicationPreferencesBinding binding;
    private CommunicationPreferencesViewModel viewModel;
    /**
     * The failed result whose retry is running. The new live data first replays it, and that
     * replay must not show the error dialog again.
     */
    private DataWrapper<Subscriptions> retriedFailure;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.communication_preferences, container, false);
        viewModel = ViewModelProviders.of(this).get(CommunicationPreferencesViewModel.class);
        // The application context is passed, not the activity, since the view model can outlive
        // this fragment.
        viewModel.injectContext(Settings.GetSingltone().getAppContext());
        super.initViews(binding.getRoot());
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts here because getViewLifecycleOwner is only available once onCreateView
        // has returned a view.
        fetchSubscriptions();
    }

    /**
     * The repository posts a retry's result into the live data observed before, and the view model
     * returns a new one mapped from it, which first replays the failure retried; that replay is
     * skipped, and only the newest live data keeps an observer.
     */
    void fetchSubscriptions() {
        startProgressDialog(getString(R.string.please_wait), getActivity());
        // Each call takes a new live data from the view model, and only that one is observed.
        LiveData<DataWrapper<Subscriptions>> liveData = viewModel.getSubscriptions();
        liveData.observe(getViewLifecycleOwner(), subscriptions -> {
            // The check compares by identity, so only the replayed object is skipped. Any other
            // result, including a new failure, is handled.
            if (subscriptions != null && subscriptions == retriedFailure) return;
            endProgressDialog();
            // A null result counts as a failure.
            boolean failed = subscriptions == null || subscriptions.getStatus() != DataWrapper.STATUS.SUCCESS;
            // The error flag is set before notifyVariables, so the bound views read the new state.
            viewModel.setGetApiError(failed);
            viewModel.notifyVariables();
            if (failed) {
                displayError(subscriptions != null ? subscriptions.getErrorCode() : null,
                        subscriptions != null ? subscriptions.getMessage() : null,
                        (dialog, which) -> {
                            dialog.dismiss();
                            // The old live data loses its observer before the retry, because the
                            // repository posts the retry's result into it as well.
                            liveData.removeObservers(getViewLifecycleOwner());
                            // Stored before fetchSubscriptions so the new observer recognises the
                            // replay.
                            retriedFailure = subscriptions;
                            fetchSubscriptions();
                        },
                        (dialog, which) -> dialog.dismiss(), 17);
            }
        });
    }

    @Override
    public void onResume() {
        // Runs again on return from the system settings screen, where the push setting may have
        // changed.
        super.onResume();
        // The push switch shows the system setting, which the user may have changed in the
        // settings screen this one opens.
        viewModel.updatePushNotification();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu.findItem(R.id.menu_cart) != null) menu.findItem(R.id.menu_cart).setVisible(false);
        if (menu.findItem(R.id.menu_search) != null) menu.findItem(R.id.menu_search).setVisible(false);
        if (menu.findItem(R.id.menu_scan) != null) menu.findItem(R.id.menu_scan).setVisible(false);
        showCustomActionBar(true, this, null,
                new ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, getString(R.string.communication_preferences)));
    }
}

package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.PlNewToSafewayBinding;
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.repository.PreBookRepository;
import com.dornerel.mcommerce.android.repository.StoreRepository;
import com.dornerel.mcommerce.android.util.BannerUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel;

/**
 * Zip code screen: a new shopper, or the fulfillment bar, enters the zip code to shop in. A served
 * zip is saved with its store; from the fulfillment bar the service type screen follows, otherwise
 * home. A zip of another banner opens the banner mismatch screen, one that is not served shows the
 * inline error.
 * Arguments: ZIP_CODE (prefilled zip), SHOW_SIGN_TEXT (the sign-in link), IS_FROM_FULFILLMENT,
 * SHOW_INLINE_ERROR (errors under the field rather than in a dialog).
 */
public class NewToSafeway extends BaseFragment {

    private static final String TAG = "NewToSafeway";
    private PlNewToSafewayBinding binding;
    private NewToSafewayViewModel viewModel;
    private boolean isFromFulfillment;
    private boolean showInlineError = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, new NewToSafewayViewModel.Factory(new StoreRepository(), new PreBookRepository()))
                .get(NewToSafewayViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFromFulfillment = arguments.getBoolean("IS_FROM_FULFILLMENT", false);
            showInlineError = arguments.getBoolean("SHOW_INLINE_ERROR", true);
            String zipCode = arguments.getString("ZIP_CODE");
            if (!TextUtils.isEmpty(zipCode)) {
                viewModel.setZipCode(zipCode);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pl_new_to_safeway, container, false);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initViews(binding.getRoot());

        boolean showSignText = getArguments() == null || getArguments().getBoolean("SHOW_SIGN_TEXT", true);
        int signInVisibility = showSignText && !getLoginState() ? View.VISIBLE : View.GONE;
        binding.wrapperSigninlink.setVisibility(signInVisibility);
        binding.textAlreadyHaveAccout.setVisibility(signInVisibility);
        binding.linkTextSignin.setVisibility(signInVisibility);
        binding.linkTextSignin.setOnClickListener(v -> {
            LoginFragment loginFragment = activity.createNewLogInFragment(true, false);
            addFragment(loginFragment, LoginFragment.class.getName(), NewToSafeway.class.getName());
        });
        binding.title.setText(isFromFulfillment ? R.string.new_to_banner_fulfillment_title : R.string.new_to_banner_title);

        viewModel.getLiveData().observe(getViewLifecycleOwner(), event -> {
            DataWrapper<ZipValidationResponse> result = event.getIfPending();
            if (result != null) {
                onZipValidated(result);
            }
        });
        return binding.getRoot();
    }

    /**
     * Checks the zip here first (five digits), then with the store service.
     */
    public void validateZipCode() {
        if (!viewModel.zipCodeValidatedLocally()) {
            showZipError(getString(R.string.zip_code_invalid));
            return;
        }
        if (showNetworkNotAvailableError()) {
            return;
        }
        startProgressDialog(getString(R.string.please_wait), getActivity());
        viewModel.validateZipCode();
    }

    private void onZipValidated(DataWrapper<ZipValidationResponse> result) {
        endProgressDialog();
        ZipValidationResponse response = result.getData();
        if (result.getStatus() != DataWrapper.STATUS.SUCCESS) {
            displayError(result.getErrorCode(), result.getMessage(), (dialog, which) -> validateZipCode(), (dialog, which) -> dialog.dismiss(), Gravity.CENTER);
            return;
        }
        if (response == null || !Boolean.TRUE.equals(response.isValid())) {
            showZipError(getString(R.string.zip_code_not_served));
            return;
        }
        String appBanner = Settings.GetSingltone().getAppBanner().getHostName();
        if (!TextUtils.isEmpty(response.getBanner())
                && !BannerUtils.getBannerInProperFormat(response.getBanner()).replaceAll("\\W", "").equalsIgnoreCase(appBanner)) {
            openBannerMismatchFragment(response.getBanner(), isFromFulfillment, true);
            return;
        }
        viewModel.handleZipCodeDataWrapper(result, false);
        Utils.hideKeyboard(getActivity(), binding.etZipCode);
        if (isFromFulfillment) {
            SelectServiceTypeFragment fragment = new SelectServiceTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putString(SelectServiceTypeFragment.ZIP_CODE, response.getZip());
            fragment.setArguments(bundle);
            activity.fm.beginTransaction().replace(R.id.fragment_container, fragment, "selectServiceType")
                    .addToBackStack("selectServiceType").commitAllowingStateLoss();
        } else {
            activity.launchHomeFragment();
        }
    }

    private void showZipError(String message) {
        if (showInlineError) {
            viewModel.setZipCodeError(true);
            binding.zipCodeError.setText(message);
        } else {
            displayError("", message, null, (dialog, which) -> dialog.dismiss(), Gravity.CENTER);
        }
    }
}

/*
 * Lets the user change their account password through a data-bound form backed by
 * UpdatePasswordViewModel. onClick and the three focus handlers drive the model: leaving a field
 * runs that field's checks, and saving validates the whole form before observing the LiveData
 * returned by updatePassword. On success the result goes to the target fragment and the screen
 * closes; failures either open a retry dialog or appear under the new or current password field.
 * Back asks whether to save only when there is an unsaved change that has no field errors.
 */
package com.dornerel.mcommerce.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.FragmentEditPasswordBinding;
import com.dornerel.mcommerce.android.interfaces.MyAccountBase;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel;

public class UpdatePasswordFragment extends BaseFragment implements MyAccountBase {
    /**
     * Sent to the target fragment under "sf.action" after a successful save.
     */
    private final String action = "account_save_password";
    private UpdatePasswordViewModel vm;
    /**
     * Holds the result of the latest save. onBackPressed reads its value to tell whether the save
     * succeeded, and each new save replaces it.
     */
    private LiveData<DataWrapper<Object>> isUpdated;
    /**
     * Kept for accessibility announcements and cleared in onDestroyView.
     */
    private View root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final FragmentEditPasswordBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_password, container, false);
        // The model is scoped to this fragment and must exist before initViews binds it.
        vm = ViewModelProviders.of(this).get(UpdatePasswordViewModel.class);
        initViews(binding);
        hideKeyboardOnScroll(activity, binding.svLayout);
        root = binding.getRoot();
        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            menu.findItem(R.id.menu_cart).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(false);
        }
        showCustomActionBar(true, this, null,
                new ActionBarProperties(
                        0,
                        View.GONE,
                        View.GONE,
                        getContext().getString(R.string.account_editpwd_text_page_title)));
    }

    /**
     * Only the save button is handled; clicks on other views do nothing.
     */
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btn_save:
                hideKeyboard();
                processNewPassword();
                break;
        }
    }

    public void processNewPassword() {
        if (vm.validateForm()) {
            startProgressDialog(getString(R.string.please_wait), getActivity());
            // Detaches the previous attempt's observers, so an old result cannot trigger a second
            // time.
            if (isUpdated != null) {
                isUpdated.removeObservers(this);
                isUpdated = null;
            }
            isUpdated = vm.updatePassword();
            // Observed with the view lifecycle, so no callback arrives after the view is
            // destroyed.
            isUpdated.observe(getViewLifecycleOwner(), response -> {
                endProgressDialog();
                // On success, RESULT_OK and the action go to the target fragment with its request
                // code. onBackPressed then sees a SUCCESS value and pops the screen without
                // asking.
                if (response != null && response.getStatus().equals(DataWrapper.STATUS.SUCCESS)) {
                    Intent intent = new Intent().putExtra("sf.action", action);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    onBackPressed();
                } else {
                    // For error codes NetworkError says to show, a dialog offers a retry that runs
                    // processNewPassword again, or a dismiss.
                    if (NetworkError.shouldShowErrorCode(response.getErrorCode())) {
                        displayError(response.getErrorCode(), response.getMessage(), ((dialog, which) -> {
                            processNewPassword(); }), ((dialog, which) -> {
                            dialog.dismiss();}), Gravity.CENTER);
                    } else if (!TextUtils.isEmpty(response.getMessage()) &&
                            response.getMessage().contains(Settings.GetSingltone().getAppContext().getString(R.string.account_editpwd_new_error))) {
                        // A message containing the new-password error text goes under the new
                        // password field. Any other message, including an empty one, goes under
                        // the current password field.
                        vm.setNewPasswordError(response.getMessage());
                    } else {
                        vm.setCurrentPasswordError(response.getMessage());
                    }
                }
            });
        }else{
            // When validation fails, the top error is read aloud so screen reader users learn why
            // nothing was saved.
            root.announceForAccessibility(vm.getTopErrorForAccessibility());
        }
    }

    @Override
    void initializePresenter() {

    }

    /**
     * The model and this fragment are bound before the base setup runs on the root view.
     */
    void initViews(FragmentEditPasswordBinding binding) {
        binding.setViewModel(vm);
        binding.setFragment(this);
        super.initViews(binding.getRoot());
    }

    /**
     * Leaving the field checks it. Focusing it clears its error so the user can type again, unlike
     * the other two fields, which keep their errors while focused.
     */
    public void onCurrentPasswordFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            vm.checkCurrentPasswordErrors();
        } else {
            vm.setCurrentPasswordError("");
        }
    }

    public void onNewPasswordFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            vm.checkNewPasswordErrors();
        }
    }

    public void onConfirmNewPasswordFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            vm.checkConfirmNewPasswordErrors();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without asking when saving already succeeded, when there is nothing to save, or
        // when any field shows an error. Otherwise it offers to save first. If isUpdated has no
        // value yet, the save is not treated as succeeded.
        if ((isUpdated != null && isUpdated.getValue() != null
                && isUpdated.getValue().getStatus() == DataWrapper.STATUS.SUCCESS) ||
                TextUtils.isEmpty(vm.getCurrentPassword()) || (TextUtils.isEmpty(vm.getNewPassword())
                && TextUtils.isEmpty(vm.getConfirmNewPassword())) || vm.isCurrentPasswordError() ||
                vm.isNewPasswordError() || vm.isConfirmNewPasswordError()) {
            goBack();
        } else {
            // "Yes" tries the save. The screen closes only if the save succeeds; a validation
            // failure keeps the user on the form.
            DialogButton buttonPositive = new DialogButton("Yes", (dialog, which) -> {
                dialog.dismiss();
                processNewPassword();
            });
            DialogButton buttonNegative = new DialogButton("No", (dialog, which) -> {
                dialog.dismiss();
                goBack();
            });
            Utils.showMessageDialog(activity.getString(R.string.account_editpwd_cancel_msg),
                    null, buttonPositive, buttonNegative, null, Gravity.CENTER);
        }
    }

    /**
     * Pops the back stack directly, skipping the save prompt in onBackPressed.
     */
    private void goBack() {
        activity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        // Dropped before the base teardown, so the destroyed view is not held after this point.
        root = null;
        super.onDestroyView();
    }
}

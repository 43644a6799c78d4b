/*
 * Runs the forgot-password request for an email address. It shows loading, then either navigates
 * to sign-in or shows an error with a retry. A feature flag picks the path: one goes through
 * ForgotPasswordRepository and returns results through a LiveData that the observer handles, and
 * the other uses a network factory callback. observeOnForgotPassword must be called for repository
 * results to reach the view.
 */
package com.dornerel.mcommerce.android.presenter;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dornerel.authenticator.forgotpassword.data.ForgotPasswordRepository;
import com.dornerel.authenticator.util.NetworkErrorWrapper;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.views.ForgotPasswordQAVew;

public class ForgotPasswordQAPresenter {

    //region private members
    private ForgotPasswordQAVew view = null;

    /**
     * Created in the constructor and passed to the repository, which posts results here. The
     * observer only receives them while its lifecycle owner is active.
     */
    private MutableLiveData<DataWrapper<NetworkErrorWrapper>> forgotPasswordLiveData;
    private final ForgotPasswordRepository forgotPasswordRepository;
    //endregion

    //region observers
    private Observer<DataWrapper<NetworkErrorWrapper>> forgotPasswordObserver = wrapper -> {
        // Success hides loading and leaves the screen. A failure whose data marks a server error
        // gets a dialog with retry and cancel, and any other failure shows its message inline.
        if(wrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
            view.hideLoading();
            view.navigateToSignInFragment();
        } else {
            view.hideLoading();
            if(wrapper.getData().isServerError()){
                DialogInterface.OnClickListener retryListener = (dialogInterface, i) -> {
                    // Retry reads the current email from the view, so an edit made after the
                    // failure is the one that gets used.
                    view.showLoading();
                    resetPwdSync(view.getEmail());
                };
                DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
                    dialog.dismiss();
                    return;
                };
                view.displayError(wrapper.getErrorCode(),wrapper.getMessage(), retryListener, cancelListener);
            } else {
                view.displayInlineError(wrapper.getMessage());
            }
        }
    };
    //endregion

    //region public members
    public ForgotPasswordQAPresenter(ForgotPasswordQAVew view, ForgotPasswordRepository forgotPasswordRepository) {
        this.view = view;
        this.forgotPasswordRepository = forgotPasswordRepository;
        forgotPasswordLiveData = new MutableLiveData<>();
    }

    public void observeOnForgotPassword(LifecycleOwner lifecycleOwner) {
        forgotPasswordLiveData.observe(lifecycleOwner, forgotPasswordObserver);
    }

    public void checkPassword() {
        // Only flags an empty email on the view. It returns nothing and starts no request.
        if(view.getEmail().isEmpty()) {
            view.showEmailError(R.string.email_empty_error);
        }
    }

    public void resetPwdSync(String emailId) {
        view.showLoading();
        if(Features.PENNZOIL_FORGOT) {
            forgotPasswordRepository.forgotPassword(forgotPasswordLiveData, emailId);
        } else {
            resetPasswordByEmail(emailId);
        }
    }

    private void resetPasswordByEmail(String emailId) {
        // The callback is registered on the factory before resetPasswordByEmail and
        // startNwConnection run, so it is in place before any response arrives.
        NetworkFactory.getUcaFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<String>() {
            @Override
            public void onSuccess(String data) {
                view.hideLoading();
                view.navigateToSignInFragment();
            }

            @Override
            public void onError(NetworkError networkError) {
                // An HTTP 204 arrives as an error but is treated as success: onSuccess is called
                // with an empty body, so the user still goes to sign-in.
                if (networkError.getHttpStatus() == 204) {
                    onSuccess("");
                } else {
                    view.hideLoading();
                    DialogInterface.OnClickListener retryListener = (dialogInterface, i) -> {
                        view.showLoading();
                        resetPwdSync(view.getEmail());
                    };
                    DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
                        dialog.dismiss();
                        return;
                    };
                    view.displayError(networkError.getErrorCode(), networkError.getErrorString(), retryListener, cancelListener);
                }
            }
        }).resetPasswordByEmail(emailId).startNwConnection();
    }

    public void onNextClick() {
        view.onNextClick(view.getEmail());
    }
    //endregion





}

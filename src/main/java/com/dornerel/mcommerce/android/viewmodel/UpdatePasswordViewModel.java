/*
 * Backs a change-password form. It holds the three bound password fields and their error texts,
 * and derives the error flags and the save button state from those texts. validateForm runs the
 * three checks, and updatePassword sends the current and new password through the account
 * repository. An error text that is null or empty means no error, so before any check has run
 * nothing is flagged and saving is enabled.
 */
package com.dornerel.mcommerce.android.viewmodel;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.repository.AccountRepository;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.Settings;

public class UpdatePasswordViewModel extends BaseObservableViewModel {

    private String currentPassword;
    private String newPassword;
    private String confirmNewPassword;

    private String currentPasswordError;
    private String newPasswordError;
    private String confirmNewPasswordError;

    private AccountRepository accountRepository;

    public UpdatePasswordViewModel() {
        accountRepository = new AccountRepository();
    }

    @Bindable
    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        this.notifyPropertyChanged(BR.newPassword);
    }

    @Bindable
    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
        this.notifyPropertyChanged(BR.currentPassword);
    }

    @Bindable
    public String getConfirmNewPassword() {
        return confirmNewPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
        this.notifyPropertyChanged(BR.confirmNewPassword);
    }

    /**
     * The flags have no field of their own. They are true exactly when the matching error text is
     * non-empty.
     */
    @Bindable
    public boolean isCurrentPasswordError() {
        return !TextUtils.isEmpty(currentPasswordError);
    }

    @Bindable
    public String getCurrentPasswordErrorText() {
        return currentPasswordError;
    }

    @Bindable
    public boolean isNewPasswordError() {
        return !TextUtils.isEmpty(newPasswordError);
    }

    @Bindable
    public String getNewPasswordErrorText() {
        return newPasswordError;
    }

    /**
     * Once a mismatch has been reported, each read re-runs the match check, so the error clears as
     * soon as the fields agree. With no error reported yet nothing is checked, so a mismatch is
     * not shown before validation. The re-check fires property changes from inside a getter.
     */
    @Bindable
    public boolean isConfirmNewPasswordError() {
        if (!TextUtils.isEmpty(confirmNewPasswordError)) {
            checkConfirmNewPasswordErrors();
        }
        return !TextUtils.isEmpty(confirmNewPasswordError);
    }

    @Bindable
    public String getConfirmNewPasswordErrorText() {
        return confirmNewPasswordError;
    }

    /**
     * Derived from the three error flags, so it is only as current as the last checks. For
     * example, it is true on a fresh form.
     */
    @Bindable
    public boolean isSaveEnabled() {
        return !isCurrentPasswordError() && !isNewPasswordError() && !isConfirmNewPasswordError();
    }

    /**
     * Requires at least 8 characters; null counts as too short. "abc12345" passes and "abc1234"
     * fails. Success stores "" rather than null, which the flags also treat as no error.
     */
    public void checkNewPasswordErrors() {
        if (newPassword == null || newPassword.length() < 8) {
            newPasswordError = Settings.GetSingltone().getAppContext().getString(R.string.account_editpwd_pwd_incomplete);
        } else {
            newPasswordError = "";
        }
        this.notifyPropertyChanged(BR.newPasswordError);
        this.notifyPropertyChanged(BR.newPasswordErrorText);
    }

    /**
     * Either side being non-null and different from the other is a mismatch. For example, new
     * "abcdefgh" with confirm null fails through the second branch. Only both null, or both equal,
     * clears the error.
     */
    public void checkConfirmNewPasswordErrors() {
        if (confirmNewPassword != null && !confirmNewPassword.equals(newPassword)) {
            confirmNewPasswordError = Settings.GetSingltone().getAppContext().getString(R.string.account_editpwd_pwd_not_match);
        } else if (newPassword != null && !newPassword.equals(confirmNewPassword)) {
            confirmNewPasswordError = Settings.GetSingltone().getAppContext().getString(R.string.account_editpwd_pwd_not_match);
        } else {
            confirmNewPasswordError = "";
        }
        this.notifyPropertyChanged(BR.confirmNewPasswordError);
        this.notifyPropertyChanged(BR.confirmNewPasswordErrorText);
    }

    /**
     * Only checks that something was typed. Whether the password is right is not decided here.
     */
    public void checkCurrentPasswordErrors() {
        if (TextUtils.isEmpty(currentPassword)) {
            currentPasswordError = Settings.GetSingltone().getAppContext().getString(R.string.account_editpwd_pwd_incorrect);
        } else {
            currentPasswordError = "";
        }
        this.notifyPropertyChanged(BR.currentPasswordError);
        this.notifyPropertyChanged(BR.currentPasswordErrorText);
    }

    /**
     * All three checks run on every call, so each field shows its own error at once, instead of
     * stopping at the first problem.
     */
    public boolean validateForm() {
        checkCurrentPasswordErrors();
        checkNewPasswordErrors();
        checkConfirmNewPasswordErrors();
        return !isCurrentPasswordError() && !isNewPasswordError() && !isConfirmNewPasswordError();
    }


    /**
     * Does not validate by itself, so callers should call validateForm first. It returns null when
     * either password is missing. The first argument is always passed as null.
     */
    public LiveData<DataWrapper<Object>> updatePassword() {
        if (currentPassword != null && newPassword != null) {
            return accountRepository.updatePassword(null, currentPassword, newPassword);
        } else {
            return null;
        }
    }

    /**
     * These setters let a caller place error text directly, for example a message from a failed
     * update, with the same notifications that the checks fire.
     */
    public void setCurrentPasswordError(String currentPasswordError) {
        this.currentPasswordError = currentPasswordError;
        this.notifyPropertyChanged(BR.currentPasswordError);
        this.notifyPropertyChanged(BR.currentPasswordErrorText);
    }

    public void setNewPasswordError(String newPasswordError) {
        this.newPasswordError = newPasswordError;
        this.notifyPropertyChanged(BR.newPasswordError);
        this.notifyPropertyChanged(BR.newPasswordErrorText);
    }

    public void setConfirmNewPasswordError(String confirmNewPasswordError) {
        this.confirmNewPasswordError = confirmNewPasswordError;
        this.notifyPropertyChanged(BR.confirmNewPasswordError);
        this.notifyPropertyChanged(BR.confirmNewPasswordErrorText);
    }

    /**
     * Returns the first error in form order, current then new then confirm, or "" when none is
     * set.
     */
    public String getTopErrorForAccessibility() {
        if (!TextUtils.isEmpty(getCurrentPasswordErrorText())) {
            return getCurrentPasswordErrorText();
        } else if (!TextUtils.isEmpty(getNewPasswordErrorText())) {
            return getNewPasswordErrorText();
        } else if (!TextUtils.isEmpty(getConfirmNewPasswordErrorText())) {
            return getConfirmNewPasswordErrorText();
        } else {
            return "";
        }
    }
}

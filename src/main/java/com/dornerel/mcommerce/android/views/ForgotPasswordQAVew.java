/*
 * Contract for a screen that collects an answer for a user's email, shows dialog, inline and email
 * errors, and navigates back to sign-in.
 */
package com.dornerel.mcommerce.android.views;

import android.content.DialogInterface;

import com.dornerel.mcommerce.android.interfaces.LoadDataView;

public interface ForgotPasswordQAVew extends LoadDataView {
    void displayError(String title, String message, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1);

    void displayInlineError(String error);

    String getEmail();

    void navigateToSignInFragment();

    void onNextClick(String answer);

    void showEmailError(int msgId);
}

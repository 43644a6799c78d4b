/*
 * Declares the reset-password layout's binding: eight final view references, the observable
 * view-model field, and static factories. The one- and three-argument inflate forms and the
 * one-argument bind pass DataBindingUtil.getDefaultComponent() on to deprecated overloads, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * and_auth_reset_password_fragment. Setting the view model is left abstract;
 * AndAuthResetPasswordFragmentBindingImpl implements it.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel;
import com.dornerel.coreui.customviews.FormEditText;

public abstract class AndAuthResetPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonSave;
    @NonNull
    public final ImageView imageViewBanner;
    @NonNull
    public final FormEditText passwordEditText;
    @NonNull
    public final LinearLayout passwordRule1Layout;
    @NonNull
    public final TextView passwordRule1TextView;
    @NonNull
    public final LinearLayout passwordRule2Layout;
    @NonNull
    public final TextView passwordRule2TextView;
    @NonNull
    public final TextView titleTextView;
    /**
     * Written by the subclass setter and returned by getResetPasswordViewModel; null until a model
     * is set.
     */
    @Bindable
    protected ResetPasswordViewModel mResetPasswordViewModel;

    /**
     * _localFieldCount is how many observable objects the subclass watches; the views arrive
     * already found and cast by the subclass.
     */
    protected AndAuthResetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonSave, ImageView imageViewBanner, FormEditText passwordEditText,
        LinearLayout passwordRule1Layout, TextView passwordRule1TextView,
        LinearLayout passwordRule2Layout, TextView passwordRule2TextView,
        TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSave = buttonSave;
        this.imageViewBanner = imageViewBanner;
        this.passwordEditText = passwordEditText;
        this.passwordRule1Layout = passwordRule1Layout;
        this.passwordRule1TextView = passwordRule1TextView;
        this.passwordRule2Layout = passwordRule2Layout;
        this.passwordRule2TextView = passwordRule2TextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Implementations store the model, observe it for property changes and request a rebind.
     */
    public abstract void setResetPasswordViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel);

    @Nullable
    public ResetPasswordViewModel getResetPasswordViewModel() {
        return mResetPasswordViewModel;
    }

    @NonNull
    public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding object created for it.
        return ViewDataBinding.<AndAuthResetPasswordFragmentBinding>inflateInternal(inflater,
          R.layout.and_auth_reset_password_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<AndAuthResetPasswordFragmentBinding>inflateInternal(inflater,
          R.layout.and_auth_reset_password_fragment, null, false, component);
    }
    @NonNull
    public static AndAuthResetPasswordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AndAuthResetPasswordFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view is expected to be the root of an and_auth_reset_password_fragment layout.
        return (AndAuthResetPasswordFragmentBinding) ViewDataBinding.bind(component, view, R.layout.and_auth_reset_password_fragment);
    }
}

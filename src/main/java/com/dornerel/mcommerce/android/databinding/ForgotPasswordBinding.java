package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Base binding of forgot_password; the fields are its views with ids.
 */
public abstract class ForgotPasswordBinding extends ViewDataBinding {

    /**
     * The layout has no views with ids and no variables, so only the root is reachable, through
     * getRoot.
     */
    protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every non-deprecated overload falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ForgotPasswordBinding>inflateInternal(inflater, R.layout.forgot_password, root, attachToRoot, component);
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller must add the root itself.
        return ViewDataBinding.<ForgotPasswordBinding>inflateInternal(inflater, R.layout.forgot_password, null, false, component);
    }

    public static ForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from forgot_password instead of inflating a new one.
        return (ForgotPasswordBinding) bind(component, view, R.layout.forgot_password);
    }
}

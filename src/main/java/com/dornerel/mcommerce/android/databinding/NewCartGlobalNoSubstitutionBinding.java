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
 * Base binding of new_cart_global_no_substitution; the fields are its views with ids.
 */
public abstract class NewCartGlobalNoSubstitutionBinding extends ViewDataBinding {

    /**
     * No view fields and no variables exist, so this binding only gives access to the root.
     */
    protected NewCartGlobalNoSubstitutionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NewCartGlobalNoSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCartGlobalNoSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Uses this layout id, so the object returned is always this binding type.
        return ViewDataBinding.<NewCartGlobalNoSubstitutionBinding>inflateInternal(inflater, R.layout.new_cart_global_no_substitution, root, attachToRoot, component);
    }

    @NonNull
    public static NewCartGlobalNoSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCartGlobalNoSubstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root's layout params are not resolved against one.
        return ViewDataBinding.<NewCartGlobalNoSubstitutionBinding>inflateInternal(inflater, R.layout.new_cart_global_no_substitution, null, false, component);
    }

    public static NewCartGlobalNoSubstitutionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewCartGlobalNoSubstitutionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from new_cart_global_no_substitution.
        return (NewCartGlobalNoSubstitutionBinding) bind(component, view, R.layout.new_cart_global_no_substitution);
    }
}

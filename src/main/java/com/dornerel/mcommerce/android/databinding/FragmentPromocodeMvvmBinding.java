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
 * Base binding of fragment_promocode_mvvm; the fields are its views with ids.
 */
public abstract class FragmentPromocodeMvvmBinding extends ViewDataBinding {

    /**
     * Receives both the promo code list and its visibility.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Set through setViewModel, not by writing the field. Only the setter registers the listener
     * and schedules a rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.PromoCodeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables registered. The implementation passes 1, for
     * the view model.
     */
    protected FragmentPromocodeMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation registers a change listener on the view model, so promoCodes and
     * promoCodeVisible changes reach the list.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PromoCodeViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.PromoCodeViewModel getViewModel() {
        // Stays null until setViewModel or setVariable assigns it.
        return mViewModel;
    }

    @NonNull
    public static FragmentPromocodeMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromocodeMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a container and attachToRoot false, the container's layout params apply but the
        // view is not added.
        return ViewDataBinding.<FragmentPromocodeMvvmBinding>inflateInternal(inflater, R.layout.fragment_promocode_mvvm, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPromocodeMvvmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromocodeMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPromocodeMvvmBinding>inflateInternal(inflater, R.layout.fragment_promocode_mvvm, null, false, component);
    }

    public static FragmentPromocodeMvvmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPromocodeMvvmBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_promocode_mvvm.
        return (FragmentPromocodeMvvmBinding) bind(component, view, R.layout.fragment_promocode_mvvm);
    }
}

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
 * Base binding of fragment_address_book; the fields are its views with ids.
 */
public abstract class FragmentAddressBookBinding extends ViewDataBinding {

    /**
     * View fields are assigned once in the constructor and stay fixed for the life of the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView addressListView;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddAddress;

    @NonNull
    public final com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave;

    /**
     * These are set only through the abstract setters, which also mark the binding dirty. Writing
     * the fields directly would not trigger a rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.AddressBookFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel mViewModel;

    protected FragmentAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView addressListView,
            com.google.android.material.floatingactionbutton.FloatingActionButton fabAddAddress,
            com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressListView = addressListView;
        this.fabAddAddress = fabAddAddress;
        this.llBottomSave = llBottomSave;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AddressBookFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.AddressBookFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAddressBookBinding>inflateInternal(inflater, R.layout.fragment_address_book, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddressBookBinding>inflateInternal(inflater, R.layout.fragment_address_book, null, false, component);
    }

    /**
     * The view must be the root of fragment_address_book, since bind uses that layout id.
     */
    public static FragmentAddressBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddressBookBinding) bind(component, view, R.layout.fragment_address_book);
    }
}

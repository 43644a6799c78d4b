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
 * Base binding of fragment_edit_dug; the fields are its views with ids.
 */
public abstract class FragmentEditDugBinding extends ViewDataBinding {

    @NonNull
    public final com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDugStores;

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText zipCodeEditText;

    @Bindable
    protected com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.EditDugViewModel mViewModel;

    /**
     * Only stores the views the subclass found in the inflated layout. llBottomSave is the
     * included button's binding, not a View. The local field count sets how many observables the
     * base class can watch.
     */
    protected FragmentEditDugBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave,
            androidx.recyclerview.widget.RecyclerView rvDugStores,
            com.dornerel.coreui.customviews.FormEditText zipCodeEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomSave = llBottomSave;
        this.rvDugStores = rvDugStores;
        this.zipCodeEditText = zipCodeEditText;
    }

    /**
     * Implementations only mark the binding dirty and request a rebind, so views refresh on the
     * next pass. The getter returns the new value at once.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.EditDriveUpAndGoFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EditDugViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.EditDugViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEditDugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads use the process-wide default component. The deprecated ones take the
        // component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditDugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEditDugBinding>inflateInternal(inflater, R.layout.fragment_edit_dug, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditDugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditDugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root is never attached and gets no parent layout params, so the
        // caller must add it.
        return ViewDataBinding.<FragmentEditDugBinding>inflateInternal(inflater, R.layout.fragment_edit_dug, null, false, component);
    }

    /**
     * Does not inflate. The view must already be the root of an inflated fragment_edit_dug.
     */
    public static FragmentEditDugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditDugBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditDugBinding) bind(component, view, R.layout.fragment_edit_dug);
    }
}

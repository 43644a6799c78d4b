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
 * Base binding of fragment_edit_password; the fields are its views with ids.
 */
public abstract class FragmentEditPasswordBinding extends ViewDataBinding {

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText editConfirmNewPassword;

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText editCurrentPassword;

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText editNewPassword;

    @NonNull
    public final com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave;

    @NonNull
    public final android.widget.ScrollView svLayout;

    @Bindable
    protected com.dornerel.mcommerce.android.ui.UpdatePasswordFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel mViewModel;

    /**
     * Only stores the views found in the inflated layout. llBottomSave is the included button's
     * binding, not a View. The local field count sets how many observables the base class can
     * watch.
     */
    protected FragmentEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.coreui.customviews.FormEditText editConfirmNewPassword,
            com.dornerel.coreui.customviews.FormEditText editCurrentPassword,
            com.dornerel.coreui.customviews.FormEditText editNewPassword,
            com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave,
            android.widget.ScrollView svLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editConfirmNewPassword = editConfirmNewPassword;
        this.editCurrentPassword = editCurrentPassword;
        this.editNewPassword = editNewPassword;
        this.llBottomSave = llBottomSave;
        this.svLayout = svLayout;
    }

    /**
     * Implementations mark the binding dirty and request a rebind, so views refresh on the next
     * pass. The getter reflects the new value immediately.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.UpdatePasswordFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.UpdatePasswordFragment getFragment() {
        return mFragment;
    }

    /**
     * Same contract as setFragment: dirty flag plus a rebind request, not an immediate view
     * update.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.UpdatePasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Prefer these overloads to the deprecated ones that take a
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEditPasswordBinding>inflateInternal(inflater, R.layout.fragment_edit_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is unattached and has no parent layout params.
        return ViewDataBinding.<FragmentEditPasswordBinding>inflateInternal(inflater, R.layout.fragment_edit_password, null, false, component);
    }

    /**
     * Does not inflate. The view must already be the root of an inflated fragment_edit_password.
     */
    public static FragmentEditPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditPasswordBinding) bind(component, view, R.layout.fragment_edit_password);
    }
}

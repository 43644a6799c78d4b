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
 * Base binding of fragment_edit_contact_phone_number; the fields are its views with ids.
 */
public abstract class FragmentEditContactPhoneNumberBinding extends ViewDataBinding {

    /**
     * The three FormEditText fields are two-way. Their value is pushed from the view model and
     * written back when it changes.
     */
    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText firstNameEditText;

    /**
     * headerTitleText and svLayout have ids only; no expression touches them.
     */
    @NonNull
    public final android.widget.TextView headerTitleText;

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText lastNameEditText;

    /**
     * The included save-button binding. Its enabled state follows the inverse of the phone error.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave;

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText phoneEditText;

    @NonNull
    public final android.widget.ScrollView svLayout;

    /**
     * Supplies the editor-action handlers and the save action. It is stored but not observed.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment mFragment;

    /**
     * The only observed variable, held in local field 0.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel mViewModel;

    /**
     * Arguments follow field name order, not layout order.
     */
    protected FragmentEditContactPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.coreui.customviews.FormEditText firstNameEditText,
            android.widget.TextView headerTitleText,
            com.dornerel.coreui.customviews.FormEditText lastNameEditText,
            com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave,
            com.dornerel.coreui.customviews.FormEditText phoneEditText,
            android.widget.ScrollView svLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameEditText = firstNameEditText;
        this.headerTitleText = headerTitleText;
        this.lastNameEditText = lastNameEditText;
        this.llBottomSave = llBottomSave;
        this.phoneEditText = phoneEditText;
        this.svLayout = svLayout;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEditContactPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditContactPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEditContactPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_contact_phone_number, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditContactPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditContactPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout params.
        return ViewDataBinding.<FragmentEditContactPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_contact_phone_number, null, false, component);
    }

    /**
     * Expects a view inflated from fragment_edit_contact_phone_number.
     */
    public static FragmentEditContactPhoneNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditContactPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditContactPhoneNumberBinding) bind(component, view, R.layout.fragment_edit_contact_phone_number);
    }
}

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
 * Base binding of fragment_add_delivery_address; the fields are its views with ids.
 */
public abstract class FragmentAddDeliveryAddressBinding extends ViewDataBinding {

    /**
     * The FormEditText fields are custom views from the coreui package, not platform EditTexts.
     */
    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText address2EditText;

    /**
     * Despite its name, addressLineTextView is a FormEditText.
     */
    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText addressLineTextView;

    @NonNull
    public final android.widget.Button btnNext;

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText cityEditText;

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText deliveryInstructionsEditText;

    /**
     * This is not a view but the binding of an included layout. Its views are reached through this
     * binding, not through fields of this class.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave;

    @NonNull
    public final com.dornerel.coreui.customviews.MessageExperience messageExperience;

    @NonNull
    public final android.widget.ScrollView scrollLayout;

    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText zipCodeEditText;

    @Bindable
    protected com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel mViewModel;

    /**
     * Parameters follow field order. Four share the FormEditText type, so a reorder that still
     * compiles can swap the inputs.
     */
    protected FragmentAddDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.coreui.customviews.FormEditText address2EditText,
            com.dornerel.coreui.customviews.FormEditText addressLineTextView,
            android.widget.Button btnNext,
            com.dornerel.coreui.customviews.FormEditText cityEditText,
            com.dornerel.coreui.customviews.FormEditText deliveryInstructionsEditText,
            com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding llBottomSave,
            com.dornerel.coreui.customviews.MessageExperience messageExperience,
            android.widget.ScrollView scrollLayout,
            com.dornerel.coreui.customviews.FormEditText zipCodeEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address2EditText = address2EditText;
        this.addressLineTextView = addressLineTextView;
        this.btnNext = btnNext;
        this.cityEditText = cityEditText;
        this.deliveryInstructionsEditText = deliveryInstructionsEditText;
        this.llBottomSave = llBottomSave;
        this.messageExperience = messageExperience;
        this.scrollLayout = scrollLayout;
        this.zipCodeEditText = zipCodeEditText;
    }

    /**
     * Implementations mark the fragment dirty and request a rebind. Null is accepted.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.AddDeliveryAddressFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAddDeliveryAddressBinding>inflateInternal(inflater, R.layout.fragment_add_delivery_address, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates unattached and with no parent, so the caller places the root.
        return ViewDataBinding.<FragmentAddDeliveryAddressBinding>inflateInternal(inflater, R.layout.fragment_add_delivery_address, null, false, component);
    }

    public static FragmentAddDeliveryAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddDeliveryAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddDeliveryAddressBinding) bind(component, view, R.layout.fragment_add_delivery_address);
    }
}

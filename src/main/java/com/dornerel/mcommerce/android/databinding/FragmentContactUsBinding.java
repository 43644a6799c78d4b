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
 * Base binding of fragment_contact_us; the fields are its views with ids.
 */
public abstract class FragmentContactUsBinding extends ViewDataBinding {

    /**
     * Each container is the binding of an included layout, not a plain View. Drive it through its
     * own variables.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.LayoutChatbotContactUsBinding chatContainer;

    @NonNull
    public final com.dornerel.mcommerce.android.databinding.LayoutMissingItemsContactUsBinding missingItemsContainer;

    @NonNull
    public final com.dornerel.mcommerce.android.databinding.LayoutMessageContactUsBinding msgContainer;

    /**
     * Supplies the click handler for all three containers. It is stored but not observed, so
     * changes inside the fragment cause no rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.ContactUsFragment mFragment;

    /**
     * The only observed variable; the implementation watches it in local field 0.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots. The implementation passes 1.
     */
    protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.dornerel.mcommerce.android.databinding.LayoutChatbotContactUsBinding chatContainer,
            com.dornerel.mcommerce.android.databinding.LayoutMissingItemsContactUsBinding missingItemsContainer,
            com.dornerel.mcommerce.android.databinding.LayoutMessageContactUsBinding msgContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatContainer = chatContainer;
        this.missingItemsContainer = missingItemsContainer;
        this.msgContainer = msgContainer;
    }

    /**
     * Passing null clears the click handler on all three containers at the next rebind.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ContactUsFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.ContactUsFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout params.
        return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
    }

    /**
     * Expects a view inflated from fragment_contact_us.
     */
    public static FragmentContactUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentContactUsBinding) bind(component, view, R.layout.fragment_contact_us);
    }
}

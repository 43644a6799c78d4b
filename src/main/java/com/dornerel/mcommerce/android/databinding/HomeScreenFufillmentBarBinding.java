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
 * Base binding of home_screen_fufillment_bar; the fields are its views with ids.
 */
public abstract class HomeScreenFufillmentBarBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root itself, and it carries a visibility binding.
     */
    @NonNull
    public final android.widget.LinearLayout fulfillmentBarLayout;

    /**
     * Sits in slot 2 of the mapped array, even though it is declared before the zip code view.
     */
    @NonNull
    public final android.widget.TextView tvFulfillmentSlot;

    /**
     * Sits in slot 1 of the mapped array.
     */
    @NonNull
    public final android.widget.TextView tvFulfillmentZipCode;

    /**
     * Write only through setViewModel. That setter also moves the property observer, which a
     * direct assignment skips.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.HomeViewModel mViewModel;

    /**
     * Not observed. Click handlers read this field at the moment of the click.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.HomeFragment mFragment;

    protected HomeScreenFufillmentBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout fulfillmentBarLayout,
            android.widget.TextView tvFulfillmentSlot,
            android.widget.TextView tvFulfillmentZipCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fulfillmentBarLayout = fulfillmentBarLayout;
        this.tvFulfillmentSlot = tvFulfillmentSlot;
        this.tvFulfillmentZipCode = tvFulfillmentZipCode;
    }

    /**
     * A null view model leaves the bar's visibility set from false and both texts null on the next
     * pass.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.HomeViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Can be changed at any time. The existing click listeners pick up the new fragment on the
     * next click.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.HomeFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.HomeFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the default binding component with the given parent for layout params.
     */
    @NonNull
    public static HomeScreenFufillmentBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeScreenFufillmentBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<HomeScreenFufillmentBarBinding>inflateInternal(inflater, R.layout.home_screen_fufillment_bar, root, attachToRoot, component);
    }

    @NonNull
    public static HomeScreenFufillmentBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeScreenFufillmentBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeScreenFufillmentBarBinding>inflateInternal(inflater, R.layout.home_screen_fufillment_bar, null, false, component);
    }

    /**
     * The view must be the root of home_screen_fufillment_bar, or the cast fails.
     */
    public static HomeScreenFufillmentBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeScreenFufillmentBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeScreenFufillmentBarBinding) bind(component, view, R.layout.home_screen_fufillment_bar);
    }
}

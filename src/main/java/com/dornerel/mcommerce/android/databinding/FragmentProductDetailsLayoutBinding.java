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
 * Base binding of fragment_product_details_layout; the fields are its views with ids.
 */
public abstract class FragmentProductDetailsLayoutBinding extends ViewDataBinding {

    /**
     * These are views of fragment_product_details_layout. They are assigned once in the
     * constructor and never null.
     */
    @NonNull
    public final android.widget.TextView dealDescription;

    @NonNull
    public final android.widget.ImageView productImage;

    @NonNull
    public final android.widget.TextView productName;

    @NonNull
    public final android.widget.TextView productPrice;

    @NonNull
    public final android.widget.TextView productPricePerUnit;

    /**
     * This is the only view here with no binding expression. It is reached by its id alone.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.widget.CustomButton quantityButtonLayout;

    /**
     * Set the variables through the setters, not by writing the fields. Only the setters raise the
     * dirty flags, notify listeners and schedule a rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.ProductDetailsFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel mViewModel;

    /**
     * View arguments follow the field order, not the layout order. The implementing class passes
     * each one from its binding slot.
     */
    protected FragmentProductDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView dealDescription,
            android.widget.ImageView productImage,
            android.widget.TextView productName,
            android.widget.TextView productPrice,
            android.widget.TextView productPricePerUnit,
            com.dornerel.mcommerce.android.widget.CustomButton quantityButtonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealDescription = dealDescription;
        this.productImage = productImage;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productPricePerUnit = productPricePerUnit;
        this.quantityButtonLayout = quantityButtonLayout;
    }

    /**
     * The implementation stores the fragment, marks it dirty, notifies BR.fragment and requests a
     * rebind.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.ProductDetailsFragment getFragment() {
        return mFragment;
    }

    /**
     * The implementation also registers a change listener on the view model. That is how its
     * property changes reach the views.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel getViewModel() {
        // Stays null until setViewModel or setVariable assigns it.
        return mViewModel;
    }

    @NonNull
    public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // All entry points inflate the same layout id. With a container and attachToRoot false,
        // the container's layout params apply but the view is not added.
        return ViewDataBinding.<FragmentProductDetailsLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_details_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductDetailsLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_details_layout, null, false, component);
    }

    public static FragmentProductDetailsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_product_details_layout.
        return (FragmentProductDetailsLayoutBinding) bind(component, view, R.layout.fragment_product_details_layout);
    }
}

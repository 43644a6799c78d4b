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
 * Base binding of promo_details_header_with_sort_and_filter; the fields are its views with ids.
 */
public abstract class PromoDetailsHeaderWithSortAndFilterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView codeTextView;

    @NonNull
    public final android.widget.TextView dealDescriptionTextView;

    @NonNull
    public final android.widget.LinearLayout dealDetailContainer;

    @NonNull
    public final android.widget.TextView dealDetailTextView;

    @NonNull
    public final android.widget.ImageView promoImageView;

    @NonNull
    public final android.widget.TextView titleTextView;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel mViewModel;

    protected PromoDetailsHeaderWithSortAndFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView codeTextView,
            android.widget.TextView dealDescriptionTextView,
            android.widget.LinearLayout dealDetailContainer,
            android.widget.TextView dealDetailTextView,
            android.widget.ImageView promoImageView,
            android.widget.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeTextView = codeTextView;
        this.dealDescriptionTextView = dealDescriptionTextView;
        this.dealDetailContainer = dealDetailContainer;
        this.dealDetailTextView = dealDetailTextView;
        this.promoImageView = promoImageView;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<PromoDetailsHeaderWithSortAndFilterBinding>inflateInternal(inflater, R.layout.promo_details_header_with_sort_and_filter, root, attachToRoot, component);
    }

    @NonNull
    public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PromoDetailsHeaderWithSortAndFilterBinding>inflateInternal(inflater, R.layout.promo_details_header_with_sort_and_filter, null, false, component);
    }

    public static PromoDetailsHeaderWithSortAndFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromoDetailsHeaderWithSortAndFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (PromoDetailsHeaderWithSortAndFilterBinding) bind(component, view, R.layout.promo_details_header_with_sort_and_filter);
    }
}

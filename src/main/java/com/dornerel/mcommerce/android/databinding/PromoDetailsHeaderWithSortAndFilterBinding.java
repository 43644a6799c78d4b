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
    public final android.widget.ImageView arrowImageView;

    @NonNull
    public final android.widget.TextView codeTextView;

    @NonNull
    public final android.widget.TextView dealDescriptionTextView;

    @NonNull
    public final android.widget.LinearLayout dealDetailContainer;

    @NonNull
    public final android.widget.TextView dealDetailTextView;

    @NonNull
    public final android.widget.LinearLayout filterContainer;

    @NonNull
    public final android.widget.LinearLayout llQualifyingItem;

    @NonNull
    public final android.widget.ImageView promoImageView;

    @NonNull
    public final android.widget.LinearLayout sortBar;

    @NonNull
    public final android.widget.LinearLayout sortFilterLayout;

    @NonNull
    public final android.widget.TextView titleTextView;

    @NonNull
    public final android.widget.TextView tvResults;

    /**
     * Set through the subclass's setViewModel, which also updates the dirty flags. Writing the
     * field directly would not trigger a rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel mViewModel;

    /**
     * The view arguments must come in this order, because each is assigned to the field of the
     * same position. _localFieldCount is the number of observable slots the subclass registers.
     */
    protected PromoDetailsHeaderWithSortAndFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView arrowImageView,
            android.widget.TextView codeTextView,
            android.widget.TextView dealDescriptionTextView,
            android.widget.LinearLayout dealDetailContainer,
            android.widget.TextView dealDetailTextView,
            android.widget.LinearLayout filterContainer,
            android.widget.LinearLayout llQualifyingItem,
            android.widget.ImageView promoImageView,
            android.widget.LinearLayout sortBar,
            android.widget.LinearLayout sortFilterLayout,
            android.widget.TextView titleTextView,
            android.widget.TextView tvResults) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImageView = arrowImageView;
        this.codeTextView = codeTextView;
        this.dealDescriptionTextView = dealDescriptionTextView;
        this.dealDetailContainer = dealDetailContainer;
        this.dealDetailTextView = dealDetailTextView;
        this.filterContainer = filterContainer;
        this.llQualifyingItem = llQualifyingItem;
        this.promoImageView = promoImageView;
        this.sortBar = sortBar;
        this.sortFilterLayout = sortFilterLayout;
        this.titleTextView = titleTextView;
        this.tvResults = tvResults;
    }

    /**
     * Implementations register the view model for property changes and request a rebind. Null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so adapters come from the default component set in
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<PromoDetailsHeaderWithSortAndFilterBinding>inflateInternal(inflater, R.layout.promo_details_header_with_sort_and_filter, root, attachToRoot, component);
    }

    @NonNull
    public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, see the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PromoDetailsHeaderWithSortAndFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_* attributes have no parent to build params from. The
        // caller must set layout params when adding the view.
        return ViewDataBinding.<PromoDetailsHeaderWithSortAndFilterBinding>inflateInternal(inflater, R.layout.promo_details_header_with_sort_and_filter, null, false, component);
    }

    /**
     * The view must be the root of promo_details_header_with_sort_and_filter, because the result
     * is cast to this type.
     */
    public static PromoDetailsHeaderWithSortAndFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromoDetailsHeaderWithSortAndFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (PromoDetailsHeaderWithSortAndFilterBinding) bind(component, view, R.layout.promo_details_header_with_sort_and_filter);
    }
}

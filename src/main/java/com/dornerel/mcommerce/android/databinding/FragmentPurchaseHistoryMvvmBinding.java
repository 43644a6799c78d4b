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
 * Base binding of fragment_purchase_history_mvvm; the fields are its views with ids.
 */
public abstract class FragmentPurchaseHistoryMvvmBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the layout's view slots and never
     * changes afterwards.
     */
    @NonNull
    public final android.widget.RadioButton buttonAllPastPurchases;

    @NonNull
    public final android.widget.RadioButton buttonMyLastOrder;

    @NonNull
    public final android.widget.RadioGroup radioGroupPurchases;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderMvvmBinding searchLayoutHeader;

    @NonNull
    public final android.widget.TextView tvEmptyList;

    /**
     * Stays null until setFragment is called; only the setter in the subclass assigns it.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass may register with
     * updateRegistration; the views must be passed in this parameter order.
     */
    protected FragmentPurchaseHistoryMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RadioButton buttonAllPastPurchases,
            android.widget.RadioButton buttonMyLastOrder,
            android.widget.RadioGroup radioGroupPurchases,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.dornerel.mcommerce.android.databinding.SearchLayoutHeaderMvvmBinding searchLayoutHeader,
            android.widget.TextView tvEmptyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAllPastPurchases = buttonAllPastPurchases;
        this.buttonMyLastOrder = buttonMyLastOrder;
        this.radioGroupPurchases = radioGroupPurchases;
        this.recyclerView = recyclerView;
        this.searchLayoutHeader = searchLayoutHeader;
        this.tvEmptyList = tvEmptyList;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, so listeners that capture
     * the fragment are rewired on the next pass.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM getFragment() {
        return mFragment;
    }

    /**
     * Implementations both store the view model and listen to its property changes, so the views
     * follow later changes as well as the swap itself.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPurchaseHistoryMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends up in inflateInternal with this layout id; the others pass the
     * default binding component.
     */
    @NonNull
    @Deprecated
    public static FragmentPurchaseHistoryMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPurchaseHistoryMvvmBinding>inflateInternal(inflater, R.layout.fragment_purchase_history_mvvm, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPurchaseHistoryMvvmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPurchaseHistoryMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout params from a container are not applied and the caller must add
        // the root view itself.
        return ViewDataBinding.<FragmentPurchaseHistoryMvvmBinding>inflateInternal(inflater, R.layout.fragment_purchase_history_mvvm, null, false, component);
    }

    /**
     * The view must be the root of this layout, carrying its binding tag; any other view cannot be
     * bound.
     */
    public static FragmentPurchaseHistoryMvvmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPurchaseHistoryMvvmBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPurchaseHistoryMvvmBinding) bind(component, view, R.layout.fragment_purchase_history_mvvm);
    }
}

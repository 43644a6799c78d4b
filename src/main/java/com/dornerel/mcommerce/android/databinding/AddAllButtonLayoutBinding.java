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
 * Base binding of add_all_button_layout; the fields are its views with ids.
 */
public abstract class AddAllButtonLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout addLastOrderLayout;

    @NonNull
    public final android.widget.Button btnAddLastOrder;

    /**
     * Read through getViewModel; only the subclass setter assigns it, then marks it dirty and
     * schedules a rebind.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel mViewModel;

    /**
     * Not observed for changes; the subclass reads it only when the button is clicked.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM mFragment;

    /**
     * _localFieldCount is the number of observable slots the subclass can register; the subclass
     * passes 1, for the view model.
     */
    protected AddAllButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout addLastOrderLayout,
            android.widget.Button btnAddLastOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLastOrderLayout = addLastOrderLayout;
        this.btnAddLastOrder = btnAddLastOrder;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.ShopByHistoryLandingFragmentMVVM getFragment() {
        return mFragment;
    }

    @NonNull
    public static AddAllButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component overloads pass a binding component through, while the plain overloads always
     * use DataBindingUtil's default one.
     */
    @NonNull
    @Deprecated
    public static AddAllButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<AddAllButtonLayoutBinding>inflateInternal(inflater, R.layout.add_all_button_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AddAllButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddAllButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<AddAllButtonLayoutBinding>inflateInternal(inflater, R.layout.add_all_button_layout, null, false, component);
    }

    public static AddAllButtonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddAllButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from add_all_button_layout.
        return (AddAllButtonLayoutBinding) bind(component, view, R.layout.add_all_button_layout);
    }
}

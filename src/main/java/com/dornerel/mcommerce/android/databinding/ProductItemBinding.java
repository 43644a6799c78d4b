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
 * Base binding of product_item; the fields are its views with ids.
 */
public abstract class ProductItemBinding extends ViewDataBinding {

    /**
     * These ten view fields are assigned once in the constructor and never reassigned, so a
     * reference taken from them stays valid for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final com.dornerel.mcommerce.android.customviews.CouponView offer;

    @NonNull
    public final com.dornerel.mcommerce.android.customviews.ProductPriceView price;

    @NonNull
    public final android.widget.TextView restrictedOverlay;

    @NonNull
    public final com.dornerel.coreui.customviews.StepperView stepper;

    @NonNull
    public final android.widget.TextView tvBogo;

    @NonNull
    public final android.widget.TextView tvBuyItAgain;

    @NonNull
    public final android.widget.TextView tvSponsored;

    @NonNull
    public final android.widget.TextView tvViewSimilar;

    /**
     * Holds the last product passed to setProduct and stays null until then; getProduct returns
     * this same reference.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

    /**
     * Starts at 0 until setPosition is called.
     */
    @Bindable
    protected int mPosition;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

    /**
     * The subclass passes the views already cast, and _localFieldCount is how many observable
     * sources it may register.
     */
    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView description,
            android.widget.ImageView image,
            com.dornerel.mcommerce.android.customviews.CouponView offer,
            com.dornerel.mcommerce.android.customviews.ProductPriceView price,
            android.widget.TextView restrictedOverlay,
            com.dornerel.coreui.customviews.StepperView stepper,
            android.widget.TextView tvBogo,
            android.widget.TextView tvBuyItAgain,
            android.widget.TextView tvSponsored,
            android.widget.TextView tvViewSimilar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.image = image;
        this.offer = offer;
        this.price = price;
        this.restrictedOverlay = restrictedOverlay;
        this.stepper = stepper;
        this.tvBogo = tvBogo;
        this.tvBuyItAgain = tvBuyItAgain;
        this.tvSponsored = tvSponsored;
        this.tvViewSimilar = tvViewSimilar;
    }

    /**
     * The setter is abstract so that the subclass can set its dirty bit and queue a rebind.
     * Writing mProduct directly would change nothing on screen.
     */
    public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

    @Nullable
    public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
        return mProduct;
    }

    public abstract void setPosition(int position);


    public int getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A null component falls back to the default DataBindingUtil component.
     */
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, root, attachToRoot, component);
    }

    /**
     * This inflates with no parent and does not attach.
     */
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, null, false, component);
    }

    /**
     * The view must be the root of a product_item layout.
     */
    public static ProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProductItemBinding) bind(component, view, R.layout.product_item);
    }
}

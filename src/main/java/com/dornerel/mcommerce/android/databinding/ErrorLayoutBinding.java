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
 * Base binding of error_layout; the fields are its views with ids.
 */
public abstract class ErrorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnTryAgain;

    @NonNull
    public final android.widget.LinearLayout errorLayout;

    @NonNull
    public final android.widget.TextView tvErrorMessage;

    /**
     * False until setIsVisible is called.
     */
    @Bindable
    protected boolean mIsVisible;

    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    protected ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnTryAgain,
            android.widget.LinearLayout errorLayout,
            android.widget.TextView tvErrorMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgain = btnTryAgain;
        this.errorLayout = errorLayout;
        this.tvErrorMessage = tvErrorMessage;
    }

    /**
     * Implementations mark the value dirty and request a rebind. Writing mIsVisible directly would
     * not update errorLayout.
     */
    public abstract void setIsVisible(boolean isVisible);


    public boolean getIsVisible() {
        return mIsVisible;
    }

    /**
     * A null listener is accepted and passed to btnTryAgain unchanged.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ErrorLayoutBinding>inflateInternal(inflater, R.layout.error_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root.
        return ViewDataBinding.<ErrorLayoutBinding>inflateInternal(inflater, R.layout.error_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from error_layout instead of inflating a new one.
     */
    public static ErrorLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ErrorLayoutBinding) bind(component, view, R.layout.error_layout);
    }
}

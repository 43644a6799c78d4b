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
 * Base binding of item_cancel_reason; the fields are its views with ids.
 */
public abstract class ItemCancelReasonBinding extends ViewDataBinding {

    /**
     * The radio button whose text and checked state are both bound.
     */
    @NonNull
    public final android.widget.RadioButton rbReason;

    /**
     * Source of rbReason's text; a null model gives null text.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.model.ReasonItem mModel;

    /**
     * Checked state for rbReason; it is false until setIsChecked is called.
     */
    @Bindable
    protected boolean mIsChecked;

    protected ItemCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RadioButton rbReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbReason = rbReason;
    }

    /**
     * Implementations must mark the model dirty and request a rebind; a plain field write would
     * not reach the view.
     */
    public abstract void setModel(@Nullable com.dornerel.mcommerce.android.model.ReasonItem model);

    @Nullable
    public com.dornerel.mcommerce.android.model.ReasonItem getModel() {
        return mModel;
    }

    /**
     * Same contract as setModel, for the checked state only.
     */
    public abstract void setIsChecked(boolean isChecked);


    public boolean getIsChecked() {
        return mIsChecked;
    }

    @NonNull
    public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the component overloads are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemCancelReasonBinding>inflateInternal(inflater, R.layout.item_cancel_reason, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCancelReasonBinding>inflateInternal(inflater, R.layout.item_cancel_reason, null, false, component);
    }

    public static ItemCancelReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCancelReasonBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must be the root of item_cancel_reason.
        return (ItemCancelReasonBinding) bind(component, view, R.layout.item_cancel_reason);
    }
}

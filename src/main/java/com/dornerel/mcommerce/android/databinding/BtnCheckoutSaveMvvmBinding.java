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
 * Base binding of btn_checkout_save_mvvm; the fields are its views with ids.
 */
public abstract class BtnCheckoutSaveMvvmBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSave;

    @NonNull
    public final androidx.cardview.widget.CardView layoutSave;

    /**
     * The label and content description are separate values and are set one at a time.
     */
    @Bindable
    protected String mButtonContentDescription;

    /**
     * These are boxed, so null can be passed as well as true and false.
     */
    @Bindable
    protected Boolean mIsEnabled;

    @Bindable
    protected Boolean mIsVisible;

    /**
     * The click handler is passed in as a variable instead of being routed to a fragment method.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    @Bindable
    protected String mButtonLabelName;

    protected BtnCheckoutSaveMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnSave,
            androidx.cardview.widget.CardView layoutSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.layoutSave = layoutSave;
    }

    /**
     * The setters are left to the implementation. The getters here only return the last value
     * stored in the field.
     */
    public abstract void setButtonContentDescription(@Nullable String buttonContentDescription);

    @Nullable
    public String getButtonContentDescription() {
        return mButtonContentDescription;
    }

    public abstract void setIsEnabled(@Nullable Boolean isEnabled);

    @Nullable
    public Boolean getIsEnabled() {
        return mIsEnabled;
    }

    public abstract void setIsVisible(@Nullable Boolean isVisible);

    @Nullable
    public Boolean getIsVisible() {
        return mIsVisible;
    }

    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setButtonLabelName(@Nullable String buttonLabelName);

    @Nullable
    public String getButtonLabelName() {
        return mButtonLabelName;
    }

    @NonNull
    public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default DataBindingComponent; the overloads that take a component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<BtnCheckoutSaveMvvmBinding>inflateInternal(inflater, R.layout.btn_checkout_save_mvvm, root, attachToRoot, component);
    }

    @NonNull
    public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BtnCheckoutSaveMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BtnCheckoutSaveMvvmBinding>inflateInternal(inflater, R.layout.btn_checkout_save_mvvm, null, false, component);
    }

    /**
     * The view must be the root of a btn_checkout_save_mvvm layout.
     */
    public static BtnCheckoutSaveMvvmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BtnCheckoutSaveMvvmBinding bind(@NonNull View view, @Nullable Object component) {
        return (BtnCheckoutSaveMvvmBinding) bind(component, view, R.layout.btn_checkout_save_mvvm);
    }
}

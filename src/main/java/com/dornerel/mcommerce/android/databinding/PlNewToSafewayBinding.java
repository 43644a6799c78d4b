/*
 * Declares typed references to the views of a zip-code entry screen, plus two bindable variables:
 * a fragment and a view model. The concrete subclass pulls the views out of its bindings array and
 * implements the setters. The static inflate and bind factories resolve this layout through
 * ViewDataBinding. Overloads that take no component pass DataBindingUtil's default component. The
 * getters only return the stored fields; setting them is left to the subclass so it can mark dirty
 * state and request a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.NewToSafeway;
import com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel;

public abstract class PlNewToSafewayBinding extends ViewDataBinding {

    @NonNull
    public final Button btnUseLoc;
    @NonNull
    public final FormEditText etZipCode;
    @NonNull
    public final ImageView imageViewBanner;
    @NonNull
    public final TextView layoutTextview;
    @NonNull
    public final Button linkTextSignin;
    @NonNull
    public final MessageExperience messageExperience;
    @NonNull
    public final RelativeLayout relData;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout rootContent;
    @NonNull
    public final View sepLine;
    @NonNull
    public final TextView textAlreadyHaveAccout;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout wrapperSigninlink;
    @NonNull
    public final TextView zipCodeError;
    /**
     * Written only through the subclass's setFragment, which also marks the fragment dirty.
     */
    @Bindable
    protected NewToSafeway mFragment;
    @Bindable
    protected NewToSafewayViewModel mViewModel;

    /**
     * Stores the views exactly as the subclass passes them. _localFieldCount tells ViewDataBinding
     * how many observable slots to reserve.
     */
    protected PlNewToSafewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnUseLoc, FormEditText etZipCode, ImageView imageViewBanner,
        TextView layoutTextview, Button linkTextSignin, MessageExperience messageExperience,
        RelativeLayout relData, RelativeLayout root, RelativeLayout rootContent, View sepLine,
        TextView textAlreadyHaveAccout, TextView title, RelativeLayout wrapperSigninlink,
        TextView zipCodeError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUseLoc = btnUseLoc;
        this.etZipCode = etZipCode;
        this.imageViewBanner = imageViewBanner;
        this.layoutTextview = layoutTextview;
        this.linkTextSignin = linkTextSignin;
        this.messageExperience = messageExperience;
        this.relData = relData;
        this.root = root;
        this.rootContent = rootContent;
        this.sepLine = sepLine;
        this.textAlreadyHaveAccout = textAlreadyHaveAccout;
        this.title = title;
        this.wrapperSigninlink = wrapperSigninlink;
        this.zipCodeError = zipCodeError;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout parameters, as with LayoutInflater.
     */
    public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding created for
        // it, typed as this class.
        return ViewDataBinding.<PlNewToSafewayBinding>inflateInternal(inflater, R.layout.pl_new_to_safeway, root, attachToRoot, component);
    }

    public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlNewToSafewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attaching, the view comes back detached and without parent
        // layout parameters.
        return ViewDataBinding.<PlNewToSafewayBinding>inflateInternal(inflater, R.layout.pl_new_to_safeway, null, false, component);
    }

    public static PlNewToSafewayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlNewToSafewayBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a root view already inflated from this layout; the cast assumes that layout id
        // maps to this binding type.
        return (PlNewToSafewayBinding)bind(component, view, R.layout.pl_new_to_safeway);
    }

    /**
     * Abstract so the implementation can record the change in its dirty flags before rebinding.
     */
    public abstract void setFragment(@Nullable NewToSafeway Fragment);

    @Nullable
    public NewToSafeway getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable NewToSafewayViewModel viewModel);

    @Nullable
    public NewToSafewayViewModel getViewModel() {
        return mViewModel;
    }
}

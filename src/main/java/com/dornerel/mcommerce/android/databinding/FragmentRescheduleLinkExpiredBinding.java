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
 * Base binding of fragment_reschedule_link_expired; the fields are its views with ids.
 */
public abstract class FragmentRescheduleLinkExpiredBinding extends ViewDataBinding {

    /**
     * The only view in this layout with an id; it is assigned once in the constructor.
     */
    @NonNull
    public final android.widget.Button btnGoHome;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.RescheduleLinkExpiredViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass may register.
     */
    protected FragmentRescheduleLinkExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnGoHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoHome = btnGoHome;
    }

    /**
     * Implementations store the view model that the button's click handler reads at the moment of
     * the click.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.RescheduleLinkExpiredViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.RescheduleLinkExpiredViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRescheduleLinkExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRescheduleLinkExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with this layout id.
        return ViewDataBinding.<FragmentRescheduleLinkExpiredBinding>inflateInternal(inflater, R.layout.fragment_reschedule_link_expired, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRescheduleLinkExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRescheduleLinkExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller must add the root view itself.
        return ViewDataBinding.<FragmentRescheduleLinkExpiredBinding>inflateInternal(inflater, R.layout.fragment_reschedule_link_expired, null, false, component);
    }

    public static FragmentRescheduleLinkExpiredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout, carrying its binding tag.
     */
    @Deprecated
    public static FragmentRescheduleLinkExpiredBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRescheduleLinkExpiredBinding) bind(component, view, R.layout.fragment_reschedule_link_expired);
    }
}

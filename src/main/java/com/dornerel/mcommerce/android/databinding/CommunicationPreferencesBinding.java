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
 * Base binding of communication_preferences; the fields are its views with ids.
 */
public abstract class CommunicationPreferencesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat groceryDeliverySwitch;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat j4URecallsSwitch;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat j4USwitch;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat pushSwitch;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat weeklySpecialsSwitch;

    /**
     * Both variables change only through the abstract setters; the getters return null until then.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel mViewModel;

    /**
     * Keeps the five switches passed in by the subclass. The fields are final and never
     * reassigned.
     */
    protected CommunicationPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.SwitchCompat groceryDeliverySwitch,
            androidx.appcompat.widget.SwitchCompat j4URecallsSwitch,
            androidx.appcompat.widget.SwitchCompat j4USwitch,
            androidx.appcompat.widget.SwitchCompat pushSwitch,
            androidx.appcompat.widget.SwitchCompat weeklySpecialsSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groceryDeliverySwitch = groceryDeliverySwitch;
        this.j4URecallsSwitch = j4URecallsSwitch;
        this.j4USwitch = j4USwitch;
        this.pushSwitch = pushSwitch;
        this.weeklySpecialsSwitch = weeklySpecialsSwitch;
    }

    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. The view attaches to root only when attachToRoot is true;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static CommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The overloads taking a component are deprecated; the others pass DataBindingUtil's default
     * component here.
     */
    @NonNull
    @Deprecated
    public static CommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CommunicationPreferencesBinding>inflateInternal(inflater, R.layout.communication_preferences, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root has no container layout parameters.
     */
    @NonNull
    public static CommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommunicationPreferencesBinding>inflateInternal(inflater, R.layout.communication_preferences, null, false, component);
    }

    /**
     * Binds a view already inflated from communication_preferences, using the default component.
     */
    public static CommunicationPreferencesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunicationPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type.
        return (CommunicationPreferencesBinding) bind(component, view, R.layout.communication_preferences);
    }
}

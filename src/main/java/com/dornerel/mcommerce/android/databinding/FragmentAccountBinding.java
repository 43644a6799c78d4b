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
 * Base binding of fragment_account; the fields are its views with ids.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {

    /**
     * Fields are in alphabetical order of their ids and match the constructor parameters one for
     * one.
     */
    @NonNull
    public final android.widget.TextView accountFirstname;

    /**
     * Declared as a plain View, so callers need a cast for anything a subtype adds.
     */
    @NonNull
    public final android.view.View chatBotBtn;

    /**
     * Sections share one shape: an Error View, a Head LinearLayout and an Rl RelativeLayout, plus
     * Content and ErrorMsg TextViews where the section shows text. commPref and updatePassword
     * have no Content or ErrorMsg fields.
     */
    @NonNull
    public final android.view.View commPrefError;

    @NonNull
    public final android.widget.LinearLayout commPrefHead;

    @NonNull
    public final android.widget.RelativeLayout commPrefRl;

    @NonNull
    public final android.widget.TextView currentYear;

    @NonNull
    public final android.widget.TextView currentYearAmt;

    @NonNull
    public final android.widget.TextView delSubsContent;

    /**
     * Named ContentErr, unlike the ErrorMsg fields of the other sections, so a search for ErrorMsg
     * misses it.
     */
    @NonNull
    public final android.widget.TextView delSubsContentErr;

    @NonNull
    public final android.view.View delSubsError;

    @NonNull
    public final android.widget.LinearLayout delSubsHead;

    @NonNull
    public final android.widget.RelativeLayout delSubsRl;

    @NonNull
    public final android.widget.TextView deliveryAddressContent;

    @NonNull
    public final android.view.View deliveryAddressError;

    @NonNull
    public final android.widget.TextView deliveryAddressErrorMsg;

    @NonNull
    public final android.widget.LinearLayout deliveryAddressHead;

    @NonNull
    public final android.widget.RelativeLayout deliveryAddressRl;

    /**
     * Only the deliveryAddress section has a Type field.
     */
    @NonNull
    public final android.widget.TextView deliveryAddressType;

    @NonNull
    public final android.widget.TextView deliveryContactContent;

    @NonNull
    public final android.view.View deliveryContactError;

    @NonNull
    public final android.widget.TextView deliveryContactErrorMsg;

    @NonNull
    public final android.widget.LinearLayout deliveryContactHead;

    @NonNull
    public final android.widget.RelativeLayout deliveryContactRl;

    @NonNull
    public final android.widget.TextView deliveryZipCodeTextView;

    /**
     * dividerLine1 to dividerLine9 are plain Views. The number is part of the id, not an index.
     */
    @NonNull
    public final android.view.View dividerLine1;

    @NonNull
    public final android.view.View dividerLine2;

    @NonNull
    public final android.view.View dividerLine3;

    @NonNull
    public final android.view.View dividerLine4;

    @NonNull
    public final android.view.View dividerLine5;

    @NonNull
    public final android.view.View dividerLine6;

    @NonNull
    public final android.view.View dividerLine7;

    @NonNull
    public final android.view.View dividerLine8;

    @NonNull
    public final android.view.View dividerLine9;

    @NonNull
    public final android.widget.TextView dugAddressContent;

    @NonNull
    public final android.view.View dugAddressError;

    @NonNull
    public final android.widget.TextView dugAddressErrorMsg;

    @NonNull
    public final android.widget.LinearLayout dugAddressHead;

    @NonNull
    public final android.widget.RelativeLayout dugAddressRl;

    @NonNull
    public final android.widget.TextView emailContent;

    @NonNull
    public final android.view.View emailError;

    @NonNull
    public final android.widget.TextView emailErrorMsg;

    @NonNull
    public final android.widget.LinearLayout emailHead;

    @NonNull
    public final android.widget.RelativeLayout emailRl;

    /**
     * The only ImageView among the fields.
     */
    @NonNull
    public final android.widget.ImageView icJ4u;

    @NonNull
    public final android.widget.TextView lifetime;

    @NonNull
    public final android.widget.TextView lifetimeAmt;

    /**
     * panel1 is a CardView while panel2 to panel5 are LinearLayouts, so code that handles all
     * panels alike must use a common type such as ViewGroup.
     */
    @NonNull
    public final androidx.cardview.widget.CardView panel1;

    @NonNull
    public final android.widget.LinearLayout panel2;

    @NonNull
    public final android.widget.LinearLayout panel3;

    @NonNull
    public final android.widget.LinearLayout panel4;

    @NonNull
    public final android.widget.LinearLayout panel5;

    @NonNull
    public final android.widget.TextView savingsSummary;

    @NonNull
    public final android.widget.TextView storePhoneContent;

    @NonNull
    public final android.view.View storePhoneError;

    @NonNull
    public final android.widget.TextView storePhoneErrorMsg;

    @NonNull
    public final android.widget.LinearLayout storePhoneHead;

    @NonNull
    public final android.widget.RelativeLayout storePhoneRl;

    @NonNull
    public final android.view.View updatePasswordError;

    @NonNull
    public final android.widget.LinearLayout updatePasswordHead;

    @NonNull
    public final android.widget.RelativeLayout updatePasswordRl;

    /**
     * Null until setFragment is called. Since it is bindable, changes must go through the setter
     * for the views to update.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.ui.AccountFragment mFragment;

    /**
     * Follows the same rule as mFragment: null until set, and changed only through the setter.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.AccountViewModel mViewModel;

    /**
     * Views arrive by position in the same order as the fields. Many share the type View or
     * TextView, so reordering these parameters without the matching change in the subclass still
     * compiles but binds the wrong views.
     */
    protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView accountFirstname,
            android.view.View chatBotBtn,
            android.view.View commPrefError,
            android.widget.LinearLayout commPrefHead,
            android.widget.RelativeLayout commPrefRl,
            android.widget.TextView currentYear,
            android.widget.TextView currentYearAmt,
            android.widget.TextView delSubsContent,
            android.widget.TextView delSubsContentErr,
            android.view.View delSubsError,
            android.widget.LinearLayout delSubsHead,
            android.widget.RelativeLayout delSubsRl,
            android.widget.TextView deliveryAddressContent,
            android.view.View deliveryAddressError,
            android.widget.TextView deliveryAddressErrorMsg,
            android.widget.LinearLayout deliveryAddressHead,
            android.widget.RelativeLayout deliveryAddressRl,
            android.widget.TextView deliveryAddressType,
            android.widget.TextView deliveryContactContent,
            android.view.View deliveryContactError,
            android.widget.TextView deliveryContactErrorMsg,
            android.widget.LinearLayout deliveryContactHead,
            android.widget.RelativeLayout deliveryContactRl,
            android.widget.TextView deliveryZipCodeTextView,
            android.view.View dividerLine1,
            android.view.View dividerLine2,
            android.view.View dividerLine3,
            android.view.View dividerLine4,
            android.view.View dividerLine5,
            android.view.View dividerLine6,
            android.view.View dividerLine7,
            android.view.View dividerLine8,
            android.view.View dividerLine9,
            android.widget.TextView dugAddressContent,
            android.view.View dugAddressError,
            android.widget.TextView dugAddressErrorMsg,
            android.widget.LinearLayout dugAddressHead,
            android.widget.RelativeLayout dugAddressRl,
            android.widget.TextView emailContent,
            android.view.View emailError,
            android.widget.TextView emailErrorMsg,
            android.widget.LinearLayout emailHead,
            android.widget.RelativeLayout emailRl,
            android.widget.ImageView icJ4u,
            android.widget.TextView lifetime,
            android.widget.TextView lifetimeAmt,
            androidx.cardview.widget.CardView panel1,
            android.widget.LinearLayout panel2,
            android.widget.LinearLayout panel3,
            android.widget.LinearLayout panel4,
            android.widget.LinearLayout panel5,
            android.widget.TextView savingsSummary,
            android.widget.TextView storePhoneContent,
            android.view.View storePhoneError,
            android.widget.TextView storePhoneErrorMsg,
            android.widget.LinearLayout storePhoneHead,
            android.widget.RelativeLayout storePhoneRl,
            android.view.View updatePasswordError,
            android.widget.LinearLayout updatePasswordHead,
            android.widget.RelativeLayout updatePasswordRl) {
        // The superclass constructor must run first. The local field count is passed through
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountFirstname = accountFirstname;
        this.chatBotBtn = chatBotBtn;
        this.commPrefError = commPrefError;
        this.commPrefHead = commPrefHead;
        this.commPrefRl = commPrefRl;
        this.currentYear = currentYear;
        this.currentYearAmt = currentYearAmt;
        this.delSubsContent = delSubsContent;
        this.delSubsContentErr = delSubsContentErr;
        this.delSubsError = delSubsError;
        this.delSubsHead = delSubsHead;
        this.delSubsRl = delSubsRl;
        this.deliveryAddressContent = deliveryAddressContent;
        this.deliveryAddressError = deliveryAddressError;
        this.deliveryAddressErrorMsg = deliveryAddressErrorMsg;
        this.deliveryAddressHead = deliveryAddressHead;
        this.deliveryAddressRl = deliveryAddressRl;
        this.deliveryAddressType = deliveryAddressType;
        this.deliveryContactContent = deliveryContactContent;
        this.deliveryContactError = deliveryContactError;
        this.deliveryContactErrorMsg = deliveryContactErrorMsg;
        this.deliveryContactHead = deliveryContactHead;
        this.deliveryContactRl = deliveryContactRl;
        this.deliveryZipCodeTextView = deliveryZipCodeTextView;
        this.dividerLine1 = dividerLine1;
        this.dividerLine2 = dividerLine2;
        this.dividerLine3 = dividerLine3;
        this.dividerLine4 = dividerLine4;
        this.dividerLine5 = dividerLine5;
        this.dividerLine6 = dividerLine6;
        this.dividerLine7 = dividerLine7;
        this.dividerLine8 = dividerLine8;
        this.dividerLine9 = dividerLine9;
        this.dugAddressContent = dugAddressContent;
        this.dugAddressError = dugAddressError;
        this.dugAddressErrorMsg = dugAddressErrorMsg;
        this.dugAddressHead = dugAddressHead;
        this.dugAddressRl = dugAddressRl;
        this.emailContent = emailContent;
        this.emailError = emailError;
        this.emailErrorMsg = emailErrorMsg;
        this.emailHead = emailHead;
        this.emailRl = emailRl;
        this.icJ4u = icJ4u;
        this.lifetime = lifetime;
        this.lifetimeAmt = lifetimeAmt;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.savingsSummary = savingsSummary;
        this.storePhoneContent = storePhoneContent;
        this.storePhoneError = storePhoneError;
        this.storePhoneErrorMsg = storePhoneErrorMsg;
        this.storePhoneHead = storePhoneHead;
        this.storePhoneRl = storePhoneRl;
        this.updatePasswordError = updatePasswordError;
        this.updatePasswordHead = updatePasswordHead;
        this.updatePasswordRl = updatePasswordRl;
    }

    /**
     * Implementations flag the new value dirty and request a rebind. Assigning mFragment directly
     * skips both.
     */
    public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.AccountFragment fragment);

    @Nullable
    public com.dornerel.mcommerce.android.ui.AccountFragment getFragment() {
        return mFragment;
    }

    /**
     * Works like setFragment, and a null view model is accepted.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AccountViewModel viewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.AccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The deprecated overloads take an explicit component. The others pass the default one.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller places the root.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
    }

    public static FragmentAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_account instead of inflating a new one.
        return (FragmentAccountBinding) bind(component, view, R.layout.fragment_account);
    }
}

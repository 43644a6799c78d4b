/*
 * Holds typed, non-null references to the views of the order_info_layout layout, plus an included
 * save-button binding and two bindable variables: a view model and a fragment. Subclasses
 * implement the two setters, and the getters return whatever those setters last stored. The static
 * inflate and bind overloads all resolve to the same layout resource. The overloads that take no
 * component pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.customviews.DatePicker;
import com.dornerel.mcommerce.android.customviews.TimePicker;
import com.dornerel.mcommerce.android.ui.OrderInfoFragment;
import com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel;
import com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView;

/**
 * Each view field is final and set only in the constructor, so the view references never change
 * after construction.
 */
public abstract class OrderInfoLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImg;

    @NonNull
    public final ButtonAnnouncingTextView changeAddressTv;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final Guideline datePickerGuideline;

    @NonNull
    public final View dateTimeSeparator;

    @NonNull
    public final TextView dateTimeTv;

    @NonNull
    public final Button deliveryTypeAttendedBtn;

    @NonNull
    public final TextView deliveryTypeSubtextTv;

    @NonNull
    public final Button deliveryTypeUnattendedBtn;

    @NonNull
    public final LinearLayout deliveryWindowBtnLayout;

    @NonNull
    public final Button deliveryWindowFourBtn;

    @NonNull
    public final TextView deliveryWindowHeld;

    @NonNull
    public final Button deliveryWindowOneBtn;

    @NonNull
    public final TextView deliveryWindowTv;

    @NonNull
    public final Button deliveryWindowTwoBtn;

    @NonNull
    public final TextView dugEarliestDeliveryNote;

    /**
     * This is the binding of an included layout, not a view. The constructor links it to this
     * binding as its container.
     */
    @NonNull
    public final BtnCheckoutSaveMvvmBinding llBottomSave;

    @NonNull
    public final MessageExperience msgExpAttendedUnattended;

    @NonNull
    public final MessageExperience msgExpDeliveryWindow;

    @NonNull
    public final MessageExperience msgExpTimeSlots;

    @NonNull
    public final TextView orderTypeAddressTv;

    @NonNull
    public final Button orderTypeDeliveryBtn;

    @NonNull
    public final Button orderTypeDugBtn;

    @NonNull
    public final View orderTypeSeparator;

    @NonNull
    public final TextView orderTypeTitleTV;

    @NonNull
    public final TextView pickerNote;

    @NonNull
    public final TextView pickerNotePlease;

    @NonNull
    public final TextView prebookDeliveryAddressInfo;

    @NonNull
    public final NestedScrollView svLayout;

    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final TextView tvNoSlotsAvailable;

    @NonNull
    public final TextView userFullNameTv;

    @NonNull
    public final TextView wugPickupInstructionsMsg;

    /**
     * Stays null until a subclass setter stores a value. getViewModel returns this field
     * unchanged.
     */
    @Bindable
    protected OrderInfoViewModel mViewModel;

    /**
     * Same rule as mViewModel: this field is written by the subclass's setFragment and read back
     * through getFragment.
     */
    @Bindable
    protected OrderInfoFragment mFragment;

    /**
     * A subclass must pass the views in exactly this parameter order. _localFieldCount tells the
     * superclass how many observable slots to track.
     */
    protected OrderInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerImg, ButtonAnnouncingTextView changeAddressTv, RelativeLayout container,
                                     DatePicker datePicker, Guideline datePickerGuideline, View dateTimeSeparator,
                                     TextView dateTimeTv, Button deliveryTypeAttendedBtn, TextView deliveryTypeSubtextTv,
                                     Button deliveryTypeUnattendedBtn, LinearLayout deliveryWindowBtnLayout,
                                     Button deliveryWindowFourBtn, TextView deliveryWindowHeld, Button deliveryWindowOneBtn,
                                     TextView deliveryWindowTv, Button deliveryWindowTwoBtn, TextView dugEarliestDeliveryNote,
                                     BtnCheckoutSaveMvvmBinding llBottomSave, MessageExperience msgExpAttendedUnattended,
                                     MessageExperience msgExpDeliveryWindow, MessageExperience msgExpTimeSlots,
                                     TextView orderTypeAddressTv, Button orderTypeDeliveryBtn, Button orderTypeDugBtn,
                                     View orderTypeSeparator, TextView orderTypeTitleTV, TextView pickerNote,
                                     TextView pickerNotePlease, TextView prebookDeliveryAddressInfo,
                                     NestedScrollView svLayout, TimePicker timePicker, TextView tvNoSlotsAvailable,
                                     TextView userFullNameTv, TextView wugPickupInstructionsMsg) {
        // The superclass must be initialised before setContainedBinding is called further down.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImg = bannerImg;
        this.changeAddressTv = changeAddressTv;
        this.container = container;
        this.datePicker = datePicker;
        this.datePickerGuideline = datePickerGuideline;
        this.dateTimeSeparator = dateTimeSeparator;
        this.dateTimeTv = dateTimeTv;
        this.deliveryTypeAttendedBtn = deliveryTypeAttendedBtn;
        this.deliveryTypeSubtextTv = deliveryTypeSubtextTv;
        this.deliveryTypeUnattendedBtn = deliveryTypeUnattendedBtn;
        this.deliveryWindowBtnLayout = deliveryWindowBtnLayout;
        this.deliveryWindowFourBtn = deliveryWindowFourBtn;
        this.deliveryWindowHeld = deliveryWindowHeld;
        this.deliveryWindowOneBtn = deliveryWindowOneBtn;
        this.deliveryWindowTv = deliveryWindowTv;
        this.deliveryWindowTwoBtn = deliveryWindowTwoBtn;
        this.dugEarliestDeliveryNote = dugEarliestDeliveryNote;
        this.llBottomSave = llBottomSave;
        // Registers the included binding with this one as its container, right after the field is
        // assigned, so the two bindings stay linked.
        setContainedBinding(this.llBottomSave);
        this.msgExpAttendedUnattended = msgExpAttendedUnattended;
        this.msgExpDeliveryWindow = msgExpDeliveryWindow;
        this.msgExpTimeSlots = msgExpTimeSlots;
        this.orderTypeAddressTv = orderTypeAddressTv;
        this.orderTypeDeliveryBtn = orderTypeDeliveryBtn;
        this.orderTypeDugBtn = orderTypeDugBtn;
        this.orderTypeSeparator = orderTypeSeparator;
        this.orderTypeTitleTV = orderTypeTitleTV;
        this.pickerNote = pickerNote;
        this.pickerNotePlease = pickerNotePlease;
        this.prebookDeliveryAddressInfo = prebookDeliveryAddressInfo;
        this.svLayout = svLayout;
        this.timePicker = timePicker;
        this.tvNoSlotsAvailable = tvNoSlotsAvailable;
        this.userFullNameTv = userFullNameTv;
        this.wugPickupInstructionsMsg = wugPickupInstructionsMsg;
    }

    /**
     * The implementation is expected to store the value in mViewModel, because getViewModel reads
     * only that field.
     */
    public abstract void setViewModel(@Nullable OrderInfoViewModel viewModel);

    @Nullable
    public OrderInfoViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable OrderInfoFragment fragment);

    @Nullable
    public OrderInfoFragment getFragment() {
        return mFragment;
    }

    /**
     * root supplies layout params for the inflated view, and the view is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed through to inflateInternal as given, so a null component is not
     * replaced with the default here.
     */
    @NonNull
    @Deprecated
    public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderInfoLayoutBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.order_info_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching. LayoutInflater then ignores the layout params of
     * the layout's root element.
     */
    @NonNull
    public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderInfoLayoutBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.order_info_layout, null, false, component);
    }

    /**
     * Binds a view that was already inflated from order_info_layout rather than inflating a new
     * one.
     */
    public static OrderInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type using the order_info_layout layout id.
        return (OrderInfoLayoutBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.order_info_layout);
    }
}

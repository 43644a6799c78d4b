/*
 * Shows one pending order on a card by copying fields of an OrderDetails and an edit click
 * listener onto its views. Each setter stores its value, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later copies the flags and clears them under the lock, then updates only
 * the views those bits cover. Bit 0x1 marks the listener, 0x2 the order, and 0x4 the full bind
 * that invalidateAll requests. The constructor maps the inflated tree into a 23-slot array and
 * passes the typed views to the superclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.OrderHistoryAdapter;
import com.dornerel.mcommerce.android.model.order.OrderDetails;
import com.dornerel.mcommerce.android.util.DataBindingAdapter;

public class OrderHistoryPendingOrderBindingImpl extends OrderHistoryPendingOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have an id but no bound expression, and each number is its slot in the
        // bindings array. Slot 0 is the root card, slots 1 to 12 are bound views and slots 13 to
        // 22 are these id-only views, which is why mapBindings is asked for 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_status_container, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.order_status_card, 15);
        sViewsWithIds.put(R.id.edit_pencil_image_view, 16);
        sViewsWithIds.put(R.id.divider_line, 17);
        sViewsWithIds.put(R.id.orderInfo_txt, 18);
        sViewsWithIds.put(R.id.divider_line_two, 19);
        sViewsWithIds.put(R.id.estimatedTotalLabel, 20);
        sViewsWithIds.put(R.id.edit_button, 21);
        sViewsWithIds.put(R.id.viewSnapGotoWebBg, 22);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    public OrderHistoryPendingOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 23 slots, indexed as in
        // sViewsWithIds and by the bound views' tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private OrderHistoryPendingOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[22]
            );
        // Clears the tags on the bound views once they are held in fields.
        this.bone.setTag(null);
        this.cancelOrder.setTag(null);
        this.deliverToTxt.setTag(null);
        this.deliveryAddress.setTag(null);
        this.deliveryAttendance.setTag(null);
        this.estimatedTotalValue.setTag(null);
        this.groupSnapEbt2OpenWebpage.setTag(null);
        this.layoutEditOrder.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderInfoDate.setTag(null);
        this.orderNumber.setTag(null);
        this.orderPlacedDate.setTag(null);
        this.textViewSnapEbtGotoWeb.setTag(null);
        setRootTag(root);
        // Queues a first full bind so every view gets its value and the cancel button gets its
        // one-time announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Because 0x4 lies inside both the 0x6 and
                // 0x7 masks, a full bind runs every section of executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not use. A value of the wrong type
        // for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((OrderHistoryAdapter.OnEditClickListener) variable);
        }
        else if (BR.order == variableId) {
            setOrder((OrderDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable OrderHistoryAdapter.OnEditClickListener ClickListener) {
        // The field is written before the flag is set, so a bind that snapshots the flags in
        // between may still read the new listener early.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable OrderDetails Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the same lock as the setters means a setter
            // that runs during this bind sets fresh bits for the next pass, and those bits are not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderId = null;
        boolean orderIdNull = false;
        java.lang.String orderDateTime = null;
        boolean deliveryServiceType = false;
        java.lang.String displayDateTimeErum = null;
        java.lang.String orderAddress = null;
        boolean showEditOrderButton = false;
        boolean dugTitleShown = false;
        boolean showSnapEbt2EditOrderViaWebsite = false;
        java.lang.String formattedTotal = null;
        java.lang.String deliveryType = null;
        boolean attended = false;
        java.lang.String deliveryAttendanceText = null;
        java.lang.String formattedSnap2WebUrl = null;
        java.lang.String snapEbtGotoWebText = null;
        java.lang.String orderNumberText = null;
        OrderHistoryAdapter.OnEditClickListener clickListener = mClickListener;
        OrderDetails order = mOrder;

        // Mask 0x7 means the listener, the order or a full bind changed.
        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x6 means the order changed or a full bind is running. A change to the
                // listener alone skips re-reading the order.
                if ((dirtyFlags & 0x6L) != 0) {
                    // When the order is null, the strings stay null and the flags stay false, and
                    // those defaults are what get pushed to the views.
                    if(order != null) {
                        // read order.getOrderDateTime()
                        orderDateTime = order.getOrderDateTime();
                        // read order.getOrderId()
                        orderId = order.getOrderId();
                        // read order.isDugTitleShown()
                        dugTitleShown = order.isDugTitleShown();
                        // read order.getDeliveryServiceType()
                        deliveryServiceType = order.getDeliveryServiceType();
                        // read order.getDisplayDateTimeErum()
                        displayDateTimeErum = order.getDisplayDateTimeErum();
                        // read order.getOrderAddress()
                        orderAddress = order.getOrderAddress();
                        // read order.getShowEditOrderButton()
                        showEditOrderButton = order.getShowEditOrderButton();
                        // read order.getDeliveryType()
                        deliveryType = order.getDeliveryType();
                        // read order.getShowSnapEbt2EditOrderViaWebsite()
                        showSnapEbt2EditOrderViaWebsite = order.getShowSnapEbt2EditOrderViaWebsite();
                        // read order.getFormattedTotal()
                        formattedTotal = order.getFormattedTotal();
                    }

                    // read orderId == null
                    orderIdNull = orderId == null;
                    // Bits 0x10 and 0x8 record whether orderId was null. They only touch the local
                    // copy, so they never reach mDirtyFlags.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(orderIdNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                    // The match ignores case, so "attended" and "ATTENDED" both count. A null or
                    // any other delivery type leaves attended false and selects the unattended3
                    // text.
                    if(deliveryType != null) {
                        // read deliveryType.equalsIgnoreCase("Attended")
                        attended = deliveryType.equalsIgnoreCase("Attended");
                    }

                    // Bits 0x40 and 0x20 record which attendance branch was taken. Like 0x8 and
                    // 0x10, they stay in the local copy.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(attended) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read attended ? @string/unattended2 : @string/unattended3
                    if(attended)
                        deliveryAttendanceText = deliveryAttendance.getResources().getString(R.string.unattended2);
                    else
                        deliveryAttendanceText = deliveryAttendance.getResources().getString(R.string.unattended3);
                }

                // The URL is read under the wider 0x7 mask because the link text is also passed to
                // the click adapter at the end, and that call runs on a change to the listener
                // alone.
                if(order != null) {
                    // read order.getGetFormattedSnap2WebUrl()
                    formattedSnap2WebUrl = order.getGetFormattedSnap2WebUrl();
                }
                // read @string/snap_ebt_2_goto_website
                snapEbtGotoWebText = textViewSnapEbtGotoWeb.getResources().getString(R.string.snap_ebt_2_goto_website, formattedSnap2WebUrl);
        }

        // orderIdNull is only computed under this same 0x6 condition, so it is current here. A
        // null id is formatted as an empty string. For example, id "12345" is passed as the format
        // argument of order_history_order_number.
        if ((dirtyFlags & 0x6L) != 0) {
            // read @string/order_history_order_number, with an empty order id when it is missing
            orderNumberText = orderNumber.getResources().getString(R.string.order_history_order_number, orderIdNull ? "" : orderId);
        }

        // bone and layoutEditOrder both follow showEditOrderButton. deliveryAttendance gets its
        // text on every pass, but its visibility follows deliveryServiceType.
        if ((dirtyFlags & 0x6L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.bone, showEditOrderButton);
            CustomBindingAdaptersKt.setVisibility(this.deliverToTxt, dugTitleShown);
            TextViewBindingAdapter.setText(this.deliveryAddress, orderAddress);
            TextViewBindingAdapter.setText(this.deliveryAttendance, deliveryAttendanceText);
            CustomBindingAdaptersKt.setVisibility(this.deliveryAttendance, deliveryServiceType);
            TextViewBindingAdapter.setText(this.estimatedTotalValue, formattedTotal);
            CustomBindingAdaptersKt.setVisibility(this.groupSnapEbt2OpenWebpage, showSnapEbt2EditOrderViaWebsite);
            CustomBindingAdaptersKt.setVisibility(this.layoutEditOrder, showEditOrderButton);
            TextViewBindingAdapter.setText(this.orderInfoDate, displayDateTimeErum);
            TextViewBindingAdapter.setText(this.orderNumber, orderNumberText);
            TextViewBindingAdapter.setText(this.orderPlacedDate, orderDateTime);
            // View.setContentDescription needs API level 4, hence the build check.
            if(getBuildSdkInt() >= 4) {
                this.textViewSnapEbtGotoWeb.setContentDescription(snapEbtGotoWebText);
            }
        }
        // Runs only on a full bind, so the cancel-order announcement is applied after
        // invalidateAll and not on later order changes.
        if ((dirtyFlags & 0x4L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.cancelOrder, true);
        }
        // Runs on any change, including one to the listener alone, so the link's click handler
        // always uses the current text, listener and order.
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingAdapter.setSnapEbt2ClickToGotoWebPage(this.textViewSnapEbtGotoWeb, snapEbtGotoWebText, clickListener, order);
        }
    }
}

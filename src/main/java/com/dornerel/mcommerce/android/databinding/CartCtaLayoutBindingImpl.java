/*
 * Applies a CartViewModel's checkout summary state to the cart CTA card and routes three clicks to
 * a CartFragment. The view model is registered as observable field 0, so each of its property
 * notifications sets one dirty bit through onChangeViewModel and leads to a rebind.
 * executeBindings then calls only the getters whose bits are set, derives layout and color
 * choices, and updates the matching views. Click listeners are attached on each full invalidation
 * and read mFragment only when a click happens, so replacing the fragment needs no view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.ui.CartFragment;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.CartViewModel;

public class CartCtaLayoutBindingImpl extends CartCtaLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Three click listeners built once in the constructor, each with a source id (mCallback4 = 1,
     * mCallback5 = 2, mCallback6 = 3) that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    /**
     * Bits: 0x1 view model reference or all its properties, 0x2 fragment, 0x4 enableWYSIWYG1B, 0x8
     * showCheckoutInfo, 0x10 checkoutInfoText, 0x20 showCheckoutButton, 0x40 estimatedTotalDesc,
     * 0x80 estimatedTotalText, 0x100 enableCheckoutButton, 0x200 btnCheckoutText, 0x400 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public CartCtaLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CartCtaLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index map: 0 parentView, 1 checkoutInfoLayout, 2 txtRemainingAmount, 3
        // tvEstimatedSubTotal, 4 estimatedTotalmoreInfo, 5 txtTotalAmount, 6 btnCheckout. The 1
        // reserves one observable slot, which the view model uses.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[4]
                , (CardView) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.btnCheckout.setTag(null);
        this.checkoutInfoLayout.setTag(null);
        this.estimatedTotalmoreInfo.setTag(null);
        this.parentView.setTag(null);
        this.tvEstimatedSubTotal.setTag(null);
        this.txtRemainingAmount.setTag(null);
        this.txtTotalAmount.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so they are in place when the first pass attaches them.
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x400 bit. Every mask in executeBindings includes that bit, so a full
            // pass re-reads every getter and re-attaches the listeners.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((CartFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable CartFragment Fragment) {
        // Bit 0x2 is in no apply mask (0x7fd excludes it), so a fragment change schedules a pass
        // that touches no views. Clicks pick up the new fragment through mFragment at click time.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CartViewModel ViewModel) {
        // Swaps the observed object in slot 0 before storing it, so property changes from the
        // previous view model stop reaching onFieldChange and the new one's start. Passing null
        // only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every view-model mask, so a new view model refreshes every derived
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Returning true tells the base class that the
        // binding is dirty, so a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CartViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CartViewModel ViewModel, int fieldId) {
        // The _all id means every property changed, so it maps to the same bit as a new view
        // model. Each other id maps to its own bit, and an unrecognized id returns false so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.enableWYSIWYG1B) {
            // enableWYSIWYG1B
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.showCheckoutInfo) {
            // showCheckoutInfo
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.checkoutInfoText) {
            // checkoutInfoText
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.showCheckoutButton) {
            // showCheckoutButton
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.estimatedTotalDesc) {
            // estimatedTotalDesc
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.estimatedTotalText) {
            // estimatedTotalText
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.enableCheckoutButton) {
            // enableCheckoutButton
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.btnCheckoutText) {
            // btnCheckoutText
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a notification arriving mid-pass sets its bit for
            // a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int cardBackgroundColor = 0;
        boolean showCheckoutButton = false;
        String btnCheckoutText = null;
        boolean showCheckoutInfo = false;
        SpannableString estimatedTotalText = null;
        Spanned checkoutInfoText = null;
        String estimatedTotalDesc = null;
        String estimatedSubTotalTitle = null;
        boolean enableCheckoutButton = false;
        boolean enableWYSIWYG1B = false;
        int layoutBelowId = 0;
        boolean centerVertical = false;
        // With a null view model every value keeps the default declared above (booleans false,
        // texts null), and those defaults are still applied to the views.
        CartViewModel viewModel = mViewModel;

        // 0x7fd is every bit except the fragment bit 0x2, so a change to the fragment alone skips
        // every getter call.
        if ((dirtyFlags & 0x7fdL) != 0) {

            if ((dirtyFlags & 0x411L) != 0 && viewModel != null) {
                // read viewModel.checkoutInfoText
                checkoutInfoText = viewModel.getCheckoutInfoText();
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showCheckoutButton
                    showCheckoutButton = viewModel.getShowCheckoutButton();
                }
                if (showCheckoutButton) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                // Hiding the button changes the layout: with showCheckoutButton false,
                // centerVertical is true and layoutBelowId is 0. The estimated-total views are
                // then centered and the total is aligned right instead of sitting below
                // tvEstimatedSubTotal.
                centerVertical = !showCheckoutButton;
                // place the total below the subtotal title only while the checkout button is shown
                layoutBelowId = showCheckoutButton ? R.id.tvEstimatedSubTotal : 0;
            }
            if ((dirtyFlags & 0x481L) != 0 && viewModel != null) {
                // read viewModel.estimatedTotalText
                estimatedTotalText = viewModel.getEstimatedTotalText();
            }
            if ((dirtyFlags & 0x409L) != 0 && viewModel != null) {
                // read viewModel.showCheckoutInfo
                showCheckoutInfo = viewModel.getShowCheckoutInfo();
            }
            // Computed even with a null view model, in which case enableWYSIWYG1B stays false.
            if ((dirtyFlags & 0x405L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enableWYSIWYG1B
                    enableWYSIWYG1B = viewModel.getEnableWYSIWYG1B();
                }
                if (enableWYSIWYG1B) {
                    dirtyFlags |= 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x800L | 0x2000L;
                }
                // true picks recycler_view_root and the estimated_subtotal_title string; false
                // picks holo_light_background and estimated_sub_total.
                cardBackgroundColor = getColorFromResource(parentView,
                        enableWYSIWYG1B ? R.color.recycler_view_root : R.color.holo_light_background);
                estimatedSubTotalTitle = enableWYSIWYG1B
                        ? tvEstimatedSubTotal.getResources().getString(R.string.estimated_subtotal_title)
                        : tvEstimatedSubTotal.getResources().getString(R.string.estimated_sub_total);
            }
            if ((dirtyFlags & 0x441L) != 0 && viewModel != null) {
                // read viewModel.estimatedTotalDesc
                estimatedTotalDesc = viewModel.getEstimatedTotalDesc();
            }
            if ((dirtyFlags & 0x601L) != 0 && viewModel != null) {
                // read viewModel.btnCheckoutText
                btnCheckoutText = viewModel.getBtnCheckoutText();
            }
            if ((dirtyFlags & 0x501L) != 0 && viewModel != null) {
                // read viewModel.enableCheckoutButton
                enableCheckoutButton = viewModel.getEnableCheckoutButton();
            }
        }

        // Each view update uses the same mask as the read that produced its value. For example, an
        // estimatedTotalText notification (0x80) runs only the 0x481 blocks, so txtTotalAmount
        // gets new text and nothing else changes.
        if ((dirtyFlags & 0x501L) != 0) {
            this.btnCheckout.setEnabled(enableCheckoutButton);
        }
        // Only on the full-rebind bit: tvEstimatedSubTotal and estimatedTotalmoreInfo get
        // listeners that lead to estimatedTotalClick, and btnCheckout gets the checkout listener.
        // estimatedTotalmoreInfo is also passed to addButtonAnnouncement with true.
        if ((dirtyFlags & 0x400L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnCheckout, mCallback6);
            InstrumentationCallbacks.setOnClickListenerCalled(this.estimatedTotalmoreInfo, mCallback5);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.estimatedTotalmoreInfo, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvEstimatedSubTotal, mCallback4);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.btnCheckout, btnCheckoutText);
        }
        // All these layout rules depend on the single showCheckoutButton value, so they are
        // applied together.
        if ((dirtyFlags & 0x421L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.btnCheckout, showCheckoutButton);
            CustomBindingAdapters.setCenterVertical(this.estimatedTotalmoreInfo, centerVertical);
            CustomBindingAdapters.setCenterVertical(this.tvEstimatedSubTotal, centerVertical);
            CustomBindingAdapters.setLayoutBelow(this.txtTotalAmount, layoutBelowId);
            CustomBindingAdapters.setAlignParentRight(this.txtTotalAmount, centerVertical);
            CustomBindingAdapters.setCenterVertical(this.txtTotalAmount, centerVertical);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.checkoutInfoLayout, showCheckoutInfo);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.parentView.setCardBackgroundColor(cardBackgroundColor);
            TextViewBindingAdapter.setText(this.tvEstimatedSubTotal, estimatedSubTotalTitle);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // txtRemainingAmount shows the Spanned checkoutInfoText, not a total.
            TextViewBindingAdapter.setText(this.txtRemainingAmount, checkoutInfoText);
        }
        if (((dirtyFlags & 0x441L) != 0) && getBuildSdkInt() >= 4) {
            this.txtTotalAmount.setContentDescription(estimatedTotalDesc);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // The SpannableString total goes through setSpannableTextWithoutLink rather than the
            // plain setText adapter.
            CustomBindingAdapters.setSpannableTextWithoutLink(this.txtTotalAmount, estimatedTotalText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CartFragment fragment = mFragment;

        switch (sourceId) {
            case 2: {
                if (fragment != null) {
                    fragment.estimatedTotalClick();
                }
                break;
            }
            case 3: {
                if (fragment != null) {
                    fragment.onCheckoutBtnClicked();
                }
                break;
            }
            case 1: {
                if (fragment != null) {
                    fragment.estimatedTotalClick();
                }
                break;
            }
        }
    }
}

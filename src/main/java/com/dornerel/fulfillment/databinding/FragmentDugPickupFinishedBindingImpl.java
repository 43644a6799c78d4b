/*
 * Binds the pickup finished screen. It covers the root ConstraintLayout, six views that are only
 * located (scroll view, title, subtitle, step progress bar, thanks text and check image) and an
 * included button layout configured as a back-to-home button. Setters mark bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and writes only what they
 * cover. Clicks on the button reach _internalCallbackOnClick through mCallback2 and are passed to
 * whatever handler is set at that moment.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDugPickupFinishedBindingImpl extends FragmentDugPickupFinishedBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the root, which holds the button include in slot 1. Slots 2 to 7
        // are the views listed in sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_button_layout"},
            new int[] {1},
            new int[] {com.dornerel.fulfillment.R.layout.common_button_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.scrollView, 2);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.textViewTitle, 3);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.textViewSubTitle, 4);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.horizontalStepProgressBar, 5);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.textViewThanksForShopping, 6);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.imageViewGreenCheck, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public FragmentDugPickupFinishedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDugPickupFinishedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above; for example, slot 5 is the progress bar and
        // slot 3 the title. The 1 is the single watched local field, the include.
        super(bindingComponent, root, 1
            , (com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) bindings[1]
            , (com.dornerel.coreui.customviews.horizontalProgressStepBar.HorizontalStepProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x4 remains, and executeBindings
                // treats it as a full refresh.
                mDirtyFlags = 0x4L;
        }
        cardViewButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while the include still has work, even when this binding's
        // own flags are clear.
        if (cardViewButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets bit 0x2, but no write in executeBindings depends on it. The click path reads
            // mHandler when the button is tapped, so the new handler takes effect on the next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardViewButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardViewButtonLayout((com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardViewButtonLayout(com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding CardViewButtonLayout, int fieldId) {
        // Only BR._all, a change of the whole included binding, sets bit 0x1 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a setter that fires mid-pass
            // leaves new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler handler = mHandler;
        // Example: after setHandler alone the flags are 0x2, and 0x2 & 0x4 is 0, so the button is
        // left as is. After invalidateAll the flags are 0x4, and all five button values are
        // rewritten.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardViewButtonLayout.setButtonContentDescription(getRoot().getResources().getString(R.string.dug_arrival_back_to_home_description));
            this.cardViewButtonLayout.setButtonLabelName(getRoot().getResources().getString(R.string.dug_arrival_back_to_home));
            this.cardViewButtonLayout.setIsEnabled(true);
            this.cardViewButtonLayout.setIsVisible(true);
            this.cardViewButtonLayout.setOnClick(mCallback2);
        }
        // Runs the included binding's pending work right away, whichever bits were set, so the
        // values handed to it above reach its views in this pass.
        executeBindingsOn(cardViewButtonLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // The local copy keeps a concurrent setHandler(null) from clearing the handler between
        // this check and the call. A null handler makes the tap a no-op.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onClickBackToHome();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardViewButtonLayout
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the CVV information screen to a CheckoutCVVInfoLandingPage and routes clicks on crossBtn
 * and the button mboundView2 to that page's onClick(). The constructor maps the views, wraps
 * itself in two click callbacks with source ids 1 and 2, and calls invalidateAll so that
 * executeBindings attaches them. mDirtyFlags is shared state guarded by synchronized(this): bit
 * 0x1 marks a new fragment and bit 0x2 marks a full rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class PaymentFragmentCvvInfoBindingImpl extends PaymentFragmentCvvInfoBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array filled by mapBindings: slots 3 to 8 hold the text
        // and image views that carry no binding. Slots 0 to 2 (root, crossBtn, button) are not
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.visaCardTextView, 3);
        sViewsWithIds.put(R.id.visaCardInfoTextview, 4);
        sViewsWithIds.put(R.id.visaCardImageView, 5);
        sViewsWithIds.put(R.id.amexTextView, 6);
        sViewsWithIds.put(R.id.amexInfoTextview, 7);
        sViewsWithIds.put(R.id.amexInfoImageView, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public PaymentFragmentCvvInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering indexes 0 to 8 as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PaymentFragmentCvvInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange returning false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.crossBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on;
        // executeBindings pairs 1 with crossBtn and 2 with mboundView2.
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones initial value is replaced by just
                // the full-rebind bit.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.fragment is accepted and any other id returns false. A non-null value of another
        // type fails the cast with ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings never tests. A new fragment still takes
            // effect because the callbacks read mFragment at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a flag set concurrently is kept for the next pass
        // instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage fragment = mFragment;
        // Listeners are attached only when bit 0x2 is set, which happens after construction or a
        // later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.crossBtn, mCallback4);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView2, mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg0) {
        boolean fragmentNotNull = false;
        switch(sourceId) {
            // Both cases call the same no-argument onClick(). A click while no fragment is set
            // does nothing.
            case 2: {
                // fragment
                com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage fragment = mFragment;
                // fragment != null
                fragmentNotNull = (fragment) != null;
                if (fragmentNotNull) {
                    // fragment.onClick()
                    fragment.onClick();
                }
                break;
            }
            case 1: {
                // fragment
                com.dornerel.mcommerce.android.ui.CheckoutCVVInfoLandingPage fragment = mFragment;
                // fragment != null
                fragmentNotNull = (fragment) != null;
                if (fragmentNotNull) {
                    // fragment.onClick()
                    fragment.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): fragment
//   flag 1 (0x2L): null
// end

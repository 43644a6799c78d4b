/*
 * Binds the pickup error screen: a root ConstraintLayout, a title and an image that are only
 * located, and an included button layout set up as a back-to-home button. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and writes the button only on a full refresh. A tap on the button comes back
 * through _internalCallbackOnClick, which passes it to whatever handler is set at that moment.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDugPickupErrorBindingImpl extends FragmentDugPickupErrorBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots. The entry for slot 0 says the root view holds one
        // include, the button layout, and mapBindings places that include in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_button_layout"},
            new int[] {1},
            new int[] {com.dornerel.fulfillment.R.layout.common_button_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.textViewTitle, 2);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.imageViewDug, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;

    public FragmentDugPickupErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDugPickupErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local fields this binding watches. Local field 0 is the included
        // button binding, as onFieldChange shows.
        super(bindingComponent, root, 1
            , (com.dornerel.fulfillment.databinding.CommonButtonLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x4, the full-refresh bit that
                // executeBindings tests, remains. Any pending handler or include bits are dropped.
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
        if (cardViewButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted; any other id returns false and changes nothing. A value of
        // the wrong type for that id fails the cast.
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
            // Bit 0x2 only marks the handler as changed, and executeBindings writes nothing for
            // it. The click path reads mHandler at tap time, so the new handler applies on the
            // next click.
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
        // Only a whole-object change of the included binding sets bit 0x1 and returns true; other
        // field ids are ignored.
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
            // The bits are read and zeroed together under the lock. A setter that runs while views
            // are being written then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler handler = mHandler;
        // The button values are constant, so they are written only on a full refresh. After
        // setHandler alone the flags are 0x2, and 0x2 & 0x4 is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardViewButtonLayout.setButtonContentDescription(getRoot().getResources().getString(R.string.dug_arrival_back_to_home_description));
            this.cardViewButtonLayout.setButtonLabelName(getRoot().getResources().getString(R.string.dug_arrival_back_to_home));
            this.cardViewButtonLayout.setIsEnabled(true);
            this.cardViewButtonLayout.setIsVisible(true);
            this.cardViewButtonLayout.setOnClick(mCallback15);
        }
        executeBindingsOn(cardViewButtonLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // mHandler is copied once into a local, so a concurrent setHandler(null) cannot clear it
        // between the check and the call. With no handler the tap does nothing.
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

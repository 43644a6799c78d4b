/*
 * Binds the share-location screen: a close button and two action buttons whose clicks go to the
 * handler, button colors taken from the handler, and a second subtitle that formats the fragment's
 * banner name into a string resource. Each setter sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings snapshots the bits and uses masks to recompute only the values whose
 * inputs changed. Three click listeners share _internalCallbackOnClick and are told apart by the
 * source id each was built with. No observable fields are watched, so only the setters and
 * invalidateAll start a rebind.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDugShareLocationBindingImpl extends FragmentDugShareLocationBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 0 to 4 hold the tagged views that have bindings;
        // the two entries below are views with ids and no bindings, placed in slots 5 and 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 5);
        sViewsWithIds.put(R.id.textViewSubTitle, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    public FragmentDugShareLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDugShareLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false. Slot 0 is the root, 1 the close button, 2 the second subtitle, and 3 and 4 the
        // left and right buttons.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find the five bound views.
        this.ButtonLayoutLeft.setTag(null);
        this.ButtonLayoutRight.setTag(null);
        this.constraintLayout.setTag(null);
        this.imageButtonClose.setTag(null);
        this.textViewSubTitle2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x4. Both masks, 0x5 and 0x6, include it, so a full refresh
                // recomputes colors, text and listeners.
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
        boolean variableSet = true;
        // Handler and fragment ids are accepted; any other id returns false.
        if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.ui.sharelocation.ShareLocationClickHandler) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.ui.sharelocation.ShareLocationClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the button color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the second subtitle.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int handlerAlternativeButtonColorJavaLangObjectNullViewDataBindingSafeUnboxHandlerAlternativeButtonColor = 0;
        java.lang.String textViewSubTitle2AndroidStringDugArrivalBackgroundLocationDisclosureFragmentBannerName = null;
        com.dornerel.fulfillment.dugarrival.ui.sharelocation.ShareLocationClickHandler handler = mHandler;
        java.lang.Integer handlerAlternativeButtonColor = null;
        com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment fragment = mFragment;
        java.lang.String fragmentBannerName = null;

        // Mask 0x5 means a handler change or a full refresh. A null handler leaves the color null,
        // and safeUnbox turns that into 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (handler != null) {
                    // read handler.getAlternativeButtonColor()
                    handlerAlternativeButtonColor = handler.getAlternativeButtonColor();
                }

                handlerAlternativeButtonColorJavaLangObjectNullViewDataBindingSafeUnboxHandlerAlternativeButtonColor = androidx.databinding.ViewDataBinding.safeUnbox(handlerAlternativeButtonColor);
        }
        // Mask 0x6 means a fragment change or a full refresh. Example: after setFragment alone the
        // flags are 0x2; 0x2 & 0x5 is 0, so the colors are skipped, while 0x2 & 0x6 is 2, so the
        // text is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no fragment the banner name stays null and is still passed as the format
                // argument.
                if (fragment != null) {
                    // read fragment.getBannerName()
                    fragmentBannerName = fragment.getBannerName();
                }


                // read @string/dug_arrival_background_location_disclosure with the banner name
                textViewSubTitle2AndroidStringDugArrivalBackgroundLocationDisclosureFragmentBannerName = textViewSubTitle2.getResources().getString(R.string.dug_arrival_background_location_disclosure, fragmentBannerName);
        }
        // The listeners depend on neither variable, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.ButtonLayoutLeft, mCallback13);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ButtonLayoutRight, mCallback14);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imageButtonClose, mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same color goes to the left button's text and, converted to a drawable, to the
            // right button's background. The value 0 as an ARGB color is fully transparent.
            this.ButtonLayoutLeft.setTextColor(handlerAlternativeButtonColorJavaLangObjectNullViewDataBindingSafeUnboxHandlerAlternativeButtonColor);
            // The safely unboxed color is passed, so a null color reaches the converter as 0.
            ViewBindingAdapter.setBackground(this.ButtonLayoutRight, Converters.convertColorToDrawable(handlerAlternativeButtonColorJavaLangObjectNullViewDataBindingSafeUnboxHandlerAlternativeButtonColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSubTitle2, textViewSubTitle2AndroidStringDugArrivalBackgroundLocationDisclosureFragmentBannerName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler to a local before the null check, so a concurrent
        // setHandler(null) cannot lead to a call on null; with no handler the click is ignored. An
        // id outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.dornerel.fulfillment.dugarrival.ui.sharelocation.ShareLocationClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onAllowClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dornerel.fulfillment.dugarrival.ui.sharelocation.ShareLocationClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onNotNowClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.dornerel.fulfillment.dugarrival.ui.sharelocation.ShareLocationClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}

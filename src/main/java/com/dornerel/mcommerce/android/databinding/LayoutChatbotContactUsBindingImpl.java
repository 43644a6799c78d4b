/*
 * Pushes three plain values into the chatbot contact-us row. Each setter stores its value, sets
 * its own dirty bit and schedules a rebind, and executeBindings later applies only what changed.
 * Nothing is observed (local field count 0), so updates arrive only through the setters or
 * setVariable. Bit 0x8 means rebind everything, and it alone triggers the button-announcement
 * setup on the subtitle. Visibility is read as a nullable Boolean in which null counts as visible.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class LayoutChatbotContactUsBindingImpl extends LayoutChatbotContactUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title and divider have ids but no expressions, so they are mapped by id to slots 2
        // and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_chat_title, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutChatbotContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the subtitle at 1 found by its binding tag, and the title and
        // divider at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChatbotContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because none of this layout's variables is an observable object.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.chatSubtitle.setTag(null);
        // The root ConstraintLayout is kept privately because it receives both the click listener
        // and the visibility.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a full first bind, so the announcement and the default visibility are applied
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all bit and is part of every mask in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. A known id given a value of the wrong type fails at the cast
        // with ClassCastException.
        if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (BR.chatText == variableId) {
            setChatText((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // Bit layout: 0x1 for visibility, 0x2 for chat text and 0x4 for the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    @Override
    public void setChatText(@Nullable java.lang.String ChatText) {
        this.mChatText = ChatText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chatText);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is observed, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and cleared under the lock, a setter that runs during
            // this pass schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleBoolean = false;
        java.lang.String chatText = mChatText;
        android.view.View.OnClickListener onClick = mOnClick;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsVisibleBooleanFalQfTz = false;

        boolean isVisibleNull = false;
        // 0x9 means the visibility bit or rebind-all. The inner branch records, in the local copy
        // only, whether the value was null (0x20) or not (0x10).
        if ((dirtyFlags & 0x9L) != 0) {
            isVisibleNull = (isVisible == null);
            if((dirtyFlags & 0x9L) != 0) {
                if(isVisibleNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // Null counts as visible: null gives true, TRUE gives true and FALSE gives false.
                // safeUnbox then hands that primitive through unchanged.
                isVisibleBoolean = isVisibleNull ? true : isVisible;


                // read androidx.databinding.ViewDataBinding.safeUnbox(IsVisible)
                androidxDatabindingViewDataBindingSafeUnboxIsVisibleBooleanFalQfTz = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleBoolean);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatSubtitle, chatText);
        }
        // This is 0x8 only, so the subtitle's announcement setup runs on the first bind and after
        // invalidateAll, but not on ordinary setter calls.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.chatSubtitle, true);
        }
        // 0xc means the listener bit 0x4 or rebind-all. The listener is set on the root through
        // InstrumentationCallbacks.setOnClickListenerCalled, and a null listener is passed through
        // as well.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, onClick);
        }
        // The resolved boolean goes to the shared setVisibility adapter, which is applied to the
        // whole row root.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxIsVisibleBooleanFalQfTz);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): chatText
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(IsVisible)
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(IsVisible)
    flag mapping end*/
}

/*
 * Binds one account row of a list: the account's email goes into a text view and its selection
 * state into a radio button, and taps on the row container or the radio button go to an item click
 * listener. A guideline and a logo container are only located, with nothing bound to them. The
 * three setters store a variable, set its dirty bit and request a rebind, and executeBindings
 * later reads the bits to decide which views to refresh. Position and the listener never reach any
 * view; both are read at tap time in _internalCallbackOnClick.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.generated.callback.OnClickListener;

public class AndAuthAppToAppItemLayoutBindingImpl extends AndAuthAppToAppItemLayoutBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions, mapped to their slots in the bindings
        // array; slots 0 to 2 hold the tagged views that do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.bannerLogoContainer, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * mCallback6 is attached to accountContainer and mCallback7 to btnSelect; the id each is built
     * with selects its case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Dirty bits: 0x1 position, 0x2 account, 0x4 item click listener, 0x8 full invalidation.
     * executeBindings tests only 0x2 and 0x8, so setting position alone (0x1 & 0xa = 0) refreshes
     * no view.
     */
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a change is never lost between the two.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        // Schedules a later executeBindings rather than touching views here.
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable com.dornerel.authenticator.sso.model.AppsAccount Account) {
        // 0x2 & 0xa is nonzero, so the next pass re-reads the email and the selection from this
        // account.
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.dornerel.coreui.listener.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    public AndAuthAppToAppItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 5 slots: tagged views by their
        // index, and the guideline and logo container at 3 and 4 via sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AndAuthAppToAppItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.accountContainer.setTag(null);
        this.btnSelect.setTag(null);
        this.tvEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Forces one full pass so the click listeners are attached and the views filled from
        // whatever variables are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the initial all-ones value and any pending
                // bits with 0x8, which falls inside both masks executeBindings tests.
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
        // Routes a value by variable id to the typed setter and returns false for ids this layout
        // does not declare; a null value for position fails the unboxing cast with a
        // NullPointerException.
        if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.account == variableId) {
            setAccount((com.dornerel.authenticator.sso.model.AppsAccount) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.dornerel.coreui.listener.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass leaves fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.dornerel.authenticator.sso.model.AppsAccount account = mAccount;
        com.dornerel.coreui.listener.ItemClickListener itemClickListener = mItemClickListener;
        java.lang.String accountEmail = null;
        boolean accountIsSelected = false;

        // Mask 0xa = 0x2 | 0x8: the account is re-read only when it changed or on a full pass. A
        // null account leaves the email text null and the button unchecked.
        if ((dirtyFlags & 0xaL) != 0) {
                if (account != null) {
                    // read account.email
                    accountEmail = account.getEmail();
                    // read account.isSelected()
                    accountIsSelected = account.isSelected();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on the 0x8 pass because the two callbacks are fixed for
            // the binding's lifetime; they go through the instrumentation helper rather than a
            // direct setOnClickListener call.
            InstrumentationCallbacks.setOnClickListenerCalled(this.accountContainer, mCallback6);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSelect, mCallback7);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both views are written together whenever the account data was read, even if only one
            // value changed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSelect, accountIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, accountEmail);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids do the same work. Fields are copied to locals so a setter on another thread
        // cannot swap them between the null check and the call. With no listener the tap is
        // dropped, while a null account is passed on as it is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // account
                com.dornerel.authenticator.sso.model.AppsAccount account = mAccount;
                // position
                int position = mPosition;
                // itemClickListener
                com.dornerel.coreui.listener.ItemClickListener itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClicked(account, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // account
                com.dornerel.authenticator.sso.model.AppsAccount account = mAccount;
                // position
                int position = mPosition;
                // itemClickListener
                com.dornerel.coreui.listener.ItemClickListener itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClicked(account, position);
                }
                break;
            }
        }
    }
}

package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * Binding of one store row: name, address and distance of the bound store.
 */
public class StoresListItemBindingImpl extends StoresListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes.
        sIncludes = null;
        // Slots 1 to 4 are the views with ids and slot 0 is the root, so mapBindings gets 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeAddress, 1);
        sViewsWithIds.put(R.id.storeDistance, 2);
        sViewsWithIds.put(R.id.storeLocatorItem, 3);
        sViewsWithIds.put(R.id.storeName, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Any change of a bound variable, or of a property of an observed one, marks the whole layout
     * for the next rebind.
     */
    private long mDirtyFlags = -1L;

    public StoresListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoresListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed variable: the view model, at local field 0. The store is not observed.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        if (BR.store == variableId) {
            setStore((com.dornerel.pharmacy.pharmacylist.map.Store) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable com.dornerel.pharmacy.pharmacylist.map.Store store) {
        // There is no updateRegistration here, so changes inside a Store show only after setStore
        // runs again or the binding is invalidated.
        this.mStore = store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every property change of an observed variable is taken as a change of the layout.
        if (localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.pharmacylist.map.Store store = mStore;
        com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            // A null store leaves the texts as they were, so a reused row keeps the previous
            // store's values.
            if (store != null) {
                // Index and name are joined. For example, index 3 and name "Elm St" give "3. Elm
                // St".
                this.storeName.setText(store.getStoreIndex() + ". " + store.getStoreName());
                this.storeAddress.setText(store.getAddress());
                // The address gets its own spoken text, separate from the text shown.
                this.storeAddress.setContentDescription(store.getAddressContentDescription());
                // The distance goes through String.valueOf into the store_distance_miles format,
                // so 2.5 is passed as "2.5".
                this.storeDistance.setText(getRoot().getResources().getString(R.string.store_distance_miles, String.valueOf(store.getDistance())));
            }
        }
    }
}

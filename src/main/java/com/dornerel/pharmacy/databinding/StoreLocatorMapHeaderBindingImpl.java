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
 * Binding of the store locator header: search bar, no-result message and the map; the refresh button searches the shown area.
 */
public class StoreLocatorMapHeaderBindingImpl extends StoreLocatorMapHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots: 0 is the root LinearLayout, 1 to 3 are the views with ids, and 4 is
        // the included search bar binding. mapBindings gets the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under slot 0 and fills slot 4, which the constructor casts to
        // PharmacyStoreLocatorSearchBarBinding.
        sIncludes.setIncludes(0, new String[]{"pharmacy_store_locator_search_bar"}, new int[]{4}, new int[]{R.layout.pharmacy_store_locator_search_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 1);
        sViewsWithIds.put(R.id.noLocationsTextView, 2);
        sViewsWithIds.put(R.id.refresh_map_button, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Any change of a bound variable, or of a property of an observed one, marks the whole layout
     * for the next rebind.
     */
    private long mDirtyFlags = -1L;

    public StoreLocatorMapHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoreLocatorMapHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed variables. Only the view model is observed, as local
        // field 0, which is what onFieldChange checks.
        super(bindingComponent, root, 1
                , (com.dornerel.pharmacy.pharmacylist.map.MapContainer) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.ImageButton) bindings[3]
                , (com.dornerel.pharmacy.databinding.PharmacyStoreLocatorSearchBarBinding) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener reads mViewModel at click time, so a later setViewModel needs no new
        // listener. A click while no view model is bound does nothing.
        this.refreshMapButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.refreshStores();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included search bar keeps its own dirty flags, so it must be invalidated too or it
        // would not rebind.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included search bar counts as pending here.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound in the search bar is observed with the same owner.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel) {
        // Registers the new view model as local field 0 and drops the listener on the previous
        // one. Null only unregisters.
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
        // Flags are read and cleared under the lock, so a change made while binding marks the
        // layout dirty again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            this.searchBar.setViewModel(viewModel);
            // With no view model, the map and the message keep whatever visibility they last had.
            if (viewModel != null) {
                // getDisplayMapView must give a View visibility value such as View.GONE.
                this.mapContainer.setVisibility(viewModel.getDisplayMapView());
                this.noLocationsTextView.setVisibility(viewModel.getNoLocationFoundError() || viewModel.getRetrieveStoresError() ? View.VISIBLE : View.GONE);
            }
        }
        // This runs outside the dirty check, so the search bar's own pending bindings run even
        // when this layout is clean.
        executeBindingsOn(searchBar);
    }
}

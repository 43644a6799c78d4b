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
 * Binding of the store search bar: typed text goes to the view model, which drives the clear button and the error.
 */
public class PharmacyStoreLocatorSearchBarBindingImpl extends PharmacyStoreLocatorSearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clearButton, 1);
        sViewsWithIds.put(R.id.locationButton, 2);
        sViewsWithIds.put(R.id.searchStore, 3);
        // The four ids take slots 1 to 4 and the root takes slot 0, so mapBindings below is asked
        // for 5.
        sViewsWithIds.put(R.id.zipCodeErrorTextView, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Any change of a bound variable, or of a property of an observed one, marks the whole layout
     * for the next rebind.
     */
    private long mDirtyFlags = -1L;

    public PharmacyStoreLocatorSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PharmacyStoreLocatorSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The watcher is added once per binding and reads mViewModel on each call, so after a view
        // model swap, typing goes to the new one.
        this.searchStore.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before a view model is set stays in the field but never reaches a
                // model.
                if (mViewModel != null) {
                    // The raw watcher arguments are passed on: count characters at start replaced
                    // before old ones in s.
                    mViewModel.onZipCodeTextChanged(s, start, before, count);
                }
            }
        
            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        // Clicks made before a view model is set are ignored; the same holds for the location
        // button.
        this.clearButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.clearZipCode();
            }
        });
        this.locationButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.requestLocation();
            }
        });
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
        com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            if (viewModel != null) {
                // getZipCode must not return null here. Writing only on a difference stops a loop:
                // setText would fire the watcher and feed the same text back. Typing "123" sends
                // it to the model, the model's zip becomes "123", and the next pass leaves the
                // field and its cursor alone.
                if (!viewModel.getZipCode().equals(this.searchStore.getText().toString())) {
                    this.searchStore.setText(viewModel.getZipCode());
                }
                // GONE removes the button from the layout, not just from view.
                this.clearButton.setVisibility(viewModel.getCloseButtonVisibility() ? View.VISIBLE : View.GONE);
                // The error text is set even while it is hidden, so it is already current when
                // shown.
                this.zipCodeErrorTextView.setText(viewModel.getZipCodeError());
                this.zipCodeErrorTextView.setVisibility(viewModel.getShowZipCodeError() ? View.VISIBLE : View.GONE);
            }
        }
    }
}

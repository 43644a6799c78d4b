package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the click callback listener so that taps on dealDetailContainer arrive at
 * _internalCallbackOnClick with source id 1.
 */
public class PromoDetailsHeaderWithSortAndFilterBindingImpl extends PromoDetailsHeaderWithSortAndFilterBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to indices in the bindings array. Indices 0 to 2 (root,
        // dealDetailContainer, dealDetailTextView) are bound views found by tag, so only indices 3
        // to 12 need ids here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promoImageView, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.codeTextView, 5);
        sViewsWithIds.put(R.id.dealDescriptionTextView, 6);
        sViewsWithIds.put(R.id.arrow_image_view, 7);
        sViewsWithIds.put(R.id.ll_qualifying_item, 8);
        sViewsWithIds.put(R.id.sortFilterLayout, 9);
        sViewsWithIds.put(R.id.sortBar, 10);
        sViewsWithIds.put(R.id.filter_container, 11);
        sViewsWithIds.put(R.id.tvResults, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public PromoDetailsHeaderWithSortAndFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PromoDetailsHeaderWithSortAndFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed as slot 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared once the views are mapped, since the views are now held in fields.
        this.dealDetailContainer.setTag(null);
        this.dealDetailTextView.setTag(null);
        setRootTag(root);
        // Built once and reused. Source id 1 must match the case in _internalCallbackOnClick.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation flag. It falls in both the 0x7 mask (visibility) and
            // the 0x4 check (click listener), so both are applied.
            mDirtyFlags = 0x4L;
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
            setViewModel((com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel ViewModel) {
        // Registering before storing means property changes on the new view model reach
        // onChangeViewModel as slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is handled like a new view model
        // (flag 0x1).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.expandDealsDetailsText) {
            // expandDealsDetailsText
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel viewModel = mViewModel;
        boolean v0 = false;
        // Any of flags 0x1, 0x2 or 0x4 re-reads the value. A null view model leaves v0 false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getExpandDealsDetailsText()
                v0 = viewModel.getExpandDealsDetailsText();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // v0 is false whenever the view model is null.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dealDetailTextView, v0);
        }
        // The listener is only attached on full invalidation, because mCallback1 never changes
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.dealDetailContainer, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dornerel.mcommerce.android.viewmodel.PromoCodeDetailsViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                // A tap with no view model set is ignored.
                if (viewModel != null) {
                    viewModel.expandCollapseDealsDetailText();
                }
                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): viewModel.getExpandDealsDetailsText()
    //   flag 2 (0x4L): null
}

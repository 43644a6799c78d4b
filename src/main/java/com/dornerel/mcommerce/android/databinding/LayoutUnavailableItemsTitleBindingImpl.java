/*
 * Shows or hides a title row by its UnavailableItem's observable visibile flag and sets the title
 * text from itemDescription. A model change sets bit 0x2 in mDirtyFlags, a visibile change sets
 * 0x1, and a full invalidation sets 0x4. executeBindings takes a copy of these bits and
 * re-registers the visibile observable at slot 0. It then updates the visibility of both views,
 * and it sets the text only when the model itself changed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem;

public class LayoutUnavailableItemsTitleBindingImpl extends LayoutUnavailableItemsTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both views carry expressions, so none is found by id alone.
        sViewsWithIds = null;
    }

    public LayoutUnavailableItemsTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: slot 0 is the container and slot 1 is the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutUnavailableItemsTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used for the model's visibile observable.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutUnavailableItemTitle.setTag(null);
        this.textViewUnavailableItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is kept, because it already matches both masks in executeBindings.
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
        // Any other id returns false; a wrongly typed value fails the cast.
        if (BR.model == variableId) {
            setModel((com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only tracked observable.
                return onChangeModelVisibile((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisibile(androidx.databinding.ObservableBoolean ModelVisibile, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so a visibile change lands here and sets
        // bit 0x1.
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
        // Copies and clears the flags under the lock, so changes during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnavailableItem model = mModel;
        java.lang.String modelItemDescription = null;
        int modelVisibileVisibility = 0;
        ObservableBoolean modelVisibile = null;
        boolean modelVisibileGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // Only a new model or a full invalidation rereads the description; on a
                // visibile-only change it stays null and is not applied either.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (model != null) {
                        // read model.itemDescription
                        modelItemDescription = model.getItemDescription();
                    }
                }

                if (model != null) {
                    // read model.visibile
                    modelVisibile = model.getVisibile();
                }
                // Re-registering replaces any listener on a previous model's observable; passing
                // null only drops it.
                updateRegistration(0, modelVisibile);


                // read model.visibile.get()
                modelVisibileGet = modelVisibile != null ? modelVisibile.get() : false;
                if ((dirtyFlags & 0x7L) != 0) {
                    if (modelVisibileGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a missing model or missing observable
                // hides the title.
                modelVisibileVisibility = modelVisibileGet ? 0 : 8;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutUnavailableItemTitle.setVisibility(modelVisibileVisibility);
            this.textViewUnavailableItemTitle.setVisibility(modelVisibileVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setModel(item) sets 0x2, which matches both masks, so visibility and text
            // are both refreshed.
            TextViewBindingAdapter.setText(this.textViewUnavailableItemTitle, modelItemDescription);
        }
    }
    // bit 0: model.visibile, bit 1: model, bit 2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

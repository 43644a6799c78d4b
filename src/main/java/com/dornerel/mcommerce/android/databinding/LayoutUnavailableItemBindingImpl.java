/*
 * Keeps one unavailable-item row in step with its UnavailableItem. The row's visibility follows
 * the model's observable visibile flag, the text follows itemDescription and the divider follows
 * lastItem. A call to setModel or a change to that ObservableBoolean sets a dirty bit and leads to
 * executeBindings. executeBindings reads the model, re-registers the observable at local slot 0
 * and updates only the views whose inputs changed. The bits are 0x1 for model.visibile, 0x2 for
 * the model and 0x4 for a full invalidation.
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

public class LayoutUnavailableItemBindingImpl extends LayoutUnavailableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view carries binding expressions, so none is looked up by id alone.
        sViewsWithIds = null;
    }

    public LayoutUnavailableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutUnavailableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the model's visibile observable.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutUnavailableItem.setTag(null);
        this.stroeItemDivider.setTag(null);
        this.textViewBulletPoint.setTag(null);
        this.textViewUnavailableItem.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only 0x4 set, which every mask in executeBindings matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than model returns false; a wrongly typed value fails the cast.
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
        // Slot 0 is the only registered observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVisibile((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisibile(androidx.databinding.ObservableBoolean ModelVisibile, int fieldId) {
        // ObservableBoolean.set reports its change as BR._all, so this is the path taken when
        // visibile flips; returning true lets a rebind be requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelItemDescription = null;
        UnavailableItem model = mModel;
        int modelLastItemVisibility = 0;
        int modelVisibileVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean modelVisibile = null;
            if (model != null) {
                // read model.visibile
                modelVisibile = model.getVisibile();
            }
            // Moves the listener to the current observable, or drops it when the model or its
            // visibile is null, so an old model's flag stops triggering rebinds.
            updateRegistration(0, modelVisibile);
            // read model.visibile.get()
            boolean modelVisibileGet = modelVisibile != null ? modelVisibile.get() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelVisibileGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE; a null model or a null visibile counts as
            // false and hides the row.
            modelVisibileVisibility = modelVisibileGet ? 0 : 8;

            // Text and divider depend only on the model object. For example, visibile.set(true)
            // alone gives flags 0x1, which updates the three visibilities and skips this block.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean modelLastItem = false;
                if (model != null) {
                    // read model.itemDescription
                    modelItemDescription = model.getItemDescription();
                    // read model.lastItem
                    modelLastItem = model.getLastItem();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (modelLastItem) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // the divider is shown only for the last item
                modelLastItemVisibility = modelLastItem ? 0 : 8;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The container and both text views always take the same visibility.
            this.layoutUnavailableItem.setVisibility(modelVisibileVisibility);
            this.textViewBulletPoint.setVisibility(modelVisibileVisibility);
            this.textViewUnavailableItem.setVisibility(modelVisibileVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.stroeItemDivider.setVisibility(modelLastItemVisibility);
            // With a null model the description stays null, and setText receives null.
            TextViewBindingAdapter.setText(this.textViewUnavailableItem, modelItemDescription);
        }
    }
    // bit 0: model.visibile, bit 1: model, bit 2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

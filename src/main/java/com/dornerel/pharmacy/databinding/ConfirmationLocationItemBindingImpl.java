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
 * Binding of the appointment time and place on the confirmation screen.
 */
public class ConfirmationLocationItemBindingImpl extends ConfirmationLocationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array that mapBindings fills. Slot 0 is the
        // root, so the ids take slots 1 to 9, and each must match the cast at the same index in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier6, 1);
        sViewsWithIds.put(R.id.dividerLine2, 2);
        sViewsWithIds.put(R.id.editLocationTextView, 3);
        sViewsWithIds.put(R.id.locationTitle, 4);
        sViewsWithIds.put(R.id.parentLayout, 5);
        sViewsWithIds.put(R.id.scheduleIcon, 6);
        sViewsWithIds.put(R.id.scheduleLocation, 7);
        sViewsWithIds.put(R.id.scheduleLocationIcon, 8);
        sViewsWithIds.put(R.id.scheduleTime, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Any change of a bound variable, or of a property of an observed one, marks the whole layout
     * for the next rebind.
     */
    private long mDirtyFlags = -1L;

    public ConfirmationLocationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ConfirmationLocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field. Slot 0 holds the view model, matching updateRegistration(0,
        // ...) and the localFieldId < 1 check.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[1]
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the views even before a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: one bit already stands for the whole layout.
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
            setViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel) {
        // Observes the new view model under local field 0, so its property changes reach
        // onFieldChange.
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
            // Read and clear under the lock together. A change that arrives during the pass sets
            // the flag again and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            // With a null view model the views keep whatever they last showed; nothing is cleared.
            if (viewModel != null) {
                this.scheduleTime.setText(viewModel.getDisplayDate());
                this.scheduleLocation.setText(viewModel.getVaccinationLocation());
                this.scheduleLocation.setContentDescription(viewModel.getAddressContentDescription());
                // The edit link is hidden exactly while the thank-you view is shown.
                this.editLocationTextView.setVisibility(viewModel.getShowThankYouView() ? View.GONE : View.VISIBLE);
            }
        }
    }
}

/*
 * Tracks which inputs of the insurance row changed in a bitmask and, when executeBindings runs,
 * updates only the views those inputs affect. Each setter stores its value, sets its own bit and
 * requests a rebind. The view model is also observed in slot 0, so a change to its
 * showThankYouView property sets bit 0x10 through onFieldChange. invalidateAll sets 0x20, which
 * every test in executeBindings includes. executeBindings then derives the status text, the edit
 * link's color and the edit link's visibility, and writes them to the views.
 */
package com.dornerel.pharmacy.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.util.Banners;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.dornerel.pharmacy.viewmodel.ConfirmationViewModel;

public class ConfirmationInsuranceItemBindingImpl extends ConfirmationInsuranceItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get slots 4 and 5 in the bindings array. Slots 0
        // to 3 hold the root, the title, the edit link and the status, as the private constructor
        // casts them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier3, 4);
        sViewsWithIds.put(R.id.dividerLine2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

    public ConfirmationInsuranceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of six slots, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConfirmationInsuranceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; only the view model is watched, at index 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.editInsuranceTextView.setTag(null);
        this.insuranceTitle.setTag(null);
        this.parentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.parentLayout.setTag(null);
        this.statusComplete.setTag(null);
        // Stores this binding on the root so that a later lookup on that view returns it.
        setRootTag(root);
        // Starts with the full-refresh bit so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone already matches every test in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Returns false for an unknown id so the caller can tell the variable is not used by this
        // layout. A value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.contentDescription == variableId) {
            setContentDescription((java.lang.String) variable);
        }
        else if (BR.completedStatus == variableId) {
            setCompletedStatus((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentDescription(@Nullable java.lang.String ContentDescription) {
        this.mContentDescription = ContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentDescription);
        super.requestRebind();
    }
    @Override
    public void setCompletedStatus(@Nullable java.lang.Boolean CompletedStatus) {
        this.mCompletedStatus = CompletedStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.completedStatus);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ConfirmationViewModel ViewModel) {
        // Moves the observer in slot 0 from the previous view model to the new one, so changes on
        // a replaced model no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ConfirmationViewModel ViewModel, int fieldId) {
        // A whole-object change counts as a new view model (bit 0x1). A showThankYouView change
        // sets 0x10, which only the visibility step reads. Any other property returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showThankYouView) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a setter that runs during this pass
            // sets its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentDescription = mContentDescription;
        java.lang.Boolean completedStatus = mCompletedStatus;
        java.lang.String title = mTitle;
        com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;

        java.lang.String statusCompleteText = null;
        Context viewModelContext = null;
        Banners viewModelBanner = null;
        int viewModelBannerLinkColor = 0;
        int primaryTextColor = 0;
        int editInsuranceTextColor = 0;
        boolean showEditInsurance = false;
        boolean completedStatusUnboxed = false;

        // Example: setCompletedStatus(true) sets 0x4, so 0x24 matches and the status shows
        // completed_text; a null value unboxes to false and shows in_complete_text.
        if ((dirtyFlags & 0x24L) != 0) {
                // read completedStatus.booleanValue()
                completedStatusUnboxed = ViewDataBinding.safeUnbox(completedStatus);
            if((dirtyFlags & 0x24L) != 0) {
                if(completedStatusUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                statusCompleteText = ((completedStatusUnboxed) ? (statusComplete.getResources().getString(R.string.completed_text)) : (statusComplete.getResources().getString(R.string.in_complete_text)));
        }
        // Sets bit 0x80 or 0x40 to record which color source is needed, so only that one is read
        // below.
        if ((dirtyFlags & 0x21L) != 0) {
            // UMA uses the primary text color, other banners use their link color
            if (PharmacyDataHelper.INSTANCE.isUMA()) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Runs on 0x10 as well, but the context is fetched only when the color also changes. A
        // null view model shows the edit link, because showThankYouView then reads as false.
        if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.getContext()
                viewModelContext = (((dirtyFlags & 0x21L) != 0) && (viewModel != null)) ? viewModel.getContext() : null;
                // read !viewModel.getShowThankYouView()
                showEditInsurance = !((viewModel != null) ? viewModel.getShowThankYouView() : false);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read viewModel.getBanner()
                viewModelBanner = ((viewModel != null) ? viewModel.getBanner() : null);
                // A null view model or banner leaves the color at 0.
                viewModelBannerLinkColor = (viewModelBanner != null) ? viewModelBanner.getLinkColor() : 0;
        }
        if ((dirtyFlags & 0x80L) != 0) {
                primaryTextColor = PharmacyDataHelper.INSTANCE.getPrimaryTextColor();
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // colorRes is resolved through the view model's context; when there is no context,
            // editInsuranceTextColor stays 0.
            int colorRes = PharmacyDataHelper.INSTANCE.isUMA() ? primaryTextColor : viewModelBannerLinkColor;
            if (viewModelContext != null) {
                editInsuranceTextColor = viewModelContext.getColor(colorRes);
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full refresh, because its argument is a constant.
            CustomBindingAdaptersKt.addButtonAnnouncement(this.editInsuranceTextView, true);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.editInsuranceTextView.setTextColor(editInsuranceTextColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.editInsuranceTextView, showEditInsurance);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.insuranceTitle, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Calls setContentDescription only on API level 4 and above.
            if (getBuildSdkInt() >= 4) {
                this.insuranceTitle.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.statusComplete, statusCompleteText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps one address-book list row in step with an AddressBookAdapterViewModel. The constructor
 * finds the row's views, setViewModel makes the model the one observed object, and onFieldChange
 * turns each property-change notice into a dirty bit. executeBindings then takes and clears all
 * bits under the lock, calls only the getters whose bits are set, and pushes the values to the
 * address text, content descriptions, banner image and radio button. Bit 0x1 means the model
 * itself was replaced, bits 0x2 to 0x80 each map to one property, and 0x100 means rebind
 * everything. Every view update tests its own bit together with 0x1 and 0x100.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class LayoutAddressBookListItemBindingImpl extends LayoutAddressBookListItemBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression are mapped by id to slots 5 and 6 of the
        // bindings array, so the constructor can pass the banner text and the divider to the base
        // class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deliverybannerTV, 5);
        sViewsWithIds.put(R.id.dividerLine, 6);
    }

    public LayoutAddressBookListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 hold the views with expressions, found through their binding tags,
        // and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAddressBookListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model registered in
        // setViewModel. The casts must follow the base constructor's parameter order, not the slot
        // order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding-tag markers that were read during mapping, so these views carry no
        // leftover tag.
        this.addressTv.setTag(null);
        this.addressbookContainer.setTag(null);
        this.bannerLogo.setTag(null);
        this.btnSelect.setTag(null);
        this.editTv.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so the row is filled even before any model is set. With no
        // model, the getters are skipped and default values are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the rebind-all bit. Every mask in executeBindings includes it, so it
                // forces every view update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending bind, including the one left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel ViewModel) {
        // Points observation slot 0 at the new model before storing it, so later change notices
        // come from this model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every update mask includes 0x1, so a new model refreshes all views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls can merge into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed. Any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel) object, fieldId);
        }
        return false;
    }
    // Field ids are generated binding ids; each one marks the dirty bit that executeBindings checks.
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel ViewModel, int fieldId) {
        // BR._all means that every property changed. It sets the same bit as a new model, which
        // every mask includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contentDescriptionForItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selectAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.userFullAddressType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.userFullAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.storeBannerName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.storeBannerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.editAddressContentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // An unknown property id returns false, which tells the caller that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and cleared under the lock, a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: 0 for the image, null for the strings, and
        // false for the checked state.
        int storeBannerImageGet = 0;
        java.lang.Boolean selectAddressGet = null;
        boolean selectAddressJavaLangBooleanFalse = false;
        java.lang.String contentDescriptionForItemGet = null;
        com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel viewModel = mViewModel;
        java.lang.String userFullAddressGet = null;
        java.lang.String userFullAddressTypeGet = null;
        java.lang.String storeBannerNameGet = null;
        java.lang.String userFullAddressTypeUserFullAddressGet = null;
        java.lang.String editAddressContentDescriptionGet = null;

        // 0x1ff covers all nine bits, so nothing is read when none of them is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x119 = 0x100 | 0x10 | 0x8 | 0x1, that is rebind-all, userFullAddress,
            // userFullAddressType or a new model. Both strings are read together because the
            // address text joins them: type T and address A give T, a line break, then A.
            if ((dirtyFlags & 0x119L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userFullAddress
                        userFullAddressGet = viewModel.getUserFullAddress();
                        // read viewModel.userFullAddressType
                        userFullAddressTypeGet = viewModel.getUserFullAddressType();
                    }


                    // read (viewModel.userFullAddressType) + ("\n")
                    userFullAddressTypeUserFullAddressGet = (userFullAddressTypeGet) + ("\n");


                    // read ((viewModel.userFullAddressType) + ("\n")) + (viewModel.userFullAddress)
                    userFullAddressTypeUserFullAddressGet = userFullAddressTypeUserFullAddressGet + (userFullAddressGet);
            }
            // 0x121 adds the storeBannerName bit 0x20 to the model and rebind-all bits. The name
            // becomes the banner logo's content description.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeBannerName
                        storeBannerNameGet = viewModel.getStoreBannerName();
                    }
            }
            // 0x181 adds the editAddressContentDescription bit 0x80. The value is applied to the
            // edit text view.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editAddressContentDescription
                        editAddressContentDescriptionGet = viewModel.getEditAddressContentDescription();
                    }
            }
            // 0x103 adds the contentDescriptionForItem bit 0x2. The value goes onto the container.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescriptionForItem
                        contentDescriptionForItemGet = viewModel.getContentDescriptionForItem();
                    }
            }
            // 0x105 adds the selectAddress bit 0x4. A null Boolean is turned into false, so the
            // radio button ends up unchecked instead of failing on unboxing.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectAddress
                        selectAddressGet = viewModel.getSelectAddress();
                    }


                    // read ViewModel.selectAddress != null ? ViewModel.selectAddress : false
                    selectAddressJavaLangBooleanFalse = (selectAddressGet) != null ? (selectAddressGet) : false;
            }
            // 0x141 adds the storeBannerImage bit 0x40. The int is passed unchanged to the image
            // adapter below.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeBannerImage
                        storeBannerImageGet = viewModel.getStoreBannerImage();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x119L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, userFullAddressTypeUserFullAddressGet);
        }
        // Each apply step reuses the mask of its read step, so a view is only touched after its
        // value has been read in this pass.
        if ((dirtyFlags & 0x103L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {

                this.addressbookContainer.setContentDescription(contentDescriptionForItemGet);
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {

                this.bannerLogo.setContentDescription(storeBannerNameGet);
            }
        }
        // The banner image is set through the project's setImageViewResource binding adapter,
        // using the int read above.
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 1

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.bannerLogo, storeBannerImageGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSelect, selectAddressJavaLangBooleanFalse);
        }
        // The edit text view's content description follows the same guard and mask pattern as the
        // other descriptions.
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {

                this.editTv.setContentDescription(editAddressContentDescriptionGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a zip-code entry screen to its fragment and view model. The zip field works both ways: the
 * view model's zip code is pushed into the FormEditText with setValue, and edits come back through
 * etZipCodevalueAttrChanged into setZipCode. From the zip code's length, executeBindings derives
 * the next-button color and whether that button is enabled. zipCodeError switches the field's
 * error display. The fragment supplies the message link handler and receives validateZipCode when
 * the field is clicked. Setters and view-model callbacks set bits in mDirtyFlags, which
 * executeBindings consumes under the lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class PlNewToSafewayBindingImpl extends PlNewToSafewayBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These 12 id-only views take slots 3 to 14. Slots 0 to 2 hold the root ScrollView,
        // messageExperience and etZipCode.
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.root_content, 4);
        sViewsWithIds.put(R.id.imageViewBanner, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.layout_textview, 7);
        sViewsWithIds.put(R.id.zipCodeError, 8);
        sViewsWithIds.put(R.id.rel_data, 9);
        sViewsWithIds.put(R.id.btn_use_loc, 10);
        sViewsWithIds.put(R.id.wrapper_signinlink, 11);
        sViewsWithIds.put(R.id.sep_line, 12);
        sViewsWithIds.put(R.id.text_already_have_accout, 13);
        sViewsWithIds.put(R.id.link_text_signin, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etZipCodevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's text with getValue and stores it as the view model's zip code. With no
        // view model set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode
            //         is viewModel.setZipCode(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(etZipCode);
            // localize variables for thread safety
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setZipCode(((java.lang.String) callbackArg_0));
            }
        }
    };

    public PlNewToSafewayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PlNewToSafewayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // btnUseLoc comes from slot 10 while etZipCode comes from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[14]
            , (com.dornerel.coreui.customviews.MessageExperience) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.etZipCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageExperience.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x10, which the first executeBindings needs to install the field's click
        // handler, inverse listener and content description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every executeBindings mask (0x15, 0x19, 0x12, 0x10) includes 0x10, so a full
                // invalidation refreshes every view.
                mDirtyFlags = 0x10L;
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
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.NewToSafeway) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.NewToSafeway Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Unlike the click callback, the link handler is read from the fragment during
            // binding. Bit 0x2 therefore reruns the 0x12 block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel ViewModel) {
        // Observes the new view model under local field 0 and stops observing the old one, so
        // zipCode and zipCodeError notifications reach onChangeViewModel.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel ViewModel, int fieldId) {
        // A change to every property is handled as a new view model (0x1), which reruns both
        // view-model blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.zipCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.zipCodeError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other view-model properties do not affect this layout, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during this pass sets bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int etZipCodeAndroidColorStandardPrimaryBtnColorEtZipCodeAndroidColorAsh = 0;
        com.dornerel.mcommerce.android.ui.NewToSafeway Fragment = mFragment;
        boolean viewModelZipCodeError = false;
        java.lang.String viewModelZipCode = null;
        com.dornerel.coreui.customviews.MessageExperience.LinkHandler FragmentMessageExperienceHandler = null;
        boolean viewModelZipCodeLengthEq5 = false;
        com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel viewModel = mViewModel;
        int viewModelZipCodeLength = 0;
        boolean viewModelZipCodeLengthLt5 = false;
        boolean viewModelZipCodeLengthGe5 = false;

        // 0x15 is viewModel, zipCode or full invalidation. Examples: "1234" has length 4, so the
        // color is ash and the button is disabled. "12345" gets standard_primary_btn_color and is
        // enabled. "123456" gets ash but is enabled, since only the color needs exactly 5
        // characters.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.zipCode
                    viewModelZipCode = viewModel.getZipCode();
                }
                // A null zip code is treated as length 0, the same as an empty one.
                if(viewModelZipCode != null) {
                    // read viewModel.zipCode.length()
                    viewModelZipCodeLength = viewModelZipCode.length();
                }


                // read (viewModel.zipCode.length()) == (5)
                viewModelZipCodeLengthEq5 = (viewModelZipCodeLength) == (5);
                // read (viewModel.zipCode.length()) < (5)
                viewModelZipCodeLengthLt5 = (viewModelZipCodeLength) < (5);
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelZipCodeLengthEq5) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelZipCodeLengthLt5) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (viewModel.zipCode.length() == 5) ? (etZipCode.android.color.standardPrimaryBtnColor) : (etZipCode.android.color.ash)
                etZipCodeAndroidColorStandardPrimaryBtnColorEtZipCodeAndroidColorAsh = ((viewModelZipCodeLengthEq5) ? (getColorFromResource(etZipCode, R.color.standard_primary_btn_color)) : (getColorFromResource(etZipCode, R.color.ash)));
                // read !((viewModel.zipCode.length()) < (5))
                viewModelZipCodeLengthGe5 = !viewModelZipCodeLengthLt5;
        }
        // 0x19 is viewModel, zipCodeError or full invalidation. With no view model, the error
        // display is set to false.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.zipCodeError
                    viewModelZipCodeError = viewModel.getZipCodeError();
                }
        }
        // 0x12 is fragment or full invalidation. With no fragment, a null handler is passed to
        // setLinkHandler.
        if ((dirtyFlags & 0x12L) != 0) {

                if (Fragment != null) {
                    // read Fragment.getMessageExperienceHandler()
                    FragmentMessageExperienceHandler = Fragment.getMessageExperienceHandler();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            this.etZipCode.setNextButtonColor(etZipCodeAndroidColorStandardPrimaryBtnColorEtZipCodeAndroidColorAsh);
            // Enabled whenever the length is at least 5, independently of the exact-5 color rule.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setNextButtonEnabled(this.etZipCode, viewModelZipCodeLengthGe5);
            // Pushes the view model's zip code, or null, into the field.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.etZipCode, viewModelZipCode);
        }
        // Runs only on full invalidation. It sets the button's content description from the
        // confirm_zip_code string and installs the click and value-change hooks.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setNextButtonContentDescription(this.etZipCode, this.etZipCode.getResources().getString(R.string.confirm_zip_code));
            // mCallback8 routes the field's click to _internalCallbackOnClick.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnClick(this.etZipCode, mCallback8);
            // Connects the inverse listener, so user edits flow back into the view model.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.etZipCode, etZipCodevalueAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.etZipCode, viewModelZipCodeError);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setLinkHandler(this.messageExperience, FragmentMessageExperienceHandler);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Fragment
        com.dornerel.mcommerce.android.ui.NewToSafeway Fragment = mFragment;
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;

        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {


            // The fragment is read when the click happens, so one set after binding still receives
            // it. A null fragment drops the click.
            Fragment.validateZipCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.zipCode
        flag 3 (0x8L): viewModel.zipCodeError
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.zipCode.length() == 5 ? ... : ...
        flag 6 (0x40L): viewModel.zipCode.length() == 5 ? ... : ...
        flag 7 (0x80L): viewModel.zipCode.length() < 5 ? ... : ...
        flag 8 (0x100L): viewModel.zipCode.length() < 5 ? ... : ...
    flag mapping end*/
}

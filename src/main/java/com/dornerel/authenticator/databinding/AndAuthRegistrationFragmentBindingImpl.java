package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.registration.ui.RegistrationFragment;
import com.dornerel.authenticator.registration.ui.RegistrationViewModel;

public class AndAuthRegistrationFragmentBindingImpl extends AndAuthRegistrationFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The root view, index 0, hosts the include. The include's binding lands in bindings[1]
        // and the button in bindings[2], three entries in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"and_auth_content_core_registration"},
            new int[] {1},
            new int[] {R.layout.and_auth_content_core_registration});
    }

    @Nullable
    private final android.view.View.OnClickListener mCallbackSignup;
    /**
     * Bit 0x1 marks the fragment, 0x2 the view model, 0x4 allFieldsValidated and 0x8 a full
     * rebind. The field is guarded by the instance lock.
     */
    private long mDirtyFlags = -1L;

    public AndAuthRegistrationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private AndAuthRegistrationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AndAuthContentCoreRegistrationBinding) bindings[1],
                (android.widget.Button) bindings[2]);
        ((android.view.View) bindings[0]).setTag(null);
        this.signupButton.setTag(null);
        // Ties the form's rebinds to this binding, so its pending work runs within this binding's
        // passes.
        setContainedBinding(this.regContent);
        setRootTag(root);
        mCallbackSignup = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // A full rebind of this screen also forces a full rebind of the form.
        regContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this screen or the included form has unbound changes.
        return regContent.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fragment == variableId) {
            setFragment((RegistrationFragment) variable);
        } else if (BR.viewmodel == variableId) {
            setViewmodel((RegistrationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The fragment is not registered for observation. Only replacing the reference triggers a
     * rebind.
     */
    public void setFragment(@Nullable RegistrationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewmodel(@Nullable RegistrationViewModel Viewmodel) {
        // Slot 0 follows the view model, so the button's enabled state follows allFieldsValidated.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the form's observed values also follow the owner's lifecycle.
        regContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change or allFieldsValidated sets 0x4. Other view model properties
        // return false and cause no rebind here.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.allFieldsValidated)) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The form in regContent gets the same fragment and view model as this screen.
        if ((dirtyFlags & 0x9L) != 0) {
            this.regContent.setFragment(mFragment);
        }
        // The mask 0xa means the view model was replaced (0x2) or a full rebind (0x8) is pending.
        if ((dirtyFlags & 0xaL) != 0) {
            this.regContent.setViewModel(mViewmodel);
        }
        // The Create-account button is enabled once every field is validated.
        if ((dirtyFlags & 0xeL) != 0) {
            // The mask 0xe covers a new view model, a change of allFieldsValidated and a full
            // rebind. A null view model leaves the button disabled.
            this.signupButton.setEnabled(mViewmodel != null && mViewmodel.isAllFieldsValidated());
        }
        // Attached only on a full rebind. The callback reads mFragment when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.signupButton.setOnClickListener(mCallbackSignup);
        }
        // Runs after the form's variables are set above, so the form binds the new values in this
        // same pass.
        executeBindingsOn(regContent);
    }

    /**
     * The click goes to the fragment, not the view model. It is ignored while no fragment is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        RegistrationFragment fragment = mFragment;
        if (fragment != null) {
            fragment.onRegistrationClicked();
        }
    }
}

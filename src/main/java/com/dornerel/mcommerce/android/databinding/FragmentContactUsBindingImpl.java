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
 * Binds fragment_contact_us. Three included containers get their text, visibility and click
 * handler from the fragment and ContactUsViewModel.
 */
public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes fill slots 1 to 3 in the order chatbot, message, missing items. The
        // constructor passes slot 3 before slot 2 to match the base constructor's parameter order.
        sIncludes.setIncludes(0, new String[] {"layout_chatbot_contact_us", "layout_message_contact_us", "layout_missing_items_contact_us"}, new int[] {1, 2, 3}, new int[] {R.layout.layout_chatbot_contact_us, R.layout.layout_message_contact_us, R.layout.layout_missing_items_contact_us});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus three includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dornerel.mcommerce.android.databinding.LayoutChatbotContactUsBinding) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutMissingItemsContactUsBinding) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LayoutMessageContactUsBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Contained bindings are registered so they are flushed together with this one.
        setContainedBinding(this.chatContainer);
        setContainedBinding(this.msgContainer);
        setContainedBinding(this.missingItemsContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, so one pass
            // rewrites everything.
            mDirtyFlags = 0x20L;
        }
        // The includes keep their own dirty state, so they must be invalidated explicitly.
        chatContainer.invalidateAll();
        msgContainer.invalidateAll();
        missingItemsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatContainer.hasPendingBindings()) {
            return true;
        }
        if (msgContainer.hasPendingBindings()) {
            return true;
        }
        if (missingItemsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.ContactUsFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ContactUsFragment Fragment) {
        // Stored without updateRegistration. Only the view model is observed.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel ViewModel) {
        // Slot 0 is moved to the new view model. Notifications from the old one stop reaching this
        // binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the includes use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        chatContainer.setLifecycleOwner(lifecycleOwner);
        msgContainer.setLifecycleOwner(lifecycleOwner);
        missingItemsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel ViewModel, int fieldId) {
        // BR._all sets the view model bit (0x2), which is in every property mask, so all
        // properties are re-read. A named property sets only its own bit. Other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.chatHoursText) {
            // chatHoursText
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.showChatBot) {
            // showChatBot
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.showMissingItems) {
            // showMissingItems
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
        com.dornerel.mcommerce.android.ui.ContactUsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel viewModel = mViewModel;
        String v0 = null;
        boolean v1 = false;
        boolean v2 = false;
        // The mask is 0x26 = 0x20 full refresh | 0x4 chatHoursText | 0x2 view model. 0x2a and 0x32
        // follow the same shape with 0x8 and 0x10.
        if ((dirtyFlags & 0x26L) != 0) {
            // With a null view model the text stays null and both visibilities stay false. These
            // defaults are still pushed to the includes below.
            if (viewModel != null) {
                // read viewModel.getChatHoursText()
                v0 = viewModel.getChatHoursText();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.isShowChatBot()
                v1 = viewModel.isShowChatBot();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.isShowMissingItems()
                v2 = viewModel.isShowMissingItems();
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.chatContainer.setChatText(v0);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.chatContainer.setIsVisible(v1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.missingItemsContainer.setIsVisible(v2);
        }
        // 0x21 means a full refresh or a fragment change. A null fragment sets a null handler on
        // all three containers.
        if ((dirtyFlags & 0x21L) != 0) {
            this.chatContainer.setOnClick(fragment != null ? fragment::onClick : null);
            this.msgContainer.setOnClick(fragment != null ? fragment::onClick : null);
            this.missingItemsContainer.setOnClick(fragment != null ? fragment::onClick : null);
        }
        // Runs after their variables are set above, so the includes apply the new values in this
        // same pass.
        executeBindingsOn(chatContainer);
        executeBindingsOn(msgContainer);
        executeBindingsOn(missingItemsContainer);
    }

    // flag mapping
    //   flag 0 (0x1L): fragment
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewModel.getChatHoursText()
    //   flag 3 (0x8L): viewModel.isShowChatBot()
    //   flag 4 (0x10L): viewModel.isShowMissingItems()
    //   flag 5 (0x20L): null
}

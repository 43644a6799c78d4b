package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.ui.CHOICES;

/**
 * Binding of one question of the medical questionnaire: its text, the answers it offers and the extra-information fields.
 */
public class QuestionViewBindingImpl extends QuestionViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.additionalInfoEditText, 1);
        sViewsWithIds.put(R.id.barrier2, 2);
        sViewsWithIds.put(R.id.barrier4, 3);
        sViewsWithIds.put(R.id.barrier5, 4);
        sViewsWithIds.put(R.id.barrier6, 5);
        sViewsWithIds.put(R.id.checkboxParentLayout, 6);
        sViewsWithIds.put(R.id.dividerLine, 7);
        sViewsWithIds.put(R.id.group2, 8);
        sViewsWithIds.put(R.id.itemParentLayout, 9);
        sViewsWithIds.put(R.id.labelText, 10);
        sViewsWithIds.put(R.id.no_Button, 11);
        sViewsWithIds.put(R.id.orTextView, 12);
        sViewsWithIds.put(R.id.questionDetailTextView, 13);
        sViewsWithIds.put(R.id.questionTextView, 14);
        sViewsWithIds.put(R.id.radioGroup, 15);
        sViewsWithIds.put(R.id.unsure_Button, 16);
        sViewsWithIds.put(R.id.yearsInfoEditText, 17);
        // The eighteen ids take slots 1 to 18 and the root takes slot 0, so mapBindings below is
        // asked for 19.
        sViewsWithIds.put(R.id.yes_Button, 18);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener additionalInfoEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.additionalInfoValue
            //         is medicalQuestionModel.setAdditionalInfoValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(additionalInfoEditText);
            com.dornerel.pharmacy.model.MedicalQuestionModel medicalQuestionModel = mMedicalQuestionModel;
            // With no question model bound, the edit stays only in the field.
            if (medicalQuestionModel != null) {
                medicalQuestionModel.setAdditionalInfoValue(callbackArg_0);
            }
        }
    };

    /**
     * Any change of a bound variable, or of a property of an observed one, marks the whole layout
     * for the next rebind.
     */
    private long mDirtyFlags = -1L;

    public QuestionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private QuestionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the view model is observed. The question model and position are plain values, so a
        // change inside the question model shows only after it is set again or after
        // invalidateAll.
        super(bindingComponent, root, 1
                , (com.dornerel.coreui.EditTextPicker) bindings[1]
                , (androidx.constraintlayout.widget.Barrier) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[3]
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RadioGroup) bindings[15]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.EditText) bindings[17]
                , (android.widget.RadioButton) bindings[18]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            setViewModel((com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel) variable);
        }
        else if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestionModel) variable);
        }
        else if (BR.position == variableId) {
            // The Integer is unboxed for setPosition, so a null position throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestionModel medicalQuestionModel) {
        // Unlike setViewModel, this does not register the model for observation.
        this.mMedicalQuestionModel = medicalQuestionModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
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
        com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel viewModel = mViewModel;
        com.dornerel.pharmacy.model.MedicalQuestionModel medicalQuestionModel = mMedicalQuestionModel;
        int position = mPosition;
        if (dirtyFlags != 0) {
            // With no question model, the views keep whatever they last showed.
            if (medicalQuestionModel != null) {
                this.questionTextView.setText(medicalQuestionModel.getQuestion());
                this.questionDetailTextView.setText(medicalQuestionModel.getQuestionDetail());
                // getQuestionDetail must not return null; an empty detail hides the line.
                this.questionDetailTextView.setVisibility(medicalQuestionModel.getQuestionDetail().isEmpty() ? View.GONE : View.VISIBLE);
                this.yesButton.setVisibility(medicalQuestionModel.getShowYes() ? View.VISIBLE : View.GONE);
                this.noButton.setVisibility(medicalQuestionModel.getShowNo() ? View.VISIBLE : View.GONE);
                this.unsureButton.setVisibility(medicalQuestionModel.getShowUnSure() ? View.VISIBLE : View.GONE);
                // viewWithoutButtons hides the whole group, whatever the three show flags say.
                this.radioGroup.setVisibility(medicalQuestionModel.getViewWithoutButtons() ? View.GONE : View.VISIBLE);
                // At most one button is checked; a selection matching none of the three leaves all
                // unchecked.
                this.yesButton.setChecked(medicalQuestionModel.getSelectedOption() == CHOICES.YES);
                this.noButton.setChecked(medicalQuestionModel.getSelectedOption() == CHOICES.NO);
                this.unsureButton.setChecked(medicalQuestionModel.getSelectedOption() == CHOICES.UNSURE);
                // The "or" text shows only when the question has a check list.
                this.orTextView.setVisibility(medicalQuestionModel.getCheckList().isEmpty() ? View.GONE : View.VISIBLE);
                this.labelText.setText(medicalQuestionModel.getAdditionalInfoLabel());
                this.labelText.setVisibility(medicalQuestionModel.getShowAdditionalInfoView() ? View.VISIBLE : View.GONE);
                this.additionalInfoEditText.setVisibility(medicalQuestionModel.getShowAdditionalInfoView() ? View.VISIBLE : View.GONE);
                // This adapter skips setting text equal to what the field holds, which keeps the
                // cursor and avoids echoing the value back through the watcher.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfoEditText, medicalQuestionModel.getAdditionalInfoValue());
                // Only the visibility of the years field is bound; its text is not.
                this.yearsInfoEditText.setVisibility(medicalQuestionModel.getShowYearsView() ? View.VISIBLE : View.GONE);
            }
            // Installed even with no question model, and after the text is set, so the first pass
            // writes nothing back. The adapter replaces the watcher it added earlier, so repeated
            // passes do not stack listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.additionalInfoEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, additionalInfoEditTextandroidTextAttrChanged);
        }
    }
}

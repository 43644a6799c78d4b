/*
 * Two-way binding for the "value" attribute and forwarding of other layout attributes to the inner
 * views of FormEditText and DateEditText. Data flows in through setValue, which writes to the
 * inner edit text. Edits flow back out because the "valueAttrChanged" watcher calls
 * InverseBindingListener.onChange after each change, and the binding then reads the text through
 * getValue. The other adapters either pass an attribute to editTextView, labelView or
 * errorMessageView, or store a flag on the view and then call update().
 */
package com.dornerel.coreui.customviews

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

/**
 * Reads the inner edit text as a String, so an empty field yields "" and never null.
 */
@InverseBindingAdapter(attribute = "value", event = "valueAttrChanged")
fun getValue(view: FormEditText) : String = view.editTextView.text.toString()

@BindingAdapter("valueAttrChanged")
fun setValueChanged(view: FormEditText, listener: InverseBindingListener?) {
    // A null listener adds no watcher, so the field then has no inverse path back to the model.
    if (listener != null) {
        view.editTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only the after-change callback reports a change, so the model sees the complete
                // edited text.
                listener.onChange()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
}

@InverseBindingAdapter(attribute = "value", event = "valueAttrChanged")
fun getValue(view: DateEditText) : String = view.editTextView.text.toString()

@BindingAdapter("valueAttrChanged")
fun setValueChanged(view: DateEditText, listener: InverseBindingListener?) {
    if (listener != null) {
        view.editTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                listener.onChange()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
}

@BindingAdapter("value")
fun setValue(view: FormEditText, value: String?) {
    // Without this check, setText would fire the watcher, which pushes the value back to the model
    // and can call this setter again; skipping equal text also leaves the cursor where it is. A
    // null value always passes the check, because the text string is never null.
    if (view.editTextView.text.toString() != value) {
        view.editTextView.setText(value)
    }
}

@BindingAdapter("value")
fun setValue(view: DateEditText, value: String?) {
    if (view.editTextView.text.toString() != value) {
        view.editTextView.setText(value)
    }
}

@BindingAdapter("requestFocusForEditText")
fun requestFocusForEditText(view: FormEditText, requestFocusForEditText: Boolean?) {
    // Both null and false go to the clearFocus branch, so only an explicit true requests focus.
    if (requestFocusForEditText == true) {
        view.editTextView.requestFocus()
    } else {
        view.editTextView.clearFocus()
    }
}

@BindingAdapter("requestFocusForEditText")
fun requestFocusForEditText(view: DateEditText, requestFocusForEditText: Boolean?) {
    if (requestFocusForEditText == true) {
        view.editTextView.requestFocus()
    } else {
        view.editTextView.clearFocus()
    }
}

@BindingAdapter("hint")
fun setHint(view: FormEditText, hint: String) {
    view.editTextView.setHint(hint)
}

@BindingAdapter("hint")
fun setHint(view: DateEditText, hint: String) {
    view.editTextView.setHint(hint)
}

@BindingAdapter("labelName")
fun setLabelName(view: FormEditText, labelName: String) {
    view.labelView.text = labelName
}

@BindingAdapter("labelName")
fun setLabelName(view: DateEditText, labelName: String) {
    view.labelView.text = labelName
}

@BindingAdapter("contentDescription")
fun setContentDescription(view: DateEditText, contentDescription: String) {
    view.editTextView.contentDescription = contentDescription
}

@BindingAdapter("contentDescription")
fun setContentDescription(view: FormEditText, contentDescription: String) {
    view.editTextView.contentDescription = contentDescription
}

@BindingAdapter("errorMessage")
fun setErrorMessage(view: FormEditText, errorMessage: CharSequence?) {
    view.errorMessageView.text = errorMessage
    // The error is also set as the content description so that it can be announced; a null message
    // clears both.
    view.errorMessageView.contentDescription = errorMessage
}

@BindingAdapter("errorMessage")
fun setErrorMessage(view: DateEditText, errorMessage: CharSequence?) {
    view.errorMessageView.text = errorMessage
    view.errorMessageView.contentDescription = errorMessage
}

@BindingAdapter("showError")
fun setShowError(view: FormEditText, showError: Boolean) {
    // The flag is stored before update() is called, so update() runs with the new value.
    view.setShowError(showError)
    view.update()
}

@BindingAdapter("showError")
fun setShowError(view: DateEditText, showError: Boolean) {
    view.setShowError(showError)
    view.update()
}

@BindingAdapter("loading")
fun setLoading(view: FormEditText, loading: Boolean) {
    view.setLoading(loading)
    view.update()
}

@BindingAdapter("showStatus")
fun setShowStatus(view: FormEditText, showStatus: Boolean) {
    view.setShowStatus(showStatus)
    view.update()
}

@BindingAdapter("showButton")
fun setShowButton(view: FormEditText, show: Boolean) {
    view.setShowButton(show)
    view.update()
}

@BindingAdapter("actionable")
fun setActionable(view: FormEditText, actionable: Boolean) {
    view.setActionable(actionable)
    view.update()
}

/**
 * The imeOptions, inputType, maxLength and maxLines adapters exist only for FormEditText; a
 * DateEditText gets no such forwarding from here.
 */
@BindingAdapter("android:imeOptions")
fun setImeOptions(view: FormEditText, imeOptions: Int) {
    view.setImeOptions(imeOptions)
}

@BindingAdapter("android:inputType")
fun setInputType(view: FormEditText, inputType: Int) {
    view.setInputType(inputType)
}

@BindingAdapter("android:maxLength")
fun setMaxLength(view: FormEditText, maxLength: Int) {
    view.setMaxLength(maxLength)
}

@BindingAdapter("android:maxLines")
fun setMaxLines(view: FormEditText, maxLines: Int) {
    view.setMaxLines(maxLines)
}

@BindingAdapter("onEditorAction")
fun setOnEditorAction(view: FormEditText, listener: TextView.OnEditorActionListener?) {
    // A null listener is ignored rather than cleared, so any listener set earlier stays in place.
    if (listener != null) view.setOnEditorActionListener(listener)
}

@BindingAdapter("onClick")
fun setOnClick(view: FormEditText, listener: View.OnClickListener?) {
    // The bound onClick goes to the view's button listener through setOnBtnClickListener, not to
    // the view's own click listener.
    if (listener != null) view.setOnBtnClickListener(listener)
}

@BindingAdapter("onFocusChange")
fun setOnFocusChange(view: FormEditText, listener: View.OnFocusChangeListener?) {
    // Unlike the other adapters, this sets the listener on the FormEditText itself, not on
    // editTextView.
    if (listener != null) view.onFocusChangeListener = listener
}

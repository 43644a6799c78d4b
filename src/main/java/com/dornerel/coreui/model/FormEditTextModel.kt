/*
 * Holds a form field's text with error state for data binding: setting label runs the validator,
 * publishes its flag and message, then triggers the continue-button callback.
 */
package com.dornerel.coreui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class FormEditTextModel(private val continueButtonValidator: () -> Unit,
                        private val isOptional: Boolean = false,
                        val labelValidator: (text: String) -> Pair<Boolean, String>
) :
    BaseObservable() {

    /**
     * Optional fields are always valid; otherwise a shown error, or an empty label the validator
     * flags (say "" giving (true, "Required")), makes it invalid even before any edit.
     */
    fun isValid() = when (isOptional) {
        true -> true
        else -> !(showError || (!showError && label.isEmpty() && labelValidator.invoke(label).first))
    }

    @get:Bindable
    var showError = false
        set(showError) {
            field = showError
            notifyPropertyChanged(BR.showError)
        }

    @get:Bindable
    var errorMessage = ""
        set(errorMessage) {
            field = errorMessage
            notifyPropertyChanged(BR.errorMessage)
        }

    @get:Bindable
    var label = ""
        set(value) {
            field = value
            val data = labelValidator.invoke(value)
            showError = data.first
            errorMessage = data.second
            notifyPropertyChanged(BR.label)
            continueButtonValidator.invoke()
        }
}

package com.dornerel.coreui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dornerel.coreui.customviews.DateEntryWatcher

/**
 * Edit text for picked values such as dates. With a date input type it masks what is typed as
 * MM/DD/YYYY until disableMask is called; pasting can be switched off.
 */
class EditTextPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var maskEnabled = true
    private var disablePaste = false
    private var dateWatcher: DateEntryWatcher? = null

    init {
        updateMask()
    }

    override fun setInputType(type: Int) {
        super.setInputType(type)
        updateMask()
    }

    fun disableMask() {
        maskEnabled = false
        updateMask()
    }

    fun setDisablePaste(disablePaste: Boolean) {
        this.disablePaste = disablePaste
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (disablePaste && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            return false
        }
        return super.onTextContextMenuItem(id)
    }

    private fun updateMask() {
        val isDate = inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_DATETIME
        if (maskEnabled && isDate) {
            if (dateWatcher == null) {
                dateWatcher = DateEntryWatcher(this).also { addTextChangedListener(it) }
            }
        } else {
            dateWatcher?.let { removeTextChangedListener(it) }
            dateWatcher = null
        }
    }
}

package com.dornerel.coreui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dornerel.coreui.customviews.MaskWatcher

/**
 * Edit text for picked values such as dates. A mask formats what is typed, e.g. "##/##/####";
 * pasting can be switched off.
 */
class EditTextPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var disablePaste = false
    private var maskWatcher: MaskWatcher? = null

    /**
     * Mask of what is typed, '#' standing for one digit; an empty mask turns masking off.
     */
    var mask: String = ""
        set(value) {
            field = value
            // The old watcher is removed first, so a new mask never leaves two watchers formatting
            // the same text.
            maskWatcher?.let { removeTextChangedListener(it) }
            maskWatcher = if (value.isEmpty()) null else MaskWatcher(value).also { addTextChangedListener(it) }
        }

    fun disableMask() {
        mask = ""
    }

    fun setDisablePaste(disablePaste: Boolean) {
        this.disablePaste = disablePaste
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Both paste actions are refused; returning false leaves the text unchanged.
        if (disablePaste && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            return false
        }
        return super.onTextContextMenuItem(id)
    }
}

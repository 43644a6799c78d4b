package com.dornerel.mcommerce.android.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Keeps a money field formatted as dollars while the user types: the digits typed are read as
 * cents, so typing 1, 2, 5 shows $0.01, $0.12, $1.25.
 */
class MoneyTextWatcher(editText: EditText) : TextWatcher {

    /**
     * Held weakly so the watcher does not keep the field alive; once the field is gone, edits are
     * ignored.
     */
    private val editTextRef = WeakReference(editText)
    private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val editText = editTextRef.get() ?: return
        // Everything but digits goes, "$", "," and "." included, so typing 0 after "$1.25" reads
        // "1250" and shows "$12.50".
        val digits = editable?.toString()?.replace("[^0-9]".toRegex(), "").orEmpty()
        val formatted = if (digits.isEmpty()) "" else
            currencyFormat.format(BigDecimal(digits).movePointLeft(2))
        // Text already in form, such as an empty field after clearing, is left as it is.
        if (formatted == editable?.toString()) return
        // The listener is taken off while the text is replaced, so the change does not come back here.
        editText.removeTextChangedListener(this)
        editText.setText(formatted)
        // The caret goes to the end because new digits always enter at the right.
        editText.setSelection(formatted.length)
        editText.addTextChangedListener(this)
    }
}

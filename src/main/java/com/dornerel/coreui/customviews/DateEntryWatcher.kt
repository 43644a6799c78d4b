package com.dornerel.coreui.customviews

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Formats typed digits as a date, MM/DD/YYYY: the slashes are put in as the digits come, anything
 * else is dropped, and at most eight digits are kept. The view is the field it is added to.
 */
@Suppress("UNUSED_PARAMETER")
class DateEntryWatcher(view: View) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The replace below fires this watcher again; that nested call must leave the text alone.
        if (formatting) return
        val digits = s.filter { it.isDigit() }.take(MAX_DIGITS)
        val formatted = StringBuilder()
        digits.forEachIndexed { index, digit ->
            if (index == 2 || index == 4) formatted.append(SEPARATOR)
            formatted.append(digit)
        }
        if (formatted.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }

    companion object {
        private const val MAX_DIGITS = 8
        private const val SEPARATOR = '/'
    }
}

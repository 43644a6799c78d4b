package com.dornerel.coreui.customviews

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Formats typed digits as a date, MM/DD/YYYY: the slashes are put in as the digits come, anything
 * else is dropped, and at most eight digits are kept. The view is the field it is added to.
 */
@Suppress("UNUSED_PARAMETER")
class DateEntryWatcher(view: View) : MaskWatcher(DATE_MASK) {
    companion object {
        private const val DATE_MASK = "##/##/####"
    }
}

/**
 * Formats typed digits by a mask in which each '#' takes one digit and every other character is
 * put in as it is, e.g. "##/##/####". Other typed characters are dropped, and so are digits beyond
 * the mask.
 */
open class MaskWatcher(private val mask: String) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The replace below fires this watcher again; that nested call must leave the text alone.
        if (formatting || mask.isEmpty()) return
        // Digits are taken from the whole text, so a mid-text edit or paste is reformatted as a
        // whole. For example, "1225x2024" becomes "12/25/2024".
        val digits = s.filter { it.isDigit() }
        val formatted = StringBuilder()
        var next = 0
        for (slot in mask) {
            // A literal is added only when a digit follows it. "12" stays as typed, and the slash
            // appears with the third digit: "12/3".
            if (next == digits.length) break
            if (slot == DIGIT) {
                formatted.append(digits[next++])
            } else {
                formatted.append(slot)
            }
        }
        // Text is replaced only on a difference, so already formatted input causes no extra change
        // cycle.
        if (formatted.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }

    private companion object {
        const val DIGIT = '#'
    }
}

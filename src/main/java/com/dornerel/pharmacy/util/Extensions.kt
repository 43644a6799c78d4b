package com.dornerel.pharmacy.util

import android.text.SpannableString
import android.text.style.BulletSpan

/**
 * Extension function to convert to {bullet_point} var to bulleted list
 */
fun List<String>.toBulletedList(gapWidthPx: Int = 0): SpannableString {
    val spannableString = SpannableString(joinToString(separator = "\n\n"))
    var lastIndex = 0
    forEachIndexed { index, string ->
        val endIndex = lastIndex + string.length + if (index == size - 1) 0 else 2
        spannableString.setSpan(BulletSpan(gapWidthPx), lastIndex, endIndex, 0)
        lastIndex = endIndex
    }
    return spannableString
}

fun String.indexOfFirst(string: String, ignoreCase: Boolean): Int? {
    if (contains(string, ignoreCase)) {
        // The argument is escaped before use as a regex pattern, so characters such as "." or "(" are
        // treated as literal text.
        val pattern = Regex.escape(string)
        val regex = if (ignoreCase) pattern.toRegex(RegexOption.IGNORE_CASE) else pattern.toRegex()
        return regex.findAll(this)
            .map {
                it.range.first
            }
            .firstOrNull()
    }
    return null
}

/**
 * Extension function to check [String] value is not null or empty
 */
fun String?.isNotNullOrEmpty() : Boolean = !this.isNullOrEmpty()

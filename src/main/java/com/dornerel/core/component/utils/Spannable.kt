/*
 * Small builders for styled text: each styling call sets one span over the whole text, and plus or
 * newLine join pieces into a new SpannableString. Calls chain, e.g. "Hi".bold().italic() carries
 * both spans.
 */
package com.dornerel.core.component.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan


fun spannable(func: () -> SpannableString): SpannableString {
    return func()
}

@Suppress("EXPERIMENTAL_API_USAGE")
private fun span(s: CharSequence, o: Any): SpannableString {
    // A SpannableString is reused as is, so chained styling adds spans to the same object instead
    // of copying it.
    val ss = when (s) {
        is String -> SpannableString(s)
        is SpannableString -> s
        else -> SpannableString(s)
    }
    // The span covers the full text as it is now, and exclusive ends keep text inserted at either
    // edge unstyled.
    ss.setSpan(o, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ss
}

// Combining
operator fun SpannableString.plus(s: SpannableString?): SpannableString =
    SpannableString(TextUtils.concat(this, s))

/**
 * TextUtils.concat keeps each part's spans, and the result is a fresh SpannableString.
 */
operator fun SpannableString.plus(s: String?): SpannableString =
    SpannableString(TextUtils.concat(this, s))

fun SpannableString.newLine(): SpannableString =
    SpannableString(TextUtils.concat(this, "\n"))

fun CharSequence.asSpannableString(): SpannableString =
    span(this, 256)

// Styling

fun CharSequence.bold(): SpannableString =
    span(this, StyleSpan(Typeface.BOLD))

fun CharSequence.italic(): SpannableString =
    span(this, StyleSpan(Typeface.ITALIC))

fun CharSequence.underline(): SpannableString =
    span(this, UnderlineSpan())

fun CharSequence.strike(): SpannableString =
    span(this, StrikethroughSpan())

fun CharSequence.foregroundColor(color: Int): SpannableString =
    span(this, ForegroundColorSpan(color))

fun CharSequence.typeface(fontFamily: String): SpannableString =
    span(this, TypefaceSpan(fontFamily))

fun CharSequence.verticalMargin(topPx: Int? = 0, bottomPx: Int? = 0): SpannableString =
    span(this, VerticalMarginSpan(topPx, bottomPx))

/**
 * The true flag reads size in density-independent pixels rather than raw pixels.
 */
fun CharSequence.absoluteSize(size: Int) =
    span(this, AbsoluteSizeSpan(size, true))

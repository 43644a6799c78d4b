package com.dornerel.mcommerce.android.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dornerel.core.component.utils.VerticalMarginSpan
import com.dornerel.mcommerce.android.R
import java.util.regex.Pattern

fun spannable(func: () -> SpannableString): SpannableString {
    return func()
}

/**
 * Any CharSequence other than String or SpannableString (such as a SpannableStringBuilder) is
 * copied into a new SpannableString. The span covers the whole result.
 */
private fun span(s: CharSequence, o: Any) = when (s) {
    is String -> SpannableString(s)
    is SpannableString -> s
    else -> SpannableString(s)
}.apply { setSpan(o, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }


/**
 * A null argument is concatenated as the text "null" by TextUtils.concat.
 */
operator fun SpannableString.plus(s: SpannableString?): SpannableString = SpannableString(TextUtils.concat(this, s))

operator fun SpannableString.plus(s: String?): SpannableString = SpannableString(TextUtils.concat(this, s))

fun SpannableString.newLine(): SpannableString = SpannableString(TextUtils.concat(this, "\n"))

/**
 * Passes a flag constant as the span object, so this only marks the whole text rather than styling
 * it.
 */
fun CharSequence.asSpannableString() = span(this, Spanned.SPAN_INTERMEDIATE)

// Set the text style to bold
fun CharSequence.bold() = span(this, StyleSpan(android.graphics.Typeface.BOLD))

// Set the text style to italic
fun CharSequence.italic() = span(this, StyleSpan(android.graphics.Typeface.ITALIC))

// Set the text style to underline
fun CharSequence.underline() = span(this, UnderlineSpan())

// Set the text to strike
fun CharSequence.strike() = span(this, StrikethroughSpan())

// Set the text color
fun CharSequence.foregroundColor(color: Int) = span(this, ForegroundColorSpan(color))

fun CharSequence.typeface(fontFamily: String) = span(this, TypefaceSpan(fontFamily))

// Set the vertical margin of the text
fun CharSequence.verticalMargin(topPx: Int? = 0, bottomPx: Int? = 0) = span(this, VerticalMarginSpan(topPx, bottomPx))

// Set the absolute text size in dip
fun CharSequence.absoluteSize(size: Int) = span(this, AbsoluteSizeSpan(size, true))

fun CharSequence.asClickableSpan(
    clickableString: String? = null,
    foregroundColorSpan: Int = R.color.coreui_light_gray_rect_color,
    clickHandler: (View) -> Unit
): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)
    // clickableString is quoted before compiling, so it is matched literally.
    // When it is null, the whole text becomes the pattern.
    val pattern = Pattern.compile(Pattern.quote(clickableString ?: toString()))
    val matcher = pattern.matcher(this)

    // Only the first match gets the click and colour spans. With no match, the text is returned
    // without spans.
    if (matcher.find()) {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickHandler(widget)
            }
        }

        spannableStringBuilder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(Settings.GetSingltone().getAppContext(), foregroundColorSpan)),
            matcher.start(),
            matcher.end(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableStringBuilder
}

package com.dornerel.coreui.util

import android.text.Spanned

/**
 * Same as String.fromHtml, for callers that pass the text as an argument.
 */
fun fromHtml(html: String?): Spanned = html.fromHtml()

/*
 * Pads spanned lines by moving ascent up topPx and descent down bottomPx, null meaning 0; ascent
 * -20 with topPx 10 becomes -30.
 */
package com.dornerel.core.component.utils

import android.graphics.Paint
import android.text.style.LineHeightSpan

class VerticalMarginSpan(private val topPx: Int?, private val bottomPx: Int?): LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
       fm.ascent -= topPx?:0
        fm.descent += bottomPx?:0

    }

}

@file:JvmName("CustomBindingAdapters")

package com.dornerel.mcommerce.android.util

import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the app's layouts: margins in pixels, RelativeLayout rules, images and text
 * styles set from view model values.
 */

@BindingAdapter("topMargin")
fun setTopMargin(view: View, topMargin: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // The value is in pixels and the fraction is dropped: 12.7 gives 12. Views whose
        // parameters have no margins are left as they are.
        it.topMargin = topMargin.toInt()
        // Setting the parameters again makes the view lay out with the new margin.
        view.layoutParams = it
    }
}

@BindingAdapter("bottomMargin")
fun setBottomMargin(view: View, bottomMargin: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = bottomMargin.toInt()
        view.layoutParams = it
    }
}

@BindingAdapter("centerVertical")
fun setCenterVertical(view: View, centerVertical: Boolean) = setRule(view, RelativeLayout.CENTER_VERTICAL, centerVertical)

@BindingAdapter("alignParentRight")
fun setAlignParentRight(view: View, alignParentRight: Boolean) =
    setRule(view, RelativeLayout.ALIGN_PARENT_RIGHT, alignParentRight)

/**
 * Places the view below the view with the given id; 0 takes the rule away.
 */
@BindingAdapter("layoutBelow")
fun setLayoutBelow(view: View, anchorId: Int) {
    (view.layoutParams as? RelativeLayout.LayoutParams)?.let {
        // Id 0 removes the rule, since no view has id 0.
        if (anchorId == 0) it.removeRule(RelativeLayout.BELOW) else it.addRule(RelativeLayout.BELOW, anchorId)
        view.layoutParams = it
    }
}

@BindingAdapter("imageViewResource")
fun setImageViewResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

/**
 * Shows the styled text as it is; its spans are not made clickable.
 */
@BindingAdapter("spannableTextWithoutLink")
fun setSpannableTextWithoutLink(textView: TextView, text: SpannableString?) {
    // SPANNABLE keeps the spans; null text shows nothing.
    textView.setText(text, TextView.BufferType.SPANNABLE)
}

/**
 * Bold when on, normal when off.
 */
@BindingAdapter("textStyle")
fun setTextStyle(textView: TextView, bold: Boolean) {
    // Bold derives from the current face. Normal needs Typeface.create, because handing a bold
    // face back with NORMAL would keep it bold.
    if (bold) textView.setTypeface(textView.typeface, Typeface.BOLD)
    else textView.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL), Typeface.NORMAL)
}

private fun setRule(view: View, verb: Int, on: Boolean) {
    (view.layoutParams as? RelativeLayout.LayoutParams)?.let {
        // Only RelativeLayout children take rules; other views are left as they are.
        if (on) it.addRule(verb) else it.removeRule(verb)
        view.layoutParams = it
    }
}

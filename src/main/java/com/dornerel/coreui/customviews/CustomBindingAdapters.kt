package com.dornerel.coreui.customviews

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.dornerel.coreui.util.addRipple

/**
 * true shows the view, false removes it from the layout.
 */
@BindingAdapter("isVisible")
fun setVisibility(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * true hides the view but keeps its space, false shows it.
 */
@BindingAdapter("isInvisible")
fun setInvisible(view: View, isInvisible: Boolean) {
    view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Screen readers announce the view as a button.
 */
@BindingAdapter("addButtonAnnouncement")
fun addButtonAnnouncement(view: View, announce: Boolean) {
    if (!announce) return
    // This replaces any delegate already on the view. False returns early, so it never removes one
    // set before.
    view.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Only the class name changes. Every other node field comes from the default call
            // above.
            info.className = Button::class.java.name
        }
    }
}

@BindingAdapter("addRipple")
fun addRipple(view: View, add: Boolean) {
    // False does nothing, so a ripple added by an earlier binding stays.
    if (add) view.addRipple()
}

/**
 * Selects the entry whose text equals the value; a value the spinner does not hold leaves the
 * selection as it is. Every selection the user makes is reported to the listener, which reads it
 * back through captureSelectedValue.
 */
@BindingAdapter(value = ["selectedValue", "selectedValueAttrChanged"], requireAll = false)
fun bindSpinnerData(spinner: Spinner, selectedValue: String?, listener: InverseBindingListener?) {
    // The listener is set again on each binding, so selections always reach the latest
    // InverseBindingListener. setSelection below also fires onItemSelected.
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            listener?.onChange()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    // Without an adapter nothing can be matched, but the listener above is already in place.
    val adapter = spinner.adapter ?: return
    for (position in 0 until adapter.count) {
        // Entries are matched by their text. A null value matches only a null entry.
        if (adapter.getItem(position)?.toString() == selectedValue) {
            // Reselecting the current position is skipped, so an unchanged value does not animate
            // or report again.
            if (spinner.selectedItemPosition != position) spinner.setSelection(position, true)
            return
        }
    }
}

@InverseBindingAdapter(attribute = "selectedValue", event = "selectedValueAttrChanged")
fun captureSelectedValue(spinner: Spinner): String = spinner.selectedItem?.toString().orEmpty()

/**
 * Shows the drawable resource; 0 leaves the image as it is.
 */
@BindingAdapter("loadImage")
fun loadImage(imageView: ImageView, drawableRes: Int) {
    if (drawableRes != 0) imageView.setImageResource(drawableRes)
}

/**
 * Fills the view's background with the colour resource, keeping the background's shape.
 */
@BindingAdapter("customDrawableBackground")
fun setCustomDrawableBackground(view: View, colorRes: Int) {
    if (colorRes == 0) return
    val color = ContextCompat.getColor(view.context, colorRes)
    // mutate keeps the new colour off other views that share the same drawable's state.
    when (val background = view.background?.mutate()) {
        null -> view.setBackgroundColor(color)
        is GradientDrawable -> background.setColor(color)
        else -> DrawableCompat.setTint(background, color)
    }
}

@BindingAdapter("drawableRight")
fun setDrawableRight(view: TextView, drawableRes: Int) {
    // The other three sides are set to 0, so any left, top or bottom drawable is removed. A
    // resource of 0 removes the right one too.
    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
}

@BindingAdapter("indeterminateTint")
fun setIndeterminateTint(progressBar: ProgressBar, colorRes: Int) {
    // 0 leaves the current tint.
    if (colorRes == 0) return
    progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(progressBar.context, colorRes))
}

@BindingAdapter("linkHandler")
fun setLinkHandler(view: MessageExperience, handler: MessageExperience.LinkHandler?) {
    view.listener = handler
}

@BindingAdapter("nextButtonContentDescription")
fun setNextButtonContentDescription(view: FormEditText, contentDescription: String?) {
    view.btnNextView.contentDescription = contentDescription
}

@BindingAdapter("nextButtonEnabled")
fun setNextButtonEnabled(view: FormEditText, enabled: Boolean) {
    view.btnNextView.isEnabled = enabled
}

@BindingAdapter("onFocusChange")
fun setOnFocusChange(view: View, listener: View.OnFocusChangeListener?) {
    view.onFocusChangeListener = listener
}

/**
 * Sets the text colour from a colour resource; 0 keeps the current colour.
 */
@BindingAdapter("textColorRes")
fun setTextColor(view: TextView, colorRes: Int) {
    if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

/**
 * "bold" (any case) makes the text bold, anything else normal.
 */
@BindingAdapter("typeface")
fun setTypeface(view: TextView, style: String?) {
    // A null style gives normal. Passing null as the typeface resets the font family to the
    // default.
    view.setTypeface(null, if (style.equals(BOLD, true)) Typeface.BOLD else Typeface.NORMAL)
}

private const val BOLD = "bold"

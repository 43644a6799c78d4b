package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view with a checked state, so a state-list drawable can show e.g. a shown or hidden
 * password icon.
 */
class CoreCheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Setting the same value skips the drawable-state refresh.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        // Goes through setChecked so the drawable state refreshes.
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot, which mergeDrawableStates fills with state_checked.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET)
        }
        return state
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}

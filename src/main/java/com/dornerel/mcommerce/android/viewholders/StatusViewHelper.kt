/*
 * Holds the text, color, icon, line limit and visibility flags for a home status layout, with a
 * nested Builder that assembles one step by step. bind hands the instance to the binding's status
 * variable and returns it, so it can be chained after build().
 */
package com.dornerel.mcommerce.android.viewholders

import com.dornerel.mcommerce.android.databinding.HomeStatusLayoutBinding

class StatusViewHelper(
    val firstLine: String?, val secondLine: String?,
    val buttonText: String?, val statusColor: Int?,
    val icon: Int?, val iconVisible: Boolean,
    val arrowVisible: Boolean, val buttonVisible: Boolean,
    val statusBarVisible: Boolean, val maxLine: Int = 1
) {
    fun bind(binding: HomeStatusLayoutBinding): StatusViewHelper {
        binding.status = this
        return this
    }

    class Builder @JvmOverloads constructor(
        private var firstLine: String? = null,
        private var secondLine: String? = null, private var buttonText: String? = null,
        private var statusColor: Int? = null, private var icon: Int? = null,
        private var iconVisible: Boolean = false, private var arrowVisible: Boolean = false,
        private var buttonVisible: Boolean = false, private var statusBarVisible: Boolean = false,
        private var maxLine: Int = 1
    ) {
        /**
         * Each setter takes a non-null value and returns the builder through apply. A field cannot
         * be reset to null through these setters, only left null by the constructor.
         */
        fun setFirstLine(firstLine: String) = apply { this.firstLine = firstLine }
        fun setSecondLine(secondLine: String) = apply { this.secondLine = secondLine }
        fun setButtonText(buttonText: String) = apply { this.buttonText = buttonText }
        fun setStatusColor(statusColor: Int) = apply { this.statusColor = statusColor }
        fun setIcon(icon: Int) = apply { this.icon = icon }
        fun setIconVisible(iconVisible: Boolean) = apply { this.iconVisible = iconVisible }
        fun setArrowVisible(arrowVisible: Boolean) = apply { this.arrowVisible = arrowVisible }
        fun setButtonVisible(buttonVisible: Boolean) = apply { this.buttonVisible = buttonVisible }
        fun setStatusBarVisible(statusBarVisible: Boolean) = apply { this.statusBarVisible = statusBarVisible }
        fun setMaxLine(maxLine: Int) = apply { this.maxLine = maxLine }
        /**
         * Copies the current values into a new instance. Later setter calls on the same builder do
         * not change instances already built.
         */
        fun build() = StatusViewHelper(
            firstLine, secondLine, buttonText,
            statusColor, icon, iconVisible, arrowVisible, buttonVisible, statusBarVisible, maxLine
        )
    }
}

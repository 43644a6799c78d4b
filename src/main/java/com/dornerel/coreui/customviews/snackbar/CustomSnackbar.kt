package com.dornerel.coreui.customviews.snackbar

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.R
import com.dornerel.coreui.util.findSuitableParent
import java.util.concurrent.TimeUnit

/**
 * ***************************************************************************
 * <p>
 * CustomSnackbar ( A custom views )
 *
 * **************************************************************************
 */

class CustomSnackbar(parent: ViewGroup, private val content: CustomSnackbarView) : BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

    /**
     * The default duration is 4000 ms; BaseTransientBottomBar treats a positive duration as
     * milliseconds, unlike the 0, 1 and -1 length constants.
     */
    companion object {
        @JvmStatic
        private val DEFAULT_SNACKBAR_TIMEOUT = TimeUnit.SECONDS.toMillis(4)

        /**
         * ================================================================================
         *
         * Static factory methods
         *
         * ================================================================================
         */

        /**
         * **************************************************************************
         * <p>
         * make(View view, SpannableStringBuilder message, Int duration, Int icon, Int bg_color)
         *
         *
         * @param view     [android.view.View] instance used to find a suitable parent.  *
         * @param message  The message string to displayed. *
         * @param duration 0 for LENGTH_SHORT, 1 for LENGTH_LONG or -1 for LENGTH_INDEFINITE.  *
         * @param icon     Drawable resource shown in the action view. *
         * @param bg_color Color resource used as the background. *
         *
         * @return [CustomSnackbar] instance, or null if the view could not be created. *
         *
         * **************************************************************************
         */
        @JvmStatic
        @JvmOverloads
        fun make(view: View, message: SpannableStringBuilder, duration: Int = DEFAULT_SNACKBAR_TIMEOUT.toInt(), icon: Int = R.drawable.ic_close_circle_outline, bg_color: Int = R.color.coreui_charcoal
        ): CustomSnackbar? {
            // First we find a suitable parent for our custom view
            val targetParent = view.findSuitableParent()
                    ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            // Now we'll inflate our custom view and set the message
            try {
                // The inflated root must be a CustomSnackbarView or the cast throws; that
                // exception is caught below and turns into a null result, not a crash.
                val customView = LayoutInflater.from(view.context).inflate(R.layout.core_ui_snackbar_custom_view, targetParent, false) as CustomSnackbarView
                customView.messageView.text = message
                // LinkMovementMethod lets clickable spans inside the message receive taps; without
                // it links in the builder would render but not respond.
                customView.messageView.movementMethod = LinkMovementMethod.getInstance()
                customView.actionView.setImageResource(icon)
                // bg_color is a color resource id, resolved here against the view's context, so
                // passing a raw ARGB int would fail lookup and yield null.
                customView.layoutRoot.setBackgroundColor(ContextCompat.getColor(view.context, bg_color))

                // Finally create and return the CustomSnackbar
                return CustomSnackbar(targetParent, customView).setDuration(duration)
            } catch (e: Exception) {
                // Any failure while building the view, including a missing resource or a bad cast,
                // is only logged at verbose level and the caller gets null.
                Log.v("exception ", e.message)
                return null
            }
        }
    }

    /**
     * This runs after the base constructor, so view is the snackbar's own wrapper, not the
     * CustomSnackbarView content.
     */
    init {
        // Remove the background of snackbar
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        // Remove the padding that surrounds the snackbar so that we can have the action view
        // fully expaned
        view.setPadding(0, 0, 0, 0)
        // Now we'll add a tap listener to our action view which will dismiss the snackbar
        content.actionView.setOnClickListener {
            // Tapping the icon dismisses regardless of duration, which is the only built-in way to
            // close an indefinite snackbar.
            dismiss()
        }
    }
}

package com.dornerel.mcommerce.android.ui

import android.view.View

/**
 * Adapts a Kotlin function to a [View.OnClickListener].
 */
class ViewClickListenerAdapter(private val function: (View) -> Any?) : View.OnClickListener {

    /**
     * Any return value of the function is discarded.
     */
    override fun onClick(view: View) {
        function(view)
    }
}

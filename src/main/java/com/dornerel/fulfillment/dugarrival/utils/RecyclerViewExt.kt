/*
 * Registers an item click handler through the instrumentation wrapper and returns the holder for
 * chaining.
 */
package com.dornerel.fulfillment.dugarrival.utils

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int) -> Unit): T {
    InstrumentationCallbacks.setOnClickListenerCalled(
        itemView,
        View.OnClickListener {
            // The position is read at click time, so it reflects later moves.
            event.invoke(
                bindingAdapterPosition
            )
        }
    )
    return this
}

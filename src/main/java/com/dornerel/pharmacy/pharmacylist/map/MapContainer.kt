package com.dornerel.pharmacy.pharmacylist.map

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Frame that holds the embedded map and reports every touch to its listener before the map sees
 * it, so the listener can keep the parent list from taking pan gestures.
 */
class MapContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnTouchListener {
        fun onTouch(motionEvent: MotionEvent?)
    }

    private var listener: OnTouchListener? = null

    fun setListener(listener: OnTouchListener?) {
        this.listener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The listener sees every event, ACTION_DOWN included, before the map does, and cannot
        // consume it. Dispatch then goes on as usual, and a null event is passed as is.
        listener?.onTouch(ev)
        return super.dispatchTouchEvent(ev)
    }
}

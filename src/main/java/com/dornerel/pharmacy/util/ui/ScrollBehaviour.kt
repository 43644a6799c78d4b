package com.dornerel.pharmacy.util.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

fun hideKeyboardOnScroll(context: Context, view: View) {
    // This listener hides keyboard once view is scrolled (touched)
    view.setOnTouchListener { v, event ->
        val action = event?.action
        // Only drag moves hide the keyboard; taps and other touch events leave it open.
        if (action == MotionEvent.ACTION_MOVE) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            // The check skips the hide call when no editor has input focus.
            if (imm.isAcceptingText) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
            }
        }
        // Event is not consumed to make other actions possible
        false
    }
}

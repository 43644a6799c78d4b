package com.dornerel.mcommerce.android.interfaces;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The account editing screens (email, password, phone numbers, addresses, pickup store): what
 * they share.
 */
public interface MyAccountBase {

    /**
     * Closes the keyboard as soon as the customer scrolls the form, so it does not cover the
     * fields below.
     */
    @SuppressLint("ClickableViewAccessibility")
    default void hideKeyboardOnScroll(Context context, View scrollView) {
        // With a null context or view, no listener is set.
        if (context == null || scrollView == null) return;
        // Replaces any touch listener set before on this view.
        scrollView.setOnTouchListener((view, event) -> {
            // Only drag moves close the keyboard. A tap still reaches the field and can focus it.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            // Returning false leaves the touch to the scroll view, so it still scrolls.
            return false;
        });
    }
}

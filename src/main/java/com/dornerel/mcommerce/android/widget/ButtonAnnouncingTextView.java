package com.dornerel.mcommerce.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text link that accessibility services announce as a button, so a screen reader tells the
 * customer it can be activated.
 */
public class ButtonAnnouncingTextView extends AppCompatTextView {

    public ButtonAnnouncingTextView(Context context) {
        super(context);
    }

    public ButtonAnnouncingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonAnnouncingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Only the class name that accessibility services read changes, so screen readers say
        // "button". Drawing and touch stay those of a TextView.
        return Button.class.getName();
    }
}

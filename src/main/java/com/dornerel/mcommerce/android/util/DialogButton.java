package com.dornerel.mcommerce.android.util;

import android.content.DialogInterface;

/**
 * Caption and click listener of one button of a message dialog.
 */
public class DialogButton {

    /**
     * Both are set once, at construction.
     */
    private final String buttonName;
    private final DialogInterface.OnClickListener listener;

    public DialogButton(String buttonName, DialogInterface.OnClickListener listener) {
        this.buttonName = buttonName;
        this.listener = listener;
    }

    public String getButtonName() {
        return buttonName;
    }

    public DialogInterface.OnClickListener getListener() {
        return listener;
    }
}

/*
 * Gives shared cart code a screen's add button, in-cart label, quantity fields, cart-updated image
 * and inline progress bar, and also the product whose cart update is pending, with a way to clear
 * it.
 */
package com.dornerel.mcommerce.android.ui;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dornerel.mcommerce.android.model.ProductObject;

public interface ProductQuantityContainer {

    Button getAddButton();

    TextView getInCart();

    ProductObject getInProgressProduct();

    void clearInProgressProduct();

    Activity getActivity();

    EditText getEtQuantityLast();

    EditText getQuantityInput();

    ImageView getCartUpdatedImage();

    ProgressBar getInlineProgressBar();
}

/*
 * Adapts a Kotlin (View) -> Unit function to View.OnClickListener and passes each clicked view on
 * to it.
 */
package com.dornerel.mcommerce.android.ui

import android.view.View

class PLMyShoppingCartFragmentMVVMSamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke(view)
    }
}

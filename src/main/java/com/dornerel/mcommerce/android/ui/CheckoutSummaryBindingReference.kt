/*
 * Presents CartFragment's checkoutSummaryBinding as a mutable property reference. get and set read
 * and write that field on the fragment given to the constructor, and the owner, name and signature
 * describe it as that property's getter.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.databinding.CheckoutSummaryBinding
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CheckoutSummaryBindingReference(fragment: CartFragment) :
    MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as CartFragment).checkoutSummaryBinding
    }

    override fun set(value: Any?) {
        (receiver as CartFragment).checkoutSummaryBinding = value as CheckoutSummaryBinding
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CartFragment::class.java)
    }

    override val name: String
        get() = "checkoutSummaryBinding"

    override fun getSignature(): String {
        return "getCheckoutSummaryBinding()Lcom/dornerel/mcommerce/android/databinding/CheckoutSummaryBinding;"
    }
}

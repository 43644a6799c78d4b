/*
 * Bound, mutable property reference to checkoutBundle on one AddressBookFragment, so the field can
 * be read and written through the Kotlin reflection property interface.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AddressBookFragmentAddDeliveryAddressClosure(fragment: AddressBookFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (this.receiver as AddressBookFragment).checkoutBundle
    }

    override val name: String
        get() = "checkoutBundle"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(AddressBookFragment::class.java)
    }

    /**
     * JVM getter signature that identifies the property to reflection.
     */
    override fun getSignature(): String {
        return "getCheckoutBundle()Landroid/os/Bundle;"
    }

    /**
     * The cast to a non-null Bundle means assigning null throws instead of clearing the field.
     */
    override fun set(value: Any?) {
        (this.receiver as AddressBookFragment).checkoutBundle = value as Bundle
    }
}

/*
 * Exposes StoreLocatorFragment's viewModel as a mutable property reference bound to one fragment
 * instance. get and set cast the receiver and read or write the property; a value that is not a
 * StoreLocatorViewModel makes set throw ClassCastException.
 */
package com.dornerel.pharmacy.ui

import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class StoreLocatorFragmentOnViewCreatedClosure(fragment: StoreLocatorFragment)
    : MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        return (receiver as StoreLocatorFragment).viewModel
    }

    override fun set(value: Any?) {
        (receiver as StoreLocatorFragment).viewModel = value as StoreLocatorViewModel
    }

    override val name: String
        get() = "viewModel"

    override fun getOwner(): KDeclarationContainer? {
        return Reflection.getOrCreateKotlinClass(StoreLocatorFragment::class.java)
    }

    override fun getSignature(): String {
        // The JVM descriptor of the property's getter, naming its return type.
        return "getViewModel()Lcom/dornerel/pharmacy/viewmodel/StoreLocatorViewModel;"
    }
}

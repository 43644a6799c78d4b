/*
 * Reads and writes prevSelectedChildId on the fragment it was built with. It also reports that
 * property's name, owning class and JVM getter signature, so it works as a reflective handle to
 * the property.
 */
package com.dornerel.mcommerce.android.ui

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to ShopByAisleFragment.prevSelectedChildId.
internal class ShopByAisleFragmentHandleClickEventClosure2(fragment: ShopByAisleFragment) :
    MutablePropertyReference0(fragment) {

    /**
     * Reading a lateinit property that has not been set throws
     * UninitializedPropertyAccessException.
     */
    override fun get(): Any? = (receiver as ShopByAisleFragment).prevSelectedChildId

    /**
     * A value that is not a String fails the cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as ShopByAisleFragment).prevSelectedChildId = value as String
    }

    override val name: String
        get() = "prevSelectedChildId"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ShopByAisleFragment::class.java)

    override fun getSignature(): String = "getPrevSelectedChildId()Ljava/lang/String;"
}

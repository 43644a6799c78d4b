/*
 * Reads and writes subsections on the fragment it was built with. It also reports the property's
 * name, owning class and JVM getter signature, so it works as a reflective handle to that list.
 */
package com.dornerel.mcommerce.android.ui

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to ShopByAisleFragment.subsections.
internal class ShopByAisleFragmentLaunchProductViewClosure(fragment: ShopByAisleFragment) :
    MutablePropertyReference0(fragment) {

    /**
     * Reading subsections before setAnalyticsState has set it throws
     * UninitializedPropertyAccessException.
     */
    override fun get(): Any? = (receiver as ShopByAisleFragment).subsections

    /**
     * The cast to List<Nothing> is unchecked: it fails only on values that are not a List and
     * never checks element types at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as ShopByAisleFragment).subsections = value as List<Nothing>
    }

    override val name: String
        get() = "subsections"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ShopByAisleFragment::class.java)

    override fun getSignature(): String = "getSubsections()Ljava/util/List;"
}

/*
 * A bound, read-only Kotlin property reference to a fragment's mTitle. The owner, name and JVM
 * getter signature describe the property for reflection, and get() reads the current value from
 * the fragment it was bound to.
 */
package com.dornerel.mcommerce.android.ui

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound property reference to the fragment's mTitle.
 */
internal class BaseProductListFragmentOnPrepareOptionsMenuClosure(fragment: BaseProductListFragment<*>) : PropertyReference0(fragment) {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseProductListFragment::class.java)
    }

    override val name: String
        get() = "mTitle"

    override fun getSignature(): String {
        return "getMTitle()Ljava/lang/String;"
    }

    override fun get(): Any? {
        return (this.receiver as BaseProductListFragment<*>).mTitle
    }

}

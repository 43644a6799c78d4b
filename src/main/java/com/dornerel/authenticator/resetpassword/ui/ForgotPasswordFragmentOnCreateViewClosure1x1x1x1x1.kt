/*
 * Gives reflective get and set access to the callBackListener field of the fragment it is built
 * with. Get reads the field directly, set casts the value to ResetPasswordListener, and name,
 * owner and signature identify that property.
 */
package com.dornerel.authenticator.resetpassword.ui

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to ForgotPasswordFragment.callBackListener
internal class ForgotPasswordFragmentOnCreateViewClosure1x1x1x1x1(fragment: ForgotPasswordFragment) :
    MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        // Reading the lateinit field before it is set throws UninitializedPropertyAccessException.
        return (receiver as ForgotPasswordFragment).callBackListener
    }

    override fun set(value: Any?) {
        (receiver as ForgotPasswordFragment).callBackListener = value as ResetPasswordListener
    }

    override val name: String
        get() = "callBackListener"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ForgotPasswordFragment::class.java)
    }

    override fun getSignature(): String {
        return "getCallBackListener()Lcom/dornerel/authenticator/resetpassword/ui/ResetPasswordListener;"
    }
}

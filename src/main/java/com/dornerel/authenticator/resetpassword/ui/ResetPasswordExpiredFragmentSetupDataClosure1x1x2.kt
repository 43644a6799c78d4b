/*
 * Wraps one fragment as a mutable property reference to its callBackListener. get and set cast the
 * receiver and then read or write the field, and name, owner and signature describe that property.
 * Reading before the field is set throws, and so does setting a value that is not a
 * ResetPasswordListener.
 */
package com.dornerel.authenticator.resetpassword.ui

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ResetPasswordExpiredFragmentSetupDataClosure1x1x2(fragment: ResetPasswordExpiredFragment) :
        MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        return (receiver as ResetPasswordExpiredFragment).callBackListener
    }

    override fun set(value: Any?) {
        (receiver as ResetPasswordExpiredFragment).callBackListener = value as ResetPasswordListener
    }

    override val name: String
        get() = "callBackListener"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ResetPasswordExpiredFragment::class.java)
    }

    override fun getSignature(): String {
        return "getCallBackListener()Lcom/dornerel/authenticator/resetpassword/ui/ResetPasswordListener;"
    }
}

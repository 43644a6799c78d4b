/*
 * Lists the two intent kinds and maps each to its Android action: VIEW to ACTION_VIEW, DIAL to
 * ACTION_DIAL.
 */
@file:JvmName("IntentPayloadKt")

package com.dornerel.pharmacy.util

import android.content.Intent

enum class IntentType {
    VIEW,
    DIAL
}

fun IntentType.toAction(): String {
    return when (this) {
        IntentType.VIEW -> Intent.ACTION_VIEW
        IntentType.DIAL -> Intent.ACTION_DIAL
    }
}

/*
 * Names shared by the chat fragment and the page script it talks to.
 */
package com.dornerel.mcommerce.android.ui

internal const val ANDROID_JS_INJECT_METHOD = "Inq.fireCustomEvent"
internal const val ANDROID_JS_INTERFACE_FOR_CHAT = "ABSShopApp"
internal const val ANDROID_JS_KEY_GET_TOKEN = "getToken"

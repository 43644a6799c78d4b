/*
 * Holds the JavaScript URL template and the JSON key names used by ChatWebViewViewModel.
 */
@file:JvmName("ChatWebViewViewModelKt")

package com.dornerel.mcommerce.android.viewmodel

const val JAVA_SCRIPT_CODE = "javascript:try{%s('%s',%s)}catch(error){}"

const val JSON_KEY_CUSTOMER_ID = "customerId"
const val JSON_KEY_UUID = "uuid"
const val JSON_KEY_TOKEN = "token"
const val JSON_KEY_TOKEN_EXPIRATION = "tokenExpiration"

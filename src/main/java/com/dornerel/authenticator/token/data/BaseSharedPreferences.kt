package com.dornerel.authenticator.token.data

import android.content.Context
import com.dornerel.authenticator.util.KeyStoreUtility

/**
 * Base of the authenticator's preference stores: values that must not sit in plain text are
 * encrypted with a key pair kept in the Android key store under the given alias.
 */
open class BaseSharedPreferences(protected val context: Context) {

    /**
     * Encrypts value under alias (the key pair is made on first use); null when encryption fails.
     */
    fun nCrypt(value: String, alias: String): String? =
        KeyStoreUtility(context, alias).doEncryption(value, alias)

    /**
     * Decrypts text made by nCrypt under the same alias; an empty string when decryption fails.
     */
    fun dCrypt(text: String, alias: String): String =
        KeyStoreUtility(context, alias).doDecryption(text, alias)
}

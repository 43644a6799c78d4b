package com.dornerel.authenticator.token.data

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.util.KeyStoreUtility
import java.util.Date

/**
 * Sign-in settings and the refresh token, in a private "oktatokenpref" file. Only the refresh
 * token is encrypted.
 */
class OktaPreferences(context: Context) : BaseSharedPreferences(context) {

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    var settings: SharedPreferences = context.getSharedPreferences(PREFERENCE_OKTA, Context.MODE_PRIVATE)

    var clientId: String?
        get() = settings.getString(CLIENT_ID, null)
        set(value) = putString(CLIENT_ID, value)

    var clientSecret: String?
        get() = settings.getString(CLIENT_SECRET, null)
        set(value) = putString(CLIENT_SECRET, value)

    var oktaHostName: String?
        get() = settings.getString(HOST_NAME, null)
        set(value) = putString(HOST_NAME, value)

    var oktaUri: String?
        get() = settings.getString(URI, null)
        set(value) = putString(URI, value)

    var oktaAuthnUrl: String?
        get() = settings.getString(AUTHN_URL, null)
        set(value) = putString(AUTHN_URL, value)

    var oktaSvcName: String?
        get() = settings.getString(SVC_NAME, null)
        set(value) = putString(SVC_NAME, value)

    /**
     * Each flag reads as false until it has been stored.
     */
    var isOktaEnabled: Boolean
        get() = settings.getBoolean(OKTA_ENABLED, false)
        set(value) = settings.edit().putBoolean(OKTA_ENABLED, value).apply()

    var isOktaJitEnabled: Boolean
        get() = settings.getBoolean(OKTA_JIT_ENABLED, false)
        set(value) = settings.edit().putBoolean(OKTA_JIT_ENABLED, value).apply()

    var isOktaSsoEnabled: Boolean
        get() = settings.getBoolean(OKTA_SSO_ENABLED, false)
        set(value) = settings.edit().putBoolean(OKTA_SSO_ENABLED, value).apply()

    var isOktaKeepPasswordEnabled: Boolean
        get() = settings.getBoolean(OKTA_KEEP_PASSWORD_ENABLED, false)
        set(value) = settings.edit().putBoolean(OKTA_KEEP_PASSWORD_ENABLED, value).apply()

    /**
     * 0 means never retrieved; configNeedsRetrieval treats 0 as a fresh install, not an upgrade.
     */
    var retrievedForVersion: Int
        get() = settings.getInt(RETRIEVED_FOR_VERSION, 0)
        set(value) = settings.edit().putInt(RETRIEVED_FOR_VERSION, value).apply()

    /**
     * When the configuration was last retrieved; null when never.
     */
    var retrievalTS: Date?
        get() = settings.getLong(RETRIEVAL_TS, 0L).takeIf { it > 0L }?.let { Date(it) }
        set(value) {
            // The key is removed rather than storing 0, and the getter reads 0 or less as never.
            if (value == null) settings.edit().remove(RETRIEVAL_TS).apply()
            else settings.edit().putLong(RETRIEVAL_TS, value.time).apply()
        }

    /**
     * Stored encrypted under the okta alias; null removes it, and a value that no longer decrypts
     * reads as null.
     */
    var refreshToken: String?
        get() = settings.getString(REFRESH_TOKEN, null)
            ?.let { dCrypt(it, KeyStoreUtility.ALIAS_OKTA) }
            ?.takeIf { it.isNotEmpty() }
        set(value) = putString(REFRESH_TOKEN, value?.let { nCrypt(it, KeyStoreUtility.ALIAS_OKTA) })

    /**
     * The client settings as one ClientMap; null until a host name is stored.
     */
    var clientMap: ClientMap?
        get() = oktaHostName?.let { ClientMap(it, oktaUri, oktaAuthnUrl, clientId, clientSecret) }
        set(value) {
            // Setting null removes all five keys. With the host name gone, the getter then returns
            // null.
            oktaHostName = value?.hostName
            oktaUri = value?.uri
            oktaAuthnUrl = value?.authnUrl
            clientId = value?.clientId
            clientSecret = value?.clientSecret
        }

    /**
     * True until the configuration has been retrieved for this app version. A configuration stored
     * by an earlier version marks this run as an upgrade.
     */
    fun configNeedsRetrieval(): Boolean {
        // Also sets the static upgradeScenario flag, so isUpgradeScenario is only meaningful after
        // this has run.
        val storedVersion = retrievedForVersion
        // E.g. a stored 880 marks an upgrade, while a stored 0 (never retrieved) does not.
        upgradeScenario = storedVersion != 0 && storedVersion != CONFIG_VERSION
        // A matching version still needs retrieval when no timestamp is stored.
        return retrievalTS == null || storedVersion != CONFIG_VERSION
    }

    fun clear() {
        // Removes the refresh token and client settings as well; the key-store key pair is left
        // untouched.
        settings.edit().clear().apply()
    }

    private fun putString(key: String, value: String?) {
        val editor = settings.edit()
        // Null removes the key, so the getter returns null rather than an empty string.
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.apply()
    }

    companion object {
        /** The app version the configuration service stamps on what it stores. */
        const val CONFIG_VERSION = 881

        /**
         * Static and written here, but read through isUpgradeScenario, possibly on another thread.
         */
        @Volatile
        private var upgradeScenario = false

        /**
         * Whether this run follows an upgrade: the configuration checked at start was stored by an
         * earlier version.
         */
        @JvmStatic
        fun isUpgradeScenario(): Boolean = upgradeScenario

        /**
         * Renaming a key loses the value already stored under the old name.
         */
        private const val PREFERENCE_OKTA = "oktatokenpref"
        private const val CLIENT_ID = "client_id"
        private const val CLIENT_SECRET = "client_secret"
        private const val HOST_NAME = "okta_host_name"
        private const val URI = "okta_uri"
        private const val AUTHN_URL = "okta_authn_url"
        private const val SVC_NAME = "okta_svc_name"
        private const val OKTA_ENABLED = "okta_enabled"
        private const val OKTA_JIT_ENABLED = "okta_jit_enabled"
        private const val OKTA_SSO_ENABLED = "okta_sso_enabled"
        private const val OKTA_KEEP_PASSWORD_ENABLED = "okta_keep_password_enabled"
        private const val RETRIEVED_FOR_VERSION = "retrieved_for_version"
        private const val RETRIEVAL_TS = "retrieval_ts"
        private const val REFRESH_TOKEN = "refresh_token"
    }
}

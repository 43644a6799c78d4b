package com.dornerel.mcommerce.android.preferences

/**
 * The app reads and writes the sign-in client settings through the authenticator's store, so both
 * names are one class.
 */
typealias OktaPreferences = com.dornerel.authenticator.token.data.OktaPreferences

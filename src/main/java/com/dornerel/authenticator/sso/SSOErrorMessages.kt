/*
 * Names SSO error statuses; each constant's status string equals its name.
 */
package com.dornerel.authenticator.sso

enum class SSOErrorMessages(val status: String) {
    SSO_AEM_ERROR("SSO_AEM_ERROR"),
    SSO_NO_ACCOUNTS_FOUND("SSO_NO_ACCOUNTS_FOUND")
}

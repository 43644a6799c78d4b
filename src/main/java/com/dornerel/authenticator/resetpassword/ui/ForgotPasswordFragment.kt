package com.dornerel.authenticator.resetpassword.ui

/**
 * Log tag for this file; nothing shown reads it.
 */
private const val TAG = "ForgotPasswordFragment"

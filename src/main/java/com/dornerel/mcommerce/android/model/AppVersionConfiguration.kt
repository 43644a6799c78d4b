package com.dornerel.mcommerce.android.model

/**
 * The configuration block of the app-version feed. The app reads nothing from it yet; it is kept
 * so the feed parses into its full shape.
 */
class AppVersionConfiguration

package com.obdaria.core.analytics.model

/**
 * A trackable screen of an app, known by the fragment class it is shown in
 */
interface BaseAnalyticsScreen {

    /**
     * The fully qualified class name of the fragment that shows this screen, or null when the
     * screen is not bound to a fragment
     */
    val fragClassName: String?
}

package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Web page helpers.
 */
object WebUtils {

    private const val TAG = "WebUtils"

    /**
     * Opens the page in the device's browser; nothing happens for an empty URL or when no app can
     * show web pages.
     */
    @JvmStatic
    fun openWebLink(url: String?, view: View?, activity: Activity) {
        // Blank text counts as empty too.
        if (url.isNullOrBlank()) return
        // Without an app for ACTION_VIEW on this URI, startActivity throws; the tap then only
        // logs, naming the calling view's class.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            LogAdapter.warning(TAG, "No app to open $url from ${view?.javaClass?.simpleName}")
        }
    }
}

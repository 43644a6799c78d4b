package com.dornerel.pharmacy.util.ui

/**
 * Boolean hooks default to false, so implementers override only the events they handle.
 */
interface WebClientWrapper {

    /**
     * @param newUrl current URL to be verified
     */
    fun shouldOverrideUrlLoading(newUrl: String?): Boolean {
        return false
    }

    /**
     * @param loadedUrl is URL to be verified
     */
    fun onPageFinished(loadedUrl: String?): Boolean {
        return false
    }

    /**
     * @param url URL of the download
     */
    fun onDownloadStarted(url: String?)

    /**
     * Notify App about error notified by WebKit
     */
    fun onReceivedError(): Boolean {
        return false
    }
}

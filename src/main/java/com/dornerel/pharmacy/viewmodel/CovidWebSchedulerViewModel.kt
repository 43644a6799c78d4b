/*
 * Drives an in-app web view that starts on a fixed scheduling page and decides which navigations
 * it handles itself. The web client reports URL loads and downloads here. Hitting the exit page
 * fires exitEvent. Phone links and PDF downloads become IntentPayloads posted to startIntent, for
 * the observing screen to launch.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.pharmacy.util.IntentPayload
import com.dornerel.pharmacy.util.IntentType
import com.dornerel.pharmacy.util.SingleLiveEvent
import com.dornerel.pharmacy.util.ui.WebClientWrapper

private const val MHEALTH_PROD_URL = "https://www.mhealthappointments.com/covidappt"
/**
 * Matched anywhere in a navigated URL, ignoring case, to end the flow.
 */
private const val MHEALTH_EXIT_URL = "http://kordinatorhome.com/thank-you/"

class CovidWebSchedulerViewModel : BaseObservableViewModel(), WebClientWrapper {

    val exitEvent: SingleLiveEvent<Unit?> = SingleLiveEvent()
    val startIntent = MutableLiveData<IntentPayload>()

    /**
     * Typed as read-only LiveData holding the start page. This class never posts a new value to
     * it.
     */
    val url: LiveData<String> = MutableLiveData(MHEALTH_PROD_URL)

    override fun shouldOverrideUrlLoading(newUrl: String?): Boolean =
        when {
            // The exit check runs before the tel: check. Returning true tells the caller the URL
            // was handled here rather than loaded.
            newUrl != null && newUrl.contains(MHEALTH_EXIT_URL, true) -> {
                exitEvent.call()
                true
            }
            newUrl != null && newUrl.startsWith("tel:", true) -> {
                // postValue hands the payload to the main thread, so this also works when called
                // from a background thread.
                startIntent.postValue(IntentPayload(IntentType.DIAL, newUrl))
                true
            }
            else -> false
        }

    // PDFs are opened through the Google Docs viewer
    override fun onDownloadStarted(url: String?) {
        // The suffix check is case-sensitive, so a URL ending in .PDF is ignored. Any other
        // download does nothing.
        if (url != null && url.endsWith(".pdf")) {
            // The download URL is appended as-is after url=.
            val googleDocsUrl = "http://docs.google.com/gview?embedded=true&url=$url"
            startIntent.postValue(IntentPayload(IntentType.VIEW, googleDocsUrl))
        }
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model, so it must only be requested
            // for this type.
            return CovidWebSchedulerViewModel() as T
        }
    }
}

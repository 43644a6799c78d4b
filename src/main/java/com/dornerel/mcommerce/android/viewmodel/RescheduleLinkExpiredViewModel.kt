/*
 * Provides a single navigation event back to the home page: openHomePage fires homeNav, and the
 * Factory builds the view model with no arguments, whatever class is requested.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.util.SingleLiveEvent

class RescheduleLinkExpiredViewModel : ViewModel() {

    val homeNav by lazy { SingleLiveEvent<Any>() }
    fun openHomePage() {
        homeNav.call()
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return RescheduleLinkExpiredViewModel() as T
        }
    }

}

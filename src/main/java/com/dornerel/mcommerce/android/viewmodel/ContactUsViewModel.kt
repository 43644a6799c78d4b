/*
 * Exposes data-binding properties for a contact-us screen. Each getter is computed again on every
 * read: from banner-disclaimer preferences, from Utils checks, or from the feature-flag retriever.
 * Nothing is cached, so a binding refresh picks up current values. The getters read the app
 * context from Settings rather than the injected context, and the Factory passes both constructor
 * arguments through.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class ContactUsViewModel(var context: Context, var bannerDisclaimerPreferences: BannerDisclaimerPreferences) :
    BaseObservableViewModel() {

    @get:Bindable
    val chatHoursText: String
        get() = bannerDisclaimerPreferences.chatHoursSubtitleText

    @get:Bindable
    val isShowChatBot: Boolean
        get() {
            // The chat bot shows only when the current banner is not flagged as newly added and
            // Utils also allows it.
            return !Utils.isNewlyAddedBanner(Settings.GetSingltone().appContext) && Utils.shouldShowChatBot()
        }

    @get:Bindable
    val isShowMissingItems: Boolean
        get() {
            // Creates a new FeaturesFlagRetriever on every read, so the refund-items flag is never
            // held between reads.
            return FeaturesFlagRetriever(Settings.GetSingltone().appContext).refundItems()
        }

    class Factory(
        val context: Context,
        val bannerDisclaimerPreferences: BannerDisclaimerPreferences
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a ContactUsViewModel whatever modelClass is requested.
            return ContactUsViewModel(context, bannerDisclaimerPreferences) as T
        }
    }
}

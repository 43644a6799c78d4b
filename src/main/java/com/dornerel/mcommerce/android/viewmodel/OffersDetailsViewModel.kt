/*
 * Holds observable state for an offer's detail view through data binding. Each writable property
 * stores its value, then notifies its own binding id plus the ids of getters derived from it, so
 * bound views re-read them. Derived values (subheader, offer type, clipped label, arrow icon,
 * qualifying label) are recomputed from other fields and string resources on every read.
 * updateExpiryDate fills expiryDate from a timestamp, and notifyVariables re-announces a subset
 * after the base class does.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.AdobeTargetUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import java.text.SimpleDateFormat

class OffersDetailsViewModel(private val offerRepository: OfferRepository) :
    BaseObservableViewModel() {

    companion object {
        /**
         * Built once when the companion is first initialized, so the session flag read here fixes
         * the pattern for the process: month/day with the flag, month/day/year without.
         */
        val dateFormat: SimpleDateFormat =
            if (AdobeTargetUtils.getWysiwygEnabledForSession()) SimpleDateFormat("M/dd")
            else SimpleDateFormat("MM/dd/yyyy")
    }

    class Factory(
        private val offerRepository: OfferRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OffersDetailsViewModel(offerRepository) as T
    }

    // notifyPropertyChanged takes the generated data-binding property ids
    @get:Bindable
    var offerApplied: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.offerApplied)
        }

    @get:Bindable
    var offerClipped: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.offerClipped)
        }

    @get:Bindable
    var cmsBogo: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.cmsBogo)
            // clippedText depends on cmsBogo, so its binding is refreshed here too.
            notifyPropertyChanged(BR.clippedText)
        }



    @get:Bindable
    var totalPodsCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalPodsCount)
            // qualifyingProductsText is built from this count, so it is notified alongside.
            notifyPropertyChanged(BR.qualifyingProductsText)
        }

    @get:Bindable
    var usageType: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.usageType)
            notifyPropertyChanged(BR.offerType)
        }

    @get:Bindable
    var disclaimer: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.disclaimer)
        }

    @get:Bindable
    var qualifyingProductsText: String = ""
        get() = "${Settings.GetSingltone().appContext.getString(R.string.qualifying_products)} ($totalPodsCount)"
        /**
         * The backing field is never read; the label is rebuilt on each read, e.g. a count of 3
         * gives the qualifying_products string followed by " (3)".
         */
        private set

    @get:Bindable
    var offerPrice: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.offerPrice)
            notifyPropertyChanged(BR.offerSubheader)
            notifyPropertyChanged(BR.offerTitle)

        }

    @get:Bindable
    var offerL2Text: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.offerL2Text)
            notifyPropertyChanged(BR.offerSubheader)
        }

    @get:Bindable
    var offerTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.offerTitle)
            notifyPropertyChanged(BR.offerSubheader)
        }

    @get:Bindable
    var offerSubheader: String = ""
        get() = when {
            offerApplied -> offerL2Text
            Features.SHOW_ADD_X_OFFERS || cmsBogo -> when {
                offerL2Text.isBlank() -> expiryDate
                expiryDate.isBlank() -> offerL2Text
                else -> "$offerL2Text | $expiryDate"
            }
            else -> expiryDate
        }
        private set

    @get:Bindable
    var expiryDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.expiryDate)
        }

    @get:Bindable
    var dealsDetailText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.dealsDetailText)
        }

    @get:Bindable
    val offerType: String
        get() = if (usageType.equals("u", true))
            Settings.GetSingltone().appContext.getString(R.string.offer_type_u_text)
        else Settings.GetSingltone().appContext.getString(R.string.offer_type_o_text)

    @get:Bindable
    var expandDealsContainer: Boolean = !AdobeTargetUtils.getWysiwygEnabledForSession()
        set(value) {
            field = value
            notifyPropertyChanged(BR.expandDealsContainer)
            notifyPropertyChanged(BR.arrowDrawable)
        }

    @get:Bindable
    val clippedText: String
        get() = if (!cmsBogo && !offerApplied)
            Settings.GetSingltone().appContext.getString(R.string.clipped_text)
        else ""

    @get:Bindable
    val arrowDrawable: Int
        get() = if (expandDealsContainer) R.drawable.ic_up_arrow else R.drawable.ic_down_arrow

    /**
     * If an offer is clipped or applied from details page
     * update its status in local db
     */
    fun updateOfferStatus(offer: OfferObject, isClipped: Boolean) {
        offerRepository.updateLocalClipStatus(offer, isClipped)
    }

    /**
     * Updates expiry date.
     *
     * @param endDate end date in milliseconds
     */
    fun updateExpiryDate(endDate: Long) {
        // endDate is formatted with the companion's shared pattern; with the session flag the date
        // fills the exp resource's format argument and the first letter is capitalized, otherwise
        // the expires string and date are joined by a space.
        expiryDate = if (AdobeTargetUtils.getWysiwygEnabledForSession()) {
            Settings.GetSingltone().appContext.getString(R.string.exp, dateFormat?.format(endDate)).capitalize()
        } else {
            "${getString(R.string.expires)} ${dateFormat?.format(endDate)}"
        }
    }

    /**
     * Method to fetch offer details using offer id
     * @param offerId String containing offer id
     */
    fun getOfferDetailsById(offerId: String): OfferObject? {
        // A new OffersDBManager is made on each call instead of going through the injected
        // repository; the result may be null.
        val offersDBManager = OffersDBManager()
        return offersDBManager.getOfferDetailsById(offerId)
    }

     override fun notifyVariables() {
        // Base notifications run first, then these ids are re-sent so bound views re-read the
        // listed properties.
        super.notifyVariables()
        notifyPropertyChanged(BR.offerApplied)
        notifyPropertyChanged(BR.offerClipped)
        notifyPropertyChanged(BR.offerTitle)
        notifyPropertyChanged(BR.clippedText)
        notifyPropertyChanged(BR.offerL2Text)
        notifyPropertyChanged(BR.offerSubheader)
    }

}

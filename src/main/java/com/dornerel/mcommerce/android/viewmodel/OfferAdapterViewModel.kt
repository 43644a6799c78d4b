/*
 * Exposes one offer's display state to data binding and forwards clip and detail actions to the
 * shared MainActivityViewModel. Each bindable value is read from the OfferObject on demand, and
 * null fields become empty strings or false.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil

class OfferAdapterViewModel(
    val offerObject: OfferObject,
    private val mainActivityViewModel: MainActivityViewModel
) : BaseObservableViewModel() {

    @get:Bindable
    val offerClipped: Boolean
        get() = "C".equals(offerObject.status, ignoreCase = true)

    @get:Bindable
    val offerApplied: Boolean
        get() = Features.WYSIWYG1B && offerObject.isApplied == true

    @get:Bindable
    val cmsBogo: Boolean
        get() = offerObject.isCMSBogo

    @get:Bindable
    val productOfferImageUrl: String
        get() = if (offerObject.isCMSBogo) { offerObject.productImageUrl ?: "" } else { offerObject.image ?: "" }

    @get:Bindable
    val offerTitle: String
        get() = if (offerObject.price.isNullOrBlank()) "" else offerObject.price!!


    /**
     * Cases are checked in order, so an applied offer shows the complete text even if it is a
     * BOGO. The end-date text is reached only when neither the flag nor BOGO applies, and
     * isContDesc changes only that case. For example, a plain offer with an endDate gets
     * offer_clipped_exp with the date formatted as M/d. appContext must be non-null.
     */
    fun updateLabelDesc(isContDesc: Boolean): String {
        val context = Settings.GetSingltone().appContext!!
        val resources = context.resources
        return when {
            offerApplied -> resources.getString(R.string.offer_complete_text)

            Features.SHOW_ADD_X_OFFERS || offerObject.isCMSBogo -> resources.run { getString(if (offerObject.isCMSBogo) R.string.coupon_clipped else R.string.offer_clipped, offerObject.bogoMin) }

            !TextUtils.isEmpty(offerObject.endDate) -> resources.getString(if (isContDesc) R.string.offer_clipped_exp_cd else R.string.offer_clipped_exp, TimeUtil.displayExpiryString(offerObject.endDate, "M/d"))

            else -> resources.getString(R.string.clipped_text)
        }
    }

    fun clipOffer() {
        mainActivityViewModel.clipOffer(offerObject)
    }

    fun openOfferDetails() {
        mainActivityViewModel.openOfferDetails(offerObject)
    }
}

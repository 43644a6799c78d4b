/*
 * Supplies the offer carousel with a clip-button click listener whose onClick does nothing.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.adapters.OfferCarouselAdapter

internal object ProductDetailsFragmentGetProductOffersAdapterSettingsClosure1x1 : OfferCarouselAdapter.ClipButtonClickListener {
    override fun onClick() {
        // nothing to do
    }
}

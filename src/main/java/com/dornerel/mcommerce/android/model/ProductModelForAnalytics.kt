/*
 * Carries analytics context for a product shown on a page or in a carousel, with mutable section,
 * page and search fields that callers can set later. It derives isAdobeRecs by comparing the
 * carousel section against localized labels read through the app context.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

data class ProductModelForAnalytics(
    val pageImpressionId: String? = null,
    var carouselSection: String? = null,
    var pfm: String? = null,
    var pageName: String? = null,
    val agreementId: String? = null,
    val featuredProductId: String? = null,
    val departmentName: String? = null,
    var evar14: String? = null,
    var search: String? = null
) {
    val isAdobeRecs: Boolean
        /**
         * Returns true if the carousel section is set and is none of the last order, popular items,
         * deals, related products or product grid sections, otherwise false.
         */
        get() {
            // Labels are read from resources on every access, so the comparisons use the current
            // locale's strings.
            val context = Settings.GetSingltone().appContext
            val myLastOrderString = context.getString(R.string.label_my_last_order)
            val popularItemsString = context.getString(R.string.label_popular_items)
            val dealsLabel = context.getString(R.string.deals_text_home_screen)
            val relatedProductsLabel = context.getString(R.string.related_products_title)
            // Only the related-products label is compared ignoring case, while the other labels
            // and "product-grid" must match exactly. A null or empty section returns false before
            // any label is compared.
            return carouselSection?.isNotEmpty() == true && !carouselSection.equals(myLastOrderString) && !carouselSection.equals(popularItemsString) && !carouselSection.equals(dealsLabel) && !carouselSection.equals(relatedProductsLabel, true) && !carouselSection.equals(
                "product-grid"
            )
        }
}

/*
 * Models one aisle node, possibly with nested children, and derives display values from it: an
 * image address, an arrow drawable and accessibility text, the last two driven by
 * categoryExpanded.
 */
package com.dornerel.mcommerce.android.model

import android.text.TextUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

data class AisleObject(
    var id: String? = null,
    var name: String? = null,
    var image: String? = null,
    var parentAisleId: String? = null,
    var hasProducts: Boolean = false,
    var sortOrder: Int = 0,
    var showHide: Boolean = false,
    var isABogoDept: Int? = null,
    var catalogUrlName: String? = null,
    var categoryExpanded: Int = 0,
    var idForImage: String? = null,
    var itemType: Int = -1,
    var isClubSpecials: Int? = null,
    var children: ArrayList<AisleObject>? = null
) {
    /**
     * When a product image base is set, builds base + "/L1_" + id + preset query, so id "12" ends
     * in "/L1_12?$app-aisle-android$"; otherwise it falls back to image.
     */
    val imageUrl: String?
        get() = if (Settings.getProductImageURL() != null) {
            var tempAisleId = id
            // TextUtils.isEmpty treats null and "" alike, so either case keeps id.
            if (!TextUtils.isEmpty(idForImage)) {
                tempAisleId = idForImage
            }
            Settings.getProductImageURL() + "/L1_" + tempAisleId + "?\$$AISLE_PRESET\$"
        } else {
            image
        }

    val categoryExpandedDrawable: Int
        get() = if (categoryExpanded == 1)   R.drawable.ic_up_arrow else   R.drawable.ic_down_arrow

    val contentDescription: String?
        get() = if (hasProducts) name else if (categoryExpanded == 1) "$name\n Expanded" else "$name\n Collapsed"

    companion object {
        private const val AISLE_PRESET = "app-aisle-android"
    }
}

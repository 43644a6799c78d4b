/*
 * Gson maps the JSON strings Approved, InReview and Active onto these three item statuses.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

enum class MissingItemStatus {
    @SerializedName("Approved")
    APPROVED,

    @SerializedName("InReview")
    IN_REVIEW,

    @SerializedName("Active")
    ACTIVE
}

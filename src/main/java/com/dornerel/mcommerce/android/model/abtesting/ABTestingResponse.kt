/*
 * Pairs a campaign id with a value that may be null.
 */
package com.dornerel.mcommerce.android.model.abtesting

data class ABTestingResponse(var campaignId: String, var value: String?)

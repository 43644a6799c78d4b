/*
 * Title and content text for an EstimatedItem row's infoData.
 */
package com.dornerel.mcommerce.android.model.checkout

/**
 * isInfoBug defaults to true.
 */
data class InfoData(
    val title: String = "",
    val content: String = "",
    val isInfoBug: Boolean = true
)

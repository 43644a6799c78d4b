/*
 * Display model for one row of a checkout estimate: a name and value, boolean flags for styling
 * and row kind, optional info text and an analytics action.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.dornerel.mcommerce.android.util.AnalyticsAction

/**
 * estimatedItems nests child rows of this same type, so a row can carry its own sub-list. Every
 * flag defaults to false, which gives a plain row.
 */
data class EstimatedItem(
    val name: String,
    val value: String,
    val isNameBold: Boolean = false,
    val isValueBold: Boolean = false,
    val saving: Boolean = false,
    val subValue: String? = null,
    val isSubValue: Boolean = false,
    val isPromo: Boolean = false,
    val isTotal: Boolean = false,
    val infoData: InfoData? = null,
    val isExpandable: Boolean = false,
    val trackAction: AnalyticsAction? = null,
    val estimatedItems: List<EstimatedItem>? = null,
    val isTotalPrice: Boolean = false,
    val isRefund: Boolean = false,
    val isTaxItem: Boolean = false,
    val isWysiwygItem: Boolean = false,
    val showSequentialNumber: Boolean = false,
    val priceBelowTitle: Boolean = false,
    val showCircularNumber: Boolean = false
)

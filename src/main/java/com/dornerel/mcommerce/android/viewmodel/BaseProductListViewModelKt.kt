/*
 * Orders and filters product lists. sortProducts picks a comparator from a sort label.
 * filterProductItems can keep only deal items and non-products, then prune headers that no longer
 * have items under them, and then narrow the result by department or aisle name. Neither function
 * changes the receiver list.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.dealAvailable
import com.dornerel.mcommerce.android.model.isProduct

import java.util.HashSet

import kotlin.comparisons.compareBy

/**
 * Only two aliases are matched ignoring case; every other label must match exactly, and any
 * unmatched label, including an empty one, sorts by promoEndDate with null read as empty.
 * compareBy puts a null key before any value, so ascending price lists unpriced items first and
 * descending lists them last.
 */
internal fun List<ProductModel>.sortProducts(sortBy: String, treatDepartmentAsAisle: Boolean) =
    if (sortBy.isEmpty() && isEmpty()) this
    else {
        sortedWith(when (
            if (sortBy.equals("Club Card Specials", true)) "Reward Card Specials"
            else if (sortBy.equals("A to Z", true)) "Alphabetical - A to Z"
            else sortBy
        ) {
            "Price - High to Low" -> compareByDescending { it.facets?.actualPrice }
            "Price: Low to High" -> compareBy { it.facets?.actualPrice }
            "Most Popular" -> compareBy<ProductModel> { it.facets?.salesRank }.thenBy { it.description }
            "Alphabetical" -> compareBy { it.description }
            "Alphabetical - A to Z" -> compareBy { it.description }
            "Alphabetical - Z to A" -> compareByDescending { it.description }
            "Buy One, Get One Free" -> compareBy<ProductModel> { it.facets?.promoType }
                .thenBy { it.facets?.displayType }
                .thenBy { it.description }
            "Aisles" -> compareBy { if (treatDepartmentAsAisle) it.departmentName else it.aisleName }
            "Reward Card Specials" -> compareByDescending<ProductModel> { it.facets?.promoType }
                .thenBy { it.description }
            else -> compareBy { it.promoEndDate ?: "" }
        })
    }

// Drops every header directly followed by another header, plus a trailing header.
private fun MutableList<ProductModel>.removeHeaders(): MutableList<ProductModel> {
    var currentHeader: ProductModel? = null
    var lastHeaderIndex = 0
    val toRemove = arrayListOf<ProductModel>()
    forEachIndexed { i, p ->
        if (p.itemType == 2) {
            // Example: headers at 3 and 4 give ++3 == 4, so header 3 is dropped. The null check
            // stops a first header at index 1 from matching the initial 0.
            if (++lastHeaderIndex == i && currentHeader != null)
                toRemove.add(currentHeader!!)
            lastHeaderIndex = i
            currentHeader = p
        }
    }
    if (size > 0 && this[size - 1].itemType == 2) {
        toRemove.add(this[size - 1])
    }
    removeAll(toRemove)

    // A lone surviving header is cleared so the list ends up empty.
    return if (size == 1 && this[0].itemType == 2) {
        clear()
        this
    } else this
}

/**
 * Runs action for its side effects and returns the same list so calls can be chained.
 */
private fun List<ProductModel>.check(action: (List<ProductModel>) -> Unit): List<ProductModel>
{
    action(this)
    return this
}

internal fun List<ProductModel>.filterProductItems(filterBy: HashSet<String>, withDeals: Boolean, filterType: Int): List<ProductModel> =
    run {
        if (withDeals)
            // Non-products pass the deal filter so headers survive it, and removeHeaders then
            // prunes the headers whose items were all removed.
            filter { it.dealAvailable() || !it.isProduct }.toMutableList().removeHeaders()
        else
            this
    }
        .run {
            if (filterBy.isEmpty()) this
            else filter { filterBy.contains(if (filterType == 1) it.departmentName else it.aisleName) }
        }

/*
 * Orders items by their AisleObject name through compareValues, which places a null name before
 * any other.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.AisleObject

import kotlin.comparisons.compareValues

class AisleRepositoryFetchClubCardAisleListSpecialInlinedSortedByClosure2x1x1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AisleObject).name, (o2 as AisleObject).name)
    }
}

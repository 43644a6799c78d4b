/*
 * Orders elements by ascending Store distance; each element must be a Store, or the cast throws
 * ClassCastException.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.pharmacy.pharmacylist.map.Store

import java.util.Comparator

import kotlin.comparisons.compareValues

class LocationsRepositoryMapStoreDataInlinedCompareByClosure<T>: Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as Store).distance, (o2 as Store).distance)
        }
    }

/*
 * Gives map-related code access to a map listener, a FragmentManager and the RecyclerView that
 * acts as the scrolling root.
 */
package com.dornerel.pharmacy.listener

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.pharmacy.pharmacylist.map.CustomMapListener

interface MapComponents {
    fun mapListener(): CustomMapListener

    fun fragmentManager(): FragmentManager

    fun rootScrollView(): RecyclerView
}

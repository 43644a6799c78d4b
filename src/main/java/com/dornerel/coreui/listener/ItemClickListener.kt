/*
 * Callback receiving a clicked item and its position.
 */
package com.dornerel.coreui.listener

interface ItemClickListener<in T> {
    fun onItemClicked(item: T, position: Int)
}

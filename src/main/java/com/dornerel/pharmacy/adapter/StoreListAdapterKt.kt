/*
 * View type codes that StoreListAdapter compares against each Store's itemType.
 */
@file:JvmName("StoreListAdapterKt")

package com.dornerel.pharmacy.adapter

const val TYPE_STORE_VIEW = 0
const val TYPE_MAP_HEADER = 2

package com.dornerel.mcommerce.android.adapters

/**
 * A row of a BaseCustomAdapter list: either an item the subclass binds or a CustomViewItem with
 * its own layout. getContentDescription is what a screen reader says for the row.
 */
interface ListItemBase {
    /**
     * Empty by default, so a row says nothing unless its type overrides this.
     */
    fun getContentDescription(): String = ""
}

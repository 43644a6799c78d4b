package com.dornerel.mcommerce.android.adapters

/**
 * A row of a BaseCustomAdapter list: either an item the subclass binds or a CustomViewItem with
 * its own layout.
 */
interface ListItemBase

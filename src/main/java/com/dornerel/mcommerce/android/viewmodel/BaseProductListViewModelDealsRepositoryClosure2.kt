package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.repository.DealsRepository

/**
 * Builds a new DealsRepository on every invoke, and the object itself is a singleton.
 */
internal object BaseProductListViewModelDealsRepositoryClosure2 : () -> DealsRepository {
    override fun invoke(): DealsRepository = DealsRepository()
}

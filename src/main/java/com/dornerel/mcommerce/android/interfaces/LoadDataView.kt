/*
 * Callback contract for views that show loading progress and error messages.
 */
package com.dornerel.mcommerce.android.interfaces

interface LoadDataView {
    fun showLoading()
    fun hideLoading()
    fun showError(errorMessage: String?, showPopup: Boolean)
}

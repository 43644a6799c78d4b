/*
 * Pairs an error code with its message, both of which may be null.
 */
package com.dornerel.mcommerce.android.model

data class Error(val code: String?,
                 val message: String?)

package com.dornerel.pharmacy.model

/**
 * Holds the values to be rendered on Error screen.
 * @param title Title for the error screen
 * @param message Description for the error screen
 * @param errorCode Error code
 */
data class ErrorModel(
    val title: String? = "",
    val message: String? = "",
    val errorCode: String? = "",
    val searchZipOrAddress: String? = null
)

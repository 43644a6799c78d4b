/*
 * Top-level Gson model whose "root" key leads down to the confirmation texts.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ConfirmationResponse(@SerializedName("root") val root: ConfirmationRoot)

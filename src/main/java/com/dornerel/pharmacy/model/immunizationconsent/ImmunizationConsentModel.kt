/*
 * Gson model of the immunization consent document; the consent text is reached through root, then
 * responsivegrid, then consent, each of which may be null.
 */
package com.dornerel.pharmacy.model.immunizationconsent

import com.google.gson.annotations.SerializedName

data class ImmunizationConsentModel (
    @SerializedName("lastModified" )
    val lastModified : String? = null ,
    @SerializedName("root"         )
    val root         : ConsentRoot? = null      ,
    @SerializedName("tags"         )
    val tags         : List<Any?>?   = null,
    @SerializedName("title"        )
    val title        : String? = null
)

package com.dornerel.authenticator.resetpassword.config

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.coreui.util.Banners

/**
 * @constructor
 * @param serviceHost It is baseUrl to set in Handler, mandatory.
 *
 * @param httpMethods The HTTP method used for the request.
 * @param serviceHeaders is a parameter that can be set or passed to set headers
 * in a request.
 *
 * @param requestData This is a model class that can be passed to set requestData .
 *
 * @param logger: It is a log that prints logs when passed as a parameter.
 *
 * @param logging is a Boolean, passing as a parameter.
 */
data class ResetPasswordConfig(
    val serviceHost: String,
    val httpMethods: NetworkModuleHttpMethods,
    val serviceHeaders: List<Pair<String, String>>,
    val uiConfig: Banners = Banners.SAFEWAY,
    var requestData: ResetPasswordRequest? = null,
    val logger: BaseNWHandler.NetworkLogger? = null,
    var logging:Boolean = false,
    val isPasswordMailSentAgain:Boolean = false): Parcelable {

     /**
      * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore it.
      */
     var autoSignIn = false

    constructor(
        serviceHost: String,
        httpMethods: NetworkModuleHttpMethods,
        serviceHeaders: List<Pair<String, String>>,
        uiConfig: Banners,
        requestData: ResetPasswordRequest?,
        logger: BaseNWHandler.NetworkLogger?,
        logging: Boolean,
        autoSignIn:Boolean,
        isPasswordMailSentAgain:Boolean):this(serviceHost,httpMethods,serviceHeaders,uiConfig,requestData,logger,logging,isPasswordMailSentAgain) {
        this.autoSignIn = autoSignIn
    }
    /**
     * Fields are read in exactly the order writeToParcel writes them; changing either side alone
     * corrupts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readValue(NetworkModuleHttpMethods::class.java.classLoader) as NetworkModuleHttpMethods,
        parcel.readValue(List::class.java.classLoader) as List<Pair<String, String>>,
        Banners.values()[parcel.readInt()],
        parcel.readParcelable(ResetPasswordRequest::class.java.classLoader),
        parcel.readValue(BaseNWHandler.NetworkLogger::class.java.classLoader) as BaseNWHandler.NetworkLogger?,
        parcel.readInt() == 1,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean
    ) {
        // autoSignIn is not a primary-constructor property, so it is written last and restored
        // after the primary constructor runs.
        autoSignIn = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceHost)
        parcel.writeValue(httpMethods)
        parcel.writeValue(serviceHeaders)
        parcel.writeInt(uiConfig.ordinal)
        parcel.writeParcelable(requestData,flags)
        parcel.writeValue(logger)
        parcel.writeInt(if (logging) 1 else 0)
        parcel.writeValue(isPasswordMailSentAgain)
        parcel.writeInt(if (autoSignIn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetPasswordConfig> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordConfig {
            return ResetPasswordConfig(parcel)
        }

        override fun newArray(size: Int): Array<ResetPasswordConfig?> {
            return arrayOfNulls(size)
        }
    }
}

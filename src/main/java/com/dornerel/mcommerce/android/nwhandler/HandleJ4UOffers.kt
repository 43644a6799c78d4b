/*
 * Fetches the J4U offer gallery for one store and replaces the locally stored offers with it. The
 * URL depends on whether the user is a guest, and the base network module parses the body into
 * J4UOffersResponse before returnSuspendedResult runs. returnSuspendedResult clears the offers and
 * offer-UPC tables, then writes the pd and cc lists through insertDataToDB, which stamps the
 * refresh time in TimeStampPreferences. Success and failure are reported to the optional
 * suspendedDelegate, and getAPIErrorMessage turns an error body into a readable message.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.content.ContentValues
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.db.OffersUpcDBManager
import com.dornerel.mcommerce.android.model.J4UOfferModel
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Because the defaulted delegate comes first, Kotlin callers who omit it must pass storeId and
 * isGuestUser by name.
 */
open class HandleJ4UOffers @JvmOverloads constructor(
        val suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<J4UOffersResponse>? = null,
        val storeId: String,
        val isGuestUser: Boolean
) : NWHandlerBaseNetworkModule<J4UOffersResponse>(suspendedDelegate) {

    companion object {
        val TAG: String = HandleJ4UOffers::class.java.simpleName
    }

    init {
        isExpectingAck = false
    }

    /**
     * storeId is joined into the query as is, so "123" for a signed-in user gives base +
     * "/ecomgallery?storeId=123&offerPgm=PD-CC", while guests use the anonymous path with no
     * program filter.
     */
    override fun getUrl(): String {
        return if (!isGuestUser) {
            Settings.getJ4UApiURL() + "/ecomgallery?storeId=" + storeId + "&offerPgm=PD-CC"
        } else {
            Settings.getJ4UApiURL() + "/ecomgallery/anonymous?storeId=" + storeId
        }
    }

    override fun getResponseType(): Class<J4UOffersResponse> {
        return J4UOffersResponse::class.java
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<J4UOffersResponse>) {
        val j4uOffersResponse = res.outputContent
        if (j4uOffersResponse != null) {
            val ecommDBManager = OffersDBManager()
            // Both tables are emptied before the content is checked, so a response with neither
            // list still wipes the previously stored offers.
            ecommDBManager.deleteData(EcommDBConstants.TABLE_NAME_OFFERS, null, null)
            val offersUpcDBManager = OffersUpcDBManager()
            offersUpcDBManager.deleteData(EcommDBConstants.TABLE_NAME_OFFERS_UPC, null, null)
            // The error is logged only when both lists are null; if just one is null, its
            // insertDataToDB call returns early and the other list is still stored.
            if (j4uOffersResponse.cc == null && j4uOffersResponse.pd == null) {
                logAppDynamics(TAG + "No Data Received", NWHandlerBaseNetworkModule.LogType.LOG_ERROR)
            } else {
                // pd is written before cc, and each call tags its rows with its own coupon type
                // string.
                insertDataToDB(j4uOffersResponse.pd, ecommDBManager, offersUpcDBManager, "pd")
                insertDataToDB(j4uOffersResponse.cc, ecommDBManager, offersUpcDBManager, "cc")
            }
            // onSuccess fires only after both inserts finish, because insertDataToDB suspends
            // until its IO block completes.
            suspendedDelegate?.onSuccess(j4uOffersResponse)
        } else {
            // A null parsed body is reported as a JSON parse failure, carrying the HTTP status of
            // the response.
            suspendedDelegate?.onFailure(
                    NetworkError(
                            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                            res.httpStatusCode, handlerErrorLabelName
                    )
            )
        }
    }


    suspend fun insertDataToDB(
        j4uModelList: ArrayList<J4UOfferModel>?, db: OffersDBManager,
        dbUpc: OffersUpcDBManager, couponType: String?
    ) {
        // All row building and database writes run on the IO dispatcher, and the caller suspends
        // until they are done.
        withContext(Dispatchers.IO) {

            // A null list writes nothing and leaves the timestamp alone, while an empty list still
            // reaches addOffers and updates the timestamp.
            if(j4uModelList == null) return@withContext
            val listValues = ArrayList<ContentValues>()
            val listValuesUPC = ArrayList<ContentValues>()

            for (offer in j4uModelList) {
                val offerVals = ContentValues()
                offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_COUPON_TYPE, couponType)
                // If a put fails before listValues.add, the whole offer and its UPCs are skipped;
                // a failure inside the UPC loop keeps the offer row but drops its remaining UPCs.
                try {
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offer.offerId)
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_PRICE, offer.offerPrice)
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_TYPE, offer.priceType)
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_DESC, offer.description)
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_STATUS, offer.status)
                    offerVals.put(
                        EcommDBConstants.COLUMN_NAME_OFFER_END_DATE,
                        offer.endDate
                    )
                    offerVals.put(
                        EcommDBConstants.COLUMN_NAME_OFFER_USAGE_TYPE,
                        offer.usageType
                    )
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_PROGRAM, offer.offerPgm)
                    offerVals.put(
                        EcommDBConstants.COLUMN_NAME_OFFER_SUB_PROGRAM,
                        offer.offerSubPgm
                    )
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_BRAND, offer.brand)
                    offerVals.put(
                        EcommDBConstants.COLUMN_NAME_OFFER_START_DATE,
                        offer.startDate
                    )
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_TS, offer.offerTs)
                    offerVals.put(
                        EcommDBConstants.COLUMN_NAME_OFFER_PURCAHSE_IND,
                        offer.purchaseInd
                    )
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_CATEGORY, offer.category)
                    offerVals.put(EcommDBConstants.COLUMN_NAME_PRICE, offer.price)
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_MIN, offer.minPurchaseQty)
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_BOGO_MAX, offer.maxPurchaseQty)
                    offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_IMAGE, offer.imageId)
                    // The vendor banner column is left out of the row when the value is null
                    // rather than being written as null.
                    offer.vndrBannerCd?.let {
                        offerVals.put(EcommDBConstants.COLUMN_NAME_OFFER_VENDOR_BANNER_CODE, it)
                    }
                    listValues.add(offerVals)
                    // Each UPC becomes its own row keyed by offerId, so an offer with three UPCs
                    // adds three rows.
                    offer.upcs?.forEach { upc ->
                        val upcVals = ContentValues()
                        upcVals.put(EcommDBConstants.COLUMN_NAME_OFFER_ID, offer.offerId)
                        upcVals.put(EcommDBConstants.COLUMN_NAME_OFFER_UPC, upc)
                        listValuesUPC.add(upcVals)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            LogAdapter.verbose(TAG, "Offers UPC db update -- start")
            // UPC rows are written before offer rows, each set in a single addOffers call.
            dbUpc.addOffers(listValuesUPC)
            LogAdapter.verbose(TAG, "Offers UPC db update -- end")
            LogAdapter.verbose(TAG, "Offers db update -- start")
            db.addOffers(listValues)
            LogAdapter.verbose(TAG, "Offers db update -- end")
            val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
            // Stored as milliseconds since the epoch; because this runs once per list, the final
            // value is the time of the cc insert.
            timeStampPreferences.j4UOfferts = Date().time
        }

    }

    override suspend fun showError( networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }

    override fun returnResult(res: BaseNetworkResult<J4UOffersResponse>) {
        TODO("Not yet implemented")
    }

    /**
     * For a body like {"errors":[{"msg":"Store not found"}]} this returns "Store not found". A
     * JSON body without "errors" returns the HTTP status as text, and a null errorString falls
     * through to the service-problem message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        try {
            var errorMsg = error?.errorString
            if (errorMsg != null) {
                var errorObject = JSONObject(errorMsg)
                val msg: String
                if (errorObject.has("errors")) {
                    val errorArray = errorObject.getJSONArray("errors");
                    // An empty errors array or an entry without "msg" throws here, so the catch
                    // reports it and returns the parse-error message.
                    val indexErrorObject = errorArray.getJSONObject(0);
                    msg = indexErrorObject.getString("msg")
                } else {
                    msg = error.httpStatus.toString()
                }
                return msg

            }
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
    }
}

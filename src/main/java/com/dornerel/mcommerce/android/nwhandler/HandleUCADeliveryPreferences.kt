/*
 * Sends a POST to the version 2 customer stores endpoint to record how a customer wants orders
 * fulfilled, with the JSON body built by getRequestData. When forDelivery is true, the body pairs
 * the postal code with a DELIVERY fulfillment preference. When it is false, the body pairs the
 * store id with a DUG preference and a DriveUp store entry.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.deliveryPreferences.DUGStoreUpdate
import com.dornerel.mcommerce.android.model.deliveryPreferences.DeliveryPrefs
import com.dornerel.mcommerce.android.model.deliveryPreferences.PostalCodeData
import com.dornerel.mcommerce.android.model.deliveryPreferences.Preference
import com.dornerel.mcommerce.android.model.deliveryPreferences.StoreDUG
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

/**
 * Handler for user's delivery preferences.
 */
class HandleUCADeliveryPreferences @JvmOverloads constructor(
	delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>?,
	private val zipCode: String,
	private val banner: String,
	private val customerId: String,
	private val storeId: String,
	private val forDelivery: Boolean = true
) : UCAHandlerBase<ProfileResponse>(delegate) {

	override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2
	override fun getEndPoint() = "/customers/$customerId/stores"

	override fun getResponseType(): Class<ProfileResponse> = ProfileResponse::class.java

	override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

	override fun getRequestData(): String {
		return Gson().toJson(
			if (forDelivery) {
				val postalCodeData = PostalCodeData(
					bannerId = banner,
					postalCode = zipCode,
					purposes = listOf(PURPOSE_DELIVERY)
				)
				val preference = Preference(
					bannerId = banner,
					categoryCode = CATEGORY_CODE,
					subCategoryCode = SUB_CATEGORY_CODE,
					value = PREFERENCE_VALUE_DELIVERY
				)
				DeliveryPrefs(listOf(postalCodeData), listOf(preference))
			} else {
				val preference = Preference(
					bannerId = banner,
					categoryCode = CATEGORY_CODE,
					subCategoryCode = SUB_CATEGORY_CODE,
					value = PREFERENCE_VALUE_DUG
				)
				val dug = StoreDUG(
					banner = banner,
					storeId = storeId,
					storePreference = STORE_PREFERENCE_DUG
				)
				DUGStoreUpdate(listOf(preference), listOf(dug))
			}
		)
	}

	override fun getService(): Int = UCA_SERVICES
}

/**
 * The category and subcategory are shared by both preference variants; the remaining constants
 * choose the purpose and value for each branch.
 */
private const val CATEGORY_CODE = "FULFILLMENT"

private const val SUB_CATEGORY_CODE = "METHOD"

private const val PURPOSE_DELIVERY = "DELIVERY"

private const val PREFERENCE_VALUE_DELIVERY = "DELIVERY"

private const val STORE_PREFERENCE_DUG = "DriveUp"

private const val PREFERENCE_VALUE_DUG = "DUG"

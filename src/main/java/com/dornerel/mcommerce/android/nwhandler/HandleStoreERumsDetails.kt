/*
 * Builds the GET path for one store and, when the parsed store carries erumData, writes its MFC
 * flag, store type, delivery-window banner texts and pickup details into cart and delivery-type
 * preferences before handing the store to the delegate. returnResult may also start a
 * cart-settings update when an existing cart's service type no longer matches the selected
 * delivery preference. A missing store body is reported as a JSON parse error.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.util.Log
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Store
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.WUGUtil

class HandleStoreERumsDetails(
	delegate: NWHandlerBaseNetworkModule.Delegate<Store>?,
	private val storeId: String
) : ErumsHandlerBase<Store>(delegate) {


	override fun getEndPoint() = "/store/$storeId"

	override fun getResponseType(): Class<Store> = Store::class.java

	override fun returnResult(res: BaseNetworkResult<Store>) {
		// The preference work runs only when both the store and its erumData are non-null; a store
		// without erumData is still returned unchanged.
		val storeToReturn = res.outputContent?.apply {
			erumData?.run {
				// Hybrid takes precedence over premium and 3PL: a store flagged both premium and
				// hybrid gives isPremium false and isHybrid true, so storeType becomes 0.
				val isPremium = isErumStore && res.outputContent?.isPremiumStore == true && res.outputContent?.isHybridStore == false
				val is3PL = isErumStore && res.outputContent?.is3PLStore == true && res.outputContent?.isHybridStore == false
				val isHybrid = isErumStore && res.outputContent?.isHybridStore == true

				val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)
				val deliveryTypePrefes = DeliveryTypePreferences(Settings.GetSingltone().appContext)
				cartPreferences.isMFC = isErumStore && isMFC
				// Store type codes: 2 premium, 1 3PL, 0 hybrid, -1 none
				cartPreferences.storeType = when {
					isPremium -> 2
					is3PL -> 1
					isHybrid -> 0
					else -> -1
				}
				val appContext = Settings.GetSingltone().appContext
				val home = appContext.getString(R.string.title_home)

				if (isPremium) {
					deliveryTypePrefes.bannerDeliveryStoreOneHourText =
						appContext.getString(R.string.order_info_delivery_window_one_hour, home)
					deliveryTypePrefes.bannerDeliveryStoreTwoHourText =
						appContext.getString(R.string.order_info_delivery_window_two_hour_pm, home)
					deliveryTypePrefes.bannerDeliveryStoreFourHourText =
						appContext.getString(R.string.order_info_delivery_window_four_hour_pm, home)
				} else {
					// Premium stores always overwrite all three banner texts, while other stores
					// keep any existing one-hour text and fill it only when it is blank; the two-
					// and four-hour texts are always replaced.
					if ((deliveryTypePrefes.bannerDeliveryStoreOneHourText.isNullOrBlank()))
						deliveryTypePrefes.bannerDeliveryStoreOneHourText =
							appContext.getString(R.string.common_delivery_window_one_hour)

					deliveryTypePrefes.bannerDeliveryStoreTwoHourText =
						appContext.getString(R.string.order_info_delivery_window_two_hour, home)
					deliveryTypePrefes.bannerDeliveryStoreFourHourText =
						appContext.getString(R.string.order_info_delivery_window_four_hour, home)
				}

				// A cartId of -1 means no cart, so the update is sent only for an existing cart
				// whose stored service type differs from the one derived from the selected
				// delivery preference.
				if (cartPreferences.cartId != -1) {
					if (cartPreferences.serviceType != Utils.getServiceTypeStringForERUMs(deliveryTypePrefes.getSelectedDeliveryPreferenceType())) {
						NetworkFactory.networkFactory(ErumsNetworkFactory::class)
							.updateCartSettings().startNwConnection()
					}
				} else {
					LogAdapter.verbose(TAG, "Cart does not exist. No update required.")
				}

				// Pickup details are recorded only behind the WUG phase 1 flag and when the
				// selected delivery preference type is 6; a store counts as WUG only if it is a
				// pickup store with at least one pickup location.
				if (Features.WUG_PHASE_1 && deliveryTypePrefes.getSelectedDeliveryPreferenceType() == 6) {
					val isWUGStore = res.outputContent?.run { isPickupStore && pickupFeature?.pickupLocations?.isNotEmpty() == true } == true
					deliveryTypePrefes.isWUGStore = isWUGStore
					deliveryTypePrefes.wugType = WUGUtil.getLocationName(
						locationType = res.outputContent?.pickupFeature?.pickupConfig
					)
					Log.v(TAG, "isWUGStore = ${deliveryTypePrefes.isWUGStore} with wugType = ${deliveryTypePrefes.wugType}")
				}
			}
		}

		// A null store body reaches the delegate as the JSON parse error, together with the
		// response's HTTP status code.
		storeToReturn?.let {
			delegate?.onSuccess(it)
		} ?: delegate?.onError(
			NetworkError(
				NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
				NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage, res.httpStatusCode, handlerErrorLabelName
			)
		)
	}

	override fun getService(): Int = STORE_SERVICES
}

/*
 * Builds the request handlers for general app calls, with one factory method per request, each
 * returning a new handler that carries the caller's arguments and a callback delegate. The
 * delegate comes from BaseFactory in one of two ways: getDelegate(), whose type argument is
 * inferred from the handler's constructor parameter, or the shared delegate property cast to the
 * callback type that handler expects. The factory's delegate therefore has to be set, with a
 * callback type that suits the method being called, before that method runs.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.AEMAppMessagesResponse
import com.dornerel.mcommerce.android.model.AEMSupportModel
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.nwhandler.HandleProductDetailsByProductID.ProductByIDNWHandler
import com.dornerel.mcommerce.android.nwhandler.HandleSearchBloomKeyWords.SearchByKeywordsBloomDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SuspendedDelegate

class GeneralNetworkFactory : BaseFactory<GeneralNetworkFactory>() {

    /**
     * No cast appears here because getDelegate() takes its type from the HandleZipCodeValidation
     * constructor parameter.
     */
    fun zipCodeValidation(zipCode: String): HandleZipCodeValidation {
        return HandleZipCodeValidation(getDelegate(), zipCode)
    }

    fun fetchAEMAppMessages(): HandleAEMAppMessages {
        // Generic arguments are erased at runtime, so this cast checks only that the delegate is a
        // SuspendedDelegate, not that it expects AEMAppMessagesResponse.
        return HandleAEMAppMessages(delegate as SuspendedDelegate<AEMAppMessagesResponse>)
    }

    fun fetchGetPromos(): HandleGetPromos {
        // This is a non-null cast, so a factory whose delegate is null throws ClassCastException
        // here rather than passing null through.
        return HandleGetPromos(delegate as Delegate<List<PromoCode>>)
    }

    fun handleAEMSupportApi(): HandleAEMSupportApi {
        return HandleAEMSupportApi(delegate as Delegate<AEMSupportModel>)
    }

    fun fetchOrderCount(customerId: String): HandleGetOrderCount {
        return HandleGetOrderCount(getDelegate(), customerId)
    }

    fun fetchPopularItemsID(): HandlePopularItemsID {
        return HandlePopularItemsID(delegate as Delegate<String>)
    }

    fun fetchMBoxList(): HandleGetMboxList {
        return HandleGetMboxList(getDelegate())
    }

    fun fetchAdobeRecs(
        mBox: String,
        storeId: String,
        thirdPartyId: String?,
        limit: Int?
    ): HandleGetAdobeRecs {
        // thirdPartyId and limit are passed on unchanged, null included.
        return HandleGetAdobeRecs(getDelegate(), mBox, storeId, thirdPartyId, limit)
    }

    fun fetchProductByAisleId(aislesId: String): HandleProductByAisleId {
        // Only the Delegate type is checked, so a delegate written for another result type is not
        // caught at this point.
        return HandleProductByAisleId(delegate as Delegate<List<ProductObject>>, aislesId)
    }

    fun fetchCompletePurchaseHistory(storeId: String): HandleCompletePurchaseHistory {
        return HandleCompletePurchaseHistory(delegate as Delegate<String>, storeId)
    }

    fun handleAppUpdate(): HandleAppUpdate {
        return HandleAppUpdate(delegate as Delegate<List<AppUpdateVersion>>)
    }

    fun clipOffer(
        offer: OfferObject?,
        storeId: String
    ): HandleClipOffer {
        return HandleClipOffer(getDelegate(), offer, storeId)
    }

    fun fetchJ4UOffers(storeId: String, isGuestUser: Boolean): HandleJ4UOffers {
        // Named arguments bind the inferred delegate to the handler's suspendedDelegate parameter.
        return HandleJ4UOffers(
            suspendedDelegate = getDelegate(),
            storeId = storeId,
            isGuestUser = isGuestUser
        )
    }

    fun fetchJ4UOffersStaticData(storeId: String, isGuestUser: Boolean): HandleJ4UOffersStaticData {
        return HandleJ4UOffersStaticData(
            suspendedDelegate = getDelegate(),
            storeId = storeId,
            isGuestUser = isGuestUser
        )
    }

    fun fetchJ4UOfferDetails(offerId: String?, offerTs: String?): HandleJ4UOfferDetails {
        return HandleJ4UOfferDetails(
            getDelegate(), offerId, offerTs
        )
    }

    fun fetchJ4UOfferDetailsStaticData(offerId: String?, offerTs: String?): HandleJ4UOfferDetailsStatic {
        return HandleJ4UOfferDetailsStatic(
            getDelegate(),
            offerId,
            offerTs
        )
    }

    fun fetchNextAvailableDeliverySlots(storeId: String): HandleNextAvailableDeliverySlots {
        return HandleNextAvailableDeliverySlots(getDelegate(), storeId)
    }

    fun fetchBannerDisclaimerData(): HandleGetBannerDisclaimer {
        return HandleGetBannerDisclaimer(getDelegate())
    }

    fun fetchTermsOfUseData(): HandleGetTermsOfUse {
        return HandleGetTermsOfUse(getDelegate())
    }

    fun savePopularSearches(): HandlePopularSearches {
        // This handler receives neither a delegate nor any arguments, unlike every other method
        // here.
        return HandlePopularSearches()
    }

    fun searchBloomKeyWords(params: Map<String, String>?, q: String?): HandleSearchBloomKeyWords {
        return HandleSearchBloomKeyWords(
            delegate as SearchByKeywordsBloomDelegate?,
            params,
            q
        )
    }

    fun removeItem(productId: String?, storeId: String?): HandleRemoveItemPurchaseHistory {
        return HandleRemoveItemPurchaseHistory(
            getDelegate(),
            productId,
            storeId
        )
    }

    fun fetchProductDetailsByProductID(productId: String?): HandleProductDetailsByProductID {
        return HandleProductDetailsByProductID(
            delegate as ProductByIDNWHandler?,
            productId
        )
    }

    fun fetchGetTermsOfUseUpdatedContent(url_endPoint: String): HandleGetTermsOfUseUpdatedContent {
        // The endpoint string is forwarded as given, with no joining or checking at this point.
        return HandleGetTermsOfUseUpdatedContent(
           delegate = getDelegate(),
            url_endPoint = url_endPoint
        )
    }
}

/*
 * Keeps locally stored disclaimer and pickup texts in step with a server payload, refreshing no
 * more than once per three hours. getBannerDisclaimers starts a network request. Its success
 * callback picks the banner entry for the current host, looks up each disclaimer by its location
 * string, fills its %@ placeholders through getText, and writes the result into
 * BannerDisclaimerPreferences. Only then does it stamp the refresh time in TimeStampPreferences.
 * Pickup models and pickup texts go through getAndSaveWUgDataInPreference, reached from the
 * success path when the WUG_PHASE_1 feature is on and pickup data is present, or from a bundled
 * JSON asset when the request fails with that feature on. A stored value is overwritten only when
 * its disclaimer entry and the field read from it are present.
 */
package com.dornerel.mcommerce.android.repository

import android.util.Log
import com.google.gson.Gson
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.BannerDisclaimer
import com.dornerel.mcommerce.android.model.Message
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LocationTypePreference
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date

/**
 * Takes no constructor arguments. Each instance builds its three preference wrappers from the
 * application context held by Settings, and every method below reads and writes state only through
 * those fields.
 */
class BannerDisclaimerRepository {

    /**
     * Holds the time of the last successful refresh in epoch milliseconds. It is read by the
     * three-hour check and written only at the very end of onSuccess.
     */
    var ts: TimeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
    /**
     * Destination for every disclaimer text. Each property is assigned only when the matching
     * entry and its title or message exist, so a value saved earlier survives a response that
     * omits that entry.
     */
    var disclaimerPreferences: BannerDisclaimerPreferences = BannerDisclaimerPreferences(Settings.GetSingltone().appContext)
    /**
     * Receives each pickup model from either a network response or the bundled asset, one
     * savePickUpModel call per item.
     */
    val locationTypePreference: LocationTypePreference = LocationTypePreference(Settings.GetSingltone().appContext)

    /**
     * Returns immediately, and results arrive later through the delegate callbacks. A call made
     * within three hours of the last successful refresh starts no request, and so does not reach
     * the asset fallback either.
     */
    fun getBannerDisclaimers() {
        // Epoch milliseconds, the same unit stored in ts.bannerDisclaimer, so the subtraction
        // below compares like with like.
        var currentTimeStamp = Date().time
        // refresh at most every 3 hours
        if (currentTimeStamp - ts.bannerDisclaimer  > 10800 * 1000)
             // The if has no braces, so it guards this whole builder chain down to
             // startNwConnection. 10800 * 1000 is 10,800,000 ms. With a stored stamp of 1,000,000,
             // a current time of 11,800,001 gives a gap of 10,800,001 and a request starts. At
             // exactly 11,800,000 the gap is not greater than the limit and nothing happens.
             GeneralNetworkFactory()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<BannerDisclaimer> {
                    // Runs once per successful request. Every disclaimer lookup below scans the
                    // list afresh with find, so only the first non-null entry with a given
                    // location counts and later duplicates are ignored.
                    override fun onSuccess(response: BannerDisclaimer) {

                        // Picks the banner map whose "name" value equals the configured host name,
                        // skipping null maps. If there is no banner list or no match, the empty
                        // map is used, and every placeholder key other than "name" then resolves
                        // to an empty string in getText.
                        val bannerMap = response
                            .banner
                            ?.filterNotNull()
                            ?.find { item -> item["name"] == Settings.GetSingltone().appBanner.hostName }
                            ?: mapOf()

                        // Save the pickup (WUG) data when WUG phase 1 is enabled
                        if(Features.WUG_PHASE_1 && response.pickup != null){
                            // Runs before the disclaimer texts below. With the feature off, or
                            // pickup null, the pickup texts carried in this same response are not
                            // stored either, since they are saved only inside this call.
                            getAndSaveWUgDataInPreference(response)
                        }

                        // Each block from here follows one pattern. It finds the first non-null
                        // disclaimer whose location matches exactly and case-sensitively, then
                        // passes its title and/or message through getText with bannerMap. A
                        // missing entry, title or message leaves that preference as it was.
                        val cartSubTotalWysiwyg =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Cart.EstimatedSubtotal.Info.Wysiwyg" }
                        cartSubTotalWysiwyg?.message?.let {
                            disclaimerPreferences.wysiwygCartSubtotalInfoMessage =
                                getText(bannerMap, it)
                        }
                        cartSubTotalWysiwyg?.title?.let {
                            disclaimerPreferences.wysiwygCartSubtotalInfoTitle =
                                getText(bannerMap, it)
                        }

                        // Title and message are handled separately: either may be null, and only
                        // the one that is present gets written.
                        val checkoutTotalWysiwyg =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.EstimatedTotal.Info.Wysiwyg" }
                        checkoutTotalWysiwyg?.message?.let {
                            disclaimerPreferences.wysiwygCheckoutTotalInfoMessage =
                                getText(bannerMap, it)
                        }
                        checkoutTotalWysiwyg?.title?.let {
                            disclaimerPreferences.wysiwygCheckoutTotalInfoTitle =
                                getText(bannerMap, it)
                        }

                        val clubCardSavingsWysiwyg =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.ClubCardSavings.Wysiwyg" }
                        clubCardSavingsWysiwyg?.message?.let {
                            disclaimerPreferences.checkoutClubCardSavingsWysiwygMessage =
                                getText(bannerMap, it)
                        }
                        clubCardSavingsWysiwyg?.title?.let {
                            disclaimerPreferences.checkoutClubCardSavingsWysiwygTitle =
                                getText(bannerMap, it)
                        }

                        // Only the title of the Checkout.Payment entry is read, and it is stored
                        // in the property named as a message. This entry's message field is not
                        // used here.
                        val checkoutFullAuth =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.Payment" }
                        checkoutFullAuth?.title?.let {
                            disclaimerPreferences.checkoutFullAuthMessage =
                                getText(bannerMap, it)
                        }

                        // Checkout.ClubCardSavings is looked up here for its title and again
                        // further down for its message. Both find calls return the same entry.
                        val checkoutClubCardTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.ClubCardSavings" }
                        checkoutClubCardTitle?.title?.let {
                            disclaimerPreferences.checkoutClubCardSavingsTitle =
                                getText(bannerMap, it)
                        }

                        // Title and message of Checkout.EstimatedTaxesAndFees come from one entry
                        // found twice. The OrderConfirmation variant below is a separate location
                        // and is stored in separate properties.
                        val checkoutEstimatedTaxesAndFeesTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.EstimatedTaxesAndFees" }
                        checkoutEstimatedTaxesAndFeesTitle?.title?.let {
                            disclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle =
                                getText(bannerMap, it)
                        }

                        val checkoutEstimatedTaxesAndFeesMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.EstimatedTaxesAndFees" }
                        checkoutEstimatedTaxesAndFeesMessage?.message?.let {
                            disclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage =
                                getText(bannerMap, it)
                        }

                        val orderConfirmationEstimatedTaxesAndFeesTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "OrderConfirmation.EstimatedTaxesAndFees" }
                        orderConfirmationEstimatedTaxesAndFeesTitle?.title?.let {
                            disclaimerPreferences.orderConfirmationEstimatedTaxesAndFeesTitle =
                                getText(bannerMap, it)
                        }

                        val orderConfirmationEstimatedTaxesAndFeesMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "OrderConfirmation.EstimatedTaxesAndFees" }
                        orderConfirmationEstimatedTaxesAndFeesMessage?.message?.let {
                            disclaimerPreferences.orderConfirmationEstimatedTaxesAndFeesMessage =
                                getText(bannerMap, it)
                        }

                        // This and the next two OrderInfo entries contribute only their title,
                        // each saved into a property named as a message.
                        val checkoutUnattendedLegalCompliance =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.LeaveBagsAtDoor" }
                        checkoutUnattendedLegalCompliance?.title?.let {
                            disclaimerPreferences.checkoutUnattendedLegalComplianceMessage =
                                getText(bannerMap, it)
                        }

                        val checkout3PLDisclaimer =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.3PL.Disclaimer" }
                        checkout3PLDisclaimer?.title?.let {
                            disclaimerPreferences.checkout3PLDisclaimerMessage =
                                getText(bannerMap, it)
                        }

                        val checkoutPremiumDisclaimer =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.Premium.Disclaimer" }
                        checkoutPremiumDisclaimer?.title?.let {
                            disclaimerPreferences.checkoutPremiumDisclaimerMessage =
                                getText(bannerMap, it)
                        }

                        val checkoutClubCardSavingsMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.ClubCardSavings" }
                        checkoutClubCardSavingsMessage?.message?.let {
                            disclaimerPreferences.checkoutClubCardSavingsMessage =
                                getText(bannerMap, it)
                        }

                        // From here down to OrderSize, each location is searched twice, once for
                        // the title and once for the message. Both searches return the same first
                        // matching entry.
                        val deliveryFeeTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.DeliveryFee" }
                        deliveryFeeTitle?.title?.let {
                            disclaimerPreferences.checkoutDeliveryFeeTitle =
                                getText(bannerMap, it)
                        }
                        val deliveryFeeMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.DeliveryFee" }
                        deliveryFeeMessage?.message?.let {
                            disclaimerPreferences.checkoutDeliveryFeeMessage =
                                getText(bannerMap, it)
                        }

                        val serviceFeeTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.ServiceFee" }
                        serviceFeeTitle?.title?.let {
                            disclaimerPreferences.checkoutServiceFeeTitle =
                                getText(bannerMap, it)
                        }
                        val serviceFeeMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.ServiceFee" }
                        serviceFeeMessage?.message?.let {
                            disclaimerPreferences.checkoutServiceFeeMessage =
                                getText(bannerMap, it)
                        }

                        // Checkout.EstimatedTotal.Info is a different location from the
                        // Checkout.EstimatedTotal.Info.Wysiwyg entry read earlier. Matching is on
                        // the whole string, so neither entry stands in for the other.
                        val estimatedTotalTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.EstimatedTotal.Info" }
                        estimatedTotalTitle?.title?.let {
                            disclaimerPreferences.checkoutEstimatedTotalTitle =
                                getText(bannerMap, it)
                        }
                        val estimatedTotalMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.EstimatedTotal.Info" }
                        estimatedTotalMessage?.message?.let {
                            disclaimerPreferences.checkoutEstimatedTotalMessage =
                                getText(bannerMap, it)
                        }

                        val estimatedTotalSubTextTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.EstimatedTotal.Subtext" }
                        estimatedTotalSubTextTitle?.title?.let {
                            disclaimerPreferences.checkoutEstimatedTotalSubtextTitle =
                                getText(bannerMap, it)
                        }
                        val estimatedTotalSubTextMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.EstimatedTotal.Subtext" }
                        estimatedTotalSubTextMessage?.message?.let {
                            disclaimerPreferences.checkoutEstimatedTotalSubtextMessage =
                                getText(bannerMap, it)
                        }

                        val bannerTrucksTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.BannerTrucks" }
                        bannerTrucksTitle?.title?.let {
                            disclaimerPreferences.checkoutBannerTrucksTitle =
                                getText(bannerMap, it)
                        }
                        val bannerTrucksMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.BannerTrucks" }
                        bannerTrucksMessage?.message?.let {
                            disclaimerPreferences.checkoutBannerTrucksMessage =
                                getText(bannerMap, it)
                        }

                        val creditOnAccountTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.CreditOnAccount" }
                        creditOnAccountTitle?.title?.let {
                            disclaimerPreferences.checkoutCreditOnAccountTitle =
                                getText(bannerMap, it)
                        }
                        val creditOnAccountMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.CreditOnAccount" }
                        creditOnAccountMessage?.message?.let {
                            disclaimerPreferences.checkoutCreditOnAccountMessage =
                                getText(bannerMap, it)
                        }

                        val orderSizeTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.OrderSize" }
                        orderSizeTitle?.title?.let {
                            disclaimerPreferences.checkoutOrderSizeTitle =
                                getText(bannerMap, it)
                        }
                        val orderSizeMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.OrderSize" }
                        orderSizeMessage?.message?.let {
                            disclaimerPreferences.checkoutOrderSizeMessage =
                                getText(bannerMap, it)
                        }

                        // Checkout.OrderInfo.Address.DUG feeds two pairs of properties. Its title
                        // and message are written here as the sub-text pair and again below as the
                        // DUG title and message pair, so after a refresh that carries this entry
                        // both pairs hold the same text.
                        val orderInfoDUGSubTextTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.Address.DUG" }
                        orderInfoDUGSubTextTitle?.title?.let {
                            disclaimerPreferences.checkoutOrderInfoAddressDUGSubTextTitle =
                                getText(bannerMap, it)
                        }
                        val orderInfoDUGSubTextMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.Address.DUG" }
                        orderInfoDUGSubTextMessage?.message?.let {
                            disclaimerPreferences.checkoutOrderInfoAddressDUGSubTextMessage =
                                getText(bannerMap, it)
                        }

                        val orderInfoDeliverySubTextTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.Address.Delivery" }
                        orderInfoDeliverySubTextTitle?.title?.let {
                            disclaimerPreferences.checkoutOrderInfoAddressDeliverySubTextTitle =
                                getText(bannerMap, it)
                        }
                        val orderInfoDeliverySubTextMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.Address.Delivery" }
                        orderInfoDeliverySubTextMessage?.message?.let {
                            disclaimerPreferences.checkoutOrderInfoAddressDeliverySubTextMessage =
                                getText(bannerMap, it)
                        }

                        val orderInfoDUGTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.Address.DUG" }
                        orderInfoDUGTitle?.title?.let {
                            disclaimerPreferences.checkoutOrderInfoDUGTitle =
                                getText(bannerMap, it)
                        }
                        val orderInfoDUGMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.Address.DUG" }
                        orderInfoDUGMessage?.message?.let {
                            disclaimerPreferences.checkoutOrderInfoDUGMessage =
                                getText(bannerMap, it)
                        }

                        val dugDateSubTextTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.Date.DUG" }
                        dugDateSubTextTitle?.title?.let {
                            disclaimerPreferences.checkoutOrderInfoDUGDateSubtextTitle =
                                getText(bannerMap, it)
                        }
                        val dugDateSubTextMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.OrderInfo.Date.DUG" }
                        dugDateSubTextMessage?.message?.let {
                            disclaimerPreferences.checkoutOrderInfoDUGDateSubtextMessage =
                                getText(bannerMap, it)
                        }

                        // The offer locations are lowercase and compared exactly, so casing
                        // matters as much as spelling.
                        val offerAllSubTextTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "offer.all" }
                        offerAllSubTextTitle?.title?.let {
                            disclaimerPreferences.offerAllTitle =
                                getText(bannerMap, it)
                        }
                        val offerAllSubTextMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "offer.all" }
                        offerAllSubTextMessage?.message?.let {
                            disclaimerPreferences.offerAllMessage =
                                getText(bannerMap, it)
                        }

                        // The title comes from offer.clubcardspecials, while the message below
                        // comes from Cart.ClubCardSavings.Info. Either can be updated without the
                        // other.
                        val clubCardSpecialsTitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "offer.clubcardspecials" }
                        clubCardSpecialsTitle?.title?.let {
                            disclaimerPreferences.offerCLubCardSpecialsTitle =
                                getText(bannerMap, it)
                        }
                        val clubCardSpecialsMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Cart.ClubCardSavings.Info" }
                        clubCardSpecialsMessage?.message?.let {
                            disclaimerPreferences.offerCLubCardSpecialsMessage =
                                getText(bannerMap, it)
                        }

                        // Each subscription landing entry in this group contributes only its
                        // title, saved under a property named as a message.
                        val subscriptionDisclaimerMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "DeliverySubscription.Trial.Landing" }
                        subscriptionDisclaimerMessage?.title?.let {
                            disclaimerPreferences.subscriptionDisclaimerMessage =
                                getText(bannerMap, it)
                        }
                        val subscriptionEnrolledUserDisclaimerMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "DeliverySubscription.Plan.Landing" }
                        subscriptionEnrolledUserDisclaimerMessage?.title?.let {
                            disclaimerPreferences.subscriptionEnrolledUserDisclaimerMessage =
                                getText(
                                    bannerMap,
                                    it
                                )
                        }

                        val fpSubscriptionDisclaimerMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "FreshPass.Trial.Landing" }
                        fpSubscriptionDisclaimerMessage?.title?.let {
                            disclaimerPreferences.fpSubscriptionDisclaimerMessage =
                                getText(
                                    bannerMap,
                                    it
                                )
                        }
                        val fpSubscriptionEnrolledUserDisclaimerMessage =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "FreshPass.Plan.Landing" }
                        fpSubscriptionEnrolledUserDisclaimerMessage?.title?.let {
                            disclaimerPreferences.fpSubscriptionEnrolledUserDisclaimerMessage =
                                getText(bannerMap, it)
                        }

                        val refundItemsFooter =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "RefundItems.OrderDetails.Footer" }
                        refundItemsFooter?.title?.let {
                            disclaimerPreferences.refundItemsFooterText =
                                getText(bannerMap, it)
                        }

                        // One entry supplies both the header text (title) and the sub-header text
                        // (message). Either can be absent without affecting the other.
                        val refundItemsApproved =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "RefundItems.Confirmation.Header.Approved" }
                        refundItemsApproved?.title?.let {
                            disclaimerPreferences.refundOrderConfirmationApprovedHeaderText =
                                getText(bannerMap, it)
                        }
                        refundItemsApproved?.message?.let {
                            disclaimerPreferences.refundOrderConfirmationApprovedSubHeaderText =
                                getText(bannerMap, it)
                        }

                        val refundItemsReview =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "RefundItems.Confirmation.Header.InReview" }
                        refundItemsReview?.title?.let {
                            disclaimerPreferences.refundOrderConfirmationInReviewHeaderText =
                                getText(bannerMap, it)
                        }
                        refundItemsReview?.message?.let {
                            disclaimerPreferences.refundOrderConfirmationInReviewSubHeaderText =
                                getText(bannerMap, it)
                        }

                        // Only the message of Chat.Hours is used, saved as subtitle text.
                        val askSaveySubtitle =
                            response.disclaimer?.filterNotNull()?.find { item -> item.location == "Chat.Hours" }
                        askSaveySubtitle?.message?.let {
                            disclaimerPreferences.chatHoursSubtitleText =
                                getText(bannerMap, it)
                        }

                        // The three PleaseNote entries contribute only their message. Their titles
                        // are not read.
                        val pleaseNoteWysiwyg = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.PleaseNote.Wysiwyg" }
                        pleaseNoteWysiwyg?.message?.let {
                            disclaimerPreferences.checkoutPleaseNoteWysiwygMessage =
                                getText(bannerMap, it)
                        }

                        val pleaseNoteNonWysiwyg = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.PleaseNote.NonWysiwyg" }
                        pleaseNoteNonWysiwyg?.message?.let {
                            disclaimerPreferences.checkoutPleaseNoteNonWysiwygMessage =
                                getText(bannerMap, it)
                        }

                        val prop65 = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Checkout.PleaseNote.Prop65" }
                        prop65?.message?.let {
                            disclaimerPreferences.checkoutProp65Message =
                                getText(bannerMap, it)
                        }

                        // Runs only after every assignment above. If any of them throws, the stamp
                        // keeps its old value and the next call fetches again. This is the only
                        // write to ts, so the three-hour window counts from the last successful
                        // response, not from the last request.
                        ts.bannerDisclaimer = Date().time
                    }

                    // The timestamp is not touched on failure, so the next getBannerDisclaimers
                    // call retries at once. With WUG_PHASE_1 on, the bundled JSON restores only
                    // pickup models and pickup texts. The checkout, cart and refund disclaimers
                    // keep whatever was saved before.
                    override fun onError(error: NetworkError) {
                        if(Features.WUG_PHASE_1){
                            getDisclaimerFromAsset()
                        }
                    }
                })
                .fetchBannerDisclaimerData().startNwConnection()
    }

    /**
     * Reads appdisclaimer.json from the app assets and parses it with Gson into the same
     * BannerDisclaimer model the network returns. Only its pickup models and pickup texts are
     * used. None of its other disclaimer entries are saved by this method.
     */
    fun getDisclaimerFromAsset(){

        // Gson fills fields by reflection and does not enforce Kotlin nullability. Any list or
        // field missing from the JSON therefore arrives as null, which the ?. chains in the save
        // method absorb.
        val bannerdisclaimer = Gson().fromJson(AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().getAppContext(),"appdisclaimer.json"),BannerDisclaimer::class.java)
        Log.d("BannerDisclaimerRepository", bannerdisclaimer.toString())

        getAndSaveWUgDataInPreference(bannerdisclaimer)
    }

    fun getAndSaveWUgDataInPreference(response: BannerDisclaimer) {
        response.pickup?.let {
            // Each element is passed straight to savePickUpModel. An empty list saves nothing, and
            // a null pickup list skips this loop.
            for (pickUpModel in it) {
                locationTypePreference.savePickUpModel(pickUpModel)
            }
        }

        // Unlike the success path, these lookups have no bannerMap, so getText(it) turns each %@
        // into @ followed by the input key.
        val wugStoreLocator = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.StoreLocator" }
        wugStoreLocator?.title?.let {
            disclaimerPreferences.wugStoreLocator =
                getText(it)
        }

        val wugOrderInfoHeader = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.OrderInfo.Choose.Header" }
        wugOrderInfoHeader?.title?.let {
            disclaimerPreferences.wugOrderInfoHeader =
                getText(it)
        }

        val wugOrderInfoBody = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.OrderInfo.Choose.Body.WUG" }
        wugOrderInfoBody?.title?.let {
            disclaimerPreferences.wugOrderInfoBody =
                getText(it)
        }

        val wugOrderInfoInstructionsHeader = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.OrderInfo.Instructions.Header.WUG" }
        wugOrderInfoInstructionsHeader?.title?.let {
            disclaimerPreferences.wugOrderInfoInstructionsHeader =
                getText(it)
        }

        // The count is saved as a string, just like the instruction bodies. Nothing here parses it
        // as a number.
        val wugOrderInfoInstructionsTotalInstructionsCount = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.OrderInfo.Instructions.Body.WUG.TotalInstructionsCount" }
        wugOrderInfoInstructionsTotalInstructionsCount?.title?.let {
            disclaimerPreferences.wugOrderInfoInstructionsTotal =
                getText(it)
        }

        // Bodies 1 to 4 are four fixed lookups. A fifth numbered entry in the payload is not read,
        // and a missing one leaves its previously stored value.
        val wugOrderInfoInstructionsBody1 = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.OrderInfo.Instructions.Body.WUG.1" }
        wugOrderInfoInstructionsBody1?.title?.let {
            disclaimerPreferences.wugOrderInfoInstructionsBody1 =
                getText(it)
        }

        val wugOrderInfoInstructionsBody2 = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.OrderInfo.Instructions.Body.WUG.2" }
        wugOrderInfoInstructionsBody2?.title?.let {
            disclaimerPreferences.wugOrderInfoInstructionsBody2 =
                getText(it)
        }

        val wugOrderInfoInstructionsBody3 = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.OrderInfo.Instructions.Body.WUG.3" }
        wugOrderInfoInstructionsBody3?.title?.let {
            disclaimerPreferences.wugOrderInfoInstructionsBody3 =
                getText(it)
        }

        val wugOrderInfoInstructionsBody4 = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.OrderInfo.Instructions.Body.WUG.4" }
        wugOrderInfoInstructionsBody4?.title?.let {
            disclaimerPreferences.wugOrderInfoInstructionsBody4 =
                getText(it)
        }

        // These last three take title.text as it is. Input keys are ignored, any %@ stays literal,
        // and a null text leaves the preference untouched instead of writing an empty string.
        val wugCheckoutLandingOrderInfo = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.CheckoutLanding.OrderInfo" }
        wugCheckoutLandingOrderInfo?.title?.let {
            it.text?.let { text ->
                disclaimerPreferences.wugCheckoutLandingOrderInfo =
                    text
            }
        }

        val wugCheckoutWheelChairCheckBox = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.CheckoutLanding.WUG.WheelChair.Checkbox" }
        wugCheckoutWheelChairCheckBox?.title?.let {
            it.text?.let { text ->
                disclaimerPreferences.wugCheckoutWheelChairCheckBox =
                    text
            }
        }

        val pickupOrderConfirmationWUGNote = response.disclaimer?.filterNotNull()?.find { item -> item.location == "Pickup.OrderConfirmation.WUG.Note" }
        pickupOrderConfirmationWUGNote?.title?.let {
            it.text?.let { text ->
                disclaimerPreferences.pickupOrderConfirmationWUGNote =
                    text
            }
        }

    }

    /**
     * Fills each %@ in message.text, left to right, with one value per non-null input key. The key
     * "name" gives the R.string.title_home resource string; any other key gives bannerMap[key], or
     * an empty string if absent. Example: text "Shop %@ for %@", inputs ["name", "deal"] and
     * bannerMap {"deal": "Fresh"} yield "Shop <title_home> for Fresh". A null text starts from an
     * empty string.
     */
    fun getText(bannerMap: Map<String, String>, message: Message): String {
        var finalString = message.text?:""
        // A null input list skips substitution entirely, so any %@ in the text is returned
        // literally.
        message.input?.run {
            var inputList = mutableListOf<String>()
            // Null keys are dropped before the loop, so they use up no placeholder. Inputs [null,
            // "deal"] behave exactly like ["deal"].
            inputList.addAll(this.filterNotNull())
            for (i in inputList.indices) {

                // Exact match on the string "name". This value comes from resources rather than
                // bannerMap, so the banner map's own "name" entry only selects the map and is
                // never substituted.
                if(inputList.get(i).equals( "name")){
                    val hostName =  Settings.GetSingltone().appContext.resources.getString(R.string.title_home)
                    // Kotlin's replaceFirst with String arguments searches literally, not as a
                    // regex, and starts from the beginning each time. A substituted value
                    // containing %@ would therefore be filled by the next key. Extra keys beyond
                    // the placeholders change nothing, and unmatched placeholders remain as %@.
                    finalString = finalString.replaceFirst("%@", hostName)
                }
                else{
                    // A key missing from bannerMap still uses up its placeholder, replacing it
                    // with an empty string, so later values keep their positions.
                    val value = bannerMap[inputList.get(i)] ?: ""
                    finalString = finalString.replaceFirst("%@", value)

                }
            }
        }
        return finalString?:""
    }

    fun getText(message: Message): String {
        var finalString = message.text?:""
        message.input?.run {
            var inputList = mutableListOf<String>()
            inputList.addAll(this.filterNotNull())
            for (i in inputList.indices) {
                val newValue = "@${inputList.get(i)}"
                finalString = finalString.replaceFirst("%@", newValue)
            }
        }
        return finalString
    }

}

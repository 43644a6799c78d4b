package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.getJ4UOffers
import com.dornerel.mcommerce.android.model.getUniqueJ4UOfferIds
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings

import kotlinx.coroutines.flow.FlowCollector

class FetchDataCollector(
    private val downstream: FlowCollector<DataWrapper<Cart>>,
    private val viewModel: CartViewModel
):
    FlowCollector<DataWrapper<Cart>>
{
    /**
     * Rewrites offer data only for successful cart results while the feature flag is on; every
     * value, including loading and error, is still passed downstream unchanged.
     */
    override suspend fun emit(value: DataWrapper<Cart>) {

        if(Features.WYSIWYG1B && value.status == DataWrapper.STATUS.SUCCESS && value.data is Cart) {

            if ((value.data as Cart).isWYSIWYGEnabled) {

                val j4uOffers: ArrayList<AppliedOffer> = arrayListOf()
                val clippedOffers: ArrayList<ClippedOffer> = arrayListOf()

                // Cleared before the loop so the stored BOGO UPC list holds only offers from this
                // cart response.
                Settings.clearCartBogoUpcsArray()

                // divide applied offers into BogO, J4U, Clipped Ids
                val cartData: Cart = value.data as Cart

                for (item in cartData.items) {
                    item.appliedOffers?.let { offers ->
                        for (offer in offers) {
                            if(offer.display) {
                                val linkpluNumber = offer.linkpluNumber
                                // A CMS offer counts as BOGO only when its link PLU matches the
                                // item's, case-insensitively; an item without a link PLU is
                                // compared against an empty string.
                                if((offer.source != null && offer.source == AppliedOffer.Source.CMS)
                                    && linkpluNumber != null
                                    && linkpluNumber.equals(item.linkPluNumber ?: "", ignoreCase = true)) {
                                    Settings.addCartBogoUpc(item.upc, offer.endDate)
                                } else if (offer.source != null && offer.source != AppliedOffer.Source.CMS) {
                                    // The offer is tagged with its item's UPC before storage so
                                    // the repository can match it back to that item.
                                    offer.upc = item.upc
                                    j4uOffers.add(offer)
                                }
                            }
                        }
                    }
                    item.clippedOffers?.let { offers ->
                        for (offer in offers) {
                            offer.upc = item.upc
                            clippedOffers.add(offer)
                        }
                    }
                }

                // Logic for J4U offers.
                // Step 1: Get distinct J4U offer ids
                val distinctAppliedOfferIds = j4uOffers.getUniqueJ4UOfferIds()

                // Setp 3: Revert status of all Applied Offers by UPC by skipping ids..
                viewModel.offerRepository.revertStatusOfAppliedOffersInUpc(distinctAppliedOfferIds)

                // Step 4: Do insert or update the newly applied offers.
                viewModel.offerRepository.addOrUpdateCartOffers(j4uOffers.getJ4UOffers())

                // Step 5: Do update the clipped offers.
                viewModel.offerRepository.addOrUpdateCartOffers(clippedOffers)

                // Step 6: Fetch Applied Offer data from DB and update Cart data
                for (item in cartData.items) {
                    // Runs after the repository writes above, so each item reads back the offers
                    // just stored for its UPC.
                    item.offers = OffersDBManager().getOffersDetails(item.upc, item.bogoAvailable)
                }

            } else { // cart is non compaign received..
                // revert all of status of cart applied offers and its applied offers.
                Settings.clearCartBogoUpcsArray()
                // Step 3: Revert status of all Applied Offers by UPC without any skip..
                viewModel.offerRepository.revertStatusOfAppliedOffersInUpc(emptyList())
            }
        }

        // Emitted after the database updates, so collectors see a cart whose item offers are
        // already refreshed.
        downstream.emit(value)
    }
}

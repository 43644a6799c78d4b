/*
 * Routes push-notification data to a repository fetch. "CC" or "PD" goes to the legacy offer
 * repository and "PR" to the promo repository. With a Bundle, a product id is used when no offer
 * type matches. Each fetch gets the delegate stored in the map under a fixed key.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.os.Bundle;
import android.text.TextUtils;

import com.dornerel.mcommerce.android.repository.LegacyOfferRepository;
import com.dornerel.mcommerce.android.repository.ProductRepository;
import com.dornerel.mcommerce.android.repository.PromoRepository;
import com.dornerel.mcommerce.android.repository.RepositoryDelegate;

import java.util.Map;

public class PushRepositoryFactory {

    public static void fetchDataFromRepository(Map<String, RepositoryDelegate> delegates, String offerId, String offerType) {

        // Nothing is fetched when the type or id is missing; type matching in this overload
        // ignores case.
        if(offerType == null || offerId == null)
            return;

        if (offerType.equalsIgnoreCase("CC") || offerType.equalsIgnoreCase("PD")) {
            // The map lookup is cast without a check, and a missing key passes a null delegate to
            // the repository.
            LegacyOfferRepository.J4UOffersRepositoryDelegate mDelegate = (LegacyOfferRepository.J4UOffersRepositoryDelegate) delegates.get("pushKeyOffer");
            LegacyOfferRepository offerRepository = new LegacyOfferRepository();
            offerRepository.getOfferObject(mDelegate, offerId);
        } else if (offerType.equalsIgnoreCase("PR")) {
            PromoRepository.PromoRepositoryDelegate mDelegate = (PromoRepository.PromoRepositoryDelegate) delegates.get("pushKeyPromo");
            PromoRepository promoRepository = new PromoRepository();
            promoRepository.getPromoCodeObject(mDelegate, offerId);
        }
    }

    public static void fetchDataFromRepository(Map<String, RepositoryDelegate> delegates, Bundle bundle) {
        String offerType = "";
        String offerId = "";
        String productId = "";
        // Offer id and type are read only when both keys exist; otherwise they stay "", and only
        // the product branch can apply.
        if(bundle.containsKey("pushOfferType") && bundle.containsKey("pushOfferID")) {
            offerId = bundle.getString("pushOfferID");
            offerType = bundle.getString("pushOfferType");
        }

        if(bundle.containsKey("pushProductID") ) {
            productId = bundle.getString("pushProductID");
        }

        // Matching here is case-sensitive, and an offer type takes priority: a bundle with "PR"
        // and a product id fetches only the promo.
        if (offerType.equals("CC") || offerType.equals("PD"))
        {
            LegacyOfferRepository.J4UOffersRepositoryDelegate mDelegate = (LegacyOfferRepository.J4UOffersRepositoryDelegate) delegates.get("pushKeyOffer");
            LegacyOfferRepository offerRepository = new LegacyOfferRepository();
            offerRepository.getOfferObject(mDelegate, offerId);
        } else if (offerType.equals("PR")) {
            PromoRepository.PromoRepositoryDelegate mDelegate = (PromoRepository.PromoRepositoryDelegate) delegates.get("pushKeyPromo");
            PromoRepository promoRepository = new PromoRepository();
            promoRepository.getPromoCodeObject(mDelegate, offerId);
        } else if(!TextUtils.isEmpty(productId)) {
            ProductRepository.ProductRepositoryDelegate mDelegate = (ProductRepository.ProductRepositoryDelegate) delegates.get("pushKeyProduct");
            ProductRepository productRepository = new ProductRepository();
            productRepository.getProductObject(mDelegate, productId);
        }
    }

}

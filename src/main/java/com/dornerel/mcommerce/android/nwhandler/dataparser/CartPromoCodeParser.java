/*
 * Turns a cart promo-code JSON response into one CartPromoCodeObject. It copies the shopper and
 * limit flags and the message, then every usable promo code and required product. Missing keys
 * fall back to defaults instead of throwing.
 */
package com.dornerel.mcommerce.android.nwhandler.dataparser;

import android.text.TextUtils;

import com.dornerel.mcommerce.android.model.CartPromoCodeObject;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartPromoCodeParser {

    public static CartPromoCodeObject parsePromoCodeCheckOut(JSONObject cpcObject){

        CartPromoCodeObject cartPromoCodeObject = new CartPromoCodeObject();
        String code;
        String description;
        String product;

        // first time shopper
        cartPromoCodeObject.setFirstTimeShopper(cpcObject.optBoolean("firstTimeShopper", false));

        cartPromoCodeObject.setLimitExceeded(cpcObject.optBoolean("isLimitExceeded", false));
        // With no default given, optString returns an empty string when "message" is absent.
        cartPromoCodeObject.setMessage(cpcObject.optString("message"));

        // promo codes
        JSONArray promoCodes = cpcObject.optJSONArray("promoCodes");
        if(promoCodes != null){
            for(int i =0; i < promoCodes.length(); i++){
                // Entries in "promoCodes" that are not JSON objects give null here and are
                // skipped.
                JSONObject pcObject = promoCodes.optJSONObject(i);
                if(pcObject != null) {
                    code = pcObject.optString("code");
                    description = pcObject.optString("description");
                    // A code is added only if it is non-empty. Its description may still be empty.
                    if(!TextUtils.isEmpty(code)) {
                        cartPromoCodeObject.addApromoCode(code, description);
                    }
                }
            }
        }
        // required products
        JSONArray requiredProducts = cpcObject.optJSONArray("requiredProducts");
        if(requiredProducts != null){
            for(int i =0; i < requiredProducts.length(); i++){
                product = requiredProducts.optString(i);
                if(!TextUtils.isEmpty(product)) {
                    // The array index is passed on, so skipped entries leave gaps. For example,
                    // ["a","","b"] adds "a" at 0 and "b" at 2.
                    cartPromoCodeObject.addAProduct(i, product);
                }
            }
        }
        return cartPromoCodeObject;
    }

}

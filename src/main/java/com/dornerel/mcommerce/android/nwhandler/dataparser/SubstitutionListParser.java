/*
 * Reads the "substitutions" array of a checkout response into a list of CartSubstitutionObject,
 * one per entry, in order. When the array is absent or not an array, the list is empty.
 */
package com.dornerel.mcommerce.android.nwhandler.dataparser;

import com.dornerel.mcommerce.android.model.CartSubstitutionObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubstitutionListParser {

    public static ArrayList<CartSubstitutionObject> parseSubstitutionCheckOut(JSONObject chObject){
        // substitution
        ArrayList<CartSubstitutionObject> substitutionObjects = new ArrayList<CartSubstitutionObject>();
        JSONArray substitution = chObject.optJSONArray("substitutions");
        if(substitution != null){
            JSONObject productObject;
            CartSubstitutionObject cartSubstitutionObject;

            for(int i = 0; i < substitution.length(); i++){
                productObject = substitution.optJSONObject(i);

                cartSubstitutionObject = new CartSubstitutionObject();
                cartSubstitutionObject.setProductId(productObject.optString("productId"));
                cartSubstitutionObject.setProductName(productObject.optString("productName"));
                // org.json defaults apply when a key is missing: quantity 0, and isSpecial false
                // on the next line.
                cartSubstitutionObject.setQuantity(productObject.optInt("quantity"));
                cartSubstitutionObject.setSpecial(productObject.optBoolean("isSpecial"));
                // optDouble returns NaN, not 0, when "totalPrice" is absent or not numeric.
                cartSubstitutionObject.setTotalPrice(productObject.optDouble("totalPrice"));
                cartSubstitutionObject.setSubstitutionValue(productObject.optString("substitutionValue"));
                substitutionObjects.add(cartSubstitutionObject);
            }
        }
        return substitutionObjects;
    }

}

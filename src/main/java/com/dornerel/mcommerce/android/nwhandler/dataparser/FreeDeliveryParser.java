/*
 * Maps a free-delivery JSON object onto FreeDelivery by serializing it to text and letting a new
 * Gson match fields by name.
 */
package com.dornerel.mcommerce.android.nwhandler.dataparser;

import com.google.gson.Gson;
import com.dornerel.mcommerce.android.model.FreeDelivery;

import org.json.JSONObject;

public class FreeDeliveryParser {

    public static FreeDelivery parseFreeDelivery(JSONObject object){
        Gson gson = new Gson();
        return gson.fromJson(object.toString(), FreeDelivery.class);
    }
}

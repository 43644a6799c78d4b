package com.dornerel.mcommerce.android.nwhandler.dataparser;

import com.dornerel.mcommerce.android.model.RegisterInfoObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses Zip code JSONObject from the server and populates pojo for the same
 */

public class RegistrationZipParser {

    /**
     * parse zipcode json object
     * @param json Object
     * @return RegisterInfoObject object
     */
    public static RegisterInfoObject parseInfoObject(JSONObject json){
        RegisterInfoObject registerInfoObject = new RegisterInfoObject();
        int index;

        // check for zip code exists
        registerInfoObject.setZipExists(json.optBoolean("zipExists"));

        // set state
        registerInfoObject.setState(json.optString("state"));

        // set zip code
        registerInfoObject.setZipCode(json.optString("zipCode"));

        // get the list of cities
        JSONArray cities = json.optJSONArray("city");
        // optJSONArray returns null when "city" is absent or not an array; an empty list is used then.
        if (cities == null) {
            cities = new JSONArray();
        }
        ArrayList<String> cityList = new ArrayList<String>(cities.length());
        for(index = 0; index < cities.length(); ++index){
            cityList.add(cities.optString(index));
        }
        registerInfoObject.setCity(cityList);

        // security question
        JSONObject securityQuestions = json.optJSONObject("securityQuestion");
        // Likewise, a missing "securityQuestion" object yields no questions; questions are keyed by the
        // server's own keys.
        if (securityQuestions == null) {
            securityQuestions = new JSONObject();
        }
        Iterator<String> iterator = securityQuestions.keys();
        HashMap<String, String> questions = new HashMap<String, String>(securityQuestions.length());
        String key;
        while(iterator.hasNext()){
            key = iterator.next();
            try {
                // Every value is stored in its string form, whatever its JSON type.
                questions.put(key, securityQuestions.get(key).toString());
            } catch (JSONException e) {

            }
        }
        registerInfoObject.setSecurityQuestion(questions);

        // how recommended
        JSONObject recommended = json.optJSONObject("howRecommended");
        // A missing "howRecommended" object yields no entries, as with the security questions.
        if (recommended == null) {
            recommended = new JSONObject();
        }
        Iterator<String> iterator1 = recommended.keys();
        HashMap<String, String> recommend = new HashMap<String, String>(recommended.length());
        String key1;
        while(iterator1.hasNext()){
            key1 = iterator1.next();
            try {
                recommend.put(key1, recommended.get(key1).toString());
            } catch (JSONException e) {

            }
        }
        registerInfoObject.setRecommendation(recommend);
        return registerInfoObject;
    }
}

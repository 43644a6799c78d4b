/*
 * Response model that Gson fills from the popularSearches JSON key. It holds a list of search
 * strings, and the setter and getter pass the same list reference through.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopularSearchesResponse {

    public void setPopularSearches(List<String> popularSearches){
        this.popularSearches = popularSearches;
    }

    public List<String> getPopularSearches(){
        return popularSearches;
    }

    @SerializedName("popularSearches")
    private List<String> popularSearches;

    @Override
    public String toString() {
        // Prints the list through its own toString, inside single quotes.
        return
                "PopularSearchesResponse{" +
                        "popularSearches = '" + popularSearches + '\'' +
                        "}";
    }
}

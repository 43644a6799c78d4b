/*
 * Loads popular search terms from the banner host and saves them to the local searches table,
 * falling back to the popular-searches.json asset bundled with the app. The public constructor
 * installs an error callback that loads and saves that asset. returnResult uses the same asset
 * when the server list is null or empty, so both a failure and an empty answer still fill the
 * table. Saving runs on a new background thread, which also records the refresh time.
 */
package com.dornerel.mcommerce.android.nwhandler;

import com.google.gson.Gson;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager;
import com.dornerel.mcommerce.android.model.PopularSearchesResponse;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.util.AssetUtils;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class HandlePopularSearches extends NWHandlerBaseNetworkModule<PopularSearchesResponse> {

    public HandlePopularSearches() {
        // The error argument is ignored, and any failure stores the bundled list instead.
        this(error -> savePopularSearchesToDB(new Gson().fromJson(
                AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().getAppContext(), "popular-searches.json"),
                PopularSearchesResponse.class).getPopularSearches()));
    }

    private HandlePopularSearches(ExternalNWDelegate externalNWDelegate) {
        super(externalNWDelegate);
    }

    @Override
    protected String getUrl() {
        return Settings.getBannerHostURL() + "/bin/safeway/popular-searches.json";
    }

    @Override
    public Class<PopularSearchesResponse> getResponseType() {
        return PopularSearchesResponse.class;
    }

    @Override
    public List<Pair<String, String>> getHeaders() {
        // Sends only the common headers, copied into a new list.
        return new ArrayList<Pair<String, String>>(commonHeaders());
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError error) {
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
    }

    @Override
    public void returnResult(BaseNetworkResult<PopularSearchesResponse> result) {
        List<String> popularSearches = result.getOutputContent().getPopularSearches();
        // A null or empty server list is replaced by the asset list; a non-empty list is saved as
        // received.
        if(popularSearches==null || popularSearches.isEmpty()){
            popularSearches = new Gson().fromJson(AssetUtils.getJsonDataFromAsset(
                            Settings.GetSingltone().getAppContext(), "popular-searches.json"),
                    PopularSearchesResponse.class).getPopularSearches();
        }
        savePopularSearchesToDB(popularSearches);
    }

    private static void savePopularSearchesToDB(List<String> popularSearches) {
        // Runs off the calling thread. The timestamp is written only after addSearches returns, so
        // it marks a completed save.
        Runnable runnable = () -> {
            PopularSearchesDBManager searchesDBManager = new PopularSearchesDBManager();
            searchesDBManager.addSearches(popularSearches);

            TimeStampPreferences timeStampPreferences = new TimeStampPreferences(Settings.GetSingltone().getAppContext());
            timeStampPreferences.setPopularSearchests(new Date().getTime());
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }

}

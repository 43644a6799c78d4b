/*
 * Requests search suggestions for a typed query from the BloomReach suggest endpoint with a GET,
 * using the server environment's BloomReach settings read once in the constructor. The untyped
 * response is re-parsed into SuggestResponse and trimmed to leave room for the first suggestion's
 * filters. The result is then passed to a weakly held delegate. Parse failures are reported to the
 * audit engine and produce no callback.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.util.Log;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.google.gson.Gson;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestResponse;
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion;
import com.dornerel.mcommerce.android.util.BloomReachEnv;
import com.dornerel.mcommerce.android.util.DomainApi;
import com.dornerel.mcommerce.android.util.ListUtil;
import com.dornerel.mcommerce.android.util.Settings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class HandleAutoComplete extends HandlePixel {

    private final static String TAG = "HandleAutoComplete";

    private static final String REQUEST_TYPE = "suggest";

    private WeakReference<Delegate<List<Suggestion>>> autoCompleteDelegate;

    private String searchCriteria;

    private BloomReachEnv bloomReachEnv;

    public HandleAutoComplete(Delegate<List<Suggestion>> aDelegate,
                              String criteria) {

        super(aDelegate);
        this.autoCompleteDelegate = new WeakReference<>(aDelegate);
        searchCriteria = criteria;

        this.logAppDynamics(TAG, LogType.LOG_INITIALIZE);

        // get the bloom reach environment data from serverenvironment setting
        bloomReachEnv = Settings.getServerEnv().getBloomReachEnv();
    }

    @Override
    public NetworkModuleHttpMethods getHttpMethod() {
        return NetworkModuleHttpMethods.GET;
    }

    @Override
    protected String getUrl() {
        return bloomReachEnv.getSuggestBase();
    }

    @Override
    public String getDomainKey() {
        return DomainApi.BLOOMREACH_SUGGEST.name();
    }

    @Override
    public List<Pair<String, String>> getQueryParameters() {

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("account_id", bloomReachEnv.getAccountId() ));
        params.add(new Pair<>("domain_key", bloomReachEnv.getDomainKey() ));
        params.add(new Pair<>("request_id", bloomReachEnv.getRequestId() ));
        params.add(new Pair<>("_br_uid_2", bloomReachEnv.getCookie2() ));
        params.add(new Pair<>("url", "https://www." + Settings.GetSingltone().getAppBanner().getDisplayName()
                .toLowerCase() + ".app" ));
        params.add(new Pair<>("ref_url", "" ));
        params.add(new Pair<>("request_type", REQUEST_TYPE ));
        params.add(new Pair<>("q", searchCriteria ));

        return params;
    }

    @Override
    public void returnResult(BaseNetworkResult<Object> result) {
        List<Suggestion> suggestionList = null;

        Log.d(TAG, "onDataReceivedInternally: " + result);

        try {
            Gson gson = new Gson();
            // The output arrives as a generic Object, so it is serialized back to JSON and parsed
            // again as SuggestResponse to get typed access.
            String json = gson.toJson(result.getOutputContent());
            SuggestResponse fromJson = new Gson().fromJson(json, SuggestResponse.class);

            // With no suggestions an empty list is delivered; a first suggestion without filters
            // reserves no space.
            if (fromJson.getResponse().getSuggestions() == null
                    || fromJson.getResponse().getSuggestions().isEmpty()) {
                suggestionList = new ArrayList<>();
            } else {
                Suggestion first = fromJson.getResponse().getSuggestions().get(0);
                int length = (first.getFilters() == null) ? 0 : first.getFilters().size();
                // At most three filters are counted, and 10 minus that count is the limit passed
                // to ListUtil.getFirst: five filters give length 3 and a limit of 7, one filter
                // gives 9.
                length = (length > 3) ? 3 : length;
                suggestionList = ListUtil.getFirst(fromJson.getResponse().getSuggestions(), 10-length);
            }

        } catch (Exception e) {
            // On any exception suggestionList stays null, so the check below skips the delegate
            // and the caller gets neither success nor error.
            Log.d(TAG, "onError: " + e.getMessage());
            AuditEngineKt.reportError(e);
        }

        if(

                autoCompleteDelegate.get() != null && suggestionList != null) {

            autoCompleteDelegate.get().onSuccess(suggestionList);
        }
    }

}

/*
 * Fetches the next available slots for one store and caches their display times in order
 * preferences. The constructor settles the store id once, from its argument or else from the saved
 * user store, and getQueryParameters sends it as the storeid parameter; when a store id is found,
 * zip lookup for guests is turned off. returnResult converts the response to org.json form and
 * hands it to parseJson. parseJson updates preferences, posts a NextAvailableTimeSlotUpdateEvent
 * and then reports success to the delegate, while any parse failure goes to the delegate's onError
 * instead.
 */
package com.dornerel.mcommerce.android.nwhandler;

import com.google.gson.Gson;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.listener.NextAvailableTimeSlotUpdateEvent;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleNextAvailableDeliverySlots extends NWHandlerBaseNetworkModule<Object> {

    private final String urlEndPoint = "/nextdeliveryslots";

    private static final String TAG = HandleNextAvailableDeliverySlots.class.getSimpleName();
    /**
     * Held weakly, so this handler alone does not keep the delegate reachable; each use checks
     * get() for null and skips the callback when it is gone.
     */
    private WeakReference<Delegate<String>> delegate;
    private static String STORE_ID_QP = "storeid";
    private String storeId = null;

    public HandleNextAvailableDeliverySlots(final Delegate<String> delegate, final String storeId) {
        super(delegate);
        this.delegate = new WeakReference<>(delegate);

        // A non-empty argument wins over the saved store id, and an empty string counts as absent.
        // If neither is set, storeId stays null, no storeid parameter is sent and the zip setting
        // is left as the base class has it.
        if (storeId != null && !storeId.isEmpty()) {
            this.storeId = storeId;
            super.setUseZipForGuest(false);
        } else {
            UserPreferences userPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
            if (userPreferences.getStoreId() != null && !userPreferences.getStoreId().isEmpty()) {
                this.storeId = userPreferences.getStoreId();
                super.setUseZipForGuest(false);
            }
        }
        logAppDynamics(TAG, LogType.LOG_INITIALIZE);
    }

    @Override
    public String getUrl() {
        return Settings.getApiURL() + urlEndPoint;
    }

    @Override
    public Class<Object> getResponseType() {
        return Object.class;
    }

    @Override
    public void returnResult(BaseNetworkResult<Object> result) {
        try {
            // The output content is an untyped Gson object, so it is serialised back to JSON text
            // and reparsed with org.json. A missing nextDeliverySlots array, or a slot without
            // start, end or serviceId, throws here or in parseJson and ends in the catch as an
            // error.
            String buyNowResponse = new Gson().toJson(result.getOutputContent());
            JSONObject jsonObject = new JSONObject(buyNowResponse);

            parseJson(jsonObject);
        } catch (Exception e) {
            if (delegate.get() != null) {
                delegate.get().onError(new NetworkError(e, getErrorLabelName()));
            }
        }
    }

    @Override
    public List<Pair<String, String>> getQueryParameters() {

        final List<Pair<String, String>> params = new ArrayList<>(super.getQueryParameters());
        if (this.storeId != null) {
            params.add(new Pair<String, String>(STORE_ID_QP, this.storeId));
        }
        return params;
    }

    private void parseJson(JSONObject jResponse) throws JSONException {

        // With an empty array nothing is stored and no event is posted, but the delegate still
        // gets onSuccess with an empty string.
        if (jResponse.getJSONArray("nextDeliverySlots").length() > 0) {
            String start;
            String end;
            OrderPreferences preferences = new OrderPreferences(Settings.GetSingltone().getAppContext());
            for (int index = 0; index < jResponse.getJSONArray("nextDeliverySlots").length(); index++) {
                JSONObject object = getJsonObject(jResponse, index);

                start = object.getString("start");
                end = object.getString("end");

               // Only service values 2 and 6 update a preference, and other values are skipped.
               // Value 2 stores a start-to-end display string and value 6 stores the start alone,
               // both parsed with the MM/dd/yy hh:mm:ss a pattern. If several slots map to the
               // same value, the later slot overwrites the earlier one.
               if(Utils.getDeliveryPreferenceValue(object.getString("serviceId")) == 2)
                    preferences.setNextAvailableDeliverySlotDisplayTime(Utils.getDisplayNextAvailableDateTime(start, end,"MM/dd/yy hh:mm:ss a"));
                else if(Utils.getDeliveryPreferenceValue(object.getString("serviceId")) == 6)
                    preferences.setNextAvailableDugSlotDisplayTime(Utils.getDisplayDateTime(start,"MM/dd/yy hh:mm:ss a"));
            }
            // Posted once after the loop, so listeners read preferences only after every slot has
            // been written.
            EventBus.getDefault().post(new NextAvailableTimeSlotUpdateEvent());
        }
        if (delegate.get() != null) {
            delegate.get().onSuccess("");
        }
    }

    private JSONObject getJsonObject(JSONObject jResponse, int index) throws JSONException {

        JSONArray deliverySlots = jResponse.getJSONArray("nextDeliverySlots");
        return deliverySlots.getJSONObject(index);
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError error) {
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
    }

    @Override
    public boolean isValidResponse(Object response) {
        // Any response whose string form is non-empty is accepted.
        if (!response.toString().isEmpty()) {
            return true;
        }
        return false;
    }


}

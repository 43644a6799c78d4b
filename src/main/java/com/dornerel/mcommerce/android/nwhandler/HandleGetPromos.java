/*
 * Fetches the promo list from the J4U API without authentication, passing the date, banner and
 * user type as query parameters. returnResult turns the untyped response back into JSON and builds
 * a PromoCode and a matching database row for each entry. Each promo is marked new this week or
 * limited time by comparing its start date with the latest Tuesday midnight in Pacific time, which
 * is computed when the handler is built. A background thread then stores the rows, records the
 * fetch time and hands the list to the delegate, while a failure during parsing goes to the
 * delegate's onError instead.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.net.Uri;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.db.PromosDBManager;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class will be used to fetch the details of the promos (i.e., promo code, title etc.,).
 * After Success, the data will be send to the delegate interface in the form of List<PromoCode>
 */
public class HandleGetPromos extends NWHandlerBaseNetworkModule<List<Object>> {

    private static final String TAG = "HandlePromos";
    private final String urlEndPoint = "/promos";
    private Delegate<List<PromoCode>> promosDelegate;
    /**
     * Computed once in the constructor, so a handler built before Tuesday midnight and used after
     * it still compares against the earlier Tuesday.
     */
    private Date latestTuesday;

    public HandleGetPromos(Delegate<List<PromoCode>> promosDelegate) {
        super(promosDelegate);
        latestTuesday = fetchLatestTuesday();
        super.setExpectingAck(false);
        super.setAuthenticationEnabled(false);
        this.promosDelegate = promosDelegate;
    }

    @Override
    protected String getUrl() {
        String url = Settings.getJ4UApiURL();
        url += urlEndPoint;
        return url;
    }

    @Override
    public Type getTypeToken() {
        // Parsed as a raw list of objects; returnResult re-serializes it with Gson so it can read
        // the fields through JSONObject.
        return new TypeToken<List<Object>>(){}.getType();
    }

    @Override
    public List<Pair<String, String>> getQueryParameters() {

        // Copied into a new list so adding parameters leaves the base class's list unchanged.
        List<Pair<String, String>> queryParams = new ArrayList<>(super.getQueryParameters());
        queryParams.add(new Pair<>("date", "current"));
        // adding includedBanners query param
        String banner = Settings.GetSingltone().getAppContext().getString(com.dornerel.mcommerce.android.R.string.safeway).toLowerCase().replaceAll("\\W", "");
        // The banner comes from a string resource, lowercased with non-word characters removed,
        // e.g. "My Store!" becomes "mystore".
        queryParams.add(new Pair<>("includedBanners", banner));

        // adding userTypes query param
        String userTypeParam = "all";
        // The value always starts with "all" followed by one type, e.g. "all,g" for a guest; a
        // logged-in user who is registered with at least one order gets the with-orders code, and
        // any other logged-in user gets the no-orders code.
        LoginPreferences loginPrefs = new LoginPreferences(Settings.GetSingltone().getAppContext());
        if (loginPrefs.getIsLoggedIn()) {
            UserPreferences userPrefs = new UserPreferences(Settings.GetSingltone().getAppContext());
            if (userPrefs.getIsRegistered() && userPrefs.getOrderCount() > 0) {
                userTypeParam += "," + PromoUserType.REG_W_ORDERS.getRawValue();
            } else {
                userTypeParam += "," + PromoUserType.REG_NO_ORDERS.getRawValue();
            }
        } else {
            userTypeParam += "," + PromoUserType.GUEST.getRawValue();
        }

        queryParams.add(new Pair<>("userTypes", userTypeParam));

        return queryParams;
    }

    @Override
    public void returnResult(BaseNetworkResult<List<Object>> networkResult) {
        try {
            // The Gson round-trip lets each entry be read with opt methods, which return defaults
            // for missing fields instead of throwing.
            final JSONArray promosList = new JSONArray(new Gson().toJson(networkResult.getOutputContent()));
            final ArrayList<PromoCode> promoCodes = new ArrayList<>();
            final PromosDBManager promosDBManager = new PromosDBManager();
            final List promosContentValue = new ArrayList<>();

            final int size = promosList.length();
            for (int i = 0; i < size; i++) {
                final JSONObject promoObj = promosList.getJSONObject(i);
                // replaceAll removes every ":00", e.g. "Ends 10:00 PM" becomes "Ends 10 PM". Note
                // that the title comes from ctaText, the description from title and the name from
                // subTitle.
                final String title = promoObj.optString("ctaText").replaceAll(":00", "");
                final String promoDescription = promoObj.optString("title").replaceAll(":00", "");
                final String promoName = promoObj.optString("subTitle").replaceAll(":00", "");
                // Uses the raw start date, and fromDate below also keeps its ":00" parts.
                final PromoCode.OFFER_TYPES offerType = calculateOfferType(promoObj.optString("startDate"));

                String virtualShelf = promoObj.optString("virtualShelf", "");
                // Only the last path segment of the virtual shelf link is kept, e.g.
                // "/shop/aisles/bakery" gives "bakery"; an empty value parses to a null segment,
                // which becomes "".
                virtualShelf = Uri.parse(virtualShelf).getLastPathSegment();
                if (virtualShelf == null) {
                    virtualShelf = "";
                }

                String promoCode = promoObj.optString("promoCode").replaceAll(":00", "");
                String promoDetails = promoObj.optString("offerDetailsCopy").replaceAll(":00", "");
                String fromDate = promoObj.optString("startDate");
                String toDate = promoObj.optString("endDate").replaceAll(":00", "");
                String promoDispColorCode = promoObj.optString("bgColor", "#F6F6F6").replaceAll(":00", "");
                String outOfStock = promoObj.optString("romanceCopy").replaceAll(":00", "");
                // Missing orders default to 999.
                int displayOrder = promoObj.optInt("displayOrder", 999);
                int mobileOrder = promoObj.optInt("mobileOrder", 999);
                String mobileTargets = promoObj.optString("mobileTargets").replaceAll(":00", "");
                String secondaryFontColor = promoObj.optString("secondaryFontColor", "#2C2A29").replaceAll(":00", "");
                String secondaryImage = "https://www.grocer.example" + promoObj.optString("secondaryImage").replaceAll(":00", "");
                String ctaText = promoObj.optString("ctaText").replaceAll(":00", "");

                // The image path gets the site's base address as a prefix, and the same arguments
                // build the database row below, so the list and the rows stay in step.
                final PromoCode promo = new PromoCode("https://www.grocer.example" + promoObj.optString("fileReference").replaceAll(":00", ""),
                        title, promoDescription, promoName, offerType, virtualShelf, promoCode, promoDetails, fromDate,
                        toDate, promoDispColorCode, outOfStock, displayOrder, mobileOrder, mobileTargets, secondaryImage, secondaryFontColor, ctaText);
                promoCodes.add(promo);
                promosContentValue.add(promosDBManager.convertToContentValue("https://www.grocer.example" + promoObj.optString("fileReference").replaceAll(":00", ""),
                        title, promoDescription, promoName, offerType, virtualShelf, promoCode, promoDetails, fromDate,
                        toDate, promoDispColorCode, outOfStock, displayOrder, mobileOrder, mobileTargets, secondaryImage, secondaryFontColor, ctaText));
            }

            // onSuccess is called on this background thread after the rows are stored and the
            // timestamp is set; exceptions thrown inside run() are not caught by the surrounding
            // catch.
            Runnable handleProductInBackground = new Runnable() {
                @Override
                public void run() {
                    promosDBManager.addPromos(promosContentValue);
                    new TimeStampPreferences(Settings.GetSingltone().getAppContext()).setPromoSpecialts(new Date().getTime());
                    if (promosDelegate != null) {
                        promosDelegate.onSuccess(promoCodes);
                    }
                }
            };
            new Thread(handleProductInBackground).start();
        } catch (Exception ex) {
            // Any exception while building the list, e.g. an entry that is not an object, is
            // reported and sent to onError, and nothing is stored.
            AuditEngineKt.reportError(ex);
            if (promosDelegate != null) {
                promosDelegate.onError(new NetworkError(ex, getErrorLabelName()));
            }
        }
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError networkError) {
        // Falls back in order: the "message" field of a JSON error body, then the HTTP status as
        // text; no error string gives the service problem message, and a body that is not JSON
        // gives the JSON parse error code.
        try {
            if (networkError != null && networkError.getErrorString() != null) {
                JSONObject errorObj = new JSONObject(networkError.getErrorString());
                if (errorObj.has("message")) {
                    return errorObj.getString("message");
                } else {
                    return Integer.toString(networkError.getHttpStatus());
                }
            } else {
                return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
            }
        } catch (Exception ex) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode();
        }
    }

    /**
     * A start date that is missing or fails to parse counts as a limited time offer.
     */
    private PromoCode.OFFER_TYPES calculateOfferType(String startDate) {
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy HH:mm:ss a z", Locale.US);
            // The pattern ends in "z", so the Pacific zone's long display name, such as "Pacific
            // Standard Time", is appended before parsing.
            startDate = startDate + " " + TimeZone.getTimeZone("America/Los_Angeles").getDisplayName(Locale.US);
            Date startDateTime = null;
            try {
                startDateTime = sdf.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (startDateTime != null) {
                // The comparison is strictly after, so a start exactly at Tuesday midnight counts
                // as limited time.
                if (startDateTime.after(latestTuesday)) {
                    return PromoCode.OFFER_TYPES.NEW_THIS_WEEK;
                } else {
                    return PromoCode.OFFER_TYPES.LIMITED_TIME_OFFER;
                }
            }
        }
        return PromoCode.OFFER_TYPES.LIMITED_TIME_OFFER;
    }

    private Date fetchLatestTuesday() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"), Locale.US);

        // Offset from Tuesday, where Sunday is 1 and Tuesday is 3: Wednesday gives 1 and goes back
        // one day, Monday gives -1 and goes back six, Sunday gives -2 and goes back five, and
        // Tuesday stays put.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.TUESDAY;

        if (dayOfWeek > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, -(dayOfWeek));
        } else if (dayOfWeek < 0) {
            calendar.add(Calendar.DAY_OF_MONTH, -(dayOfWeek) - 7);
        }
        // Zeroing the fields, with HOUR at 0 and AM_PM at AM, gives midnight at the start of that
        // Tuesday in Pacific time.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);

        return calendar.getTime();
    }

    @Override
    public boolean isValidResponse(List<Object> responseObject) {
        // An empty list counts as an invalid response.
        return !responseObject.isEmpty();
    }

    /**
     * The raw values are the codes appended to the userTypes parameter.
     */
    enum PromoUserType {
        GUEST("g"),
        REG_NO_ORDERS("rn"),
        REG_W_ORDERS("re");

        private String rawValue;

        PromoUserType(String rawValue) {
            this.rawValue = rawValue;
        }

        String getRawValue() {
            return rawValue;
        }
    }
}

package com.dornerel.mcommerce.android.util;

import android.text.TextUtils;

import com.obdaria.core.analytics.analytics.AnalyticsEngineKt;
import com.obdaria.core.analytics.analytics.model.PagePath;
import com.dornerel.mcommerce.android.model.BaseProduct;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>
 * <pre>
 * Class Name : AdobeAnalytics
 * Description : Builds the Adobe page names and context data of the app's screens and actions and
 * hands them to the analytics module
 * </pre>
 * </code>
 */
public class AdobeAnalytics {

    /**
     * Page names join this prefix, the banner host and the page path with colons, so reports of
     * different banners stay apart.
     */
    private static final String PAGE_NAME_PREFIX = "appand";
    private static final String KEY_PAGE_NAME = "sf.pagename";
    private static final String KEY_PREVIOUS_PAGE = "sf.previouspage";
    private static final String KEY_CHANNEL = "sf.channel";
    private static final String KEY_LOGIN_STATE = "sf.loginstate";
    private static final String KEY_ACTION = "sf.action";
    private static final String KEY_ERROR = "sf.errormessage";
    private static final String ACTION_SCREEN_LOAD = "screenLoad";
    private static final String ACTION_ERROR = "error";
    private static final String LOGGED_IN = "logged in";
    private static final String LOGGED_OUT = "logged out";

    /**
     * The channel the screens are reported under ("delivery", or "dug" once the user picked drive
     * up); it fills the first part of a page path left empty.
     */
    public static String DEFAULT_DELIVERY = "delivery";

    /**
     * Both start empty, so the first screen of a run reports an empty previous page.
     */
    private static String currentPageName = "";
    private static String previousPageName = "";

    /**
     * Tracks the screen with its page path; the data adds the sub pages and context data.
     */
    public static void trackState(AnalyticsScreen screen, HashMap<DataKeys, Object> data) {
        // A copy, so the screen's own path keeps its parts
        trackState(screen.getAdobeName().clone(), data);
    }

    /**
     * Tracks a screen named by its page path parts, e.g. ("delivery", "deals", "bogo", title).
     */
    public static void trackState(String... pagePath) {
        // No data is passed, so the subsections come only from the given parts.
        trackState(new PagePath(pagePath), new HashMap<>());
    }

    private static void trackState(PagePath path, HashMap<DataKeys, Object> data) {
        // An empty first part takes the channel, e.g. ("", "deals") is reported under "delivery".
        if (TextUtils.isEmpty(path.getPageName())) {
            path.setPageName(DEFAULT_DELIVERY);
        }
        // Sub pages given with the data take the place of the screen's own subsections
        if (data != null) {
            // String.valueOf turns a null value under a sub page key into the text "null".
            if (data.containsKey(DataKeys.SUB_PAGE1)) path.setSubsection1(String.valueOf(data.get(DataKeys.SUB_PAGE1)));
            if (data.containsKey(DataKeys.SUB_PAGE2)) path.setSubsection2(String.valueOf(data.get(DataKeys.SUB_PAGE2)));
            if (data.containsKey(DataKeys.SUB_PAGE3)) path.setSubsection3(String.valueOf(data.get(DataKeys.SUB_PAGE3)));
            if (data.containsKey(DataKeys.SUB_PAGE4)) path.setSubsection4(String.valueOf(data.get(DataKeys.SUB_PAGE4)));
        }
        // With banner host "h" this reads "appand:h:" followed by the page path.
        String pageName = PAGE_NAME_PREFIX + ":" + getBanner() + ":" + path;

        // The data goes in after the defaults, so a data key with the same Adobe name replaces
        // channel or login state. The page name, previous page and action go in last, so the data
        // cannot replace them.
        Map<String, Object> contextData = new HashMap<>(getDefaultMap());
        contextData.putAll(toContextData(data));
        contextData.put(KEY_PAGE_NAME, pageName);
        // This is read before the names move below, so it holds the page shown before this one.
        contextData.put(KEY_PREVIOUS_PAGE, currentPageName);
        contextData.put(KEY_ACTION, ACTION_SCREEN_LOAD);

        // This uses the class lock, the same one getCurrentPageName holds, so a reader never sees
        // one name updated without the other.
        synchronized (AdobeAnalytics.class) {
            previousPageName = currentPageName;
            currentPageName = pageName;
        }
        // This is sent after the names move, so actions fired from now on report this page.
        AnalyticsEngineKt.trackState(pageName, path, contextData);
    }

    /**
     * Tracks an action of the current screen with its data.
     */
    public static void trackAction(String action, HashMap<DataKeys, Object> data) {
        Map<String, Object> contextData = new HashMap<>(getDefaultMap());
        contextData.putAll(toContextData(data));
        // Actions carry the page of the last trackState, not a page of their own.
        contextData.put(KEY_PAGE_NAME, currentPageName);
        contextData.put(KEY_ACTION, action);
        AnalyticsEngineKt.trackAction(action, contextData);
    }

    /**
     * Tracks an error shown on the current screen, as "title:message".
     */
    public static void trackError(String error) {
        // Errors carry only the defaults, the page, the action and the message.
        Map<String, Object> contextData = new HashMap<>(getDefaultMap());
        contextData.put(KEY_PAGE_NAME, currentPageName);
        contextData.put(KEY_ACTION, ACTION_ERROR);
        contextData.put(KEY_ERROR, error);
        AnalyticsEngineKt.trackAction(ACTION_ERROR, contextData);
    }

    /**
     * The last tracked page and the one before it, under their context data names.
     */
    public static synchronized Map<String, Object> getCurrentPageName() {
        Map<String, Object> pages = new HashMap<>();
        pages.put(KEY_PAGE_NAME, currentPageName);
        pages.put(KEY_PREVIOUS_PAGE, previousPageName);
        return pages;
    }

    /**
     * Context data sent with every screen and action of the app: channel and login state.
     */
    public static Map<String, String> getDefaultMap() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_CHANNEL, DEFAULT_DELIVERY);
        // Login state is read on every call, so a sign in or sign out shows from the next event
        // on.
        boolean loggedIn = new LoginPreferences(Settings.GetSingltone().getAppContext()).getIsLoggedIn();
        map.put(KEY_LOGIN_STATE, loggedIn ? LOGGED_IN : LOGGED_OUT);
        return map;
    }

    private static String getBanner() {
        return Settings.GetSingltone().getAppBanner().getHostName();
    }

    /**
     * Data under their Adobe names; products as Adobe product strings (";id"), data with no Adobe
     * name left out.
     */
    private static Map<String, Object> toContextData(HashMap<DataKeys, Object> data) {
        Map<String, Object> contextData = new HashMap<>();
        // Null data adds nothing to the defaults.
        if (data == null) return contextData;
        for (Map.Entry<DataKeys, Object> entry : data.entrySet()) {
            String key = entry.getKey().getAdobeKey();
            Object value = entry.getValue();
            // Entries with no Adobe name or with a null value are skipped.
            if (key == null || value == null) continue;
            if (value instanceof BaseProduct) {
                // A product with id 123 is sent as ";123".
                value = ";" + ((BaseProduct) value).id();
            } else if (value instanceof ProductObject) {
                value = ";" + ((ProductObject) value).getProductId();
            }
            contextData.put(key, value);
        }
        return contextData;
    }
}

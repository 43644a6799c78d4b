/*
 * Sends screen views and user actions from the app's fragments and callers to several analytics
 * sinks. A fragment lifecycle listener, registered through startListening, looks up each
 * fragment's class name in screenMap. It calls trackState when the fragment's view is created and
 * trackEndState when the fragment stops. trackState and reportAction hand their work to
 * AnalyticsModuleHelper.execute and then fan out to AdobeAnalytics, a screen timer, fireTag,
 * BloomReach pixels, Localytics and AppsFlyerEvent, depending on which names the screen or action
 * carries. A shared queue of recent fragment class names lets ActionRunnable swap a generic action
 * name for a more specific one based on the screen the user came through.
 */
package com.dornerel.mcommerce.android.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.obdaria.core.analytics.audit.TimerType;
import com.localytics.android.Localytics;
import com.dornerel.mcommerce.android.model.PixelData;
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory;
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AnalyticsReporter {
    private static final String TAG = "AnalyticsReporter";
    /**
     * Built once in the static block; the same instance is registered on every FragmentManager
     * passed to startListening.
     */
    private static FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleListener;
    /**
     * Written by lifecycle callbacks and trackState, and iterated by findParentApptAction; the
     * concurrent queue's iterator tolerates additions made during iteration without
     * ConcurrentModificationException.
     */
    private static ConcurrentLinkedQueue<String> fragmentQueue = new ConcurrentLinkedQueue<>();
    /**
     * Keyed by fully qualified fragment class name; filled once in the static block and only read
     * afterwards.
     */
    private static HashMap<String, AnalyticsScreen> screenMap = new HashMap<>();

    static {
        // Screens without a fragment class are left out, so only explicit trackState calls can
        // report them. If two constants share a class name, the later one in declaration order
        // wins, because put overwrites.
        for (AnalyticsScreen screen : AnalyticsScreen.values()) {
            if(screen.getFragClassName() != null) {
                screenMap.put(screen.getFragClassName(), screen);
            }
        }

        fragmentLifecycleListener = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                // Guard kept even though the parameter is annotated @NonNull.
                if(f == null) return;

                AnalyticsModuleHelper.execute(() -> {
                    String clazz = f.getClass().getName();
                    // Mapped fragments are added to history by trackState's finally block, so only
                    // unmapped ones are added here. Either way, a view creation normally adds one
                    // history entry.
                    if(screenMap.containsKey(clazz)) {
                        trackState(screenMap.get(clazz));
                    }else{
                        Log.v(TAG, "NO AUTOMATIC CONFIG FOR TRACK STATE "+clazz);
                        addFragmentToHistory(clazz);
                    }
                    return null;
                });
            }

            @Override
            public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentStopped(fm, f);
                if(f == null) return;

                AnalyticsModuleHelper.execute(() -> {
                    try{
                        String clazz = f.getClass().getName();
                        // Stays null for unmapped fragments; trackEndState returns at once on
                        // null, so no timer is stopped for them.
                        AnalyticsScreen screen  = null;
                        if(screenMap.containsKey(clazz)) {
                            screen = screenMap.get(clazz);
                        }
                        trackEndState(screen);
                    }catch(Throwable tt){
                        Log.e(TAG, "Unable to track onStop() due to error", tt );
                    }
                    return null;
                });
            }
        };
    }

    public static void startListening(FragmentManager fragmentManager){
        // The true flag registers recursively, so child fragments of this manager also trigger the
        // callbacks.
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleListener, true);
    }

    public static void trackState(AnalyticsScreen screen){
        trackState(screen, AnalyticsReporter.map());
    }

    /**
     * Non-empty sub-page names go into SUB_PAGE1 to SUB_PAGE4 by their position. An empty or null
     * entry still uses up its slot, and names after the fourth are ignored. For example, ("",
     * "Dairy") sets only SUB_PAGE2 = "Dairy". The caller's map is modified in place.
     */
    public static void trackState(AnalyticsScreen screen, HashMap<DataKeys, Object> data, String... subPageNames){
        if(data == null) data = AnalyticsReporter.map();
        if(subPageNames != null) {
            int i=0;
            for(String subPage : subPageNames) {
                if(!TextUtils.isEmpty(subPage)) {
                    switch (i) {
                        case 0:
                            data.put(DataKeys.SUB_PAGE1, subPage);
                            break;
                        case 1:
                            data.put(DataKeys.SUB_PAGE2, subPage);
                            break;
                        case 2:
                            data.put(DataKeys.SUB_PAGE3, subPage);
                            break;
                        case 3:
                            data.put(DataKeys.SUB_PAGE4, subPage);
                            break;
                    }
                }
                i++;
            }
        }
        // Resolves to the two-argument overload below.
        trackState(screen, data);
    }


    /**
     * Sinks run in a fixed order: Adobe, then the timer, then the tag, then the pixel. An
     * exception in any step skips the later ones, but history is still recorded.
     */
    public static void trackState(AnalyticsScreen screen, HashMap<DataKeys, Object> data){
        if(screen == null) return;

        AnalyticsModuleHelper.execute(() -> {
            try {
                Log.v(TAG, "Track state :" + screen.name());
                if (screen.getAdobeName() != null) {
                    AdobeAnalytics.trackState(screen, data);
                }

                // start time here
                AnalyticsModuleHelper.startScreenTimer(screen, TimerType.TIME_SPENT, true);

                if (!TextUtils.isEmpty(screen.getApptName())) {
                    // special case : search successful or search failed
                    String eventName = screen.getApptName();
                    if (screen == AnalyticsScreen.SEARCH_RESULTS && data.containsKey(DataKeys.SRCH_COUNT)) {
                        // The value's toString must parse as an int. "12" gives search_successful
                        // and "0" gives search_failed. A non-numeric value throws
                        // NumberFormatException, which the catch below logs, so the pixel step is
                        // skipped.
                        int count = Integer.parseInt(data.get(DataKeys.SRCH_COUNT).toString());
                        eventName = count > 0 ? "search_successful" : "search_failed";
                    }
                    AnalyticsModuleHelper.fireTag(eventName);
                }

                // An empty data map skips the pixel entirely, even for screens that have a pixel
                // name.
                if (screen.getPixelName() != null && !data.isEmpty()) {
                    // special case for shop by aisle: only fire when pixel data is present and enabled
                    if (screen == AnalyticsScreen.SHOP_BY_AISLE) {
                        if (data.containsKey(DataKeys.PIXEL_DATA)) {
                            // SHOP_BY_AISLE fires only when PIXEL_DATA is present and its
                            // isDisabled() returns false. The cast requires that value to be a
                            // PixelData.
                            if (!((PixelData) data.get(DataKeys.PIXEL_DATA)).isDisabled()) {
                                handlePixel(screen, data);
                            }
                        }
                    } else {
                        handlePixel(screen, data);
                    }
                }
            } catch (Throwable tt) {
                Log.e(TAG, "Unable to track state due to error", tt);
            } finally {
                // Placed in finally so the screen enters the history used by findParentApptAction
                // even when a sink throws.
                if (!TextUtils.isEmpty(screen.getFragClassName())) {
                    addFragmentToHistory(screen.getFragClassName());
                }
            }

            return null;
        });
    }

    private static void handlePixel(AnalyticsScreen screen, HashMap<DataKeys, Object> data){
        // The error callback only logs the delegate's error code at verbose level.
        ExternalNWDelegate delegate = (d) -> LogAdapter.verbose(TAG, "error? "+d.getErrorCode());
        BloomReachNetworkFactory factory = (BloomReachNetworkFactory) NetworkFactory.getBloomReachFactoryInstance().setCallBack(delegate);
        // handlePixel builds the request from the screen's pixel name and the same data map, and
        // startNwConnection sends it.
        factory.handlePixel(screen.getPixelName(), data).startNwConnection();
    }

    /**
     * Ends timing only for screens with a non-empty ad name, again deferred through execute.
     */
    public static void trackEndState(AnalyticsScreen screen){
        if(screen == null) return;

        AnalyticsModuleHelper.execute(() -> {
            if(!TextUtils.isEmpty(screen.getAdName())){
                Log.v(TAG, "Stop timing "+screen.getAdName());
                AnalyticsModuleHelper.stopScreenTimer(screen);
            }

            return null;
        });
    }

    /**
     * Once five entries are held, the oldest is dropped before the new one is added, so the queue
     * stays in oldest-to-newest order. For example, with [A,B,C,D,E], adding F leaves [B,C,D,E,F].
     */
    private static void addFragmentToHistory(String clazz){
        if(fragmentQueue.size() >= 5){
            fragmentQueue.poll();
        }
        fragmentQueue.add(clazz);
    }

    /**
     * Each reportAction overload rejects a null action and runs an ActionRunnable through execute.
     * Only the three-argument overload passes AppsFlyer event values; the others pass null.
     */
    public static void reportAction(AnalyticsAction action, HashMap<DataKeys, Object> data){
        if(action == null) return;

        AnalyticsModuleHelper.execute(() -> {
            new ActionRunnable(action, data, null).run();
            return null;
        });
    }

    /**
     * Raw HashMap types are accepted here and passed to ActionRunnable unchecked.
     */
    public static void reportAction(AnalyticsAction action, HashMap data, HashMap appFlyersEventValue){
        if(action == null) return;

        AnalyticsModuleHelper.execute(() -> {
            new ActionRunnable(action, data, appFlyersEventValue).run();
            return null;
        });
    }

    public static void reportAction(AnalyticsAction action) {
        if (action == null) return;
        AnalyticsModuleHelper.execute(
                () -> {
                    // Passes a fresh empty map, so sinks that read data never see null from this
                    // overload.
                    new ActionRunnable(action, AnalyticsReporter.map(), null).run();
                    return null;
                }
        );
    }

    public static HashMap<DataKeys, Object> map(){
        // Returns a new mutable map for each call, so callers can fill it; the sub-page overload
        // of trackState writes into it.
        return new HashMap<>();
    }

    public static HashMap<DataKeys, Object> mapWith(DataKeys key, Object val){
        HashMap<DataKeys, Object> map = new HashMap<>();
        map.put(key, val);
        return map;
    }

    /*
    Holds the reporting data for one action and reports it when run
     */
    static class ActionRunnable implements Runnable {
        /**
         * Fields are set once by the constructor and read in run. The maps are stored by
         * reference, not copied.
         */
        AnalyticsAction action;
        HashMap<DataKeys, Object> dataMap;
        HashMap<String, Object> appsFlyerEventMap;

        /**
         * Maps a source fragment class to the click event name used for "click_item". A screen
         * with no fragment class adds a null key, which HashMap allows.
         */
        private static HashMap<String, String> productDetailsMap = new HashMap<>();
        static {
            // productDetails
            productDetailsMap.put(AnalyticsScreen.SHOP_BY_AISLE.getFragClassName(), "aisles_click");
            productDetailsMap.put(AnalyticsScreen.HOME_POPULAR_ITEMS.getFragClassName(), "carouselpopular_click");
            productDetailsMap.put(AnalyticsScreen.HOME_PURCHASE_HISTORY.getFragClassName(), "carouselrecent_click");
            productDetailsMap.put(AnalyticsScreen.BOGO_DEPARTMENT.getFragClassName(), "dealsbogo_click");
            productDetailsMap.put(AnalyticsScreen.PROMOS_HOME.getFragClassName(), "dealspromocode_click");
            productDetailsMap.put(AnalyticsScreen.CLUB_CARD_SPECIALS.getFragClassName(), "dealsreward_click");
            productDetailsMap.put(AnalyticsScreen.SEARCH_RESULTS.getFragClassName(), "search_click");
            productDetailsMap.put(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST.getFragClassName(), "pastpurchases_click");
            productDetailsMap.put(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER.getFragClassName(), "lastorder_click");
        }

        /**
         * Source-fragment names for "add_item"; same pattern as productDetailsMap.
         */
        private static HashMap<String, String> cartMap;
        static {
            // cart
            cartMap = new HashMap<>();
            cartMap.put(AnalyticsScreen.SHOP_BY_AISLE.getFragClassName(), "aisles_add");
            cartMap.put(AnalyticsScreen.HOME_POPULAR_ITEMS.getFragClassName(), "carouselpopular_add");
            cartMap.put(AnalyticsScreen.HOME_PURCHASE_HISTORY.getFragClassName(), "carouselrecent_add");
            cartMap.put(AnalyticsScreen.BOGO_DEPARTMENT.getFragClassName(), "dealsbogo_add");
            cartMap.put(AnalyticsScreen.PROMOS_HOME.getFragClassName(), "dealspromocode_add");
            cartMap.put(AnalyticsScreen.CLUB_CARD_SPECIALS.getFragClassName(), "dealsreward_add");
            cartMap.put(AnalyticsScreen.SEARCH_RESULTS.getFragClassName(), "search_add");
            cartMap.put(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST.getFragClassName(), "pastpurchases_add");
            cartMap.put(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER.getFragClassName(), "lastorder_add");
            // OFFER_DETAIL reuses the same event name as CLUB_CARD_SPECIALS.
            cartMap.put(AnalyticsScreen.OFFER_DETAIL.getFragClassName(), "dealsreward_add");
        }

        /**
         * Source-fragment names for "clip". Unlike the cart map, it includes PRODUCT_DETAIL.
         */
        private static HashMap<String, String> clipMap;
        static {
            // clip
            clipMap = new HashMap<>();
            clipMap.put(AnalyticsScreen.SHOP_BY_AISLE.getFragClassName(), "aislesproduct_clip");
            clipMap.put(AnalyticsScreen.HOME_POPULAR_ITEMS.getFragClassName(), "carouselpopular_clip");
            clipMap.put(AnalyticsScreen.HOME_PURCHASE_HISTORY.getFragClassName(), "carouselrecent_clip");
            clipMap.put(AnalyticsScreen.PRODUCT_DETAIL.getFragClassName(), "pdpcoupon_clip");
            clipMap.put(AnalyticsScreen.BOGO_DEPARTMENT.getFragClassName(), "dealsbogo_clip");
            clipMap.put(AnalyticsScreen.PROMOS_HOME.getFragClassName(), "dealspromocode_clip");
            clipMap.put(AnalyticsScreen.CLUB_CARD_SPECIALS.getFragClassName(), "dealsreward_clip");
            clipMap.put(AnalyticsScreen.SEARCH_RESULTS.getFragClassName(), "search_clip");
            clipMap.put(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST.getFragClassName(), "allpastpurchases_clip");
            clipMap.put(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER.getFragClassName(), "lastorder_clip");
        }

        /**
         * Source-fragment names for "dealinfo", keyed by the same set of screens as clipMap.
         */
        private static HashMap<String, String> dealInfoMap;
        static {
            // dealinfo
            dealInfoMap = new HashMap<>();
            dealInfoMap.put(AnalyticsScreen.SHOP_BY_AISLE.getFragClassName(), "aislesproduct_dealinfo");
            dealInfoMap.put(AnalyticsScreen.HOME_POPULAR_ITEMS.getFragClassName(), "carouselpopular_dealinfo");
            dealInfoMap.put(AnalyticsScreen.HOME_PURCHASE_HISTORY.getFragClassName(), "carouselrecent_dealinfo");
            dealInfoMap.put(AnalyticsScreen.PRODUCT_DETAIL.getFragClassName(), "pdpcoupon_dealinfo");
            dealInfoMap.put(AnalyticsScreen.BOGO_DEPARTMENT.getFragClassName(), "dealsbogo_dealinfo");
            dealInfoMap.put(AnalyticsScreen.PROMOS_HOME.getFragClassName(), "dealspromocode_dealinfo");
            dealInfoMap.put(AnalyticsScreen.CLUB_CARD_SPECIALS.getFragClassName(), "dealsreward_dealinfo");
            dealInfoMap.put(AnalyticsScreen.SEARCH_RESULTS.getFragClassName(), "search_dealinfo");
            dealInfoMap.put(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST.getFragClassName(), "allpastpurchases_dealinfo");
            dealInfoMap.put(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER.getFragClassName(), "lastorder_dealinfo");
        }

        ActionRunnable(AnalyticsAction action, HashMap<DataKeys, Object> mDataMap, HashMap<String, Object> mmAppsFlyerEventMap) {
            this.action = action;
            this.dataMap = mDataMap;
            this.appsFlyerEventMap = mmAppsFlyerEventMap;
        }

        @Override
        public void run(){
            // Only the action and data map are passed on; the AppsFlyer map is read from the field
            // inside reportAction.
            reportAction( action, dataMap );
        }

        private void reportAction(AnalyticsAction action, HashMap<DataKeys, Object> data){

            // Assumes a non-null action; every public entry point returns early on null.
            Log.v(TAG, "reportAction "+action.toString());

            if(!TextUtils.isEmpty(action.getAdobeAction())) {
                AdobeAnalytics.trackAction(action.getAdobeAction(), data);
            }

            if(!TextUtils.isEmpty(action.getAdName())){
                // Joins values in HashMap iteration order, which is unspecified. Values "A" and
                // "B" give ":A:B" or ":B:A". Keys are not included.
                StringBuffer stringBuffer = new StringBuffer();
                if(data != null) {
                    for (Map.Entry<DataKeys, Object> entry : data.entrySet()) {
                        stringBuffer.append(":"+entry.getValue());
                    }
                }

                AuditEngineKt.logVerbose("Action", "" + action.getAdName() + " " + stringBuffer.toString(), true);
            }

            if(!TextUtils.isEmpty(action.getApptName())) {
                String appticsEvent = null;
                // These four generic names are replaced by a screen-specific name when the history
                // holds a matching fragment. Any other name is fired unchanged.
                if("add_item".equals(action.getApptName())){
                    appticsEvent = findParentApptAction("add_item", cartMap);
                }else if("click_item".equals(action.getApptName())){
                    appticsEvent = findParentApptAction("click_item", productDetailsMap);
                }else if("clip".equals(action.getApptName())){
                    appticsEvent = findParentApptAction("clip", clipMap);
                }else if("dealinfo".equals(action.getApptName())){
                    appticsEvent = findParentApptAction("dealinfo", dealInfoMap);
                }else{
                    appticsEvent = action.getApptName();
                }

                AnalyticsModuleHelper.fireTag(appticsEvent);
            }

            if(!TextUtils.isEmpty(action.getLoclName())){
                // Localytics receives only the event name; the data map is not sent.
                Localytics.tagEvent(action.getLoclName());
            }

            // Same pixel path as handlePixel above, but driven by the action's pixel name and
            // using a possibly null data map.
            if (action.getPixelName() != null) {
                ExternalNWDelegate delegate = (d) -> LogAdapter.verbose(TAG, "error? "+d.getErrorCode());
                BloomReachNetworkFactory factory = (BloomReachNetworkFactory) NetworkFactory.getBloomReachFactoryInstance().setCallBack(delegate);
                factory.handlePixel(action.getPixelName(), data).startNwConnection();
            }

            // AppsFlyer receives the separate string-keyed map, which is null unless the
            // three-argument overload was used.
            if(action.getAppsFlyerEvent() != null && !TextUtils.isEmpty(action.getAppsFlyerEvent())) {
                AppsFlyerEvent.trackEvent(action, appsFlyerEventMap);
            }
        }

        /**
         * Scans history from oldest to newest, and each later match overwrites the earlier one, so
         * the most recent matching fragment wins. For example, with history [search fragment,
         * aisle fragment] and "add_item", the result is "aisles_add". If nothing matches, the
         * default name is returned unchanged.
         */
        private String findParentApptAction(String defaultApptAction, HashMap<String,String> map) {
            String appticsEvent = defaultApptAction;
            for (String clazz : fragmentQueue) {
                Log.v(TAG, "FRAGMENT : " + clazz);
                if (map.containsKey(clazz)) {
                    appticsEvent = map.get(clazz);
                }
            }
            return appticsEvent;
        }
    }
}

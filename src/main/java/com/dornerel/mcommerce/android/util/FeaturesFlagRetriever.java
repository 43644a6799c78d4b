package com.dornerel.mcommerce.android.util;

import android.content.Context;

import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences;

/**
 * Reads the remote feature flags that the splash screen stored through the feature flag
 * repository. A flag the service did not list counts as on.
 */
public class FeaturesFlagRetriever {

    /**
     * Each key must match the flag name the service sends and the splash screen stores; a misspelt
     * key reads a flag that was never stored.
     */
    static final String CHANNEL_AND_ITEM_AVAILABILITY = "channel_and_item_availability";
    static final String ORDER_RESCHEDULE = "order_reschedule";
    static final String PPBC = "ppbc";
    static final String BACKGROUND_GEOFENCE = "background_geofence";
    static final String LAKE_POWELL = "lake_powell";
    static final String DUG_ARRIVAL = "dug_arrival";
    static final String SIGNIFYD_SDK = "signifyd_sdk";
    static final String DELIVERY_SUBSCRIPTION = "delivery_subscription";
    static final String AEM_ALL_PAST_PURCHASES = "aem_all_past_purchases";
    static final String REFUND_ITEMS = "refund_items";
    static final String ADOBE_REC = "adobe_rec";

    /**
     * Nothing is kept in this object; every getter reads its key from the preferences on each
     * call.
     */
    private final FeatureFlagsPreferences preferences;

    public FeaturesFlagRetriever(Context context) {
        preferences = new FeatureFlagsPreferences(context);
    }

    public boolean channelAndItemAvailabilityEnabled() {
        return preferences.featureEnabled(CHANNEL_AND_ITEM_AVAILABILITY);
    }

    public boolean orderRescheduleEnabled() {
        return preferences.featureEnabled(ORDER_RESCHEDULE);
    }

    public boolean isPPBCEnabled() {
        return preferences.featureEnabled(PPBC);
    }

    public boolean isBackgroundGeofenceEnabled() {
        return preferences.featureEnabled(BACKGROUND_GEOFENCE);
    }

    public boolean lakePowellEnabled() {
        return preferences.featureEnabled(LAKE_POWELL);
    }

    public boolean dugArrivalEnabled() {
        return preferences.featureEnabled(DUG_ARRIVAL);
    }

    public boolean isSignifydSdkEnabled() {
        return preferences.featureEnabled(SIGNIFYD_SDK);
    }

    public boolean deliverySubscription() {
        return preferences.featureEnabled(DELIVERY_SUBSCRIPTION);
    }

    public boolean aemAllPastPurchases() {
        return preferences.featureEnabled(AEM_ALL_PAST_PURCHASES);
    }

    public boolean refundItems() {
        return preferences.featureEnabled(REFUND_ITEMS);
    }

    public boolean adobeRecEnabled() {
        return preferences.featureEnabled(ADOBE_REC);
    }
}

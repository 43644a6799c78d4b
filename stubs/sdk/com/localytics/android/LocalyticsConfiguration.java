// Stand-in for the Localytics SDK's internal configuration (com.localytics.android.LocalyticsConfiguration),
// which no Maven registry serves. The SDK reads its options from localytics.xml; the app ships none,
// so the places background service stays off, the SDK's default.
package com.localytics.android;

class LocalyticsConfiguration {
    private static final LocalyticsConfiguration INSTANCE = new LocalyticsConfiguration();
    private boolean placesBackgroundServiceEnabled;

    static LocalyticsConfiguration getInstance() {
        return INSTANCE;
    }

    boolean isPlacesBackgroundServiceEnabled() {
        return placesBackgroundServiceEnabled;
    }
}

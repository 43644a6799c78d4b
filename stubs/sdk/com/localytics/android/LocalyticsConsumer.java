// Stand-in for the Localytics SDK's internal callback type (com.localytics.android.LocalyticsConsumer),
// which no Maven registry serves.
package com.localytics.android;

interface LocalyticsConsumer<T> {
    void consume(T value);
}

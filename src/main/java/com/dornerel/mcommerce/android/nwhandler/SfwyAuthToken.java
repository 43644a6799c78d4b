/*
 * Contract for auth tokens: raw value, HTTP header name and value, and expiry check.
 */
package com.dornerel.mcommerce.android.nwhandler;

public interface SfwyAuthToken {
    String getRawValue();
    String getHeaderName();
    String getHeaderValue();
    boolean isExpired();
}

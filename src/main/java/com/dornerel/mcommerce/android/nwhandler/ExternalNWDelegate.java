/*
 * Callback contract for receiving a NetworkError from an external network call.
 */
package com.dornerel.mcommerce.android.nwhandler;

public interface ExternalNWDelegate {
    void onError(NetworkError networkError);
}

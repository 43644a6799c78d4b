package com.dornerel.android.network.utils;

import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;

/**
 * Each request is expected to end in one of the two methods: returnResult on success or
 * returnError on failure.
 */
public interface Callback<T> {
    /**
     * Receives Result Object on success
     * @param result - Result Object with network information
     */
    void returnResult(BaseNetworkResult<T> result);

    /**
     * Receives Error Object on failure
     * @param error - BaseNetworkError object
     */
    void returnError(BaseNetworkError error);
}

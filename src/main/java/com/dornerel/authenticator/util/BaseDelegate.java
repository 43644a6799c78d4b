package com.dornerel.authenticator.util;

/**
 * Receives the outcome of an authenticator network call: onSuccess with the parsed response, or
 * onError with the wrapped error.
 */
public interface BaseDelegate<S> {
    void onSuccess(S response);

    /**
     * Called instead of onSuccess when the call fails.
     */
    void onError(NetworkErrorWrapper error);
}

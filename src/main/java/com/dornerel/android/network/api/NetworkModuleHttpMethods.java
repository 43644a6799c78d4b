package com.dornerel.android.network.api;

/**
 * HTTP methods a handler can ask for. GET_STRING is a GET whose body is handed back as the raw
 * String instead of being parsed from JSON.
 */
public enum NetworkModuleHttpMethods {
    GET,
    POST,
    PUT,
    DELETE,
    PATCH,
    GET_STRING;

    /**
     * The method name sent on the request line.
     */
    public String getVerb() {
        // GET_STRING is not a real method, so it goes out as GET. The others send their own name.
        return this == GET_STRING ? "GET" : name();
    }
}

package com.welrorel.protection.http;

/**
 * Requests made with post carry a body; requests made with get carry none.
 */
public enum HttpMethod {
    GET,
    POST
}

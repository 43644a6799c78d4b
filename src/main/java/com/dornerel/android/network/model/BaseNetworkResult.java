package com.dornerel.android.network.model;

import java.util.List;
import java.util.Map;

/**
 * The outcome of one request: the parsed body, the HTTP status and headers, and the error when
 * the request failed.
 */
public class BaseNetworkResult<T> {

    // Parsed response body
    private T outputContent;

    /**
     * Stays 0 until an answer arrives, so it is still 0 when the connection failed.
     */
    private int httpStatusCode;

    // Set when the request failed
    private BaseNetworkError error;

    /**
     * True by default. execute sets it from the method and response type before sending.
     */
    private boolean expectingJsonResponse = true;

    /**
     * Holds named headers only, without the status line. It is null until an answer arrives.
     */
    private Map<String, List<String>> responseHeaders;

    /**
     * The answer's Content-Type, or null when it sent none.
     */
    private String resultContentType;

    /**
     * The handler's error label, also put on its error.
     */
    private String tag;

    public BaseNetworkResult() {
    }

    public BaseNetworkResult(T outputContent) {
        this.outputContent = outputContent;
    }

    /**
     * Null on failure, and also for a blank or unparsed 2xx body, so check getError instead of
     * testing for null.
     */
    public T getOutputContent() {
        return outputContent;
    }

    public void setOutputContent(T outputContent) {
        this.outputContent = outputContent;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public BaseNetworkError getError() {
        return error;
    }

    public void setError(BaseNetworkError error) {
        this.error = error;
    }

    public boolean isExpectingJsonResponse() {
        return expectingJsonResponse;
    }

    public void setExpectingJsonResponse(boolean expectingJsonResponse) {
        this.expectingJsonResponse = expectingJsonResponse;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public String getResultContentType() {
        return resultContentType;
    }

    public void setResultContentType(String resultContentType) {
        this.resultContentType = resultContentType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface.TMXHttpResponseCode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP connection used by {@link HttpRequestTask}: extra headers, a GET or a POST per attempt,
 * and the result code, body and failure of the last attempt.
 */
public class HttpConnection {
    /** No attempt made yet, or the last one got no HTTP answer; worth a retry. */
    static final int NO_RESPONSE = -1;
    /** The URL cannot be used at all; not worth a retry. */
    static final int BAD_URL = -5;

    /**
     * Headers persist across attempts. Every attempt sends all headers added so far, and a later
     * value for the same name replaces the earlier one.
     */
    private final Map<String, String> headers = new HashMap<>();
    private HttpURLConnection connection;
    private String method = "";
    private String url = "";
    private String details = "";
    /**
     * Starts at NO_RESPONSE, so getResponseCode before any attempt reads as no answer.
     */
    private int responseCode = NO_RESPONSE;

    public void addHeaders(Map<String, String> additionalHeaders) {
        headers.putAll(additionalHeaders);
    }

    /** Returns the HTTP status, or a negative code when the request got no answer. */
    public int performGet(String url) {
        return perform("GET", url, null);
    }

    /** Returns the HTTP status, or a negative code when the request got no answer. */
    public int performPost(String url, byte[] body) {
        return perform("POST", url, body);
    }

    private int perform(String method, String url, byte[] body) {
        // The previous attempt's connection is dropped first, so its body cannot be read once a
        // new attempt starts.
        release();
        this.method = method;
        this.url = url;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                // The length comes from the byte array, so the body is streamed with a
                // Content-Length instead of being buffered or chunked.
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            responseCode = connection.getResponseCode();
            details = "";
        } catch (MalformedURLException | ClassCastException e) {
            responseCode = BAD_URL;
            details = e.toString();
        } catch (IOException e) {
            responseCode = NO_RESPONSE;
            details = e.toString();
        }
        return responseCode;
    }

    public TMXHttpResponseCode getResponseCode() {
        return new TMXHttpResponseCode(responseCode);
    }

    /** The body of the last answer; only valid before {@link #release()}. */
    public InputStream getInputStream() throws IOException {
        if (connection == null) {
            throw new IOException("No request made");
        }
        // For a 4xx or 5xx answer HttpURLConnection throws here instead of returning a body.
        return connection.getInputStream();
    }

    /** The failure of the last attempt, or "" when it got an answer. */
    public String getDetails() {
        return details;
    }

    public String getDescription() {
        return method + " " + url + " -> " + responseCode;
    }

    /**
     * Calling it again, or before any attempt, does nothing.
     */
    public void release() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}

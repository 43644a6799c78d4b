package com.dornerel.android.network.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.android.network.utils.Callback;
import com.dornerel.android.network.utils.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONException;

/**
 * Base of every network handler. A subclass names the request (URL, method, headers, query
 * parameters, body) and the type of the response; execute runs it over HttpURLConnection and
 * parses the body with Gson. The outcome ends in returnResult (2xx) or returnError (any other
 * status, a parse failure or a connection failure); NWHandler starts the request.
 */
public abstract class BaseNWHandler<T> implements Callback<T> {

    /**
     * Receives the request and response log lines when logging is on.
     */
    public interface NetworkLogger {
        void log(String tag, String msg);
    }

    /**
     * Both limits apply per connection: up to 30 s to connect, then up to 30 s between reads, so
     * one slow answer can take longer than 60 s overall.
     */
    private static final int CONNECT_TIMEOUT_MS = 30_000;
    private static final int READ_TIMEOUT_MS = 30_000;
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String ACCEPT = "Accept";
    private static final String JSON_CONTENT = "application/json";
    private static final String METHOD_OVERRIDE = "X-HTTP-Method-Override";

    /**
     * One Gson serves all handlers. Gson is thread-safe, so concurrent execute calls can share it.
     */
    private static final Gson GSON = new Gson();

    /**
     * The simple name of the concrete subclass, which is empty for an anonymous subclass.
     */
    private final String tag = getClass().getSimpleName();

    private NetworkLogger logger;

    public String getTag() {
        return tag;
    }

    public NetworkLogger getLogger() {
        return logger;
    }

    public void setLogger(NetworkLogger logger) {
        this.logger = logger;
    }

    /**
     * Full URL of the request, without the query parameters.
     */
    protected abstract String getUrl();

    public NetworkModuleHttpMethods getHttpMethod() {
        return NetworkModuleHttpMethods.GET;
    }

    public List<Pair<String, String>> getHeaders() {
        return Collections.emptyList();
    }

    public List<Pair<String, String>> getQueryParameters() {
        return Collections.emptyList();
    }

    /**
     * Request body, sent for every method but GET; null sends none.
     */
    public String getRequestData() throws JSONException {
        return null;
    }

    /**
     * Class the response body is parsed into; getTypeToken wins when it is not null.
     */
    public Class<T> getResponseType() {
        return null;
    }

    /**
     * Generic type the response body is parsed into, for types a Class cannot carry.
     */
    public Type getTypeToken() {
        return null;
    }

    public String getErrorLabelName() {
        return getClass().getSimpleName();
    }

    public String getAPIErrorCode(BaseNetworkError error) {
        return "";
    }

    public String getAPIErrorMessage(BaseNetworkError error) {
        return error == null ? "" : error.getErrorString();
    }

    public String getDomainKey() {
        return null;
    }

    public boolean enableDomainProtection() {
        return false;
    }

    /**
     * A URL that carries personal data is not written to the log.
     */
    public boolean isPIURL() {
        return false;
    }

    /**
     * A body that carries personal data is not written to the log.
     */
    public boolean isPIRequestData() {
        return false;
    }

    /**
     * Hands a finished request to returnError when it failed, else to returnResult.
     */
    protected void deliver(BaseNetworkResult<T> result) {
        // Only the error decides. A result with no error goes to returnResult even when its
        // content is null, as for an empty 2xx body.
        if (result.getError() != null) {
            returnError(result.getError());
        } else {
            returnResult(result);
        }
    }

    /**
     * Runs the request on the calling thread. The result always comes back; a failure is set as
     * its error (the error body as errorString and the HTTP status, or the exception as cause).
     */
    public BaseNetworkResult<T> execute(boolean withLogging) {
        NetworkModuleHttpMethods method = getHttpMethod();
        // A null method falls back to GET, so a subclass returning null still sends a request.
        if (method == null) {
            method = NetworkModuleHttpMethods.GET;
        }
        Class<T> responseType = getResponseType();
        BaseNetworkResult<T> result = new BaseNetworkResult<>();
        result.setTag(getErrorLabelName());
        // No JSON is expected for GET_STRING or a String response type. The raw body becomes the
        // content, and no JSON Accept header is added.
        result.setExpectingJsonResponse(method != NetworkModuleHttpMethods.GET_STRING
                && responseType != String.class);

        String url = getUrl();
        if (url == null) {
            // Without a URL nothing is sent. The error carries UNKNOWN_ERROR, status 0 and no
            // cause.
            result.setError(newError(BaseNetworkError.UNKNOWN_ERROR, 0, null));
            return result;
        }
        String fullUrl = NetworkUtils.applyServerEnvironment(url) + queryString(url);
        HttpURLConnection connection = null;
        try {
            log(withLogging, "URL: " + method.getVerb() + " " + (isPIURL() ? "<PI>" : fullUrl));
            connection = (HttpURLConnection) new URL(fullUrl).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setUseCaches(false);
            setMethod(connection, method.getVerb());

            boolean hasContentType = false;
            boolean hasAccept = false;
            List<Pair<String, String>> headers = getHeaders();
            if (headers != null) {
                for (Pair<String, String> header : headers) {
                    // A null pair, name or value is skipped rather than sent.
                    if (header == null || header.getFirst() == null || header.getSecond() == null) {
                        continue;
                    }
                    // Headers are added, not set, so a name listed twice is sent with both values.
                    connection.addRequestProperty(header.getFirst(), header.getSecond());
                    hasContentType |= CONTENT_TYPE.equalsIgnoreCase(header.getFirst());
                    hasAccept |= ACCEPT.equalsIgnoreCase(header.getFirst());
                }
            }
            // Accept defaults to JSON only when JSON is expected and no Accept came from
            // getHeaders.
            if (!hasAccept && result.isExpectingJsonResponse()) {
                connection.setRequestProperty(ACCEPT, JSON_CONTENT);
            }

            // Checks the verb, so GET_STRING sends no body either.
            String body = method.getVerb().equals("GET") ? null : getRequestData();
            if (body != null) {
                if (!hasContentType) {
                    connection.setRequestProperty(CONTENT_TYPE, JSON_CONTENT);
                }
                log(withLogging, "Body: " + (isPIRequestData() ? "<PI>" : body));
                // The body is always encoded as UTF-8, whatever Content-Type a subclass set.
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // Not in streaming mode: HttpURLConnection keeps the error body of a 401 only when it
                // buffers the request.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }

            int status = connection.getResponseCode();
            // The status is stored before the body is read, so a failure while reading still
            // reports it.
            result.setHttpStatusCode(status);
            result.setResultContentType(connection.getContentType());
            Map<String, List<String>> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key. Leaving it out keeps
                // only named headers in the map.
                if (entry.getKey() != null) {
                    responseHeaders.put(entry.getKey(), entry.getValue());
                }
            }
            result.setResponseHeaders(responseHeaders);

            // Only 2xx counts as success. Any other status, an unfollowed redirect included, ends
            // as an error carrying the error body.
            boolean success = status >= 200 && status < 300;
            // getErrorStream can return null when the answer has no body; readAll turns that into
            // "".
            String responseBody = readAll(success ? connection.getInputStream() : connection.getErrorStream());
            log(withLogging, "Response " + status + ": " + responseBody);
            if (!success) {
                result.setError(newError(responseBody, status, null));
                return result;
            }
            result.setOutputContent(parse(responseBody, responseType, result.isExpectingJsonResponse()));
        } catch (JsonParseException e) {
            result.setError(newError(messageOf(e), result.getHttpStatusCode(), e));
        } catch (IOException | RuntimeException | JSONException e) {
            log(withLogging, "Failed: " + e);
            result.setError(newError(messageOf(e), result.getHttpStatusCode(), e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private T parse(String body, Class<T> responseType, boolean expectingJson) {
        if (!expectingJson) {
            // With no JSON expected the whole body becomes the content, unchecked, so T must be
            // String here.
            return (T) body;
        }
        // An empty or blank 2xx body, as from a 204, gives null content rather than an error.
        if (body == null || body.trim().isEmpty()) {
            return null;
        }
        Type typeToken = getTypeToken();
        if (typeToken != null) {
            return GSON.fromJson(body, typeToken);
        }
        if (responseType != null) {
            return GSON.fromJson(body, responseType);
        }
        // With neither type set, a JSON body is dropped and the content is null.
        return null;
    }

    private BaseNetworkError newError(String errorString, int status, Throwable cause) {
        BaseNetworkError error = new BaseNetworkError(errorString, status, cause);
        error.setTag(getErrorLabelName());
        return error;
    }

    private String queryString(String url) {
        List<Pair<String, String>> params = getQueryParameters();
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder query = new StringBuilder();
        char separator = url.contains("?") ? '&' : '?';
        for (Pair<String, String> param : params) {
            // Pairs without a name are skipped. A null value is sent empty, e.g. "k=".
            if (param == null || param.getFirst() == null) {
                continue;
            }
            query.append(separator)
                    .append(encode(param.getFirst()))
                    .append('=')
                    .append(encode(param.getSecond() == null ? "" : param.getSecond()));
            separator = '&';
        }
        return query.toString();
    }

    private static String encode(String value) {
        try {
            // URLEncoder encodes for forms, turning a space into "+", so it is rewritten as %20. A
            // literal "+" is already %2B, so only spaces change.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every JVM must support UTF-8, so this branch is not reached.
            return value;
        }
    }

    /**
     * HttpURLConnection on the JVM refuses PATCH; there the request goes as POST with the method
     * in X-HTTP-Method-Override.
     */
    private static void setMethod(HttpURLConnection connection, String verb) throws ProtocolException {
        try {
            connection.setRequestMethod(verb);
        } catch (ProtocolException e) {
            connection.setRequestMethod("POST");
            connection.setRequestProperty(METHOD_OVERRIDE, verb);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        // The stream is closed however the read ends.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The body is always decoded as UTF-8, whatever charset the response declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static String messageOf(Throwable e) {
        // When an exception has no message, toString stands in with at least its class name.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    private void log(boolean withLogging, String msg) {
        if (withLogging && logger != null) {
            logger.log(tag, msg);
        }
    }
}

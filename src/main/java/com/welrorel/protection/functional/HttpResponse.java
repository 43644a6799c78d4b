package com.welrorel.protection.functional;

import com.welrorel.protection.tls.TlsInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * A fully read HTTP response, together with helpers that turn throwing calls into plain ones.
 */
public final class HttpResponse {
    public final int statusCode;
    /**
     * True only for status codes 200 to 299.
     */
    public final boolean successful;
    public final Map<String, List<String>> headers;
    public final Option<TlsInfo> tlsInfo;
    /**
     * The raw body bytes as received.
     */
    public final byte[] data;
    /**
     * The body bytes read as UTF-8 text.
     */
    public final String body;

    private HttpResponse(int statusCode, boolean successful, Map<String, List<String>> headers,
                         Option<TlsInfo> tlsInfo, byte[] data) {
        this.statusCode = statusCode;
        // successful is taken as given and not derived from statusCode, so callers must pass a
        // value that matches it.
        this.successful = successful;
        this.headers = headers;
        this.tlsInfo = tlsInfo;
        // The array is kept, not copied, and body is decoded below, so changing data afterwards
        // does not change body.
        this.data = data;
        // The body is decoded once, here. Bytes that are not valid UTF-8 become U+FFFD, while data
        // keeps the original bytes.
        this.body = new String(data, StandardCharsets.UTF_8);
    }

    public static HttpResponse create(int statusCode, boolean successful, Map<String, List<String>> headers,
                                      Option<TlsInfo> tlsInfo, byte[] data) {
        return new HttpResponse(statusCode, successful, headers, tlsInfo, data);
    }

    /**
     * Lifts a throwing function into one that returns a Result. Exceptions of exceptionType become
     * a failure; any other RuntimeException propagates, and any other checked exception is wrapped
     * in a RuntimeException.
     */
    public static <F, T, E extends Exception> Function<F, Result<T, E>> catching(
            final ThrowingFunction<? super F, ? extends T, ? extends E> function, final Class<E> exceptionType) {
        return input -> {
            // Only Exception is caught, so an Error passes through untouched.
            try {
                return Result.<T, E>success(function.apply(input));
            } catch (Exception e) {
                // isInstance matches subclasses too, so any subtype of exceptionType also becomes
                // a failure.
                if (exceptionType.isInstance(e)) {
                    return Result.<T, E>failure(exceptionType.cast(e));
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                // The original exception is kept as the cause.
                throw new RuntimeException(e);
            }
        };
    }

    /**
     * Applies the function and returns its value; a checked exception escapes wrapped in a
     * RuntimeException.
     */
    public static <F, T, E extends Exception> T unchecked(final ThrowingFunction<? super F, T, E> function,
                                                          final F input) {
        try {
            return function.apply(input);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

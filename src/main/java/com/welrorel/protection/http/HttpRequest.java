/*
 * Represents an HTTP request as a URL, a parameter map, a method and an optional body, and
 * supplies static helpers that build or adjust URLs. buildUrl merges a URI's own query with extra
 * parameters: parseQuery and parseParameter decode the existing query into entries, and
 * encodeEntry and join encode the merged map back into a query string. withPath fills in a path
 * only when the URL lacks one. The get and post factories fill all four public fields, and equals
 * and hashCode read every one of them, so those fields must be set before comparing or hashing.
 */
package com.welrorel.protection.http;

import com.welrorel.protection.core.TokenBundle;
import com.welrorel.protection.functional.ArrayMapper;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.IterableFlattener;
import com.welrorel.protection.functional.Iterables;
import com.welrorel.protection.functional.Option;
import com.welrorel.protection.util.Encodings;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class HttpRequest {
    public URL url;
    public Map<String,String> parameters;
    public HttpMethod method;
    public Option<String> body;

    public HttpRequest() {}

    // Builds a URL whose query holds the URI's own query parameters followed by the given ones.
    public static URL buildUrl(URI uri, Map<String, String> parameters) throws MalformedURLException {
        // Entries from the URI's raw query come first and the given parameters after them; whether
        // a later duplicate key replaces an earlier one depends on TokenBundle.toMap. A URI with no
        // query contributes nothing.
        Map<String, String> queryParameters = TokenBundle.toMap(IterableFlattener.flatten(Iterables.concat(Option.ofNullable(uri.getRawQuery()).map(HttpRequest::parseQuery), Collections.singleton(parameters.entrySet()))));

        // Each merged entry is rendered as a percent-encoded key=value pair.
        Function<Map.Entry<String, String>, CharSequence> joiner = HttpRequest::encodeEntry;

        // For example, entries a→"1 2" and b→"x" give "a=1+2&b=x", because URLEncoder writes a
        // space as '+'.
        String query = join(queryParameters.entrySet(), joiner);

        // Parsing decodes the URI's query, and encodeEntry encodes it again, so its parameters are
        // re-encoded with this charset. The path and fragment are appended in their raw, still
        // encoded form.
        return new URL(
                uri.getScheme() + "://" + uri.getAuthority() + uri.getRawPath()
                        + (queryParameters.isEmpty() ? "" : "?" + query)
                        + (uri.getRawFragment() != null ? "#" + uri.getRawFragment() : ""));
    }

    /**
     * Each "&"-separated piece yields zero or one entry, and flattening drops the empty ones, so
     * an empty query produces no entries.
     */
    private static Iterable<? extends Map.Entry<String, String>> parseQuery(String query) {
        Iterable<Map.Entry<String, String>> entries = IterableFlattener.flatten(ArrayMapper.map(HttpRequest::parseParameter, query.split("&")));

        return entries;
    }

    private static Iterable<? extends Map.Entry<String, String>> parseParameter(String parameters) {
        // Only exactly two pieces are kept: "a=b" gives a→b; "a", "a=b=c" and "a=" are dropped
        // (split discards the trailing empty string of "a="); "=b" gives the empty key with value
        // b.
        String[] split = parameters.split("=");
        if (split.length == 2) {
            try {
                String key = URLDecoder.decode(split[0], Encodings.CHARSET.name());
                String value = URLDecoder.decode(split[1], Encodings.CHARSET.name());
                // The Option is returned as the Iterable, holding this single entry.
                Option<Map.Entry<String, String>> entry = Option.of(new AbstractMap.SimpleEntry<String,String>(key, value));
                return entry;
            } catch (UnsupportedEncodingException e) {
                // a pair that cannot be decoded is skipped
            }
        }
        return Option.empty();
    }

    private static CharSequence encodeEntry(Map.Entry<String, String> entry) {
        try {
            // Literal '=' and '&' inside keys or values are percent-escaped, so they cannot be
            // mistaken for the separators join adds.
            String urlEncoded = URLEncoder.encode(entry.getKey(), Encodings.CHARSET.name()) + '=' + URLEncoder.encode(entry.getValue(), Encodings.CHARSET.name());
            return urlEncoded;
        } catch (UnsupportedEncodingException rethrow) {
            // Unlike parseParameter, which skips an undecodable pair, an encoding failure here
            // aborts the whole build.
            throw new RuntimeException(rethrow);
        }
    }

    /**
     * The separator goes only between items, so one item yields no '&' and an empty source yields
     * "".
     */
    private static <T> String join(Iterable<? extends T> source, Function<T, CharSequence> key) {
        StringBuilder sb = new StringBuilder();
        Iterator<? extends T> iterator = source.iterator();
        if (iterator.hasNext()) {
            sb.append(key.apply(iterator.next()));
            while (iterator.hasNext()) {
                sb.append("&");
                sb.append(key.apply(iterator.next()));
            }
        }
        return sb.toString();
    }

    // Only a missing or root path is replaced by the given one; an existing path is kept.
    public static URL withPath(URL url, String path) {
        // getQuery keeps the query in its raw form; the URL's fragment and user info are not
        // carried into the result.
        String query = url.getQuery();
        String urlPath = url.getPath();
        boolean noPath = urlPath == null || urlPath.isEmpty() || urlPath.equals("/");
        boolean noQuery = query == null || query.isEmpty();
        StringBuilder schemeSpecificPart = new StringBuilder();

        schemeSpecificPart.append(noPath ? "/" + path : urlPath).append(noQuery ? "" : "?" + query);
        URL returnedURL;
        try {
            // A port of -1, meaning none was given, is passed through, so the protocol's default
            // port still applies.
            returnedURL = new URL(url.getProtocol(), url.getHost(), url.getPort(), schemeSpecificPart.toString());
        } catch (MalformedURLException rethrow) {
            throw new RuntimeException(rethrow);
        }
        return returnedURL;
    }

    private HttpRequest(URL url, Map<String, String> parameters, HttpMethod method, Option<String> body) {
        this.url = url;
        this.parameters = parameters;
        this.method = method;
        this.body = body;
    }

    public static HttpRequest get(URL url, Map<String, String> parameters) {
        // A GET carries no body, so body is an empty Option rather than null.
        HttpRequest get = new HttpRequest(url, parameters, HttpMethod.GET, Option.empty());
        return get;
    }

    public static HttpRequest post(URL url, Map<String, String> parameters, String body) {
        HttpRequest post = new HttpRequest(url, parameters, HttpMethod.POST, Option.of(body));
        return post;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HttpRequest that = (HttpRequest) o;
        // java.net.URL equality compares resolved hosts, so this check can perform a name lookup.
        if (!url.equals(that.url) || !parameters.equals(that.parameters)) {
            return false;
        }
        if (method != that.method) {
            return false;
        } else {
            boolean bodyEqual = body.equals(that.body);
            return bodyEqual;
        }
    }

    @Override
    public final int hashCode() {
        int urlHashCode = url.hashCode();
        int paramsHashCode = parameters.hashCode();
        int methodHashCode = method.hashCode();
        int bodyHashCode = body.hashCode();
        // The fields are combined in a fixed order with the multiplier 31, using the same four
        // fields that equals compares.
        int result = urlHashCode
                * 31
                + paramsHashCode;
        result = result * 31 + methodHashCode;
        result = result * 31 + bodyHashCode;
        return result;
    }

}

package com.dornerel.android.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for network state and request URLs; not instantiable.
 */
public final class NetworkUtils {

    /**
     * JVM system property naming the server environment, e.g. "http://127.0.0.1:8089". When it is
     * set, every request goes to that scheme, host and port; path and query are kept.
     */
    public static final String SERVER_PROPERTY = "mcommerce.server";

    private static final Pattern SCHEME_AND_AUTHORITY =
            Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*");

    private NetworkUtils() {
    }

    /**
     * True when the device has a connected network. A missing ConnectivityManager counts as no
     * network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as no network rather than throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Applies the server environment setting to a request URL: with the property set, its
     * scheme://host:port replaces the URL's own and path and query are kept; otherwise, or for a
     * URL with no scheme://host part, the URL is returned as is.
     */
    public static String applyServerEnvironment(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // A blank property counts as unset.
        if (url == null || server == null || server.trim().isEmpty()) {
            return url;
        }
        String base = server.trim();
        // Trailing slashes are removed so the URL's own leading / is not doubled.
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        Matcher matcher = SCHEME_AND_AUTHORITY.matcher(url);
        if (!matcher.find()) {
            return url;
        }
        return base + url.substring(matcher.end());
    }
}

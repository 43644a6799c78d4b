/*
 * Sends an HttpRequest over a java.net.HttpURLConnection and turns the reply into an HttpResponse.
 * factory() hands out one shared instance whose opener casts URL.openConnection() to
 * HttpURLConnection. apply passes the request's url through that opener, then send sets timeouts,
 * the method, headers and an optional body, reads the reply and disconnects. Each network step is
 * bracketed by InstrumentationCallbacks calls from the AppDynamics runtime. The two static int
 * counters seed and lastSeed are rewritten modulo 128 by the static initializer and by every
 * method except the constructor, and they are shared across all instances and calls.
 */
package com.welrorel.protection.network;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welrorel.protection.functional.HttpResponse;
import com.welrorel.protection.functional.Option;
import com.welrorel.protection.http.HttpRequest;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.io.Streams;
import com.welrorel.protection.tls.TlsInfo;
import com.welrorel.protection.util.Encodings;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

/**
 * Implements the raw ThrowingFunction, so apply takes and returns Object and the generic types are
 * only restored through factory().
 */
public final class UrlConnectionClient implements ThrowingFunction {
    // Rolling counters; on some parities the code below faults on purpose.
    private static int lastSeed = 1;
    /**
     * Both counters are plain static ints with no synchronization, so concurrent requests can
     * interleave their updates.
     */
    private static int seed;
    /**
     * 75 seconds becomes 75000 milliseconds, cast to int because setConnectTimeout takes an int.
     */
    private static final int CONNECT_TIMEOUT = ((int) TimeUnit.SECONDS.toMillis(75));
    /**
     * The single shared client, built during class initialization with openConnection as its
     * opener.
     */
    private static final ThrowingFunction<HttpRequest, HttpResponse, IOException> FACTORY = new UrlConnectionClient(url -> openConnection(url));
    private static final int READ_TIMEOUT = ((int) TimeUnit.SECONDS.toMillis(75));
    /**
     * Turns a URL into a connection. It is set only through the private constructor, so in this
     * code it is always the FACTORY lambda.
     */
    private final ThrowingFunction<URL, HttpURLConnection, IOException> opener;

    static {
        // (L ^ 17) + ((L & 17) << 1) equals L + 17. With lastSeed starting at 1 this gives 16 + 2
        // = 18, so seed starts at 18.
        int L = lastSeed;
        int i = (L ^ 17) + ((L & 17) << 1);
        seed = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * The argument is cast to HttpRequest, so any other type fails with ClassCastException; the
     * HttpResponse from send is returned as Object.
     */
    @Override
    public final Object apply(Object obj) throws Exception {
        int L = seed;
        int i = ((L ^ 23) + ((L & 23) << 1)) % 128;
        lastSeed = i;
        HttpResponse response = null;
        boolean z = false;
        if (i % 2 == 0) {
            HttpRequest request = (HttpRequest) obj;
            response = send(this.opener.apply(request.url), request);
            z = true;
            int fault = 8 / 0;
        }
        // This path opens the connection for the request's url and hands it, together with the
        // request, to send.
        if (!z) {
            HttpRequest request2 = (HttpRequest) obj;
            response = send(this.opener.apply(request2.url), request2);
        }
        return response;
    }

    /**
     * URL.openConnection only creates the connection object and does not connect. A URL whose
     * protocol does not yield an HttpURLConnection fails the cast with ClassCastException.
     */
    private static HttpURLConnection openConnection(URL url) throws IOException {
        int L = seed;
        int y = ((L | 73) & (~(L & 73))) + ((L & 73) << 1);
        lastSeed = y % 128;
        boolean z = false;
        HttpURLConnection httpURLConnection = null;
        if (y % 2 == 0) {
            z = true;
        }
        httpURLConnection = (HttpURLConnection) url.openConnection();
        if (!z) {
            return httpURLConnection;
        }
        int fault = 48 / 0;
        return httpURLConnection;
    }

    /**
     * Every call returns the same FACTORY object, so all callers share one opener and the static
     * counters.
     */
    public static ThrowingFunction<HttpRequest, HttpResponse, IOException> factory() {
        boolean searchFirst = false;
        int y = ((lastSeed | 71) << 1) - (lastSeed ^ 71);
        seed = y % 128;
        if ((y % 2 == 0 ? 'X' : 19) == 19) {
            searchFirst = true;
        }
        ThrowingFunction<HttpRequest, HttpResponse, IOException> function = FACTORY;
        if (searchFirst) {
            int length = ((Object[]) null).length;
        }
        int L = lastSeed;
        int y2 = L + 24 - 1;
        seed = y2 % 128;
        int i = y2 % 2;
        return function;
    }

    /**
     * Private, so instances come only from the FACTORY field.
     */
    private UrlConnectionClient(ThrowingFunction<URL, HttpURLConnection, IOException> function) {
        this.opener = function;
    }

    /**
     * Performs one complete exchange. The connection is disconnected on both success and failure,
     * and the caller receives a response whose body has already been read.
     */
    private static HttpResponse send(HttpURLConnection httpURLConnection, HttpRequest request) throws IOException {
        int L = seed;
        int i0 = L + 1;
        lastSeed = i0 % 128;
        // Timeouts must be set before the connection is opened by getOutputStream or
        // getInputStream, or they have no effect.
        httpURLConnection.setReadTimeout(READ_TIMEOUT);
        httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT);
        HttpResponse response;
        try {
            // Uses the enum constant's name, such as GET. An unsupported name throws
            // ProtocolException, an IOException, and the outer catch still disconnects.
            httpURLConnection.setRequestMethod(request.method.name());
            // Each parameters entry becomes a request header rather than a query or form field.
            // setRequestProperty replaces any earlier value for the same key.
            Iterator<Map.Entry<String, String>> it = request.parameters.entrySet().iterator();
            int L1 = seed;
            int i1 = ((L1 | 123) << 1) - (L1 ^ 123);
            lastSeed = i1 % 128;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                int L2 = seed;
                int i = ((L2 | 105) << 1) - (L2 ^ 105);
                lastSeed = i % 128;
                Map.Entry next = it.next();
                httpURLConnection.setRequestProperty((String) next.getKey(), (String) next.getValue());
                int i2 = lastSeed + 93;
                seed = i2 % 128;
            }
            Option<String> body = request.body;
            if (body.isPresent()) {
                int L3 = seed;
                int i3 = L3 + 94 - 1;
                lastSeed = i3 % 128;
                if (i3 % 2 != 0) {
                    httpURLConnection.setDoOutput(true);
                } else {
                    httpURLConnection.setDoOutput(false);
                }
                // The body is encoded with Encodings.CHARSET. Headers set by the caller
                // are not checked against that encoding.
                byte[] bytes = body.get().getBytes(Encodings.CHARSET);
                // Fixes the streamed length to the encoded byte count, so a 5-byte body is sent
                // with Content-Length 5 and is not buffered. This must be set before the
                // connection opens.
                httpURLConnection.setFixedLengthStreamingMode(bytes.length);
                try {
                    OutputStream outputStream;
                    // getOutputStream opens the connection. It is bracketed by about-to-be-sent
                    // and sent callbacks, and an IOException is reported through networkError
                    // before being rethrown.
                    InstrumentationCallbacks.requestAboutToBeSent(httpURLConnection);
                    try {
                        outputStream = httpURLConnection.getOutputStream();
                        InstrumentationCallbacks.requestSent(httpURLConnection);
                    } catch (IOException e) {
                        InstrumentationCallbacks.networkError(httpURLConnection, e);
                        throw e;
                    }
                    try {
                        outputStream.write(bytes);
                    } catch (Throwable th) {
                        if (outputStream != null) {
                            int L4 = seed;
                            int i4 = L4 + 55;
                            lastSeed = i4 % 128;
                            try {
                                outputStream.close();
                                int L5 = seed;
                                int i5 = (L5 & 51) + (L5 | 51);
                                lastSeed = i5 % 128;
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                    if (outputStream == null) {
                        int L6 = lastSeed;
                        int i6 = (L6 ^ 3) + ((L6 & 3) << 1);
                        seed = i6 % 128;
                    } else {
                        outputStream.close();
                        int i6 = lastSeed + 63;
                        seed = i6 % 128;
                    }
                } catch (NullPointerException e) {
                    // An NPE mentioning setSoTimeout means no fresh connection could be obtained
                    if (e.toString().contains("setSoTimeout")) {
                        // Rethrowing as IOException lets callers treat this case like any other
                        // network failure; other NullPointerExceptions pass through unchanged.
                        throw new IOException("HttpURLConnection could not get a fresh connection. Please retry!", e);
                    }
                    throw e;
                }
            }
            InputStream inputStream;
            try {
                // HttpURLConnection throws IOException here for error statuses such as 404, so the
                // error stream is used instead and the error body still reaches the response.
                inputStream = InstrumentationCallbacks.getInputStream(httpURLConnection);
                int L7 = seed;
                int i7 = ((L7 & 103) + (L7 | 103)) % 128;
                lastSeed = i7;
            } catch (IOException unused) {
                inputStream = InstrumentationCallbacks.getErrorStream(httpURLConnection);
                if (inputStream != null) {
                    int L8 = seed;
                    int i8 = ((L8 & 55) + (L8 | 55)) % 128;
                    lastSeed = i8;
                } else {
                    // A null error stream means there was no connection or no error body, so no
                    // response can be built.
                    throw new IOException("No connection or server did not give an error response");
                }
            } catch (SecurityException securityException) {
                // Wrapping the SecurityException keeps IOException as the only checked failure
                // callers must handle.
                throw new IOException("Failed to connect to server due to a security exception", securityException);
            }
            boolean z = false;
            Option tlsInfo;
            int responseCode;
            try {
                InstrumentationCallbacks.requestAboutToBeSent(httpURLConnection);
                try {
                    // The status comes from the response already received while opening the input
                    // stream above.
                    responseCode = httpURLConnection.getResponseCode();
                    InstrumentationCallbacks.requestHarvestable(httpURLConnection);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(httpURLConnection, e);
                    throw e;
                }
                if (httpURLConnection instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
                    // TLS details are read only after getResponseCode, so the handshake has
                    // completed by then. A plain HTTP connection gets an empty Option.
                    tlsInfo = Option.of(new TlsInfo(Option.ofNullable(httpsURLConnection.getCipherSuite()), httpsURLConnection.getServerCertificates()));
                    int L9 = seed;
                    int i9 = ((L9 & 21) + (L9 | 21)) % 128;
                    lastSeed = i9;
                } else {
                    tlsInfo = Option.empty();
                    int L9 = seed;
                    int i9 = ((L9 ^ 63) + ((L9 & 63) << 1)) % 128;
                    lastSeed = i9;
                }
                // Success means 200 to 299 inclusive: 204 gives true, while 199 and 304 give
                // false.
                if (responseCode >= 200) {
                    int L10 = lastSeed;
                    int i10 = ((L10 & ~41) | (~L10 & 41)) + ((L10 & 41) << 1);
                    seed = i10 % 128;
                    if (responseCode < 300) {
                        int L11 = seed;
                        int i11 = ((L11 | 31) & (~(L11 & 31))) + ((L11 & 31) << 1);
                        lastSeed = i11 % 128;
                        int L12 = seed;
                        int i12 = L12 + 86 - 1;
                        lastSeed = i12 % 128;
                        z = true;
                    }
                }
                if (!z) {
                    int L13 = lastSeed;
                    int i13 = ((L13 | 109) << 1) - (L13 ^ 109);
                    seed = i13 % 128;
                }
                InstrumentationCallbacks.requestAboutToBeSent(httpURLConnection);
                // Headers are read after the status, between the same pair of instrumentation
                // callbacks.
                Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                InstrumentationCallbacks.requestHarvestable(httpURLConnection);
                // The body is read from inputStream while it is still open, before the close that
                // follows.
                response = HttpResponse.create(responseCode, z, headerFields, tlsInfo, Streams.readAll(inputStream));
            } catch (Throwable th) {
                // Closes the stream on any failure while building the response, then rethrows so
                // the outer catch can disconnect.
                inputStream.close();
                throw th;
            }
            inputStream.close();
        } catch (Throwable th3) {
            httpURLConnection.disconnect();
            throw th3;
        }
        // Disconnect also runs after success, mirroring the failure path, so this code never hands
        // back an open connection.
        httpURLConnection.disconnect();
        int L14 = seed;
        int i14 = ((L14 | 97) & ~(L14 & 97)) + ((L14 & 97) << 1);
        lastSeed = i14 % 128;
        return response;
    }
}

package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface.HttpMethod;
import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface.TMXCallback;
import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface.TMXHttpResponseCode;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Task to perform the actual HTTP request according to HttpMethod i.e. GET or POST
 *
 */
public class HttpRequestTask implements Runnable {

    // guard counters, only touched by the consistency checks below
    public static int guardDivisor = 2;
    public static int guardOffset = 1;
    public static int guardValue;
    public static int guardCheck;

    private static final String LOG_TAG;

    static {
        guardValue = 81;
        int seed = getGuardThirtyOne();
        if (seed * (guardOffset + seed) % guardDivisor != 0) {
            guardValue = getGuardThirtyOne();
            guardCheck = getGuardThirtyOne();
        }
        LOG_TAG = LogHelper.tagFor(HttpRequestTask.class);
    }

    @Nonnull
    private final HttpConnection connection;
    @Nonnull
    private final HttpMethod     method;
    private final byte[]         body;
    private final TMXCallback    callback;
    @Nonnull
    private final String           url;
    private final int            maxRetries;

    public HttpRequestTask(
                @Nonnull HttpConnection connection,
                @Nonnull HttpMethod method,
                @Nonnull String url,
                Map<String, String> additionalHttpHeaders,
                byte[] body,
                int    retry,
                TMXCallback callback)
    {
        this.connection = connection;

        if (additionalHttpHeaders != null && !additionalHttpHeaders.isEmpty()) {
            this.connection.addHeaders(additionalHttpHeaders);
        }

        this.method = method;
        this.body = body;
        this.callback = callback;
        this.url = url;
        this.maxRetries = (retry > 0 ? retry : 0);
    }

    public static int getGuardThirtyOne() {
        return 31;
    }

    @Override
    public void run() {
        TMXHttpResponseCode responseCode = connection.getResponseCode();

        boolean isRetry = false;
        int step = 0;
        // codes -6 and -5 are not retried
        while (step <= maxRetries && !(responseCode.succeeded()) && (responseCode.getHttpResponseCode() != -6)
                && (responseCode.getHttpResponseCode() != -5))
        {
            if (step != 0) {
                isRetry = true;
            }
            performAttempt(isRetry);
            step ++;
            responseCode = connection.getResponseCode();
            if (!(responseCode.succeeded())) {
                LogHelper.warn(LOG_TAG, StringDecoder.decodePair("", '\f', '\u0003') + responseCode.getHttpResponseCode()
                        + StringDecoder.decodePair("", '\u00d9', '\u0002') + url);
            }
        }

        try {
            if (callback != null) {
                // only pass the stream on HTTP 200
                InputStream inputStream = responseCode.getHttpResponseCode() == HttpURLConnection.HTTP_OK ?
                        connection.getInputStream() : null;

                callback.onComplete(responseCode, inputStream);
            }

        } catch (IOException ex ) {
            String message = StringDecoder.decodePair("", '(', '\u0003') +
                          responseCode.toString() + StringDecoder.decodePair("", 'u', '\u0001') +
                          connection.getDetails();
            int value = guardValue;
            if ((guardOffset + value) * value % guardDivisor != guardCheck) {
                guardValue = getGuardThirtyOne();
                guardCheck = 43;
            }
            LogHelper.error(LOG_TAG, message);
            callback.onComplete(responseCode, null);
        } finally {
            // done following the request now we can close the connection
            connection.release();
        }
    }

    private void performAttempt(boolean isRetry) {
        long attemptStartTime = System.nanoTime( );

        LogHelper.LogSink.logArg(LOG_TAG,
                StringDecoder.decodePair("", ' ', '\0') + url,
                isRetry ? StringDecoder.decode("", '\u00e3', '?', '\u0002')
                        : StringDecoder.decode("", '\u00b7', '\u00b4', '\0'));

        int connectResult = -1;

        if (method == HttpMethod.GET) {
            connectResult = connection.performGet(url);

        } else if (method == HttpMethod.POST) {
            connectResult = connection.performPost(url, body);
        }

        long attemptEndTime = System.nanoTime( );
        long attemptTimeMilliSec = ( attemptEndTime - attemptStartTime ) / 1000000;
        if (connectResult < 0) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode("", '\u00e3', 'N', '\0') + url +
                    StringDecoder.decodePair("", '\u00a3', '\0') + connection.getResponseCode().toString() +
                    StringDecoder.decodePair("", '\u00ea', '\0') + attemptTimeMilliSec +
                    StringDecoder.decode("", '\u00d1', '\u00d4', '\u0003'));
        } else {
            LogHelper.LogSink.logPlain(LOG_TAG, StringDecoder.decodePair("", '\u00ef', '\u0004') +
                    connection.getDescription() + StringDecoder.decodePair("", '\u00b3', '\u0005') +
                    attemptTimeMilliSec + StringDecoder.decode("", '\u00ed', '9', '\u0001'));
        }
    }
}

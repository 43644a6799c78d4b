// Stand-in for the device-profiling SDK's API (TMXProfilingConnectionsInterface), which no Maven
// registry serves: the connection layer's request method, result code and callback.
package com.dalsalio.TrustDefender;

import java.io.InputStream;

public interface TMXProfilingConnectionsInterface {

    enum HttpMethod {
        GET, POST
    }

    interface TMXCallback {
        void onComplete(TMXHttpResponseCode responseCode, InputStream inputStream);
    }

    /** An HTTP status, or a negative code for a request that got no HTTP answer. */
    class TMXHttpResponseCode {
        private final int httpResponseCode;

        public TMXHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public boolean succeeded() {
            return httpResponseCode >= 200 && httpResponseCode < 300;
        }

        @Override
        public String toString() {
            return String.valueOf(httpResponseCode);
        }
    }
}

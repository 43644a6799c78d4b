// Stand-in for the device-profiling SDK's API (TMXProfilingConnections), which no Maven registry
// serves: the default connection layer's timeout and retry settings.
package com.dalsalio.TrustDefender.TMXProfilingConnections;

import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface;

import java.util.concurrent.TimeUnit;

public class TMXProfilingConnections implements TMXProfilingConnectionsInterface {
    private long connectionTimeoutMillis;
    private int retryTimes;

    public TMXProfilingConnections setConnectionTimeout(int timeout, TimeUnit unit) {
        if (timeout < 0) throw new IllegalArgumentException("timeout must not be negative");
        this.connectionTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        if (retryTimes < 0) throw new IllegalArgumentException("retry times must not be negative");
        this.retryTimes = retryTimes;
        return this;
    }
}

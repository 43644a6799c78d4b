// Stand-in for the device-profiling SDK's API (TMXProfilingOptions), which no Maven registry serves:
// the options of one profiling run.
package com.dalsalio.TrustDefender;

public class TMXProfilingOptions {
    private String sessionID;

    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    String getSessionID() {
        return sessionID;
    }
}

// Stand-in for the device-profiling SDK's API (TMXProfilingHandle), which no Maven registry serves:
// the handle of one profiling run, which can be cancelled until it ends.
package com.dalsalio.TrustDefender;

public class TMXProfilingHandle {
    private final String sessionID;
    private boolean cancelled;
    private boolean ended;

    TMXProfilingHandle(String sessionID) {
        this.sessionID = sessionID;
    }

    public synchronized void cancel() {
        if (!ended) cancelled = true;
    }

    /** Ends the run once, with the given status unless it was cancelled first. */
    synchronized Result end(TMXStatusCode status) {
        if (ended) return null;
        ended = true;
        return new Result(sessionID, cancelled ? TMXStatusCode.TMX_Interrupted_Error : status);
    }

    public static class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}

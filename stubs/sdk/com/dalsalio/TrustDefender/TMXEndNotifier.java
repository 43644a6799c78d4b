// Stand-in for the device-profiling SDK's API (TMXEndNotifier), which no Maven registry serves: told
// once when a profiling run ends.
package com.dalsalio.TrustDefender;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}

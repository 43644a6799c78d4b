// Stand-in for the device-profiling SDK's API (TMXProfiling), which no Maven registry serves. A run
// needs init first (organisation id and fingerprint server set); it ends on the SDK's worker thread
// with the run's session id, handed there from the caller's looper once the call that started it
// has returned (at once from a thread without a looper). The profiling service itself is not
// reached from here, so a configured run ends as TMX_OK with no collected attributes.
package com.dalsalio.TrustDefender;

import android.os.Handler;
import android.os.Looper;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TMXProfiling");
        thread.setDaemon(true);
        return thread;
    });
    private volatile TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        if (config == null || config.context == null) {
            throw new IllegalArgumentException("TMXConfig needs a context");
        }
        if (config.orgId == null || config.orgId.isEmpty() || config.fpServer == null || config.fpServer.isEmpty()) {
            throw new IllegalArgumentException("TMXConfig needs an organisation id and a fingerprint server");
        }
        this.config = config;
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        String sessionId = options != null && options.getSessionID() != null
                ? options.getSessionID() : UUID.randomUUID().toString().replace("-", "");
        TMXProfilingHandle handle = new TMXProfilingHandle(sessionId);
        TMXStatusCode status = config == null ? TMXStatusCode.TMX_NotConfigured : TMXStatusCode.TMX_OK;
        Runnable end = () -> {
            TMXProfilingHandle.Result result = handle.end(status);
            if (result != null && notifier != null) notifier.complete(result);
        };
        Looper looper = Looper.myLooper();
        if (looper == null) worker.execute(end);
        else new Handler(looper).post(() -> worker.execute(end));
        return handle;
    }
}

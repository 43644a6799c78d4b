package com.welrorel.protection.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.HttpResponse;
import com.welrorel.protection.functional.Option;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.json.JsonObjectBuilder;
import com.welrorel.protection.metrics.DurationTracker;
import com.welrorel.protection.model.Expiring;
import com.welrorel.protection.model.RetryableException;
import com.welrorel.protection.model.SignedData;
import com.welrorel.protection.signing.ClientInfo;
import com.welrorel.protection.signing.Signature;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** TokenFetcher's retry rules for a refused challenge. */
public class TokenFetcherTest {
    private static Expiring<?> fetchWith(int status, Map<String, List<String>> headers) throws Exception {
        // The raw cast drops the generic result type; the clock is fixed at 5,000 ms, and the
        // transport always answers with the given status and headers.
        Function<Option<?>, Expiring<?>> fetcher = (Function) TokenFetcher.create(() -> new ClientInfo("app", "1"),
                request -> HttpResponse.create(status, false, headers, Option.empty(), "busy".getBytes(StandardCharsets.UTF_8)),
                new URL("http://127.0.0.1:1/protection/token"), (parameters, signature) -> new byte[0],
                context -> JsonObjectBuilder.create().build(), () -> 5_000L, message -> { },
                Option.empty(), payload -> new Signature("s"), SignedData::new, DurationTracker.create());
        return fetcher.apply(Option.empty());
    }

    @Test
    public void refusedChallengeIsRetryableAfterMaxAge() throws Exception {
        Expiring<?> failure = fetchWith(503, Collections.singletonMap("Cache-Control", Collections.singletonList("max-age=60")));
        assertTrue(((Result<?, ?>) failure.get()).getError() instanceof RetryableException);
        // The failure is stamped with the injected clock's time.
        assertEquals(5_000L, failure.timestamp);
        // max-age=60 is read as 60 seconds, giving a lifetime of 60,000 ms.
        assertEquals(60_000L, failure.lifetime);
    }

    @Test
    public void unparsableMaxAgeGivesNoDelay() throws Exception {
        // A max-age followed by another directive, or no Cache-Control header at all, gives
        // lifetime 0, so a retry may follow at once.
        assertEquals(0L, fetchWith(503, Collections.singletonMap("Cache-Control", Collections.singletonList("max-age=60, private"))).lifetime);
        assertEquals(0L, fetchWith(500, Collections.<String, List<String>>emptyMap()).lifetime);
    }
}

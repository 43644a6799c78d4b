package com.welrorel.protection.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.model.Metric;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.RetryableException;
import com.welrorel.protection.token.ProtectionToken;

import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** L1: the token fetch against the stand-in token server, from TokenFetcher.create on. */
@RunWith(RobolectricTestRunner.class)
public class TokenFetchExampleTest {
    private StubServer server;
    private URL tokenUrl;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port for the token server.
        server = StubServer.start(0);
        tokenUrl = new URL("http://127.0.0.1:" + server.port() + "/protection/token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fetchesTokenOnceAndReusesItWithinItsLifetime() throws Exception {
        TokenFetchExample example = new TokenFetchExample(RuntimeEnvironment.getApplication(), tokenUrl);

        Result<ProtectionToken, ProtectionException> first = example.token();
        ProtectionToken token = first.get();
        assertEquals(300, token.ttlSeconds);
        // The same Result object comes back within the token's 300-second lifetime, so no second
        // fetch is made.
        assertSame(first, example.token());
        assertEquals(token.value, example.storedToken());
        assertTrue(example.metrics().durations().containsKey(Metric.TOTAL));
    }

    @Test
    public void failedChallengeGivesFailureThatAllowsImmediateRetry() {
        // The solver signs with a forged signature, which the token server refuses with 403.
        TokenFetchExample example = new TokenFetchExample(RuntimeEnvironment.getApplication(), tokenUrl,
                (parameters, signature) -> TokenFetchExample.solve(parameters, new com.welrorel.protection.signing.Signature("forged")));

        Result<ProtectionToken, ProtectionException> first = example.token();
        // A refused challenge is reported as retryable, with the HTTP failure as its cause.
        assertTrue(first.getError() instanceof RetryableException);
        assertTrue(first.getError().getCause().getMessage().contains("403"));
        // A failure is not kept: the next call fetches again and gives a new Result.
        assertTrue(first != example.token());
        // Nothing is stored after a failed fetch.
        assertNull(example.storedToken());
    }
}

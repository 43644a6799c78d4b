package com.welrorel.protection.fetch;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrorel.protection.android.logging.TokenLogger;
import com.welrorel.protection.android.storage.preferences.PreferenceStore;
import com.welrorel.protection.encoding.Encoder;
import com.welrorel.protection.functional.BiFunction;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Option;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Token;
import com.welrorel.protection.json.JsonObjectBuilder;
import com.welrorel.protection.metrics.DurationTracker;
import com.welrorel.protection.model.ChallengeParameters;
import com.welrorel.protection.model.Expiring;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.SignedData;
import com.welrorel.protection.network.UrlConnectionClient;
import com.welrorel.protection.pipe.Pipe;
import com.welrorel.protection.signing.ClientInfo;
import com.welrorel.protection.signing.Signature;
import com.welrorel.protection.signing.SignaturePayload;
import com.welrorel.protection.token.ProtectionToken;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Example of the token job: fetches a protection token from the token server, keeps its text in
 * the app's preferences through a {@link PreferenceStore} and reuses it while it is valid.
 * The challenge is solved as hex SHA-256 of "nonce:signature"; the signature is hex SHA-256 over
 * the client, the challenge id and the raw challenge reply.
 */
public final class TokenFetchExample {
    /**
     * The store is located by this file name together with TOKEN_KEY, so renaming either loses the
     * stored token text.
     */
    static final String PREFERENCES = "protection";
    static final String TOKEN_KEY = "token";

    private final Function<Option<ProtectionToken>, Expiring<Result<ProtectionToken, ProtectionException>>> fetcher;
    private final Pipe<String, String, String> store;
    /**
     * This is the same tracker the fetcher records into, and metrics() returns it.
     */
    private final DurationTracker metrics = DurationTracker.create();
    private Expiring<Result<ProtectionToken, ProtectionException>> current;

    public TokenFetchExample(Context context, URL tokenUrl,
                             BiFunction<ChallengeParameters, Signature, byte[]> solver) {
        // The version "1" is fixed and goes into every signature, so changing it changes every
        // signature.
        ClientInfo client = new ClientInfo(context.getPackageName(), "1");
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // The text is stored unchanged, and what is read back is wrapped by Token::of; storedToken
        // relies on that when it casts.
        this.store = PreferenceStore.create(preferences, text -> text, Token::of, TOKEN_KEY);
        // The request JSON carries "previous" as the previous token's text, or "" when none is
        // known.
        this.fetcher = TokenFetcher.create(
                () -> client,
                UrlConnectionClient.factory(),
                tokenUrl,
                solver,
                context1 -> JsonObjectBuilder.create()
                        .put("previous", context1.previous.map(token -> token.value).orElse(""))
                        .build(),
                System::currentTimeMillis,
                TokenLogger::log,
                Option.empty(),
                TokenFetchExample::sign,
                SignedData::new,
                metrics);
    }

    public TokenFetchExample(Context context, URL tokenUrl) {
        this(context, tokenUrl, TokenFetchExample::solve);
    }

    /**
     * The token held while it is valid; otherwise the outcome of a new fetch. A failure is held
     * for its retry delay, so no fetch is made again before that.
     */
    public Result<ProtectionToken, ProtectionException> token() {
        // current is null only before the first call to token().
        if (current == null || !current.isValidAt(System.currentTimeMillis())) {
            // A held failure yields an empty previous, so a fetch made after a failure sends ""
            // even if a token was held earlier.
            Option<ProtectionToken> previous = current == null ? Option.<ProtectionToken>empty() : current.get().toMaybe();
            current = fetcher.apply(previous);
            // Only a success is written; a failure leaves the last stored text in place.
            current.get().toMaybe().ifPresent(token -> store.accept(token.value));
        }
        return current.get();
    }

    /**
     * The token text kept in the preferences, or null before the first successful fetch.
     */
    @SuppressWarnings("unchecked")
    public String storedToken() {
        // The cast matches the Token<String> produced by Token::of in the constructor.
        return ((Token<String>) store.get()).get();
    }

    public DurationTracker metrics() {
        return metrics;
    }

    static byte[] solve(ChallengeParameters parameters, Signature signature) {
        // This returns the 32 raw digest bytes of the UTF-8 text; for nonce "n1" and signature
        // "ab" the text hashed is "n1:ab".
        return sha256(parameters.nonce + ":" + signature.value);
    }

    private static Signature sign(SignaturePayload payload) {
        // The fields are joined by "|" in the order package, version, challenge id, reply; for
        // example "com.app|1|c7|ok". The reply bytes are read as UTF-8 first, and the result is 64
        // hex characters.
        return new Signature(Encoder.encode(sha256(payload.clientInfo.packageName + "|" + payload.clientInfo.version
                + "|" + payload.challenge.id + "|" + new String(payload.data, StandardCharsets.UTF_8))));
    }

    private static byte[] sha256(String text) {
        try {
            // Java platforms are required to support SHA-256, so the catch is not expected to run.
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

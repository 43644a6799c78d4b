/*
 * Stand-in for the protection SDK's token server (an outside service): the challenge request and
 * the token request of the SDK's TokenFetcher. It keeps the challenges it issued (each answered
 * once) and the tokens it granted.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class ProtectionRoutes {

    static final String PATH = "/protection/token";
    static final long TTL_SECONDS = 300;

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Open challenges: id -> nonce. */
    static final Map<String, String> CHALLENGES = new ConcurrentHashMap<>();
    /** Granted tokens: token -> challenge id. */
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private ProtectionRoutes() {
    }

    static void register(StubServer s, State st) {
        // Challenge: GET ?p=<encoded context> -> {"id", "parameters": {"nonce"}}
        s.route("GET", PATH, req -> {
            if (req.q("p") == null) throw new StubServer.ApiError(400, "400", "p is required");
            String id = UUID.randomUUID().toString();
            byte[] nonce = new byte[16];
            RANDOM.nextBytes(nonce);
            CHALLENGES.put(id, hex(nonce));
            JsonObject parameters = new JsonObject();
            parameters.addProperty("nonce", CHALLENGES.get(id));
            JsonObject challenge = new JsonObject();
            challenge.addProperty("id", id);
            challenge.add("parameters", parameters);
            return StubServer.Reply.json(challenge);
        });
        // Token: POST {"challenge_id", "signature", "solution"}; the solution must be hex
        // SHA-256 of "nonce:signature" for an open challenge, else 403.
        s.route("POST", PATH, req -> {
            JsonObject body = req.json();
            if (!body.has("challenge_id") || !body.has("signature") || !body.has("solution")) {
                throw new StubServer.ApiError(400, "400", "challenge_id, signature and solution are required");
            }
            String challengeId = body.get("challenge_id").getAsString();
            String nonce = CHALLENGES.remove(challengeId);
            if (nonce == null || !hex(sha256(nonce + ":" + body.get("signature").getAsString()))
                    .equals(body.get("solution").getAsString())) {
                throw new StubServer.ApiError(403, "403", "Challenge failed");
            }
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, challengeId);
            JsonObject reply = new JsonObject();
            reply.addProperty("token", token);
            reply.addProperty("ttl", TTL_SECONDS);
            return StubServer.Reply.json(reply);
        });
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }
}

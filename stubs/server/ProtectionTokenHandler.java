// Stand-in for the protection SDK's token server (an outside service): answers its challenge
// request and its token request, keeping the challenges it issued and the tokens it granted.

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GET  PATH?p=... issues a challenge: {"id": ..., "parameters": {"nonce": ...}}.
 * POST PATH with {"challenge_id", "signature", "solution"} grants {"token", "ttl"} when the
 * solution is hex SHA-256 of "nonce:signature" for an open challenge; each challenge is used once.
 * A wrong or reused answer gets 403; a malformed request gets 400.
 */
public final class ProtectionTokenHandler implements HttpHandler {
    public static final String PATH = "/protection/token";
    static final long TTL_SECONDS = 300;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> openChallenges = new ConcurrentHashMap<>();
    private final Map<String, String> grantedTokens = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                String id = UUID.randomUUID().toString();
                byte[] nonce = new byte[16];
                random.nextBytes(nonce);
                openChallenges.put(id, hex(nonce));
                JsonObject parameters = new JsonObject();
                parameters.addProperty("nonce", openChallenges.get(id));
                JsonObject challenge = new JsonObject();
                challenge.addProperty("id", id);
                challenge.add("parameters", parameters);
                send(exchange, 200, challenge);
            } else if ("POST".equals(exchange.getRequestMethod())) {
                JsonObject request;
                try (InputStream in = exchange.getRequestBody()) {
                    request = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                } catch (RuntimeException e) {
                    request = null;
                }
                if (request == null || !request.has("challenge_id") || !request.has("signature") || !request.has("solution")) {
                    send(exchange, 400, error("malformed token request"));
                    return;
                }
                String nonce = openChallenges.remove(request.get("challenge_id").getAsString());
                String expected = nonce == null ? null
                        : hex(sha256(nonce + ":" + request.get("signature").getAsString()));
                if (expected == null || !expected.equals(request.get("solution").getAsString())) {
                    send(exchange, 403, error("challenge failed"));
                    return;
                }
                String token = UUID.randomUUID().toString();
                grantedTokens.put(token, request.get("challenge_id").getAsString());
                JsonObject reply = new JsonObject();
                reply.addProperty("token", token);
                reply.addProperty("ttl", TTL_SECONDS);
                send(exchange, 200, reply);
            } else {
                send(exchange, 405, error("method not allowed"));
            }
        } finally {
            exchange.close();
        }
    }

    /** Number of tokens granted so far. */
    public int grantedCount() {
        return grantedTokens.size();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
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
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}

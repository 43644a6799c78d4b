/*
 * Stand-in for the sign-in service's token signing: HS256 JSON Web Tokens carrying iat, exp and gid
 * (the customer id the app reads from the access token), signed with the stand-in's own secret.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Jwt {

    private Jwt() {
    }

    /** Signs the claims with HS256 and returns the compact token. */
    static String sign(JsonObject claims, String secret) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        String signingInput = b64(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signingInput + "." + b64(hmac(signingInput, secret));
    }

    /** The claims of a token whose signature checks and which has not expired; null otherwise. */
    static JsonObject verify(String token, String secret) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = hmac(parts[0] + "." + parts[1], secret);
        byte[] given;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(expected, given)) return null;
        JsonObject claims;
        try {
            JsonElement e = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            if (!e.isJsonObject()) return null;
            claims = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (claims.has("exp") && claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        return claims;
    }

    static String verifiedClaim(String token, String claim, String secret) {
        JsonObject c = verify(token, secret);
        return c == null || !c.has(claim) ? null : c.get(claim).getAsString();
    }

    private static byte[] hmac(String input, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(input.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}

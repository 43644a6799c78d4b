package com.welrorel.protection.token;

import com.welrorel.protection.encoding.Encoder;
import com.welrorel.protection.json.JsonObjectBuilder;

/**
 * Emits "challenge_id", "signature" and "solution" (hex), plus "attachment" only when one is given.
 */
public final class TokenRequestSerializer {
    private TokenRequestSerializer() {
    }

    public static d.a.b.BuildConfig toJson(TokenRequest request) {
        JsonObjectBuilder builder = JsonObjectBuilder.create()
                .put("challenge_id", request.challengeId)
                .put("signature", request.signedData.signature.value)
                .put("solution", Encoder.encode(request.signedData.solution));
        // The other three members are always written; only a present attachment adds a fourth key.
        if (request.attachment.isPresent()) {
            builder.put("attachment", request.attachment.get().value);
        }
        // Returns the builder's own object; calling build again would give the same instance.
        return builder.build();
    }
}

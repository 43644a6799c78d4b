package com.welrorel.protection.payload;

import com.welrorel.protection.model.Answer;

public final class ChallengeSerializer {
    // Counters feeding the opaque branch predicates below.
    private static int lastGuard;
    private static int guard = 1;

    /**
     * Emits "session" and "answer", plus "debug_key" only when the listener option holds a value.
     * Otherwise that key is left out entirely.
     */
    public static d.a.b.BuildConfig toJson(Challenge challenge) {
        com.welrorel.protection.json.JsonObjectBuilder construct = com.welrorel.protection.json.JsonObjectBuilder.create()
                .put("session", challenge.name.id);
        Answer answer = challenge.receiver;
        // The answer text is turned into bytes with the shared charset before ChannelInfo.encode.
        // Changing the charset changes the encoded value for non-ASCII text.
        com.welrorel.protection.json.JsonObjectBuilder build = construct.put("answer",
                new com.welrorel.protection.model.EncodedValue(com.welrorel.protection.net.ChannelInfo.encode(answer.text.getBytes(com.welrorel.protection.common.Encodings.CHARSET))).value);
        challenge.listener.ifPresent(debugKey -> {
            putDebugKey(build, debugKey);
        });
        d.a.b.BuildConfig token = build.build();
        int current = lastGuard;
        // (c & 1) + (c | 1) is c + 1.
        int sum = (current & 1) + (current | 1);
        guard = sum % 128;
        if ((sum % 2 == 0 ? 52 : 82) != 82) {
            try {
                int trap = 67 / 0;
                return token;
            } catch (Throwable e) {
                throw e;
            }
        }
        return token;
    }

    private static void putDebugKey(com.welrorel.protection.json.JsonObjectBuilder builder,
            com.welrorel.protection.model.DebugKey debugKey) {
        int current = lastGuard;
        int common = current & 0x6d;
        // This evaluates to current + 0x6d.
        int next = ((current | 0x6d) & ~common) - ~(common << 1) - 1;
        guard = next % 128;
        int parity = next % 2;
        builder.put("debug_key", debugKey.value);
        int latest = lastGuard;
        int flipped = latest ^ 0x49;
        int doubled = (latest & 0x49 | flipped) << 1;
        int negated = -flipped;
        int sum = (doubled & negated) + (doubled | negated);
        guard = sum % 128;
        if ((sum % 2 == 0 ? 79 : 54) != 54) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}

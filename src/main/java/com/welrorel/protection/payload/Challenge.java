package com.welrorel.protection.payload;

import com.welrorel.protection.functional.Attempts;
import com.welrorel.protection.functional.Outcome;
import com.welrorel.protection.model.Session;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

public final class Challenge {
    // Counters feeding the opaque branch predicates below.
    private static int lastSeq;
    private static int seq = 1;
    public Session name;
    public com.welrorel.protection.model.Solution receiver;
    public com.welrorel.protection.functional.Option<com.welrorel.protection.model.DebugKey> listener;

    public Challenge() {}

    /**
     * Builds {"server_certificates": [...], "cipher_suite": ...}. The "cipher_suite" key appears
     * only when the channel reports one.
     */
    public static d.a.b.BuildConfig toJson(com.welrorel.protection.net.ChannelInfo channel) {
        int current = seq;
        int common = current & 0x31;
        int combined = current ^ 0x31 | common;
        // The sum is current + 0x31, written as (common ^ combined) + 2*(common & combined).
        int sum = (common ^ combined) + ((combined & common) << 1);
        lastSeq = sum % 128;
        int parity = sum % 2;
        // Each certificate contributes zero or one SHA-1 fingerprint through flatMap. The result
        // is copied into a list once, so the lazy mapping runs only once per call.
        Iterable hashes = com.welrorel.protection.functional.Lists.copyOf(com.welrorel.protection.functional.Iterables.flatMap(certificate -> fingerprints(certificate),
                channel.certificates));
        com.welrorel.protection.json.JsonObjectBuilder construct = com.welrorel.protection.json.JsonObjectBuilder.create()
                .put("server_certificates",
                com.welrorel.protection.common.JsonArrayBuilder.create().append(hashes).build());
        channel.cipherSuite.ifPresent(s -> {
            putCipherSuite(construct, s);
        });
        d.a.b.BuildConfig token = construct.build();
        int latest = seq;
        int low = latest & 0xb;
        // low - ~x - 1 equals low + x, which is latest + 0xb.
        int next = low - ~(latest ^ 0xb | low) - 1;
        lastSeq = next % 128;
        int nextParity = next % 2;
        return token;
    }

    /**
     * A certificate whose encoding throws CertificateEncodingException becomes an empty option. It
     * is silently dropped from the list rather than failing the whole payload.
     */
    private static Iterable fingerprints(Certificate certificate) {
        int current = seq;
        int flipped = current ^ 0x1d;
        int carry = (current & 0x1d) << 1;
        int sum = (flipped & carry) + (carry | flipped);
        lastSeq = sum % 128;
        Iterable iterable;
        if ((sum % 2 != 0 ? 0 : 1) != 1) {
            iterable = ((Outcome) Attempts.catching(() -> certificate.getEncoded(),
                    CertificateEncodingException.class).get()).toOption()
                    .map(com.welrorel.protection.crypto.Digest.SHA1).map(d.a.d.c.a.Receiver::Receiver);
            try {
                int trap = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            iterable = ((Outcome) Attempts.catching(() -> certificate.getEncoded(),
                    CertificateEncodingException.class).get()).toOption()
                    .map(com.welrorel.protection.crypto.Digest.SHA1).map(d.a.d.c.a.Receiver::Receiver);
        }
        return iterable;
    }

    private static void putCipherSuite(com.welrorel.protection.json.JsonObjectBuilder builder, String s) {
        int advanced = seq + 34;
        // ~a + 2a is a - 1, so next is seq + 33.
        int next = ~advanced + ((advanced & ~0) << 1);
        lastSeq = next % 128;
        int parity = next % 2;
        builder.put("cipher_suite", s);
        // The + 0 - 1 leaves stepped at lastSeq + 119.
        int stepped = lastSeq + 120 + 0 - 1;
        seq = stepped % 128;
        int steppedParity = stepped % 2;
    }

    /**
     * Fields are kept as given. equals and hashCode dereference name, receiver and listener, so
     * these must be non-null.
     */
    public Challenge(Session name, com.welrorel.protection.model.Solution receiver,
            com.welrorel.protection.functional.Option<com.welrorel.protection.model.DebugKey> listener) {
        this.name = name;
        this.receiver = receiver;
        this.listener = listener;
    }

    /**
     * Checks identity, then null, then exact class, then name, receiver and listener in that
     * order. The first mismatch returns false.
     */
    @Override
    public final boolean equals(Object o) {
        int current = lastSeq;
        int common = current & 0x53;
        // Negating twice leaves current | 0x53 unchanged.
        int combined = -(-(current | 0x53));
        int fallback = 1;
        int sum = (common ^ combined) + ((combined & common) << 1);
        seq = sum % 128;
        int parity = sum % 2;
        if ((this == o ? 0 : 1) != 1) {
            int second = lastSeq;
            int mask = second & 0x65;
            int value = ((second | 0x65) & ~mask) - ~(mask << 1) - 1;
            seq = value % 128;
            if (value % 2 == 0) {}
            int third = lastSeq;
            int total = (third ^ 0xb) + ((third & 0xb) << 1);
            seq = total % 128;
            if ((total % 2 == 0 ? 72 : 51) != 51) {
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
        // Both sides of the class check reach the field comparisons only when the classes are
        // identical. Any class mismatch breaks out to the false return.
        checks: {
            if ((o != null ? 0 : 1) == 0) {
                int second = lastSeq;
                int classStep = (second & 0x73) + (second | 0x73);
                seq = classStep % 128;
                if ((classStep % 2 == 0 ? 1 : 0) != 1) {
                    if ((getClass() != o.getClass() ? 1 : 0) == 1) {
                        break checks;
                    }
                } else {
                    Class ownClass = getClass();
                    Class otherClass = o.getClass();
                    int marker;
                    try {
                        ((Challenge) null).superHashCode();
                        marker = ownClass != otherClass ? 60 : 21;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker != 21) {
                        break checks;
                    }
                }
                Challenge challenge = (Challenge) o;
                if ((!name.equals(challenge.name) ? 0 : 27) != 27) {
                    int third = lastSeq;
                    int low = third & 0x27;
                    int combinedMask = third ^ 0x27 | low;
                    int total = (low & combinedMask) + (combinedMask | low);
                    seq = total % 128;
                    int totalParity = total % 2;
                    int latest = seq;
                    int lowBits = latest & 0x37;
                    int mixed = -(-(latest ^ 0x37 | lowBits));
                    int next = (lowBits & mixed) + (mixed | lowBits);
                    lastSeq = next % 128;
                    int nextParity = next % 2;
                    return false;
                }
                if ((!receiver.equals(challenge.receiver) ? 40 : 86) != 86) {
                    int third = lastSeq;
                    int low = third & 0x1b;
                    int total = low + (third ^ 0x1b | low);
                    seq = total % 128;
                    int totalParity = total % 2;
                    int latest = lastSeq;
                    int lowBits = latest & 0x31;
                    int next = lowBits - ~-(-(latest ^ 0x31 | lowBits)) - 1;
                    seq = next % 128;
                    if ((next % 2 == 0 ? 43 : 85) != 85) {
                        try {
                            int trap = 85 / 0;
                            return false;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return false;
                }
                // Listener equality decides the result only after name and receiver already match.
                boolean equals = listener.equals(challenge.listener);
                int latest = lastSeq;
                int step = (latest ^ 0x6d) + ((latest & 0x6d) << 1);
                seq = step % 128;
                if ((step % 2 == 0 ? 66 : 59) != 59) {
                    try {
                        int trap = 71 / 0;
                        return equals;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return equals;
            }
        }
        int latest = lastSeq;
        int step = (latest & 0x4a) + (latest | 0x4a) - 1;
        seq = step % 128;
        if ((step % 2 != 0 ? 0 : fallback) != 0) {
            try {
                int length = ((Object[]) null).length;
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    /**
     * Computes (31 * name.hashCode() + receiver.hashCode()) * 31 + listener.hashCode(), wrapping
     * on int overflow. This uses the same fields that equals compares.
     */
    @Override
    public final int hashCode() {
        int current = seq;
        int common = current & 0x57;
        int combined = -(-(current | 0x57));
        int sum = (common ^ combined) + ((combined & common) << 1);
        lastSeq = sum % 128;
        int parity = sum % 2;
        int nameHash = name.hashCode() * 31;
        int receiverHash = receiver.hashCode();
        // (a & b) + (a | b) is a + b, and - ~x - 1 is + x, so this adds listener's hash.
        int result = ((nameHash & receiverHash) + (nameHash | receiverHash)) * 31 - ~-(-listener.hashCode()) - 1;
        int latest = seq;
        int next = (latest ^ 0x13) + ((latest & 0x13) << 1);
        lastSeq = next % 128;
        int nextParity = next % 2;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

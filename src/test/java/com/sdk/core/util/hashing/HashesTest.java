package com.sdk.core.util.hashing;

import static org.junit.Assert.assertEquals;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** L3: the rolling hashes. */
public class HashesTest {
    @Test
    public void matchGivesOneBasedIndexOfRunningHash() {
        // The first character is shifted left 5 bits and XORed with the next: 97 << 5 = 3104, and
        // 3104 ^ 98 = 3138.
        long ab = ('a' << 5) ^ 'b';
        // Gives the one-based index of the first array hash the running hash reaches; 7 is never
        // reached, so "ab" at slot 1 gives 2, and 0 means no match.
        assertEquals(2, Hashes.match(stream("abc"), new long[] {7L, ab}));
        assertEquals(0, Hashes.match(stream("xyz"), new long[] {ab}));
        assertEquals(0L, Hashes.hash(null));
        assertEquals(('a' << 5) ^ 'b', Hashes.hash("ab"));
    }

    private static BufferedInputStream stream(String text) {
        return new BufferedInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }
}

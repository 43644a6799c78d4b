/*
 * Groups a Token, a Holder of a Component and a TokenExtra into one value with field-wise equality
 * and hashing, plus static helpers that build a read-only map from entries. fromEntries wraps its
 * arguments in a list and hands them to toMap. Every method, static or not, reads and rewrites the
 * shared static fields counter and state, so a call on any instance changes what the next call
 * anywhere sees.
 */
package com.welrorel.protection.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TokenBundle {
    // Rolling counters for the parity checks below; some parities deliberately throw.
    private static int counter = 0;
    /**
     * Each assignment to counter or state is (the other + a constant) % 128, and both start
     * non-negative, so they stay within 0 to 127 and the sums never overflow.
     */
    private static int state = 1;
    public Token token;
    public com.welrorel.protection.functional.Holder<com.welrorel.protection.model.Component> view;
    private TokenExtra extra;

    /**
     * Leaves all three fields null, and equals and hashCode call methods on them, so they must be
     * set before either is used.
     */
    public TokenBundle() {}

    /**
     * Stores the given references as they are, with no copying or null checks.
     */
    public TokenBundle(Token securityToken, com.welrorel.protection.functional.Holder<com.welrorel.protection.model.Component> clientSideComponent, TokenExtra securityTokenExtra) {
        this.token = securityToken;
        this.view = clientSideComponent;
        this.extra = securityTokenExtra;
    }

    @SafeVarargs
    public static <K, V> Map<K, V> fromEntries(Map.Entry<K, V>... entries) {
        int r2 = counter + 61;
        state = r2 % 128;
        boolean trap = r2 % 2 == 0;
        // The varargs array is viewed as a list rather than copied before toMap reads it.
        Map<K, V> mapUnmodifiableMap = toMap(Arrays.asList(entries));
        if (trap) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int r3 = counter + 123;
        state = r3 % 128;
        if (r3 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return mapUnmodifiableMap;
    }

    /**
     * A key seen again replaces its earlier value, because HashMap.put overwrites, so the entries
     * (a,1) and (a,2) give {a=2}.
     */
    public static <K, V> Map<K, V> toMap(Iterable<Map.Entry<K, V>> entries) {
        HashMap map = new HashMap();
        Iterator<Map.Entry<K, V>> it = entries.iterator();
        state = (counter + 49) % 128;
        // The character comparison is true exactly when the iterator has another entry.
        while ((it.hasNext() ? ';' : '2') != '2') {
            int r1 = state + 51;
            counter = r1 % 128;
            Map.Entry<K, V> next = it.next();
            map.put(next.getKey(), next.getValue());
            if (r1 % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            state = (counter + 43) % 128;
        }
        // Callers get a read-only view, so put or remove on it throws
        // UnsupportedOperationException.
        Map unmodifiableMap = Collections.unmodifiableMap(map);
        int r32 = counter + 115;
        state = r32 % 128;
        if (r32 % 2 == 0) {
            int r4 = 63 / 0;
        }
        return unmodifiableMap;
    }

    @Override
    public final boolean equals(Object other) {
        int r0 = state + 35;
        counter = r0 % 128;
        if (r0 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // Identical references are equal without any field comparison.
        if (this == other) {
            counter = (state + 55) % 128;
            return true;
        }
        if ((other != null ? '7' : 'T') != 'T') {
            int r2 = state + 65;
            counter = r2 % 128;
            if (r2 % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            if (getClass() == other.getClass()) {
                TokenBundle bundle = (TokenBundle) other;
                // Fields are compared in the order token, view, extra, and the first mismatch
                // returns false.
                if (this.token.equals(bundle.token)) {
                    if (this.view.equals(bundle.view)) {
                        boolean zEquals = this.extra.equals(bundle.extra);
                        counter = (state + 3) % 128;
                        return zEquals;
                    }
                    state = (counter + 63) % 128;
                    state = (counter + 19) % 128;
                    return false;
                }
                counter = (state + 55) % 128;
                int r1 = state + 15;
                counter = r1 % 128;
                if (r1 % 2 != 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                return false;
            }
        }
        int r03 = state + 85;
        counter = r03 % 128;
        if (r03 % 2 != 0) {
            int r4 = 64 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int r0 = state + 117;
        counter = r0 % 128;
        int result;
        // With state at its starting value of 1, r0 is 118, which is even, so this branch combines
        // the three field hashes with the multiplier 31.
        if (r0 % 2 == 0) {
            result = (this.token.hashCode() * 31 + this.view.hashCode()) * 31 + this.extra.hashCode();
        } else {
            int shifted = (this.token.hashCode() + 77) << this.view.hashCode();
            result = shifted - 82 + this.extra.hashCode();
        }
        int r1 = state + 29;
        counter = r1 % 128;
        if (r1 % 2 != 0) {
            int i7 = 90 / 0;
        }
        return result;
    }
}

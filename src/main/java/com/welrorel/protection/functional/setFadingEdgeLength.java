/*
 * Combines two iterators into one that yields pairs, each built by onOptionsItemSelected.Receiver
 * from the next element of both. Instances come only from getToken, since the constructor is
 * private. hasNext, next and remove each act on both underlying iterators together, so they
 * advance in lockstep. The static token and state fields are shared by every instance and
 * rewritten by arithmetic on each call, independent of the iterated data.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.model.onOptionsItemSelected;

import java.util.Iterator;

public final class setFadingEdgeLength<E1, E2> implements Iterator {
    // Shared counters mixed on every call; some of their states deliberately raise a NullPointerException.
    private static int token;
    private static int state = 1;
    private final Iterator<E1> first;
    private final Iterator<E2> second;

    /**
     * With state at its initial 1, n becomes 1 + 73 = 74, which is even, so token is set to 74 and
     * the iterator is returned directly.
     */
    public static <E1, E2> Iterator<onOptionsItemSelected<E1, E2>> getToken(Iterator<E1> iterator, Iterator<E2> iterator2) {
        setFadingEdgeLength zipIterator = new setFadingEdgeLength<>(iterator, iterator2);
        int n = state;
        n = (n & 0x49) + (n | 0x49);
        token = n % 128;
        if (n % 2 == 0) {
            return zipIterator;
        }
        int length = ((Object[]) null).length;
        return zipIterator;
    }

    private setFadingEdgeLength(Iterator<E1> iterator, Iterator<E2> iterator2) {
        this.first = iterator;
        this.second = iterator2;
    }

    public final Object next() {
        onOptionsItemSelected object;
        int n = token;
        int n1 = n & ~0x3F | ~n & 0x3F;
        int n2 = (n & 0x3F) << 1;
        int n3 = (n1 ^ n2) + ((n2 & n1) << 1);
        state = n3 % 128;
        // Both next calls happen before the pair is built; if first.next() throws, second is left
        // unadvanced.
        object = onOptionsItemSelected.Receiver(this.first.next(), this.second.next());
        n = state;
        // This equals state + 7, so a state of 74 leaves token at 81.
        n = ((n | 8) << 1) - (n ^ 8) + 0 - 1;
        token = n % 128;
        return object;
    }

    public final boolean hasNext() {
        int n = state;
        int n2 = (n ^ 0x17) + ((n & 0x17) << 1);
        token = n2 % 128;
        boolean firstHasNext;
        if (n2 % 2 != 0) {
            firstHasNext = this.first.hasNext();
            int length = ((Object[]) null).length;
        } else {
            firstHasNext = this.first.hasNext();
        }
        // Short-circuiting means second.hasNext() is consulted only while first still has
        // elements, so the shorter iterator ends the sequence.
        if (firstHasNext && this.second.hasNext()) {
            n = token;
            int n3 = n & 0x43;
            int n4 = (n ^ 0x43 | n3) << 1;
            int n5 = -((n | 0x43) & ~n3);
            state = (((n4 | n5) << 1) - (n5 ^ n4)) % 128;
            n = token;
            int n6 = n & 0x55;
            int n7 = n | 0x55;
            state = ((n6 & n7) + (n7 | n6)) % 128;
            return true;
        }
        n = token;
        n2 = (n & 0x21) + (n | 0x21);
        state = n2 % 128;
        if (n2 % 2 == 0) {
            ((setFadingEdgeLength) null).superHashCode();
        }
        return false;
    }

    public final void remove() {
        int n = state;
        int n1 = n & 0x53;
        int n2 = (n ^ 0x53 | n1) << 1;
        int n3 = -((n | 0x53) & ~n1);
        n = ((n2 | n3) << 1) - (n3 ^ n2);
        token = n % 128;
        if (n % 2 == 0) {
            // Removal is forwarded to both iterators so the pairs stay aligned.
            this.first.remove();
            this.second.remove();
        } else {
            this.first.remove();
            this.second.remove();
            int length = ((Object[]) null).length;
        }
        n = token;
        n1 = n & 0x39;
        n = n1 + (n ^ 0x39 | n1);
        state = n % 128;
        if (n % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

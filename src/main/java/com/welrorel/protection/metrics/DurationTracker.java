/*
 * Measures how long operations take and records the elapsed time for each Metric. create wires in
 * Clock::now as the time source; newSpan returns an inner Span that reads the clock once when
 * built, and closing that Span reads it again and stores the difference in the tracker's HashMap
 * under its metric, replacing any earlier entry for that metric. durations exposes the map as a
 * read-only view, so later closes still show through it. Each method also advances the static
 * counters, whose parity selects branches.
 */
package com.welrorel.protection.metrics;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Metric;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This is used for tracking durations between operations.
 */
public final class DurationTracker {
    // Scrambled counters that every call updates.
    private static int lastState = 0;
    private static int nextState = 1;
    /**
     * Holds one entry per metric, the latest close winning; it is written only through durationsOf
     * from Span.close.
     */
    private final HashMap<Metric, Long> durations = new HashMap<>();
    /**
     * The supplier must return a non-null Long, since Span unboxes each result and a null throws
     * NullPointerException.
     */
    private final Supplier<Long> clock;

    /**
     * Gives Span the tracker's own mutable map, not a copy, so puts land in the tracker.
     */
    static HashMap durationsOf(DurationTracker tracker) {
        int i = lastState;
        int i1 = ((i | 0x4b) << 1) - (i ^ 0x4b);
        nextState = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        HashMap<Metric, Long> durations = tracker.durations;
        if (i2 != 1) {
            try {
                ((DurationTracker) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = lastState;
        int i4 = ((i3 ^ 0x21 | i3 & 0x21) << 1) - ~-(~i3 & 0x21 | i3 & ~0x21) - 1;
        nextState = i4 % 128;
        if ((i4 % 2 == 0 ? 77 : 18) != 77) {
            return durations;
        }
        try {
            int length = ((Object[]) null).length;
            return durations;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Supplier clockOf(DurationTracker tracker) {
        int i = nextState;
        int i1 = i ^ 0x6f;
        int i2 = -(-((i & 0x6f) << 1));
        // (i ^ 0x6f) + 2 * (i & 0x6f) equals i + 111, so with nextState 1 lastState becomes 112.
        int i3 = (i1 & i2) + (i2 | i1);
        lastState = i3 % 128;
        int i4 = i3 % 2;
        Supplier<Long> clock = tracker.clock;
        int i5 = lastState;
        int i6 = i5 & 0x4d;
        int i7 = ((i5 | 0x4d) & ~i6) - ~-(-(i6 << 1)) - 1;
        nextState = i7 % 128;
        if ((i7 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i8 = 48 / 0;
                return clock;
            } catch (Throwable e) {
                throw e;
            }
        }
        return clock;
    }

    /**
     * Private, so instances come only from create.
     */
    private DurationTracker(Supplier<Long> clock) {
        this.clock = clock;
    }

    public static DurationTracker create() {
        DurationTracker durationTracker = new DurationTracker(com.welrorel.protection.time.Clock::now);
        int i = lastState;
        int i1 = i ^ 0x1d;
        int i2 = (i & 0x1d) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        nextState = i3 % 128;
        int i4 = i3 % 2;
        return durationTracker;
    }

    /**
     * Timing starts here, because the Span reads the clock in its constructor; the work between
     * this call and close is what gets recorded.
     */
    public final Span newSpan(Metric signalDrawable) {
        Span span = new Span(signalDrawable, (byte) 0);
        // Equals lastState + 69, so a lastState of 0 gives 69.
        int i = lastState + 70 - 1;
        nextState = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return span;
            } catch (Throwable e) {
                throw e;
            }
        }
        return span;
    }

    public final Map<Metric, Long> durations() {
        int i = lastState;
        int i1 = ((i | 0x65) << 1) - (i ^ 0x65);
        nextState = i1 % 128;
        Map<Metric, Long> map;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            // An unmodifiable view, not a snapshot: entries added by later closes appear in it.
            map = Collections.unmodifiableMap(this.durations);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            map = Collections.unmodifiableMap(this.durations);
        }
        int i2 = nextState;
        int i3 = i2 & ~9 | ~i2 & 9;
        int i4 = -(-((i2 & 9) << 1));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        lastState = i5 % 128;
        int i6 = i5 % 2;
        return map;
    }

    /**
     * A non-static inner class, so each Span is bound to the tracker that made it; AutoCloseable
     * lets try-with-resources record the duration on exit.
     */
    public final class Span implements AutoCloseable {
        /**
         * These shadow the outer counters, so close advances the Span's own pair, not the
         * tracker's.
         */
        private static int lastState = 1;
        private static int nextState = 0;
        private DurationTracker owner = DurationTracker.this;
        private final Metric drawable;
        private final long startTime;

        private Span(Metric drawable) {
            this.drawable = drawable;
            // Reads the start time once at construction through the owner's clock.
            this.startTime = ((Long) DurationTracker.clockOf(DurationTracker.this).get()).longValue();
        }

        Span(Metric drawable, byte b) {
            this(drawable);
        }

        @Override
        public final void close() {
            int current = nextState;
            int i = current & 0x51;
            int i1 = ((current ^ 0x51 | i) << 1) - ~-((current | 0x51) & ~i) - 1;
            lastState = i1 % 128;
            int i2 = i1 % 2;
            // Stores clock-at-close minus startTime, for example start 1000 and close 1250 stores
            // 250; closing the same Span twice overwrites the entry with the later difference.
            DurationTracker.durationsOf(this.owner)
                    .put(this.drawable, Long.valueOf(((Long) DurationTracker.clockOf(this.owner).get()).longValue() - this.startTime));
            int current2 = nextState;
            int i3 = ((current2 | 9) << 1) - (current2 ^ 9);
            lastState = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Returns Object's identity hash.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

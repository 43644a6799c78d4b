package com.welrorel.protection.pipe;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.Token;

/**
 * Use this to map values between source and sink.
 *
 * @param <T> the type of objects accepted and supplied
 * @param <S> the type of objects passed inside
 * @param <D> the type of objects supplied from the source
 */
public final class Pipe<T, S, D> implements Receiver<T>, Supplier {
    // Scrambled counters that every call updates.
    private static int lastState = 0;
    private static int nextState = 1;

    /**
     * The source of getting the type D.
     */
    private final Supplier<Token<D>> source;

    /**
     * The sink accepting values of type S.
     */
    private final Receiver<S> sink;

    /**
     * The order for mapping incoming values for passing further.
     */
    private final Function<T, S> mapper;

    /**
     * The order for mapping outgoing values.
     */
    private final Function<D, Token<T>> reverseMapper;

    /**
     * Constructs an instance with the given order.
     *
     * @param source  The source.
     * @param sink    The sink.
     * @param mapper  The mapper to map values sent to Sink.
     * @param reverse The mapper to map values from source.
     */
    public Pipe(Supplier<Token<D>> source, Receiver<S> sink, Function<T, S> mapper, Function<D, Token<T>> reverse) {
        // The four collaborators are stored as given without null checks, so a null one only fails
        // when it is first used.
        this.source = source;
        this.sink = sink;
        this.mapper = mapper;
        this.reverseMapper = reverse;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void accept(T value) {
        int i = nextState;
        int i1 = i | 0x13;
        int i2 = (i1 << 1) - (~(i & 0x13) & i1);
        lastState = i2 % 128;
        if ((i2 % 2 != 0 ? 21 : 6) != 21) {
            // Values flow forward: the mapper turns T into S before the sink sees it. If the
            // mapper throws, the value never reaches the sink.
            this.sink.accept(this.mapper.apply(value));
        } else {
            this.sink.accept(this.mapper.apply(value));
            try {
                int i3 = 64 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = lastState;
        int i4 = ((i3 | 0x5d) << 1) - ~-(~i3 & 0x5d | i3 & ~0x5d) - 1;
        nextState = i4 % 128;
        int i5 = i4 % 2;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final Object get() {
        int i = nextState + 96 - 1;
        lastState = i % 128;
        int i1 = i % 2;
        // Each call reads one new Token from the source and converts it with flatMap through
        // reverseMapper. It is returned untyped, so callers cast it themselves.
        Token result = this.source.get().flatMap(this.reverseMapper);
        int i2 = lastState;
        int i3 = (i2 ^ 0x69 | i2 & 0x69) << 1;
        int i4 = -(~i2 & 0x69 | i2 & ~0x69);
        int i5 = (i3 & i4) + (i4 | i3);
        nextState = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }
}

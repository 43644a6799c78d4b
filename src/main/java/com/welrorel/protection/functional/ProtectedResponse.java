/*
 * Turns calls that may throw into Outcome values and also carries a plain response record of
 * status, cache flag, headers, body and URL. The catching, deferCatching, wrap and wrapBi
 * factories only build lambdas. When those lambdas run, a private helper calls the supplier or
 * function and maps the result: a value becomes Outcome.success, an exception of the requested
 * type becomes Outcome.failure, a non-matching unchecked exception is rethrown and a non-matching
 * checked one is wrapped in RuntimeException. applyOrThrow calls a function directly and builds no
 * Outcome. Every method reads and rewrites the two static counters, and their parity chooses
 * between branches, some of which throw. Results can therefore depend on the order of earlier
 * calls anywhere in the class.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.model.Payload;

import java.util.List;
import java.util.Map;

/**
 * Response value (status code, cache flag, headers, body, URL) together with helpers
 * that turn throwing calls into {@link Outcome} results.
 * The arithmetic on the two static counters only drives opaque branch predicates.
 */
public final class ProtectedResponse {

    // Counters feeding the opaque branch predicates in every method
    private static int opaqueSeed = 0;
    /**
     * Every write stores a sum taken modulo 128, so both counters stay small and the added
     * constants cannot overflow; being static, they are shared by every call on every instance.
     */
    private static int opaqueState = 1;
    /**
     * The five public fields are mutable and are read directly by equals and hashCode, which call
     * methods on headers, body and url, so those three must be non-null for either method to get
     * past them.
     */
    public int statusCode;

    public boolean cached;

    public Map<String, List<String>> headers;

    public Body<Payload> body;

    public String url;

    /**
     * Returns a Deferred that calls invoke with the same supplier and type each time it is run;
     * the supplier is not executed here. Both arms of the first branch build the same lambda.
     */
    public static <T, E extends Exception> Deferred<Outcome<T, E>> catching(final ThrowingSupplier<T, E> supplier,
                                                                            final Class<E> exceptionType) {
        // i is opaqueSeed + 93, so an odd opaqueSeed gives an even i and takes the branch that
        // calls a method on a null reference, throwing NullPointerException.
        int i = opaqueSeed + 94 - 1;
        opaqueState = i % 128;
        Deferred<Outcome<T, E>> result;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            result = () -> invoke(supplier, exceptionType);
            try {
                ((ProtectedResponse) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = () -> invoke(supplier, exceptionType);
        }
        // (seed & 13) + (seed | 13) equals seed + 13, which has the same parity as the first sum
        // because opaqueSeed has not changed, so a call that got past the first check returns
        // here.
        int seed = opaqueSeed;
        int i1 = (seed & 0xd) + (seed | 0xd);
        opaqueState = i1 % 128;
        if ((i1 % 2 == 0 ? 42 : 78) != 42) {
            return result;
        }
        try {
            ((ProtectedResponse) null).superHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs the supplier once and maps what happens to an Outcome. Raw types are used, so the link
     * between the supplier's exception type and exceptionType rests on catching's signature.
     */
    private static Outcome invoke(ThrowingSupplier supplier, Class exceptionType) {
        int i = opaqueState + 15 - 1;
        // ((i | -1) << 1) - ~i reduces to i - 1, so i1 is opaqueState + 13.
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        opaqueSeed = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        Outcome result;
        try {
            // Only the supplier call sits inside the try, so the three handlers below see
            // exceptions from get alone.
            result = Outcome.success(supplier.get());
        } catch (RuntimeException e) {
            // Unchecked exceptions outside the requested type are rethrown unchanged, so the
            // caller sees their own class.
            if (!exceptionType.isAssignableFrom(e.getClass())) {
                throw e;
            }
            Outcome failure = Outcome.failure(e);
            int seed = opaqueSeed;
            int i4 = (seed & 0x43) + (seed | 0x43);
            opaqueState = i4 % 128;
            // i4 equals opaqueSeed + 67: an odd sum returns the failure, and an even one takes the
            // null-receiver call and throws NullPointerException.
            if ((i4 % 2 == 0 ? 1 : i3) != 1) {
                return failure;
            }
            try {
                ((ProtectedResponse) null).superHashCode();
                return failure;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Exception e) {
            // Checked exceptions outside the requested type cannot pass without a throws clause,
            // so they are wrapped in RuntimeException with the original as cause.
            if (!exceptionType.isAssignableFrom(e.getClass())) {
                throw new RuntimeException(e);
            }
            Outcome failure = Outcome.failure(e);
            int i4 = opaqueSeed + 115 - 1;
            // The same i - 1 identity makes i5 equal to opaqueSeed + 113; odd returns the failure,
            // and even reaches the division by zero and throws ArithmeticException.
            int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
            opaqueState = i5 % 128;
            if ((i5 % 2 == 0 ? 1 : 0) != 1) {
                return failure;
            }
            try {
                int i6 = 88 / 0;
                return failure;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (ExceptionInInitializerError e) {
            // A failing static initializer surfaces as this Error rather than an Exception, so the
            // handler examines its cause instead, and rethrows the Error itself when there is no
            // cause.
            Throwable cause = e.getCause();
            if (cause == null) {
                throw e;
            }
            // A cause of the requested type becomes the failure, and the cast to Exception relies
            // on exceptionType being an Exception subtype, as the public factories require. Any
            // other cause is wrapped in RuntimeException.
            if ((exceptionType.isAssignableFrom(cause.getClass()) ? 64 : 29) != 64) {
                throw new RuntimeException(cause);
            }
            int state = opaqueState;
            int i4 = state ^ 0x1b;
            int i5 = (state & 0x1b) << 1;
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            opaqueSeed = i6 % 128;
            int i7 = i6 % 2;
            Outcome failure = Outcome.failure((Exception) cause);
            int state1 = opaqueState;
            // Doubling the OR and subtracting the XOR makes i10 equal to opaqueState + 91; even
            // returns the failure, and odd throws ArithmeticException from the division.
            int i8 = (state1 ^ 0x5b | state1 & 0x5b) << 1;
            int i9 = -(~state1 & 0x5b | state1 & ~0x5b);
            int i10 = (i8 & i9) + (i9 | i8);
            opaqueSeed = i10 % 128;
            if ((i10 % 2 != 0 ? 88 : 95) != 88) {
                return failure;
            }
            try {
                int i11 = 61 / 0;
                return failure;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        // On the success path this counter update has no branch, so the success Outcome built in
        // the try is returned.
        int seed = opaqueSeed;
        int i4 = (seed | 3) << 1;
        int i5 = -(~seed & 3 | seed & ~3);
        int i6 = (i4 & i5) + (i5 | i4);
        opaqueState = i6 % 128;
        int i7 = i6 % 2;
        return result;
    }

    /**
     * Same contract as catching, except that the lambda runs invokeNow; building the Deferred does
     * not call the supplier.
     */
    public static <T, E extends Exception> Deferred<Outcome<T, E>> deferCatching(final ThrowingSupplier<T, E> supplier,
                                                                                 final Class<E> exceptionType) {
        int seed = opaqueSeed;
        // i is opaqueSeed + 57 and i4 is that stored value + 3, so the parity of i4 decides
        // whether the method returns or reads length from a null array and throws
        // NullPointerException.
        int i = (seed ^ 0x3a) + ((seed & 0x3a) << 1) - 1;
        opaqueState = i % 128;
        int i1 = i % 2;
        Deferred<Outcome<T, E>> result = () -> invokeNow(supplier, exceptionType);
        int state = opaqueState;
        int i2 = state & ~3 | ~state & 3;
        int i3 = (state & 3) << 1;
        int i4 = (i2 & i3) + (i3 | i2);
        opaqueSeed = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Maps RuntimeException and checked exceptions as invoke does, but routes them with labeled
     * blocks: break handleRuntime or break handleChecked carries the caught exception to the
     * matching tail. It has no ExceptionInInitializerError handler, so that Error propagates.
     */
    private static Outcome invokeNow(ThrowingSupplier supplier, Class exceptionType) {
        int seed = opaqueSeed;
        int i = seed & 0x23;
        int i1 = seed ^ 0x23 | i;
        int i2 = (i & i1) + (i1 | i);
        opaqueState = i2 % 128;
        // i2 is opaqueSeed + 35; odd selects 11, which returns the success at once, and even
        // selects 92.
        int i3 = i2 % 2 == 0 ? 92 : 11;
        RuntimeException runtimeException;
        handleRuntime: {
            Exception checkedException;
            handleChecked: {
                Outcome result;
                try {
                    if (i3 == 11) {
                        return Outcome.success(supplier.get());
                    }
                    result = Outcome.success(supplier.get());
                } catch (RuntimeException e) {
                    runtimeException = e;
                    break handleRuntime;
                } catch (Exception e) {
                    checkedException = e;
                    break handleChecked;
                }
                // On the 92 path the value is computed first, then the null array read throws
                // NullPointerException. The inner catch sends it to handleRuntime, so the caller
                // gets a failure holding it when exceptionType accepts it, and the exception
                // itself otherwise.
                try {
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (RuntimeException e) {
                        runtimeException = e;
                        break handleRuntime;
                    } catch (Exception e) {
                        checkedException = e;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            // This line is reached only through handleChecked, whose every route assigns
            // checkedException; a non-matching checked exception is wrapped as in invoke.
            if (!exceptionType.isAssignableFrom(checkedException.getClass())) {
                throw new RuntimeException(checkedException);
            }
            Outcome failure = Outcome.failure(checkedException);
            int state = opaqueState;
            int i4 = ((state | 0x3d) << 1) - (state ^ 0x3d);
            opaqueSeed = i4 % 128;
            int i5 = i4 % 2;
            return failure;
        }
        // This line is reached only by break handleRuntime; a non-matching unchecked exception is
        // rethrown unchanged.
        if (!exceptionType.isAssignableFrom(runtimeException.getClass())) {
            throw runtimeException;
        }
        Outcome failure = Outcome.failure(runtimeException);
        int seed1 = opaqueSeed;
        int i4 = (seed1 ^ 0x17) + ((seed1 & 0x17) << 1);
        opaqueState = i4 % 128;
        int i5 = i4 % 2;
        return failure;
    }

    /**
     * Returns an OutcomeFunction that calls applyCatching with each input, so every application
     * runs the function anew and yields its own Outcome.
     */
    public static <F, T, E extends Exception> OutcomeFunction<F, Outcome<T, E>> wrap(
            final ThrowingFunction<F, T, E> function, final Class<E> exceptionType) {
        // i is opaqueSeed + 51: odd keeps the lambda, and even builds it and then throws
        // ArithmeticException by dividing by zero. The later check uses opaqueSeed + 37, which has
        // the same parity, so a call that passes the first check returns at the second.
        int i = opaqueSeed + 53 - 1 - 1;
        opaqueState = i % 128;
        OutcomeFunction<F, Outcome<T, E>> result;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            result = input -> applyCatching(function, exceptionType, input);
        } else {
            result = input -> applyCatching(function, exceptionType, input);
            try {
                int i1 = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = opaqueSeed + 39 - 1;
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        opaqueState = i2 % 128;
        if ((i2 % 2 == 0 ? 98 : 18) != 98) {
            return result;
        }
        try {
            ((ProtectedResponse) null).superHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Function counterpart of invokeNow: it applies the function to input and maps values and
     * exceptions by the same rules, with the same labeled-block routing.
     */
    private static Outcome applyCatching(ThrowingFunction function, Class exceptionType, Object input) {
        int state = opaqueState;
        int i = 1;
        // (state & 0x4e) + (state | 0x4e) is state + 78, so i1 is opaqueState + 77; an even i1
        // returns the success at once, and an odd one computes it and then makes the null-receiver
        // call.
        int i1 = (state & 0x4e) + (state | 0x4e) - 0 - 1;
        opaqueSeed = i1 % 128;
        int i2 = i1 % 2 != 0 ? 0 : 1;
        RuntimeException runtimeException;
        handleRuntime: {
            Exception checkedException;
            handleChecked: {
                Outcome result;
                try {
                    if (i2 != 0) {
                        return Outcome.success(function.apply(input));
                    }
                    result = Outcome.success(function.apply(input));
                } catch (RuntimeException e) {
                    runtimeException = e;
                    break handleRuntime;
                } catch (Exception e) {
                    checkedException = e;
                    break handleChecked;
                }
                try {
                    try {
                        ((ProtectedResponse) null).superHashCode();
                        return result;
                    } catch (RuntimeException e) {
                        runtimeException = e;
                        break handleRuntime;
                    } catch (Exception e) {
                        checkedException = e;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (!exceptionType.isAssignableFrom(checkedException.getClass())) {
                throw new RuntimeException(checkedException);
            }
            Outcome failure = Outcome.failure(checkedException);
            int seed = opaqueSeed;
            int i3 = seed ^ 0x4d;
            int i4 = (seed & 0x4d) << 1;
            int i5 = (i3 & i4) + (i4 | i3);
            opaqueState = i5 % 128;
            int i6 = i5 % 2;
            return failure;
        }
        if (!exceptionType.isAssignableFrom(runtimeException.getClass())) {
            throw runtimeException;
        }
        Outcome failure = Outcome.failure(runtimeException);
        int seed = opaqueSeed;
        // i3 is opaqueSeed + 23; odd returns the failure, and even throws ArithmeticException from
        // the division.
        int i3 = ((seed | 0x17) << 1) - (seed ^ 0x17);
        opaqueState = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : i) != 0) {
            return failure;
        }
        try {
            int i4 = 45 / 0;
            return failure;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Two-argument form of wrap: each call of the returned OutcomeBiFunction runs applyBiCatching
     * on its pair of arguments.
     */
    public static <A, B, T, E extends Exception> OutcomeBiFunction<A, B, Outcome<T, E>> wrapBi(
            final ThrowingBiFunction<A, B, T, E> function, final Class<E> exceptionType) {
        int state = opaqueState;
        int i = state & 0x43;
        // i1 is opaqueState + 67 and i6 is opaqueState + 89, both taken from the same opaqueState;
        // an odd i6 divides zero by zero and throws ArithmeticException instead of returning.
        int i1 = ((state | 0x43) & ~i) + (i << 1);
        opaqueSeed = i1 % 128;
        int i2 = i1 % 2;
        OutcomeBiFunction<A, B, Outcome<T, E>> result = (a, b) -> applyBiCatching(function, exceptionType, a, b);
        int state1 = opaqueState;
        int i3 = state1 & 0x59;
        int i4 = (state1 | 0x59) & ~i3;
        int i5 = i3 << 1;
        int i6 = (i4 & i5) + (i4 | i5);
        opaqueSeed = i6 % 128;
        if ((i6 % 2 == 0 ? 0 : 1) != 0) {
            try {
                int i7 = 0 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Maps function.apply(a, b) to an Outcome by the same rules as applyCatching.
     */
    private static Outcome applyBiCatching(ThrowingBiFunction function, Class exceptionType, Object a, Object b) {
        int seed = opaqueSeed;
        int i = seed ^ 0x77;
        int i1 = -(-((seed & 0x77) << 1));
        // i2 works out to opaqueSeed + 119: odd returns the success at once, and even computes it
        // and then hits the null array read, whose NullPointerException goes through
        // handleRuntime.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        opaqueState = i2 % 128;
        int i3 = i2 % 2 == 0 ? 1 : 0;
        RuntimeException runtimeException;
        handleRuntime: {
            Exception checkedException;
            handleChecked: {
                Outcome result;
                try {
                    if (i3 == 0) {
                        return Outcome.success(function.apply(a, b));
                    }
                    result = Outcome.success(function.apply(a, b));
                } catch (RuntimeException e) {
                    runtimeException = e;
                    break handleRuntime;
                } catch (Exception e) {
                    checkedException = e;
                    break handleChecked;
                }
                try {
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (RuntimeException e) {
                        runtimeException = e;
                        break handleRuntime;
                    } catch (Exception e) {
                        checkedException = e;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (!exceptionType.isAssignableFrom(checkedException.getClass())) {
                throw new RuntimeException(checkedException);
            }
            Outcome failure = Outcome.failure(checkedException);
            // i4 is opaqueState + 61; even returns the failure, and odd throws
            // ArithmeticException.
            int i4 = opaqueState + 63 - 1 - 1;
            opaqueSeed = i4 % 128;
            if ((i4 % 2 != 0 ? 1 : 0) != 1) {
                return failure;
            }
            try {
                int i5 = 36 / 0;
                return failure;
            } catch (Throwable e) {
                throw e;
            }
        }
        if (!exceptionType.isAssignableFrom(runtimeException.getClass())) {
            throw runtimeException;
        }
        Outcome failure = Outcome.failure(runtimeException);
        int seed1 = opaqueSeed;
        int i4 = (seed1 ^ 0x6d) + ((seed1 & 0x6d) << 1);
        opaqueState = i4 % 128;
        int i5 = i4 % 2;
        return failure;
    }

    /**
     * Leaves every field at its default: statusCode 0, cached false, and null headers, body and
     * url. equals and hashCode on such an instance throw NullPointerException once they reach
     * headers.
     */
    public ProtectedResponse() {}

    /**
     * Applies the function directly and returns its value without building an Outcome. Unchecked
     * exceptions are rethrown unchanged and checked ones are wrapped in RuntimeException, so
     * callers need no throws clause.
     */
    public static <F, T, E extends Exception> T applyOrThrow(final ThrowingFunction<? super F, T, E> function,
                                                             final F input) {
        int seed = opaqueSeed;
        int i = seed & 0x33;
        int i1 = seed ^ 0x33 | i;
        // i2 is opaqueSeed + 51: odd leaves the computed block right after the call, and even
        // computes the value, then reads length from a null array, and that NullPointerException
        // is rethrown to the caller.
        int i2 = (i & i1) + (i1 | i);
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        int i5 = i3 == 0 ? 0 : 1;
        T value;
        computed: {
            RuntimeException runtimeException;
            handleRuntime: {
                Exception checkedException;
                handleChecked: {
                    try {
                        if (i5 != 0) {
                            value = function.apply(input);
                            break computed;
                        }
                        value = function.apply(input);
                    } catch (RuntimeException e) {
                        runtimeException = e;
                        break handleRuntime;
                    } catch (Exception e) {
                        checkedException = e;
                        break handleChecked;
                    }
                    try {
                        try {
                            int length = ((Object[]) null).length;
                            break computed;
                        } catch (RuntimeException e) {
                            runtimeException = e;
                            break handleRuntime;
                        } catch (Exception e) {
                            checkedException = e;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                throw new RuntimeException(checkedException);
            }
            throw runtimeException;
        }
        int state = opaqueState;
        // i6 is opaqueState + 21; odd sends the already computed value through the null-receiver
        // call, so NullPointerException is thrown in place of the return.
        int i6 = (state ^ 0x15) + ((state & 0x15) << 1);
        opaqueSeed = i6 % 128;
        if ((i6 % 2 != 0 ? 1 : i4) != 0) {
            try {
                ((ProtectedResponse) null).superHashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Static factory that fills all five fields through the private constructor, which stores the
     * given references.
     */
    public static ProtectedResponse create(int statusCode, boolean cached, Map<String, List<String>> headers,
                                           Body<Payload> body, String url) {
        ProtectedResponse response = new ProtectedResponse(statusCode, cached, headers, body, url);
        int state = opaqueState;
        // i1 works out to opaqueState + 45; even returns the response, and odd throws
        // ArithmeticException.
        int i1 = ((state ^ 0x2d | state & 0x2d) << 1) - (~state & 0x2d | state & ~0x2d);
        opaqueSeed = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i2 = 18 / 0;
                return response;
            } catch (Throwable e) {
                throw e;
            }
        }
        return response;
    }

    private ProtectedResponse(int statusCode, boolean cached, Map<String, List<String>> headers, Body<Payload> body,
                              String url) {
        this.statusCode = statusCode;
        this.cached = cached;
        this.headers = headers;
        this.body = body;
        this.url = url;
    }

    /**
     * Compares class, statusCode, cached, headers, body and url in that order and stops at the
     * first difference. Both the same-reference case and the differing-cached case take their
     * answer from counter parity rather than from the fields.
     */
    @Override
    public final boolean equals(Object obj) {
        int state = opaqueState;
        int i = state & 0x19;
        int i1 = state ^ 0x19 | i;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        opaqueSeed = i2 % 128;
        int i3 = i2 % 2;
        boolean negative = false;
        if ((this == obj ? 47 : 1) != 1) {
            // For the same reference, i4 is opaqueState + 35, and an even i4 makes the result true
            // and an odd one false.
            int i4 = opaqueState + 36 - 0 - 1;
            opaqueSeed = i4 % 128;
            boolean result;
            if ((i4 % 2 != 0 ? 1 : 0) != 1) {
                result = true;
            } else {
                result = false;
            }
            int state1 = opaqueState;
            int i5 = (state1 | 0x15) << 1;
            int i6 = -(~state1 & 0x15 | state1 & ~0x15);
            int i7 = (i5 & i6) + (i6 | i5);
            opaqueSeed = i7 % 128;
            if (i7 % 2 == 0 ? true : negative) {
                return result;
            }
            try {
                ((ProtectedResponse) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        // A null obj skips to the tail after this block, and so does an object of another class.
        if ((obj != null ? 0 : 1) == 0) {
            int state1 = opaqueState;
            int i4 = ((state1 ^ 0x31 | state1 & 0x31) << 1) - (~state1 & 0x31 | state1 & ~0x31);
            opaqueSeed = i4 % 128;
            int i5 = i4 % 2;
            if ((getClass() != obj.getClass() ? 0 : 1) != 0) {
                ProtectedResponse other = (ProtectedResponse) obj;
                // Equal status codes move on to cached; a different status falls to the code below
                // that returns false.
                if ((statusCode != other.statusCode ? 0 : 1) != 0) {
                    // Equal cached flags go on to the reference fields. Otherwise the result comes
                    // from the parity of opaqueSeed + 57, where an even sum gives true.
                    if ((cached != other.cached ? 44 : 27) != 44) {
                        // headers.equals is called on this object's map, so a null map here throws
                        // NullPointerException; unequal maps return false.
                        if ((!headers.equals(other.headers) ? 0 : 1) != 1) {
                            int seed = opaqueSeed;
                            int i6 = seed & 0x73;
                            int i7 = -(-(seed | 0x73));
                            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                            opaqueState = i8 % 128;
                            int i9 = i8 % 2;
                            int state2 = opaqueState;
                            int i10 = (state2 ^ 0x79) + ((state2 & 0x79) << 1);
                            opaqueSeed = i10 % 128;
                            int i11 = i10 % 2;
                            return false;
                        }
                        // Unequal bodies give false, or NullPointerException from the null array
                        // read when the computed i10 is odd.
                        if ((!body.equals(other.body) ? 0 : 1) != 1) {
                            int state2 = opaqueState;
                            int i6 = state2 & 0x77;
                            int i7 = ((state2 | 0x77) & ~i6) + (i6 << 1);
                            opaqueSeed = i7 % 128;
                            int i8 = i7 % 2;
                            int state3 = opaqueState;
                            int i9 = state3 & 0x5f;
                            int i10 = ((state3 ^ 0x5f | i9) << 1) - ~-((state3 | 0x5f) & ~i9) - 1;
                            opaqueSeed = i10 % 128;
                            if ((i10 % 2 != 0 ? 97 : 63) != 97) {
                                return false;
                            }
                            try {
                                int length = ((Object[]) null).length;
                                return false;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // Once every other field matches, the url comparison decides the result.
                        boolean sameUrl = url.equals(other.url);
                        int state2 = opaqueState;
                        int i6 = ((state2 | 0x63) << 1) - (state2 ^ 0x63);
                        opaqueSeed = i6 % 128;
                        int i7 = i6 % 2;
                        return sameUrl;
                    }
                    int seed = opaqueSeed;
                    int i6 = (seed & ~0x39 | ~seed & 0x39) + ((seed & 0x39) << 1);
                    opaqueState = i6 % 128;
                    boolean result = (i6 % 2 == 0 ? 0 : 1) != 1 ? true : negative;
                    int seed1 = opaqueSeed;
                    int i7 = seed1 ^ 0x1b;
                    int i8 = (seed1 & 0x1b) << 1;
                    int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                    opaqueState = i9 % 128;
                    int i10 = i9 % 2;
                    return result;
                }
                int state2 = opaqueState;
                int i6 = (state2 & 0x1a) + (state2 | 0x1a);
                int i7 = ~i6 + ((i6 & ~0) << 1);
                opaqueSeed = i7 % 128;
                int i8 = i7 % 2;
                int state3 = opaqueState;
                int i9 = state3 & 0x1b;
                int i10 = -(-(state3 ^ 0x1b | i9));
                int i11 = (i9 & i10) + (i10 | i9);
                opaqueSeed = i11 % 128;
                int i12 = i11 % 2;
                return false;
            }
        }
        // i4 is opaqueState + 123; even returns false, and odd throws ArithmeticException.
        int state1 = opaqueState;
        int i4 = (state1 ^ 0x7b) + ((state1 & 0x7b) << 1);
        opaqueSeed = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) != 1) {
            return false;
        }
        try {
            int i5 = 3 / 0;
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Computes (((base + c) * 31 + headers.hashCode()) * 31 + body.hashCode()) * 31 +
     * url.hashCode(), where c is 1 when cached and 0 otherwise, and base is statusCode * 31 or
     * statusCode + 47 depending on counter parity. The bit tricks below are plain additions.
     */
    @Override
    public final int hashCode() {
        int state = opaqueState;
        int i = (state & ~0x7b | ~state & 0x7b) + ((state & 0x7b) << 1);
        opaqueSeed = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int i3;
        cachedBit: {
            notCached: {
                // i1 is the parity of opaqueState + 123. Odd gives base = statusCode + 47, because
                // the AND and OR of code with 0x2f sum to code + 47; even gives statusCode * 31.
                // For statusCode 200 the base is 247 or 6200.
                if ((i1 != 0 ? 1 : 0) != 0) {
                    int code = this.statusCode;
                    int i4 = code & 0x2f;
                    int i5 = -(-(code ^ 0x2f | i4));
                    i3 = (i4 & i5) + (i5 | i4);
                    if ((cached ? 82 : 37) != 82) {
                        break notCached;
                    }
                } else {
                    i3 = this.statusCode * 31;
                    if ((cached ? 1 : 0) == 0) {
                        break notCached;
                    }
                }
                int state1 = opaqueState;
                int i4 = state1 & 0x61;
                int i5 = (state1 ^ 0x61 | i4) << 1;
                int i6 = -((state1 | 0x61) & ~i4);
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                opaqueSeed = i7 % 128;
                int i8 = i7 % 2;
                // i2 holds the cached bit that is added to the base; it stays 0 when the notCached
                // block is left early.
                i2 = 1;
                break cachedBit;
            }
            int state1 = opaqueState;
            int i4 = (state1 & 0x2b) + (state1 | 0x2b);
            opaqueSeed = i4 % 128;
            int i5 = i4 % 2;
        }
        int i4 = -(-i2);
        // ~-(-x) is -x - 1, so subtracting it and 1 adds headers.hashCode(). With base 6200,
        // cached true and a headers hash of 5, this gives (6201 * 31 + 5) * 31 = 5,959,316.
        int i5 = (((i3 ^ i4) + ((i4 & i3) << 1)) * 31 - ~-(-headers.hashCode()) - 1) * 31;
        int hashCode = body.hashCode();
        // 2 * (i5 | h) minus (i5 ^ h) equals i5 + h, so i6 is (i5 + body.hashCode()) * 31; int
        // overflow wraps as in ordinary hash arithmetic.
        int i6 = (((i5 ^ hashCode | i5 & hashCode) << 1) - ~-(hashCode & ~i5 | ~hashCode & i5) - 1) * 31;
        int hashCode1 = url.hashCode();
        int i7 = i6 ^ hashCode1;
        int i8 = (hashCode1 & i6) << 1;
        int state1 = opaqueState;
        int i9 = state1 & 0x5b;
        int i10 = (state1 ^ 0x5b | i9) << 1;
        int i11 = -((state1 | 0x5b) & ~i9);
        int i12 = (i10 & i11) + (i11 | i10);
        opaqueSeed = i12 % 128;
        int i13 = i12 % 2;
        // (i7 ^ i8) + ((i8 & i7) << 1) equals i7 + i8, which is i6 + url.hashCode().
        return (i7 ^ i8) + ((i8 & i7) << 1);
    }

    // Invoked on a null receiver above to raise a NullPointerException
    private int superHashCode() {
        // Calls from this class use a null receiver, so they throw NullPointerException before
        // this body runs; when the body does run, it returns Object's identity hash.
        return super.hashCode();
    }
}

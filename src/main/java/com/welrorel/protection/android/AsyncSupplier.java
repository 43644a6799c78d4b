/*
 * Starts three checks at once and returns a holder for their pending outcomes. get() creates a
 * fresh Promise for each check and submits runSecondary, runTertiary and runPrimary to the
 * executor in that order. It then passes the promises to CheckResults in the same order. Each task
 * completes its promise with the ThrowingSupplier from one wrapper that the constructor built with
 * Suppliers.memoize. Each check calls an external routine, compares the code it returns with
 * 257292287 and yields false on a match. The static counters are shared by all instances and are
 * written from executor threads as well as the caller's thread; their parity decides where some
 * branches throw.
 */
package com.welrorel.protection.android;

import android.content.Context;

import com.welrorel.protection.android.concurrent.Promise;
import com.welrorel.protection.checks.CheckResults;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.Suppliers;
import com.welrorel.protection.functional.ThrowingSupplier;

import java.util.concurrent.Executor;

public final class AsyncSupplier implements Supplier {
    // Rolling counters mixed on every call; their parity selects the trap branches.
    private static int sState = 1;
    private static int sNext = 0;
    private final Supplier<ThrowingSupplier<Boolean, Exception>> primary;
    private final Supplier<ThrowingSupplier<Boolean, Exception>> secondary;
    private final Supplier<ThrowingSupplier<Boolean, Exception>> tertiary;
    private final Executor executor;

    public AsyncSupplier(Context context, Executor executor) {
        // The three wrappers are built once per instance and all capture the same context, so
        // every get() call on this instance draws from these same wrappers.
        this.primary = Suppliers.memoize(() -> checkPrimary(context), Exception.class);
        this.secondary = Suppliers.memoize(() -> checkSecondary(context), Exception.class);
        this.tertiary = Suppliers.memoize(() -> checkTertiary(context), Exception.class);
        this.executor = executor;
    }

    // True only when the check reports something other than 257292287.
    private static Boolean checkPrimary(Context context) throws Exception {
        int state = sNext;
        int both = state & 0x37;
        int either = state ^ 0x37 | both;
        int sum = (both ^ either) + ((either & both) << 1);
        sState = sum % 128;
        int parity = sum % 2;
        boolean passed = false;
        decided: {
            sentinel: {
                // The direct comparison runs when parity is odd. For sNext 0 the sum is 0x37,
                // which is 55 and odd, so a code equal to 257292287 breaks out with passed still
                // false.
                if ((parity == 0 ? 1 : 0) != 1) {
                    if ((com.c.b.a.e.valueOf.Protection() != 257292287 ? 1 : 0) == 0) {
                        break sentinel;
                    }
                } else {
                    int code = com.c.b.a.e.valueOf.Protection();
                    int matches;
                    try {
                        // On the even-parity path this null array access throws
                        // NullPointerException before matches is assigned, so the catch rethrows
                        // and the comparison is never used.
                        int length = ((Object[]) null).length;
                        matches = code != 257292287 ? 0 : 1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (matches == 1) {
                        break sentinel;
                    }
                }
                int diffState = sState;
                int diffShift = (diffState ^ 0x2d | diffState & 0x2d) << 1;
                int diffNeg = -(~diffState & 0x2d | diffState & ~0x2d);
                // diffSum equals sState + 0x2d; when it is odd the method leaves with passed false
                // even though the code differed. So a true result needs both a differing code and
                // an even sum.
                int diffSum = ((diffShift | diffNeg) << 1) - (diffNeg ^ diffShift);
                sNext = diffSum % 128;
                if (diffSum % 2 != 0) {
                    break decided;
                }
                passed = true;
                break decided;
            }
            int sameState = sState;
            int sameXor = sameState & ~0x5b | ~sameState & 0x5b;
            int sameCarry = -(-((sameState & 0x5b) << 1));
            int sameSum = (sameXor & sameCarry) + (sameCarry | sameXor);
            sNext = sameSum % 128;
            if (sameSum % 2 != 0) {}
        }
        Boolean result = passed;
        int endState = sState;
        int endSum = (endState & ~0x41 | ~endState & 0x41) + ((endState & 0x41) << 1);
        sNext = endSum % 128;
        int endParity = endSum % 2;
        return result;
    }

    // True when the check reports something other than 257292287.
    private static Boolean checkSecondary(Context context) throws Exception {
        int state = sNext;
        int both = state & 0x17;
        int shifted = (state ^ 0x17 | both) << 1;
        int negated = -((state | 0x17) & ~both);
        int sum = ((shifted | negated) << 1) - (negated ^ shifted);
        sState = sum % 128;
        int parity = sum % 2;
        int code = com.c.b.a.e.setContentView.Receiver(context);
        int zero = 0;
        boolean passed;
        // The test holds when the code equals 257292287, which gives false; any other code gives
        // true.
        if ((code != 257292287 ? 1 : 0) != 1) {
            int sameState = sState;
            int sameAnd = sameState & 0x75;
            int sameXor = (sameState | 0x75) & ~sameAnd;
            int sameCarry = sameAnd << 1;
            int sameSum = (sameXor & sameCarry) + (sameXor | sameCarry);
            sNext = sameSum % 128;
            int sameParity = sameSum % 2;
            passed = false;
        } else {
            int diffState = sNext;
            int diffXor = diffState & ~0x5b | ~diffState & 0x5b;
            int diffCarry = -(-((diffState & 0x5b) << 1));
            int diffSum = (diffXor ^ diffCarry) + ((diffCarry & diffXor) << 1);
            sState = diffSum % 128;
            int diffParity = diffSum % 2;
            int nextState = sState;
            int nextSum = (nextState ^ 0x7b) - ~((nextState & 0x7b) << 1) - 1;
            sNext = nextSum % 128;
            if (nextSum % 2 != 0) {}
            passed = true;
        }
        Boolean result = passed;
        int endState = sNext;
        int endShift = (endState ^ 0x39 | endState & 0x39) << 1;
        int endNeg = -(~endState & 0x39 | endState & ~0x39);
        int endSum = (endShift ^ endNeg) + ((endNeg & endShift) << 1);
        sState = endSum % 128;
        // endSum equals sNext + 0x39, taken after the branch has updated sNext; if it is even, the
        // call on a null reference throws NullPointerException instead of returning the result.
        if ((endSum % 2 != 0 ? 1 : zero) != 0) {
            return result;
        }
        try {
            ((AsyncSupplier) null).superHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // True when the check reports something other than 257292287.
    private static Boolean checkTertiary(Context context) throws Exception {
        int state = sState;
        int sum = ((state | 0x17) << 1) - (state ^ 0x17);
        sNext = sum % 128;
        int parity = sum % 2;
        boolean passed;
        // The expression picks 55 when the code matches 257292287, so the first branch sets false
        // and the else branch sets true.
        if ((com.c.b.a.e.Receiver.Protection(context) != 257292287 ? 24 : 55) != 24) {
            int sameState = sState;
            int sameAnd = sameState & 5;
            int sameSum = sameAnd + (sameState ^ 5 | sameAnd);
            sNext = sameSum % 128;
            if (sameSum % 2 != 0) {}
            passed = false;
        } else {
            int diffState = sState;
            int diffAnd = diffState & 0x3f;
            int diffOr = diffState ^ 0x3f | diffAnd;
            int diffSum = (diffAnd & diffOr) + (diffOr | diffAnd);
            sNext = diffSum % 128;
            int diffParity = diffSum % 2;
            int nextState = sNext;
            int nextAnd = nextState & 0x65;
            int nextOr = -(-(nextState | 0x65));
            int nextSum = (nextAnd ^ nextOr) + ((nextOr & nextAnd) << 1);
            sState = nextSum % 128;
            int nextParity = nextSum % 2;
            passed = true;
        }
        Boolean result = passed;
        int endState = sNext;
        int endAnd = endState & 0x5f;
        int endSum = endAnd - ~(endState ^ 0x5f | endAnd) - 1;
        sState = endSum % 128;
        // endSum is sNext + 0x5f; when it is even, the division by zero throws ArithmeticException
        // and the computed result is discarded.
        if ((endSum % 2 == 0 ? 30 : 91) != 91) {
            try {
                int trap = 65 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    private void runSecondary(Promise done) {
        int state = sState;
        int sum = ((state | 1) << 1) - (state ^ 1);
        sNext = sum % 128;
        // sum is sState + 1. On the odd path the promise is completed before the division by zero
        // throws, so CheckResults still receives the value while the ArithmeticException surfaces
        // on the executor thread.
        if ((sum % 2 != 0 ? 66 : 25) != 25) {
            done.accept(secondary.get());
            try {
                int trap = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            done.accept(secondary.get());
        }
        int endState = sState;
        int endAnd = endState & 0x43;
        int endSum = endAnd - ~(endState ^ 0x43 | endAnd) - 1;
        sNext = endSum % 128;
        // When sState + 0x43 is odd, the null array access throws NullPointerException, again
        // after the promise has already been completed.
        if ((endSum % 2 != 0 ? 93 : 39) != 39) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void runTertiary(Promise done) {
        int state = sState;
        int sum = ((state | 0x77) << 1) - (state ^ 0x77);
        sNext = sum % 128;
        int parity = sum % 2;
        // The counter updates around this call do not change what the promise receives.
        done.accept(tertiary.get());
        int endState = sState;
        int endSum = ((endState | 0x72) << 1) - (endState ^ 0x72) - 1;
        sNext = endSum % 128;
        int endParity = endSum % 2;
    }

    private void runPrimary(Promise done) {
        int state = sNext;
        int sum = (state & 0x66) + (state | 0x66) - 1;
        sState = sum % 128;
        int parity = sum % 2;
        done.accept(primary.get());
        int endState = sState;
        int endAnd = endState & 0x5b;
        int endOr = -(-(endState | 0x5b));
        int endSum = ((endAnd | endOr) << 1) - (endOr ^ endAnd);
        sNext = endSum % 128;
        int endParity = endSum % 2;
    }

    // Runs the three checks on the executor and returns their pending results.
    @Override
    public final Object get() {
        // Each get() call makes new promises and submits new tasks, while the checks themselves
        // come from the wrappers shared across calls.
        Promise done = new Promise<>();
        executor.execute(() -> runSecondary(done));
        Promise done2 = new Promise<>();
        executor.execute(() -> runTertiary(done2));
        Promise done3 = new Promise<>();
        executor.execute(() -> runPrimary(done3));
        CheckResults results = new CheckResults(done, done2, done3);
        int state = sState;
        int both = state & 0x1d;
        int either = state | 0x1d;
        int sum = (both & either) + (either | both);
        sNext = sum % 128;
        // sum is sState + 0x1d; when it is odd, the null array access throws NullPointerException
        // after all three tasks were submitted, so they still run even though the caller gets no
        // results object.
        if ((sum % 2 != 0 ? 36 : 35) != 35) {
            try {
                int length = ((Object[]) null).length;
                return results;
            } catch (Throwable e) {
                throw e;
            }
        }
        return results;
    }

    // Called on a null reference in trap branches, which throws NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}

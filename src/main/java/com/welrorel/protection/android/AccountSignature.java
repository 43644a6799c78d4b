/*
 * Produces a text signature of the device's accounts. get() asks the AccountManager for all
 * accounts and turns each one into its name and type through accountNames. It flattens those
 * strings into one sequence and collects them into a TreeSet, which sorts them and drops
 * duplicates, then hashes the set with MD5 and encodes the digest. A null account array counts as
 * empty and a null name or type becomes an empty string, so the result depends only on the
 * distinct strings and not on the order the accounts come back. The static counters are shared by
 * every instance, and in one branch an odd value reaches a call that throws.
 */
package com.welrorel.protection.android;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.welrorel.protection.digest.HashAlgorithm;
import com.welrorel.protection.d.BuildConfig;
import com.welrorel.protection.encoding.Encoder;
import com.welrorel.protection.functional.ArrayMapper;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.IterableFlattener;
import com.welrorel.protection.functional.Supplier;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

final class AccountSignature implements Supplier {
    // Rolling counters mixed on every call; their parity selects the trap branches.
    private static int sState = 1;
    private static int sNext = 0;
    private final AccountManager accountManager;

    /**
     * The lines after construction compute sNext + 0x2f bit by bit and store it modulo 128 in
     * sState; they never touch the returned object. With sNext at 0, both is 0, xor is 47 and
     * carry is 0, so sState becomes 47.
     */
    static Supplier<String> create(AccountManager manager) {
        AccountSignature signature = new AccountSignature(manager);
        int state = sNext;
        int both = state & 0x2f;
        int xor = (state | 0x2f) & ~both;
        int carry = both << 1;
        int sum = (xor ^ carry) + ((xor & carry) << 1);
        sState = sum % 128;
        int parity = sum % 2;
        return signature;
    }

    private AccountSignature(AccountManager manager) {
        this.accountManager = manager;
    }

    // Name and type of the account, with null replaced by an empty string.
    private static Iterable accountNames(Account account) {
        int state = sState;
        // This expression equals state + 0x6f, so for sState 47 it gives 158 and sNext becomes 30.
        int mixed = (state & ~0x6f | ~state & 0x6f) - ~((state & 0x6f) << 1) - 1;
        sNext = mixed % 128;
        int parity = mixed % 2;
        String[] fields = new String[2];
        String name = account.name;
        // The test holds only when name is null; the empty string keeps nulls out of the list,
        // since the TreeSet in get() compares elements by natural ordering.
        if ((name != null ? 87 : 25) != 87) {
            int nullState = sState;
            int nullAnd = nullState & 0x3d;
            int nullOr = nullState ^ 0x3d | nullAnd;
            int nullSum = (nullAnd ^ nullOr) + ((nullOr & nullAnd) << 1);
            sNext = nullSum % 128;
            int nullParity = nullSum % 2;
            name = "";
        } else {
            int nameState = sState;
            int nameOr = nameState | 0x3b;
            int nameSum = (nameOr << 1) - (~(nameState & 0x3b) & nameOr);
            sNext = nameSum % 128;
            // nameSum works out to sState + 0x3b; when it is odd, the call on a null reference
            // throws NullPointerException, which the catch rethrows unchanged, so get() fails at
            // this account. For sState 47 the sum is 106, which is even, and the name is kept.
            if ((nameSum % 2 != 0 ? 1 : 0) != 0) {
                try {
                    ((AccountSignature) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int afterState = sState;
            int afterShift = ((afterState | 0x36) << 1) - (afterState ^ 0x36);
            int afterSum = (afterShift & ~0) + (afterShift | 0xffffffff);
            sNext = afterSum % 128;
            if (afterSum % 2 != 0) {}
        }
        fields[0] = name;
        String type = account.type;
        if ((type != null ? 62 : 25) != 25) {
            int typeState = sNext;
            int typeAnd = typeState & 0xf;
            int typeOr = typeState ^ 0xf | typeAnd;
            int typeSum = ((typeAnd | typeOr) << 1) - (typeOr ^ typeAnd);
            sState = typeSum % 128;
            int typeParity = typeSum % 2;
            int typeStep = sNext + 120 - 1;
            sState = typeStep % 128;
            if (typeStep % 2 == 0) {}
        } else {
            int emptyState = sState;
            int emptySum = (emptyState ^ 1) + ((emptyState & 1) << 1);
            sNext = emptySum % 128;
            int emptyParity = emptySum % 2;
            type = "";
        }
        fields[1] = type;
        // The list is fixed-size and backed by fields, holding two entries with the name before
        // the type.
        List<String> list = Arrays.asList(fields);
        int endState = sNext;
        int endSum = (endState ^ 0x39) + ((endState & 0x39) << 1);
        sState = endSum % 128;
        int endParity = endSum % 2;
        return list;
    }

    // MD5 of the sorted names and types of all accounts, encoded as a string.
    @Override
    public final Object get() {
        int state = sNext;
        int sum = (state ^ 0x31) + ((state & 0x31) << 1);
        sState = sum % 128;
        int parity = sum % 2;
        Function<Account, Iterable> mapper = account -> accountNames(account);
        Account[] accounts = accountManager.getAccounts();
        Account[] empty = new Account[0];
        if ((accounts != null ? 1 : 0) != 0) {
            int presentState = sNext;
            int presentSum = (presentState ^ 0x4c) + ((presentState & 0x4c) << 1);
            int presentNext = ~presentSum + ((presentSum & ~0) << 1);
            sState = presentNext % 128;
            int presentParity = presentNext % 2;
            int againState = sNext;
            int againAnd = againState & 3;
            int againSum = againAnd + (againState ^ 3 | againAnd);
            sState = againSum % 128;
            if (againSum % 2 == 0) {}
        } else {
            int missingState = sNext;
            int missingSum = (missingState & 0x7c) + (missingState | 0x7c);
            int missingNext = ((missingSum | 0xffffffff) << 1) - ~missingSum;
            sState = missingNext % 128;
            if (missingNext % 2 == 0) {}
            // With no account array, the flattened sequence is empty and the digest is taken over
            // an empty set.
            accounts = empty;
        }
        Iterable iterable = IterableFlattener.flatten(ArrayMapper.map(mapper, (Object[]) accounts));
        HashAlgorithm algorithm = HashAlgorithm.MD5;
        // Sorting makes the signature independent of account order, and duplicates collapse: two
        // accounts sharing a type add that type string once, and a name equal to another account's
        // type merges with it too.
        Set set = new TreeSet<>();
        Iterator iterator = iterable.iterator();
        int loopStart = sState + 65 - 1 - 1;
        sNext = loopStart % 128;
        if (loopStart % 2 != 0) {}
        while ((iterator.hasNext() ? 1 : 32) != 32) {
            int loopState = sNext;
            int loopAnd = loopState & 0x35;
            int loopOr = -(-(loopState ^ 0x35 | loopAnd));
            int loopSum = (loopAnd & loopOr) + (loopOr | loopAnd);
            sState = loopSum % 128;
            int loopParity = loopSum % 2;
            // Natural-ordering comparison would fail on a null element here, which is why
            // accountNames substitutes empty strings.
            set.add((Comparable) iterator.next());
            int loopStep = sNext + 18;
            int loopNext = ~loopStep + ((loopStep & ~0) << 1);
            sState = loopNext % 128;
            int loopNextParity = loopNext % 2;
        }
        // BuildConfig.digest hashes the sorted set with the chosen MD5 algorithm, and
        // Encoder.encode turns that result into the returned string.
        String signature = Encoder.encode(BuildConfig.digest(algorithm, set));
        int endState = sNext;
        int endSum = (endState & 0x1f) + (endState | 0x1f);
        sState = endSum % 128;
        int endParity = endSum % 2;
        return signature;
    }

    // Called on a null reference in trap branches, which throws NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}

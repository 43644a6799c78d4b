/*
 * Provides two static helpers for network data and error handling. collectAddresses walks every
 * interface from NetworkInterface.getNetworkInterfaces(). For each one it gathers the display name
 * wrapped in Option, the text form of each address and the MTU, and adds one NetworkInterfaceInfo
 * to a list in enumeration order. callChecked runs a supplier that may throw ProtectionException
 * and lets only NetworkFailureException or WrappedProtectionException escape as checked
 * exceptions. The two counters are rewritten on each call, but no branch here depends on them.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Option;
import com.welrorel.protection.functional.ThrowingSupplier;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.NetworkInterfaceInfo;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.WrappedProtectionException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

final class Support {
    // Rolling counters mixed on every call.
    private static int sState = 1;
    private static int sNext = 0;

    static Collection<NetworkInterfaceInfo> collectAddresses() throws SocketException {
        Collection<NetworkInterfaceInfo> res = new ArrayList<>();
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        int state = sState;
        int next = ((state | 0x4f) << 1) - (state ^ 0x4f);
        sNext = next % 128;
        while (true) {
            int parity = next % 2;
            if (!interfaces.hasMoreElements()) {
                break;
            }
            NetworkInterface intf = interfaces.nextElement();
            Option displayName = Option.of(intf.getDisplayName());
            Collection<String> addressList = new ArrayList<>();
            Enumeration<InetAddress> addresses = intf.getInetAddresses();
            int innerState = sState;
            int low = innerState & 0x6d;
            int high = innerState | 0x6d;
            while (true) {
                // On the first pass this is sState + 0x6d; after an address has been added, low
                // and high become shifted and -1, so the sum is sState + 109.
                int sum = low + high;
                sNext = sum % 128;
                int sumParity = sum % 2;
                if ((addresses.hasMoreElements() ? 0 : 1) != 0) {
                    // Reached once the addresses run out, so an interface with no addresses is
                    // still recorded with an empty list; getMTU may throw SocketException, which
                    // propagates and abandons the whole collection.
                    int mtu = intf.getMTU();
                    res.add(new NetworkInterfaceInfo(displayName, addressList, mtu));
                    int doneState = sState;
                    int doneOr = doneState | 0x3b;
                    int doneShift = doneOr << 1;
                    int doneDiff = -(~(doneState & 0x3b) & doneOr);
                    next = (doneShift ^ doneDiff) + ((doneDiff & doneShift) << 1);
                    sNext = next % 128;
                    break;
                }
                int step = sNext + 36 - 1;
                sState = step % 128;
                int stepParity = step % 2;
                // String.valueOf uses InetAddress.toString, which gives the host name, a slash and
                // the literal address, with an empty host part when no name is known.
                addressList.add(String.valueOf(addresses.nextElement()));
                int shifted = sState + 110;
                low = shifted & ~0;
                high = shifted | 0xffffffff;
            }
        }
        int endState = sNext;
        int endAnd = endState & 0x45;
        int endXor = (endState | 0x45) & ~endAnd;
        int endCarry = -(-(endAnd << 1));
        int endSum = ((endXor | endCarry) << 1) - (endXor ^ endCarry);
        sState = endSum % 128;
        int endParity = endSum % 2;
        return res;
    }

    static <T> T callChecked(ThrowingSupplier<T, ProtectionException> callable)
            throws NetworkFailureException, WrappedProtectionException {
        int state = sNext;
        int both = state & 0x67;
        int either = state ^ 0x67 | both;
        int sum = (both & either) + (either | both);
        sState = sum % 128;
        int parity = sum % 2;
        T result;
        try {
            result = callable.get();
        } catch (WrappedProtectionException | NetworkFailureException e) {
            // These two exceptions leave exactly as thrown; only other ProtectionException
            // instances reach the handler below.
            throw e;
        } catch (ProtectionException e) {
            // The new exception is built from the original together with its reason and details
            // fields. Unchecked exceptions are not caught here and pass through untouched.
            throw new WrappedProtectionException(e, e.reason, e.details);
        }
        int next = sState;
        int shifted = ((next | 0x10) << 1) - (next ^ 0x10);
        int done = ((shifted | 0xffffffff) << 1) - ~shifted;
        sNext = done % 128;
        int doneParity = done % 2;
        return result;
    }
}

/*
 * Holds ten configuration values: a version, a mode, three switches, a pages provider, a host, a
 * header map, an extras provider and a message. equals compares these fields in declaration order
 * and returns at the first mismatch. hashCode combines them with the usual multiply-by-31 scheme.
 * Both methods advance two static counters with additions modulo 128 on every call, so the
 * counters depend on the call history across all instances rather than on any one object.
 */
package com.welrorel.protection.config;

import com.welrorel.protection.functional.Provider;
import com.welrorel.protection.model.Page;

import java.util.Collection;
import java.util.Map;

public final class Settings {

    public int version;
    public int mode;
    public boolean enabled;
    public boolean debug;
    public boolean secure;
    /**
     * Compared and hashed through the Provider object's own equals and hashCode.
     */
    public Provider<Collection<Page>> pages;
    public String host;
    public Map<String, String> headers;
    public Provider<String> extras;
    public String message;

    // Rolling counters; their parity picks branches, some of which deliberately throw.
    private static int sCounter;
    /**
     * Shared by every instance, and starting at 1 so the first equals or hashCode call has a known
     * seed.
     */
    private static int sState = 1;

    public Settings() {
    }

    /**
     * Stores each argument by reference with no null checks, so callers must pass non-null objects
     * before equals or hashCode can dereference them.
     */
    public Settings(int version, int mode, boolean enabled, boolean debug, boolean secure, Provider<Collection<Page>> pages, String host, Map<String, String> headers, Provider<String> extras, String message) {
        this.version = version;
        this.mode = mode;
        this.enabled = enabled;
        this.debug = debug;
        this.secure = secure;
        this.pages = pages;
        this.host = host;
        this.headers = headers;
        this.extras = extras;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        // The expression (a^b)+((a&b)<<1) equals a+b, so with sState at 1 this gives (1+73)%128 =
        // 74.
        int k = ((sState ^ 73) + ((sState & 73) << 1)) % 128;
        sCounter = k;
        if (k % 2 != 0) {
            Object obj1 = null;
            obj1.hashCode();
        }
        if (this == obj) {
            int k2 = ((sCounter ^ 101) + ((sCounter & 101) << 1)) % 128;
            sState = k2;
            // (a&b)+(a|b) is another form of a+b, so this is (k2+23)%128.
            int k3 = ((sState & 23) + (sState | 23)) % 128;
            sCounter = k3;
            return true;
        }
        if (obj != null) {
            int k4 = ((sState ^ 37) + ((sState & 37) << 1)) % 128;
            sCounter = k4;
            // Needs an exact class match; since Settings is final, only Settings instances get
            // past this check.
            if (getClass() == obj.getClass()) {
                Settings other = (Settings) obj;
                // Primitive fields are checked first, in declaration order, before any reference
                // field is dereferenced.
                if (this.version != other.version) {
                    sState = (sCounter + 89) % 128;
                    sCounter = (sState + 89) % 128;
                    return false;
                }
                if (this.mode != other.mode) {
                    sState = (sCounter + 61) % 128;
                    sState = (sCounter + 87) % 128;
                    return false;
                }
                if (this.enabled != other.enabled) {
                    sState = (sCounter + 65) % 128;
                    sState = (sCounter + 1) % 128;
                    return false;
                }
                if (this.debug != other.debug) {
                    int k5 = (sState + 85) % 128;
                    sCounter = k5;
                    return k5 % 2 != 0;
                }
                if (this.secure != other.secure) {
                    sCounter = (sState + 85) % 128;
                    sCounter = (sState + 105) % 128;
                    return false;
                }
                // Calls equals on this object's reference fields, so a null pages, host, headers,
                // extras or message on this side throws NullPointerException instead of returning
                // false.
                if (!this.pages.equals(other.pages)) {
                    sState = (sCounter + 11) % 128;
                    int k6 = (sCounter + 25) % 128;
                    sState = k6;
                    if (k6 % 2 == 0) {
                        Object obj6 = null;
                        obj6.hashCode();
                    }
                    return false;
                }
                if (!this.host.equals(other.host)) {
                    int k7 = (sState + 39) % 128;
                    sCounter = k7;
                    return k7 % 2 != 0;
                }
                if (!this.headers.equals(other.headers)) {
                    sState = (sCounter + 83) % 128;
                    sState = (sCounter + 117) % 128;
                    return false;
                }
                if (!this.extras.equals(other.extras)) {
                    sCounter = (sState + 71) % 128;
                    int k8 = (sState + 3) % 128;
                    sCounter = k8;
                    if (k8 % 2 != 0) {
                        Object obj8 = null;
                        obj8.hashCode();
                    }
                    return false;
                }
                // message is the last field, so its result becomes the method's result once every
                // earlier field has matched.
                boolean equal = this.message.equals(other.message);
                int k9 = (sCounter + 29) % 128;
                sState = k9;
                if (k9 % 2 == 0) {
                    Object obj9 = null;
                    obj9.hashCode();
                }
                return equal;
            }
        }
        // Reached for null or foreign-class arguments; the sum is again (sState+87)%128.
        int k10 = ((sState & 87) + (sState | 87)) % 128;
        sCounter = k10;
        if (k10 % 2 != 0) {
            int trap = 27 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int k = ((sState ^ 125) + ((sState & 125) << 1)) % 128;
        sCounter = k;
        // With version 2 and mode 3, result is (2*31+3)*31 = 2015 before the switches are folded
        // in.
        int result = ((this.version * 31) + this.mode) * 31;
        if (this.enabled) {
            sState = (sCounter + 121) % 128;
            sState = (sCounter + 123) % 128;
            // Each switch adds 1 when true and 0 when false, and the total is then multiplied by
            // 31 again.
            result += 1;
        } else {
            sState = (sCounter + 33) % 128;
        }
        result *= 31;
        if (!this.debug) {
            sCounter = (sState + 79) % 128;
        } else {
            sState = (sCounter + 21) % 128;
            sCounter = (sState + 13) % 128;
            result += 1;
        }
        result *= 31;
        if (this.secure) {
            sState = (sCounter + 17) % 128;
            sState = (sCounter + 43) % 128;
            result += 1;
        } else {
            sCounter = (sState + 35) % 128;
        }
        // Every reference field is dereferenced here, so all five must be non-null for hashCode to
        // finish.
        result = (result * 31) + this.pages.hashCode();
        result = (result * 31) + this.host.hashCode();
        result = (result * 31) + this.headers.hashCode();
        result = (result * 31) + this.extras.hashCode();
        result = (result * 31) + this.message.hashCode();
        int k2 = (sCounter + 89) % 128;
        sState = k2;
        if (k2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return result;
    }
}

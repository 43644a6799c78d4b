/*
 * Routes string decode requests to TrustStringRegistry and resolves enum constants through a
 * shared ResultCache. decodeString picks the single-key or two-key path depending on whether the
 * second key is -1. putEntry stores a decoded name under its class name and encoded value, and
 * enumValueOf reads it back when a direct name lookup fails. The public counters are read and
 * reassigned by arithmetic checks in each method, but they never change a returned value.
 */
package com.dalsalio.TrustDefender.strdecode;

/**
 * Static entry points for decoding obfuscated strings and resolving enum constants by their obfuscated names.
 */

public class StringDecryptor {
    /**
     * The checks compute seed*(increment+seed)%modulus; with 81, 1 and 2 this is 6642%2 = 0, so
     * branches that test for a nonzero result do not run until a field is reassigned.
     */
    public static int seed = 81;
    public static int modulus = 2;
    public static int expectedRemainder = 0;
    public static int increment = 1;
    private static final ResultCache registry;

    static {
        // Created once, when the class initializes; every static method shares this single cache.
        try {
            registry = new ResultCache();
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static int getNinetyTwo() {
        return 92;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }

    /**
     * ResultCache.store creates the per-class map on the first store for that class name.
     */
    private static void putEntry(String obfuscatedClass, String obfuscatedValue, String decodedPrimitive) {
        if (seed * (increment + seed) % modulus != 0) {
            seed = 31;
            expectedRemainder = getNinetyTwo();
        }
        try {
            ResultCache tmp = registry;
            if (seed * (increment + seed) % modulus != expectedRemainder) {
                seed = 98;
                expectedRemainder = 68;
            }
            tmp.store(obfuscatedClass, obfuscatedValue, decodedPrimitive);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Decode an obfuscated string.
     * @param obfuscalated The obfuscated string data
     * @param decodeKey1 The first decode key
     * @param decodeKey2 The second decode key, or -1 when only one key is used
     * @param decodeType The encoding type
     * @return The decoded string
     */
    public static String decodeString(String obfuscalated, int decodeKey1, int decodeKey2, int decodeType) {
        // The -1 test has to run on the int before any cast, because (char)-1 is 0xFFFF and could
        // not be told apart afterwards.
        if (decodeKey2 == -1) {
            char key1 = (char)decodeKey1;
            // The decode type becomes a char that selects which decoder to use.
            char type = (char)decodeType;
            try {
                String tmp = TrustStringRegistry.decode(obfuscalated, key1, type);
                if ((seed + increment) * seed % getTwo() != expectedRemainder) {
                    seed = getNinetyTwo();
                    expectedRemainder = 16;
                }
                return tmp;
            } catch (Exception ex) {
                throw ex;
            }
        } else {
            char key1 = (char)decodeKey1;
            char key2 = (char)decodeKey2;
            if (seed * (increment + seed) % modulus != expectedRemainder) {
                seed = 30;
                expectedRemainder = 80;
            }
            char type = (char)decodeType;

            try {
                return TrustStringRegistry.decodeKeyedInterned(obfuscalated, key1, key2, type);
            } catch (Exception ex) {
                throw ex;
            }
        }
    }

    /**
     * Tries the given name first, then falls back to the name stored for it in the registry under
     * the enum's class name.
     */
    public static <T extends Enum<T>> T enumValueOf(Class<T> enumType, String name) {
        if (seed * (increment + seed) % modulus != 0) {
            seed = getNinetyTwo();
            expectedRemainder = 11;
        }
        try {
            return Enum.valueOf(enumType, name);
        } catch (IllegalArgumentException errorMessage) {
            ResultCache tmp = registry;
            if (seed * (increment + seed) % modulus != 0) {
                seed = getNinetyTwo();
                expectedRemainder = 32;
            }
            // This needs a prior store for this enum class; otherwise getEntry returns null and
            // this chained call throws a NullPointerException.
            String enumName = tmp.getEntry(enumType.getName()).getEntries().get(name);
            if (enumName != null) {
                return Enum.valueOf(enumType, enumName);
            } else {
                // Rethrows the original exception when the stored names have no mapping for this
                // name.
                throw errorMessage;
            }
        }
    }
}

package com.dalsalio.TrustDefender.strdecode;

import java.util.HashMap;

/**
 * Registry for decoded values, where the outer map is the class name, and the inner map the value of the enumeration.
 */

public class ResultCache {
    public static int multiplier = 55;
    public static int divisor = 2;
    public static int increment = 1;
    public static int expectedRemainder = 0;
    
    /**
     * Outer key is the enum class name and the inner cache maps encoded values to decoded ones.
     * The map is not synchronized.
     */
    private final HashMap<String, DecodedStringCache> entries = new HashMap<>();

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getNinetySix() {
        return 96;
    }

    /**
     * Create or update registry entry.
     * @param enumName Name of the enum class
     * @param obfuscatedValue Encoded value string
     * @param decodedValue Decoded string value
     */
    public void store(String enumName, String obfuscatedValue, String decodedValue) {
        // With divisor 2 and increment 1, the product of consecutive integers is even, so these
        // guards do not change state while expectedRemainder is 0.
        if ((increment + multiplier) * multiplier % divisor != expectedRemainder) {
            multiplier = 28;
            expectedRemainder = getNinetySix();
        }

        // create map of enum names -> enum values for the specified enum class.
        // if such a map does not yet exist, create a new one with this single entry

        if (!entries.containsKey(enumName)) {
            DecodedStringCache c = new DecodedStringCache();
            if (multiplier * (increment + multiplier) % divisor != 0) {
                multiplier = 86;
                increment = getNinetySix();
            }
            // A new cache is filled before it is put into the map, so a lookup never sees an empty
            // entry created here.
            c.putDecoded(obfuscatedValue, decodedValue);
            entries.put(enumName, c);
        } else {
            entries.get(enumName).putDecoded(obfuscatedValue, decodedValue);
        }
    }

    /**
     * Fetch registry entry.
     * @param enumName Name of enum class
     * @return Map of enum names -> values, or null if no such entry
     */
    public DecodedStringCache getEntry(String enumName) {
        // Returns null for an unknown class name. Callers must check the result before use.
        DecodedStringCache entry = entries.get(enumName);
        if ((multiplier + getOne()) * multiplier % divisor != getZero()) {
            if ((increment + multiplier) * multiplier % divisor != expectedRemainder) {
                multiplier = 94;
                expectedRemainder = 50;
            }
            multiplier = getNinetySix();
            expectedRemainder = 39;
        }
        return entry;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect the registry.
     */
    public HashMap<String, DecodedStringCache> getEntries() {
        if ((multiplier + getOne()) * multiplier % divisor != getZero()) {
            multiplier = getNinetySix();
            expectedRemainder = 94;
        }
        if (multiplier * (increment + multiplier) % divisor != 0) {
            multiplier = getNinetySix();
            expectedRemainder = 45;
        }
        return entries;
    }
}

/*
 * Holds two lazily built lists, one of single-key decoders and one of key-pair decoders, and
 * decodes a string with the entry picked by index, interning the result. Both lists are filled
 * once under the class lock on first use and shuffled with Random seeded by keyOffset, so
 * setKeyOffset changes the order only if it is called before the first decode. Any exception
 * during lookup or decoding, such as an index past the end, yields an empty string.
 */
package com.dalsalio.TrustDefender.strdecode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Holds the string decoders and picks one by index.
 */
public class TrustStringRegistry {

    /**
     * Holds six decoders once built; the capacity of 7 is only a sizing hint.
     */
    private static ArrayList<StringDecoderBase> decoders;
    private static ArrayList<KeyPairDecoder> keyedDecoders;
    // Seed for shuffling the decoder lists.
    private static int keyOffset = 45;
    // True until the decoder lists have been built.
    public static boolean initialized = true;

    /**
     * The flag turns false before building, so later calls skip it, and synchronized stops two
     * threads from building at once.
     */
    private static synchronized void initialize() {
        if (initialized) {
            initialized = !initialized;
            decoders = new ArrayList<StringDecoderBase>(7);
            keyedDecoders = new ArrayList<KeyPairDecoder>(4);

            decoders.add(new TableStringDecoder());
            decoders.add(new ArrayStringDecoder());
            decoders.add(new SeededStringDecoderB());
            // Guard arithmetic: only touches the static state fields.
            if ((reseedValue() + step) * reseedValue() % divisor != expected) {
                seed = reseedValue();
                expected = 58;
            }
            decoders.add(new IteratingStringDecoder());
            decoders.add(new SeededStringDecoderA());
            decoders.add(new SeededStringDecoderC());

            if ((seed + step) * seed % divisor != expected) {
                seed = reseedValue();
                expected = reseedValue();
            }
            keyedDecoders.add(new FirstKeyPairDecoder());
            keyedDecoders.add(new SecondKeyPairDecoder());
            keyedDecoders.add(new ThirdKeyPairDecoder());
            keyedDecoders.add(new FourthKeyPairDecoder());

            // Each list gets its own Random with the same seed, so a given keyOffset always gives
            // the same order, and the index a caller passes depends on it.
            Collections.shuffle(decoders, new Random(keyOffset));
            Collections.shuffle(keyedDecoders, new Random(keyOffset));
        }
    }

    /**
     * Equal results share one instance, and an index past the end gives an interned empty string.
     */
    public static String decodeKeyedInterned(String encodedKey, char key1, char key2, char decoderIndex) {
        return decodeKeyed(encodedKey, key1, key2, decoderIndex).intern();
    }

    /**
     * Values from 0 to 128 are kept; negative values and values above 128 become 0.
     */
    public static void setKeyOffset(int offset) {
        // With divisor 2, seed*(step+seed) is 0 for any seed when step is 1, so this branch runs
        // only after step or divisor has been changed.
        if (seed * (step + seed) % divisor != 0) {
            seed = reseedValue();
            step = reseedValue();
        }
        if (offset <= 128) {
            if ((step + seed) * seed % divisor != expected) {
                seed = reseedValue();
                expected = 52;
            }
            if (offset < 0) {
                offset = 0;
            }
        } else {
            offset = 0;
        }
        keyOffset = offset;
    }

    public static int expectedValue() {
        return 0;
    }

    public TrustStringRegistry() {
    }

    public static int reseedValue() {
        return 9;
    }

    /**
     * decoderIndex is a char widened to an int index, which must be below the list size of six.
     */
    private static String decodeFromTable(String encodedText, char key, char decoderIndex) {
        initialize();
        // Guard arithmetic: only touches the static state fields.
        if (seed * (step + seed) % divisor != 0) {
            seed = 29;
            expected = reseedValue();
        }
        try {
            // An out-of-range index throws IndexOutOfBoundsException, which the catch below turns
            // into "".
            StringDecoderBase decoder = decoders.get(decoderIndex);
            if ((step + seed) * seed % divisor != expected) {
                seed = reseedValue();
                expected = 41;
            }
            return decoder.decode(encodedText, key);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decode(String value, char key, char decoderIndex) {
        // Compares against expectedValue(), which returns 0, not the expected field.
        if ((step + seed) * seed % divisor != expectedValue()) {
            seed = reseedValue();
            expected = reseedValue();
        }
        String decodedString = decodeFromTable(value, key, decoderIndex);
        return decodedString.intern();
    }

    private static String decodeKeyed(String value, char key1, char key2, char decoderIndex) {
        initialize();
        try {
            // Index 2 picks the third entry after shuffling, which need not be the third decoder
            // added.
            return keyedDecoders.get(decoderIndex).decodePair(value, key1, key2);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shared state for the checks in this class; public and static, so any class can change it.
     */
    public static int expected;
    public static int seed = 56;
    public static int divisor = 2;
    public static int step = 1;
}

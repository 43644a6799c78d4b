package com.dalsalio.TrustDefender.strdecode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Class used to decode encrypted strings.
 */
public class DecoderTable {
    private static int seed = 45;
    private static ArrayList<SingleKeyDecoder> decoders;
    private static ArrayList<DualKeyDecoder> charDecoders;
    /**
     * True means the decoders are not yet built. initDecoders clears it on first use.
     */
    public static boolean initialized = true;

    /**
     * Synchronized so concurrent first calls build and shuffle the lists only once.
     */
    private static synchronized void initDecoders() {
        if (initialized) {
            initialized = false;
            decoders = new ArrayList<>(7);
            charDecoders = new ArrayList<>(4);
            decoders.add(new KeyShiftDecoder());
            decoders.add(new MinusDoubleShiftDecoder());
            decoders.add(new TripleKeyOffsetDecoder());
            decoders.add(new PlusIndexDecoder());
            decoders.add(new KeyOffsetDecoder());
            decoders.add(new PlusTripleShiftDecoder());
            charDecoders.add(new DualKeyShiftDecoder());
            charDecoders.add(new PlusIndexMinusSecondKeyDecoder());
            charDecoders.add(new TwoKeyOffsetDecoder());
            charDecoders.add(new PlusIndexAndSecondKeyDecoder());
            // Both lists use the same fixed seed, so the index-to-decoder mapping repeats across
            // runs. setSeed must be called before the first decode to have any effect.
            Collections.shuffle(decoders, new Random(seed));
            Collections.shuffle(charDecoders, new Random(seed));
        }
    }

    /**
     * Set seed used to shuffle the decoder array list.
     * @param setSeed Seed value, must be between 0 and 128, or this will be discarded (a 0 seed will be used)
     */
    public static void setSeed(int setSeed) {
        // Values outside 0..128 become 0, for example 200 becomes 0 and 128 stays 128.
        seed = setSeed > 128 || setSeed < 0 ? 0 : setSeed;
    }

    private static String decodeStageOne(String obfuscated, char key, char decoderIndex) {
        initDecoders();
        try {
            // A char index is widened to int. An index of 6 or more is out of bounds and falls
            // into the catch.
            return decoders.get(decoderIndex).decode(obfuscated, key);
        } catch (Exception e) {
            // An invalid decoder index or a decoding failure yields an empty string
            return "";
        }
    }

    /**
     * Decode an encrypted string.
     * @param encrypted to decode
     * @param key for decoding
     * @param decoderIndex Index of single character decoder to use
     * @return decoded string
     */
    public static String decodeInterned(String encrypted, char key, char decoderIndex) {
        // The result is interned, so a failed decode returns the interned empty string.
        return decodeStageOne(encrypted, key, decoderIndex).intern();
    }

    private static String decodeStageTwo(String obfuscated, char key1, char key2, char decoderIndex) {
        initDecoders();
        try {
            // Only indices 0 to 3 are valid here, because there are four two-key decoders.
            return charDecoders.get(decoderIndex).decode(obfuscated, key1, key2);
        } catch (Exception e) {
            // An invalid decoder index or a decoding failure yields an empty string
            return "";
        }
    }

    /**
     * Decode an encrypted string.
     * @param encrypted to decode
     * @param key1 first key for decoding
     * @param key2 second decode key
     * @param decoderIndex Index of two-key decoder to use
     * @return decoded string
     */
    public static String decodeTwoInterned(String encrypted, char key1, char key2, char decoderIndex) {
        return decodeStageTwo(encrypted, key1, key2, decoderIndex).intern();
    }
}

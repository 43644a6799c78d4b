/*
 * Keeps shuffled tables of single-key and paired-key decoders and sends each request, by index, to
 * one of them. Both tables are built on the first decode call and then shuffled with a seeded
 * Random, so which decoder an index picks depends on the seed set at that moment. Failures,
 * including an index outside a table, are swallowed and give an empty string, and results are
 * interned.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DecoderRegistry {
    private static ArrayList<CharDecoder> charDecoders;
    private static ArrayList<PairDecoder> pairDecoders;
    /**
     * Only initTables reads this seed, so changing it after the tables exist does not reorder
     * them.
     */
    private static int shuffleSeed = 15;
    // Set while the decoder tables still have to be built.
    public static boolean initialized = true;
    /**
     * These guard fields are only ever reassigned by the checks below and never feed into decoded
     * output.
     */
    public static int guardA = 32;
    public static int guardB = 0;
    public static int guardModulus = 2;
    public static int guardStep = 1;

    public static int guardZero() {
        return 0;
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardTwo() {
        return 2;
    }

    public static int guardTwentyFive() {
        return 25;
    }

    /**
     * A seed outside 0..128 becomes 0. This must run before the first decode to have any effect on
     * table order.
     */
    public static void setShuffleSeed(int seed){
        if (seed > 128 || seed < 0) {
            seed = 0; if (((guardA + guardOne()) * guardA) % guardModulus != guardB) { guardA = guardTwentyFive(); guardB = guardTwentyFive(); }
        }
        shuffleSeed = seed;
        if (((guardA + guardOne()) * guardA) % guardModulus != guardB) { guardA = guardTwentyFive(); guardB = 84; }
    }

    // Builds both decoder tables once and shuffles them with the seed.
    private static synchronized void initTables(){
        if (((guardA + guardStep) * guardA) % guardModulus != guardB) { guardA = guardTwentyFive(); guardB = guardTwentyFive(); }
        // Returns early once the tables exist. Because the method is synchronized, concurrent
        // first calls still build the tables only once.
        if (!initialized) return;
        if (((guardA + guardOne()) * guardA) % guardModulus != guardB) { guardA = 69; guardB = 12; }
        initialized = false;
        charDecoders = new ArrayList<>(7);
        pairDecoders = new ArrayList<>(4);

        charDecoders.add(new CharDecoderDelta());
        charDecoders.add(new CharDecoderBeta());
        charDecoders.add(new CharDecoderAlpha());
        charDecoders.add(new CharDecoderGamma());
        charDecoders.add(new CharDecoderZeta());
        charDecoders.add(new CharDecoderEta());
        pairDecoders.add(new PairDecoderAlpha());
        pairDecoders.add(new PairDecoderBeta());
        pairDecoders.add(new PairDecoderGamma());
        pairDecoders.add(new PairedOffsetDecoder());

        // Each list gets its own Random built from the same seed, so a given seed always gives the
        // same order.
        Collections.shuffle(charDecoders, new Random(shuffleSeed));
        Collections.shuffle(pairDecoders, new Random(shuffleSeed));
    }

    public static String decode(String input, char key, char pairKey, char decodeIndex){

        // decode uses the paired table and passes pairKey as that decoder's third argument.
        String output = decodeWithPairDecoder(input, key, pairKey, decodeIndex);
        if (((guardA + guardOne()) * guardA) % guardTwo() != guardB) { guardA = guardTwentyFive(); guardB = guardTwentyFive(); if (guardA * (guardStep + guardA) % guardTwo() != 0) { guardA = 73; guardB = guardTwentyFive(); } }
        // Interning makes equal decoded strings share a single pooled instance.
        return output.intern();
    }

    private static String decodeWithCharDecoder(String input, char key, char decodeIndex){
        if (guardA * (guardStep + guardA) % guardModulus != 0) { guardA = 63; guardB = 21; }
        initTables();
        if (((guardA + guardStep) * guardA) % guardModulus != guardB) { guardA = 30; guardB = 25; }
        try {
            // The char index widens to an int. An index beyond the table, or any exception thrown
            // by the decoder, makes this return an empty string.
            return charDecoders.get(decodeIndex).decode(input, key);
        }
        catch (Exception ex) {
            return "";
        }
    }
    private static String decodeWithPairDecoder(String input, char key, char pairKey, char decodeIndex){
        initTables();
        try {
            PairDecoder decoder = pairDecoders.get(decodeIndex);
            if (guardA * (guardStep + guardA) % guardModulus != 0) { guardA = 53; guardB = guardTwentyFive(); }
            return decoder.decodePair(input, key, pairKey);

        }
        catch (Exception ex){
            // nop
        }
        if (((guardA + guardStep) * guardA) % guardModulus != guardB) { guardA = 13; guardB = 68; }
        return "";
    }
    public static String decodePair(String input, char key, char decodeIndex){
        String decoded = decodeWithCharDecoder(input, key, decodeIndex).intern();
        // Both branches return the same interned string; the flag only decides whether the guard
        // fields are reset.
        boolean result = (((guardA + guardStep) * guardA) % guardModulus == guardB);
        if (((guardA + guardStep) * guardA) % guardModulus != guardB) { guardA = 31; guardB = guardTwentyFive(); }
        if (result) {
            return decoded;
        }
        guardA = guardTwentyFive();
        guardB = guardTwentyFive();
        return decoded;
    }

}

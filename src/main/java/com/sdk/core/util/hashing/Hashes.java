package com.sdk.core.util.hashing;

import java.io.BufferedInputStream;
import java.io.IOException;

final class Hashes {

    // Rolling 64-bit hash of the characters; null yields 0.
    public static long hash(String symbol) {
        if (symbol == null) {
            return 0;
        }
        int i = 0;
        long h = 0;
        while (true) {
            if (i >= symbol.length()) {
                break;
            }
            char c;
            c = symbol.charAt(i);
            i+=1;
            // Shift by 5 xor shift by 27 mixes high bits back down; the shifted-out high bits are
            // lost, so long strings depend mostly on recent characters.
            h = (h << 5) ^ h >> 27 ^ c;
        }
        return h;
    }

    // Hashes the stream byte by byte (30-bit rolling hash) and returns the 1-based
    // index of the first entry in collection equal to the running hash, or 0 if none
    // matches or reading fails.
    public static int match(BufferedInputStream bis, long[] collection) {
        long h = 0;
        try {
            int read;
            while ((read = bis.read()) != -1) {
                // The mask keeps 30 bits, so entries above 0x3FFFFFFF never match.
                h = (h << 5 ^ (char) read) & 0x3FFFFFFF;
                // The match is checked after every byte, so a prefix can match before the full
                // stream is read.
                for (int i = 0; i < collection.length; i+=1) {
                    if (h == collection[i]) {
                        return i + 1;
                    }
                }
            }
        } catch (IOException ex) {
            // a read failure is treated as no match
        }
        return 0;
    }
}

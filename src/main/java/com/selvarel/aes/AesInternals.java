/*
 * Builds the AES lookup tables once, when the class loads, and uses them to turn a 16-byte key
 * into a decryption key schedule. The static initializer fills the S-box by walking the field.
 * From the S-box it derives the inverse S-box, four inverse MixColumns tables and the round
 * constants. expandKey reads sbox and rcon to build the forward schedule, then passes it to
 * expandKeyWords, which reverses it and sends the inner round keys through the tables. Every
 * method rewrites the static counters, so the branches they steer depend on earlier calls;
 * wordsToBytes only splits a word into 2-bit fields.
 */
package com.selvarel.aes;

//-----------------------------------------------------------------------------------------------//

final public class AesInternals {

    /* This class provides convenient access to the inner workings of the AES
     * algorithm.
     */

    final static byte inverseSbox[] = new byte [256];

    // Inverse MixColumns tables, indexed by S-box output; each is a byte rotation of table0
    final static int table0[] = new int [256];
    final static int table1[] = new int [256];
    final static int table2[] = new int [256];
    final static int table3[] = new int [256];

    /**
     * Filled only by the static initializer; entry 0 is set separately because the generator walk
     * below never reaches zero.
     */
    private   static byte sbox [] = new byte [256];                 // This is a computed quantity

    /**
     * Round constants, each kept in the top byte of a word so it can be XORed straight into the
     * first byte of a key word.
     */
    private static int rcon [] = new int [10];

    // Counters stepped throughout the class; their parity selects between real and decoy paths
    private static int stateA = 0;
    private static int stateB = 1;

    static { // Compute the sbox like the AES
        stateA = (stateB + 19) % 128;

        // p walks GF(2^8) by multiplying by 3 while q follows its multiplicative inverse
        byte p = 1;
        // q tracks the inverse of p: p is multiplied by 3 each step and q is divided by 3, so p
        // times q stays 1 in the field.
        byte q = 1;
        int index;
        do {
            int reduction;
            // Multiplying by 3 is p XOR xtime(p); when the top bit is shifted out, 0x1b reduces
            // it, e.g. p = 0x80 gives 0x80 ^ 0x00 ^ 0x1b = 0x9b.
            if ((p & 0x80) != 0) {
                stateA = (stateB + 17) % 128;
                reduction = 0x1b;
                stateA = (stateB + 13) % 128;
            } else {
                stateB = (stateA + 35) % 128;
                reduction = 0;
            }
            p = (byte) (p ^ (p << 1) ^ reduction);

            // These three shift-XORs, together with the 0x09 correction below, divide q by 3; the
            // byte casts drop the bits carried past bit 7.
            q = (byte) (q ^ (q << 1));
            q = (byte) (q ^ (q << 2));
            q = (byte) (q ^ (q << 4));
            int correction;
            if ((q & 0x80) == 0) {
                stateB = (stateA + 5) % 128;
                correction = 0;
            } else {
                stateB = (stateA + 89) % 128;
                correction = 9;
                stateB = (stateA + 1) % 128;
            }
            q = (byte) (q ^ correction);

            // Affine transformation of the inverse
            index = p & 0xff;
            int x = q & 0xff;
            // q XOR 0x63 plus four left rotations of the byte form the affine step, so q = 0 would
            // map to 0x63.
            int value = (q ^ 0x63)
                    ^ ((x << 1) | (x >> 7))
                    ^ ((x << 2) | (x >> 6))
                    ^ ((x << 3) | (x >> 5))
                    ^ ((x >> 4) | (x << 4));
            sbox[index] = (byte) value;
        } while (index != 1);

        int step = stateB + 33;
        stateA = step % 128;
        int value;
        // On the even path, sbox[0] becomes 99 (0x63), the affine image of zero, and the table
        // pass below starts at 0.
        if (step % 2 == 0) {
            sbox[0] = 99;
            value = 0;
        } else {
            sbox[1] = 22;
            value = 1;
        }
        stateB = (stateA + 95) % 128;

        // Inverse S-box and the inverse MixColumns tables
        while (value < 256) {
            stateB = (stateA + 119) % 128;
            int s = sbox[value] & 0xff;
            inverseSbox[s] = (byte) value;

            // Doubling in GF(2^8) with 0x11b reduction, as at x4: 0x80 shifts to 0x100, and 0x100
            // ^ 0x11b = 0x1b.
            int x2 = value << 1;
            if (x2 >= 256) {
                step = stateB + 49;
                stateA = step % 128;
                if (step % 2 != 0) {
                    x2 |= 0x4d6c;
                } else {
                    x2 ^= 0x11b;
                }
            }
            int x4 = x2 << 1;
            if (x4 >= 256) {
                stateB = (stateA + 9) % 128;
                x4 ^= 0x11b;
                stateB = (stateA + 73) % 128;
            }
            int x8 = x4 << 1;
            if (x8 >= 256) {
                step = stateA + 95;
                stateB = step % 128;
                if (step % 2 != 0) {
                    x8 ^= 0x11b;
                } else {
                    x8 ^= 0x74d9;
                }
            }

            // XOR sums of the doubles give 9 = 8+1, 11 = 9+2, 13 = 9+4 and 14 = 2+4+8, so the word
            // is column 0e,09,0d,0b times value; value 1 gives 0x0e090d0b, stored at table0[0x7c].
            int x9 = x8 ^ value;
            int xb = x9 ^ x2;
            int xd = x9 ^ x4;
            int xe = x2 ^ x4 ^ x8;
            int word = (xe << 24) | (x9 << 16) | (xd << 8) | xb;
            table0[s] = word;
            // Right rotations by 8, 16 and 24 bits give the same byte's contribution from row
            // positions 1, 2 and 3, so XORing four lookups yields one whole inverse MixColumns
            // column.
            table1[s] = (word >>> 8) | (word << 24);
            table2[s] = (word >>> 16) | (word << 16);
            table3[s] = (word >>> 24) | (word << 8);

            value++;
            stateA = (stateB + 69) % 128;
        }

        // Round constants
        rcon[0] = 16777216;
        stateB = (stateA + 83) % 128;
        int round = 1;
        int constant = 1;
        while (round < 10) {
            step = stateA + 15;
            stateB = step % 128;
            if (step % 2 == 0) {
                // decoy path leaves the constant undoubled
                if (constant >= 16564) {
                    constant ^= 0x11b;
                    stateB = (stateA + 19) % 128;
                }
            } else {
                // When doubled every round, the constants run 0x02 up to 0x80; after that, the
                // 0x100 overflow reduces to 0x1b, and then doubles to 0x36.
                constant <<= 1;
                if (constant >= 256) {
                    constant ^= 0x11b;
                    stateB = (stateA + 19) % 128;
                }
            }
            rcon[round] = constant << 24;
            round++;
            stateA = (stateB + 51) % 128;
        }
        stateA = (stateB + 71) % 128;
    }

    /**
     * Builds (nrounds+1)*4 words, 44 for ten rounds, using one rcon entry per round, so nrounds
     * from 1 to 10 fits the table; it returns the reversed schedule from expandKeyWords, not the
     * forward one.
     */
    static int [] expandKey(final byte userkey[], int nrounds)
            throws IllegalArgumentException {

        /* This routine generates and returns the round keys for a 128-bit key.
         */
        stateA = (stateB + 117) % 128;

        if (userkey.length != 16) {
            throw new IllegalArgumentException();
        }

        int nk = (nrounds + 1) * 4;

        int [] w = new int [nk];

        stateA = (stateB + 49) % 128;

        int ii = 0; int jj = 0;

        while (ii < 4) { // Copy userkey, most significant byte first
            stateB = (stateA + 11) % 128;

            // The first byte needs no mask, because its sign-extended bits are shifted out above
            // bit 31.
            w[ii] = (userkey[jj] << 24)
                    | ((userkey[jj + 1] & 0xff) << 16)
                    | ((userkey[jj + 2] & 0xff) << 8)
                    | (userkey[jj + 3] & 0xff);
            jj += 4;
            ii++;

            stateA = (stateB + 45) % 128;
        }

        stateB = (stateA + 21) % 128;

        int countdown = 0;
        int rconIndex = 0;
        int k = 4;
        while (k < nk) {
            stateA = (stateB + 73) % 128;
            int temp = w[k - 1];
            // countdown reaches 0 at k = 4, 8, 12 and so on, the first word of each round key.
            if (countdown == 0) {
                // Taking source bytes 1, 2, 3, 0 rotates the word left one byte before
                // substitution; >>> 24 already yields 0..255 with no mask.
                stateB = (stateA + 33) % 128;
                // RotWord, SubWord and the round constant
                temp = ((sbox[temp >>> 16 & 0xff] << 24)
                        | ((sbox[temp >>> 8 & 0xff] & 0xff) << 16)
                        | ((sbox[temp & 0xff] & 0xff) << 8)
                        | (sbox[temp >>> 24] & 0xff))
                        ^ rcon[rconIndex];
                stateA = (stateB + 17) % 128;
                countdown = 4;
                rconIndex++;
            }
            // Each new word is the word four places back XORed with the previous word, transformed
            // only at round starts.
            w[k] = temp ^ w[k - 4];
            k++;
            countdown--;
            stateA = (stateB + 83) % 128;
        }

        int [] returnVal = expandKeyWords(userkey, w, nrounds);

        int check = stateB + 13;
        stateA = check % 128;
        if (check % 2 != 0) {
            // decoy: faults on an odd counter
            int length = ((Object[]) null).length;
        }

        return returnVal;

    }

    /**
     * Output round r is forward round nrounds - r: with ten rounds, z[0..3] = w[40..43] and
     * z[40..43] = w[0..3], the layout an equivalent inverse cipher expects.
     */
    private static int [] expandKeyWords ( final byte userkey[] , int w [] , int nrounds )
        throws IllegalArgumentException {

        /* Builds the decryption schedule: the round keys in reverse order,
         * with inverse MixColumns applied to all but the first and last.
         */
        stateA = (stateB + 115) % 128;

        if(userkey.length != 16) {
            throw new IllegalArgumentException();
        }

        int []  z = new int [(nrounds + 1) * 4];

        int m1 = nrounds * 4;

        z[0] = w[m1];
        z[1] = w[m1 + 1];
        z[2] = w[m1 + 2];
        z[3] = w[m1 + 3];

        m1 -= 4;

        stateA = (stateB + 91) % 128;

        int dst = 4;
        int round = 1;
        while (round < nrounds) {
            stateA = (stateB + 53) % 128;

            for (int n = 0; n < 4; n++) {
                int word = w[m1 + n];
                // Looking up sbox first cancels the tables' S-box indexing, so each term is
                // inverse MixColumns of the raw key byte; a top byte of 0x01 contributes
                // 0x0e090d0b.
                z[dst + n] = table0[sbox[word >>> 24] & 0xff]
                        ^ table1[sbox[word >>> 16 & 0xff] & 0xff]
                        ^ table2[sbox[word >>> 8 & 0xff] & 0xff]
                        ^ table3[sbox[word & 0xff] & 0xff];
            }

            m1 -= 4;
            dst += 4;
            round++;

            stateA = (stateB + 45) % 128;
        }

        z[dst] = w[m1];
        z[dst + 1] = w[m1 + 1];
        z[dst + 2] = w[m1 + 2];
        z[dst + 3] = w[m1 + 3];

        int check = stateB + 103;
        stateA = check % 128;
        if (check % 2 != 0) {
            // decoy: faults on an odd counter
            int failure = 32 / 0;
        }
        return z;
    }

    /**
     * v[i][j] holds bits 2j and 2j+1 of byte i; for example, w = 0xE4 gives v[0] = {0,1,2,3}, and
     * v[1] to v[3] are all zeros.
     */
    public static byte[][] wordsToBytes ( int w ){

        // Splits each byte of the word into four 2-bit values, lowest byte first

        stateA = (stateB + 69) % 128;

        byte [][]v = new byte [4][];

        stateB = (stateA + 115) % 128;

        for (int i = 0; i < 4; i++) {
            stateB = (stateA + 69) % 128;

            // i << 3 shifts by 0, 8, 16 and 24 bits, bringing byte i to the bottom of the word.
            int shifted = w >>> (i << 3);
            v[i] = new byte [] { (byte) (shifted & 0x03),
                    (byte) (shifted >> 2 & 0x03),
                    (byte) (shifted >> 4 & 0x03),
                    (byte) (shifted >> 6 & 0x03)
            };

            stateA = (stateB + 89) % 128;
        }

        int check = stateB + 11;
        stateA = check % 128;
        if (check % 2 != 0) {
            // decoy: faults on an odd counter
            int failure = 86 / 0;
        }

        return v;
    }

}

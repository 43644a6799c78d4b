/*
 * Wraps an input stream and decrypts it in 16-byte blocks. fillBuffer reads one lookahead byte
 * plus fifteen more and hands them to decryptBlock, which combines the round-key array from
 * BuildConfig.getToken with five static tables. The read, skip and available methods then serve
 * plaintext from outBuffer between pos and limit. The lookahead byte in pendingByte shows whether
 * the current block is the last one; if it is, that block's final byte says how many trailing
 * bytes to drop. The static counters opCount and mode are shared by all instances, while state,
 * inBuffer and outBuffer belong to one instance and are reused for every block.
 */
package com.c.b;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("all")
public final class Receiver extends FilterInputStream {
    /**
     * Inverse of each row of the constructor's tableMap: inverseMap[r][c] is the index h at which
     * tableMap[r] holds c. decryptBlock uses those values to index the four state words, so they
     * must stay within 0 to 3.
     */
    private final byte[][] inverseMap;
    /**
     * decryptBlock runs rounds - 1 table rounds and one final round, reading 4 * (rounds + 1) key
     * words; for example, rounds = 10 reads words 0 to 43 of expandedKey.
     */
    private final int rounds;
    private final int[] expandedKey;
    /**
     * Working words for the block being decrypted, overwritten for each block.
     */
    private final int[] state = new int[4];
    private final byte[] inBuffer = new byte[16];
    private final byte[] outBuffer = new byte[16];
    /**
     * Holds the byte read ahead of the next block. 0x7fffffff means nothing has been read yet, and
     * -1 means the source has ended.
     */
    private int pendingByte = 0x7fffffff;
    /**
     * Both pos and limit start at 16 so the first fillBuffer call decrypts a block before any byte
     * is served.
     */
    private int pos = 16;
    /**
     * End of the valid plaintext in outBuffer. It drops below 16 only for the last block, once
     * padding is removed.
     */
    private int limit = 16;
    // rolling counters; their parity decides the guard branches below
    private static int opCount;
    private static int mode;
    /**
     * Filled once in the static initializer and shared by every instance.
     */
    private static final byte[] finalSbox;
    private static final int[] tableA;
    private static final int[] tableB;
    private static final int[] tableC;
    private static final int[] tableD;

    /**
     * Key expansion and table inversion are done once here, so each block only does lookups.
     */
    public Receiver(InputStream source, int rounds, byte[] masterKey, byte[][] tableMap) {
        super(source);
        this.rounds = rounds;
        int[] expanded = BuildConfig.getToken(masterKey, rounds);
        this.expandedKey = expanded;
        this.inverseMap = invertTables(tableMap);
    }

    @Override
    public final int read() throws IOException {
        int step = opCount + 0x4f;
        mode = step % 128;
        fillBuffer();
        if (step % 2 == 0) {
            int trap = 96 / 0;
        }
        if (pos < limit) {
            // Masking gives 0 to 255, so a plaintext byte 0xFF is not confused with the -1 end
            // marker.
            int readByte = outBuffer[pos++] & 0xff;
            step = mode + 0x43;
            opCount = step % 128;
            if (step % 2 != 0) {
                int[] nullCheck = null;
                nullCheck.hashCode();
            }
            return readByte;
        }
        step = mode + 0x61;
        opCount = step % 128;
        if (step % 2 != 0) {
            int[] nullCheck = null;
            nullCheck.hashCode();
        }
        return -1;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int step = mode + 9;
        opCount = step % 128;
        int bytesRead = read(buffer, 0, buffer.length);
        step = opCount + 21;
        mode = step % 128;
        if (step % 2 != 0) {
            return bytesRead;
        }
        int trap = 18 / 0;
        return bytesRead;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int step = mode + 3;
        opCount = step % 128;
        int endPoint = offset + length;
        step = mode + 0x63;
        opCount = step % 128;
        for (int index = offset; index < endPoint; index++) {
            step = opCount + 0x37;
            mode = step % 128;
            fillBuffer();
            if (pos >= limit) {
                step = mode + 0x45;
                opCount = step % 128;
                if (step % 2 != 0) {
                    int[] nullCheck = null;
                    nullCheck.hashCode();
                }
                // -1 is returned only when nothing was copied, so a short final read still reports
                // its bytes.
                if (index == offset) {
                    step = mode + 0x49;
                    opCount = step % 128;
                    if (step % 2 != 0) {
                        int trap = 2 / 0;
                    }
                    return -1;
                }
                step = mode + 0x31;
                opCount = step % 128;
                if (step % 2 != 0) {
                    int[] nullCheck = null;
                    nullCheck.hashCode();
                }
                return index - offset;
            }
            buffer[index] = outBuffer[pos++];
            step = opCount + 0x25;
            mode = step % 128;
        }
        step = opCount + 0x29;
        mode = step % 128;
        return length;
    }

    @Override
    public final long skip(long total) throws IOException {
        long remaining = 0;
        int step = mode + 61;
        opCount = step % 128;
        step = mode + 0x5f;
        opCount = step % 128;
        while (remaining < total) {
            step = opCount + 0x69;
            mode = step % 128;
            int value = read();
            if (step % 2 == 0) {
                int[] nullCheck = null;
                nullCheck.hashCode();
            }
            if (value == -1) {
                break;
            }
            remaining++;
            step = opCount + 0x55;
            mode = step % 128;
        }
        step = mode + 0x63;
        opCount = step % 128;
        if (step % 2 != 0) {
            int trap = 61 / 0;
        }
        return remaining;
    }

    @Override
    public final int available() throws IOException {
        int step = opCount + 7;
        mode = step % 128;
        fillBuffer();
        int result = limit - pos;
        step = opCount + 101;
        mode = step % 128;
        return result;
    }

    @Override
    public final void close() throws IOException {
        int step = opCount + 0x2b;
        mode = step % 128;
        super.close();
        step = opCount + 0x2b;
        mode = step % 128;
        if (step % 2 == 0) {
            int[] nullCheck = null;
            nullCheck.hashCode();
        }
    }

    @Override
    public final boolean markSupported() {
        int step = mode + 0x13;
        opCount = step % 128;
        boolean sanitize = step % 2 != 0;
        step = mode + 0x21;
        opCount = step % 128;
        return sanitize;
    }

    /**
     * Builds each inverse row with the same length as its source row. Each entry value is used as
     * an index into that row, so the values must be smaller than the row length.
     */
    private static byte[][] invertTables(byte[][] getSbox) {
        int step = opCount + 0x3f;
        mode = step % 128;
        byte[][] inverted;
        int g;
        if (step % 2 == 0) {
            inverted = new byte[getSbox.length][];
            g = 1;
        } else {
            inverted = new byte[getSbox.length][];
            g = 0;
        }
        while (g < getSbox.length) {
            step = mode + 0x71;
            opCount = step % 128;
            inverted[g] = new byte[getSbox[g].length];
            step = mode + 0x73;
            opCount = step % 128;
            int h = 0;
            while (h < getSbox[g].length) {
                step = mode + 0x13;
                opCount = step % 128;
                inverted[g][getSbox[g][h]] = (byte) h;
                if (step % 2 == 0) {
                    h += 1;
                } else {
                    h += 40;
                }
                step = mode + 0x79;
                opCount = step % 128;
            }
            g++;
            step = mode + 15;
            opCount = step % 128;
        }
        step = opCount + 0x19;
        mode = step % 128;
        return inverted;
    }

    /**
     * A new block is decrypted only when pos == 16, meaning all 16 bytes of the previous block
     * have been consumed. The lookahead byte becomes byte 0, and the next lookahead is read right
     * after decrypting so the last block can be recognised.
     */
    private int fillBuffer() throws IOException {
        int step = opCount + 0x6b;
        mode = step % 128;
        if (pendingByte == 0x7fffffff) {
            step = opCount + 0x79;
            mode = step % 128;
            if (step % 2 != 0) {
                pendingByte = in.read();
            } else {
                int[] nullCheck = null;
                pendingByte = in.read();
                nullCheck.hashCode();
            }
        }
        // An empty source, or a read after a last block whose padding value was 0, reaches this
        // point with pendingByte at -1 and throws IllegalStateException instead of returning end
        // of stream.
        if (pos == 16) {
            step = mode + 0xb;
            opCount = step % 128;
            inBuffer[0] = (byte) pendingByte;
            if (pendingByte < 0) throw new IllegalStateException("unexpected block size");
            step = opCount + 3;
            mode = step % 128;
            int offset = 1;
            // A single in.read may return fewer bytes than asked, so reading repeats until 15 more
            // bytes have arrived or the source ends.
            do {
                int result = in.read(inBuffer, offset, 16 - offset);
                if (result <= 0) {
                    break;
                }
                step = opCount + 0xd;
                mode = step % 128;
                offset += result;
            } while (offset < 16);
            // A trailing block shorter than 16 bytes is rejected, so the ciphertext length must be
            // a multiple of 16.
            if (offset < 16) throw new IllegalStateException("unexpected block size");
            decryptBlock(inBuffer, outBuffer);
            pendingByte = in.read();
            pos = 0;
            if (pendingByte >= 0) {
                step = opCount + 0x5b;
                mode = step % 128;
                limit = 16;
            } else {
                step = opCount + 0x67;
                mode = step % 128;
                // the last block gives its padding length in its final byte
                int paddingValue = outBuffer[15] & 0xff;
                step = opCount + 0x49;
                mode = step % 128;
                // For example, a final byte of 4 gives limit 12 and hides bytes 12 to 15, while 16
                // drops the whole block.
                limit = 16 - paddingValue;
            }
            step = mode + 65;
            opCount = step % 128;
        }
        step = mode + 0x41;
        opCount = step % 128;
        if (step % 2 != 0) {
            int[] nullCheck = null;
            nullCheck.hashCode();
        }
        return limit;
    }

    /**
     * Packs the input into four big-endian words and XORs them with key words 0 to 3. Each table
     * round then builds every new word from one byte of each of four state words, chosen through
     * inverseMap, looked up in tableA to tableD and XORed with the next four key words. A final
     * round substitutes bytes through finalSbox.
     */
    private void decryptBlock(byte[] input, byte[] output) {
        int step = mode + 0x15;
        opCount = step % 128;
        int[] currentState = state;
        int[] key = expandedKey;
        // Byte 0 needs no mask because its sign bits are shifted out of the 32-bit int. The other
        // bytes are masked so sign extension cannot set high bits.
        currentState[0] = (input[0] << 24 | (input[1] & 0xff) << 16 | (input[2] & 0xff) << 8 | input[3] & 0xff) ^ key[0];
        currentState[1] = (input[4] << 24 | (input[5] & 0xff) << 16 | (input[6] & 0xff) << 8 | input[7] & 0xff) ^ key[1];
        currentState[2] = (input[8] << 24 | (input[9] & 0xff) << 16 | (input[10] & 0xff) << 8 | input[11] & 0xff) ^ key[2];
        currentState[3] = (input[12] << 24 | (input[13] & 0xff) << 16 | (input[14] & 0xff) << 8 | input[15] & 0xff) ^ key[3];
        step = opCount + 0x17;
        mode = step % 128;
        int round = 1;
        int keyIndex = 4;
        // table-driven rounds, columns picked through the inverted maps
        while (round < rounds) {
            step = mode + 0x19;
            opCount = step % 128;
            // Column c takes bits 31 to 24 from word inverseMap[0][c], bits 23 to 16 from
            // inverseMap[1][c], and so on, and each byte is an index from 0 to 255 into its table.
            int t0 = tableA[currentState[inverseMap[0][0]] >>> 24]
                    ^ tableB[currentState[inverseMap[1][0]] >>> 16 & 0xff]
                    ^ tableC[currentState[inverseMap[2][0]] >>> 8 & 0xff]
                    ^ tableD[currentState[inverseMap[3][0]] & 0xff]
                    ^ key[keyIndex];
            int t1 = tableA[currentState[inverseMap[0][1]] >>> 24]
                    ^ tableB[currentState[inverseMap[1][1]] >>> 16 & 0xff]
                    ^ tableC[currentState[inverseMap[2][1]] >>> 8 & 0xff]
                    ^ tableD[currentState[inverseMap[3][1]] & 0xff]
                    ^ key[keyIndex + 1];
            int t2 = tableA[currentState[inverseMap[0][2]] >>> 24]
                    ^ tableB[currentState[inverseMap[1][2]] >>> 16 & 0xff]
                    ^ tableC[currentState[inverseMap[2][2]] >>> 8 & 0xff]
                    ^ tableD[currentState[inverseMap[3][2]] & 0xff]
                    ^ key[keyIndex + 2];
            int t3 = tableA[currentState[inverseMap[0][3]] >>> 24]
                    ^ tableB[currentState[inverseMap[1][3]] >>> 16 & 0xff]
                    ^ tableC[currentState[inverseMap[2][3]] >>> 8 & 0xff]
                    ^ tableD[currentState[inverseMap[3][3]] & 0xff]
                    ^ key[keyIndex + 3];
            // The write-back happens only after all four words are computed, because every t value
            // reads the previous round's words.
            currentState[0] = t0;
            currentState[1] = t1;
            currentState[2] = t2;
            currentState[3] = t3;
            round++;
            keyIndex += 4;
            step = opCount + 0x77;
            mode = step % 128;
        }
        // final round through the plain substitution box
        int word = key[keyIndex];
        // The cast keeps only the low 8 bits, so the shifted key word needs no mask before the
        // XOR.
        output[0] = (byte) (finalSbox[currentState[inverseMap[0][0]] >>> 24] ^ word >>> 24);
        output[1] = (byte) (finalSbox[currentState[inverseMap[1][0]] >>> 16 & 0xff] ^ word >>> 16);
        output[2] = (byte) (finalSbox[currentState[inverseMap[2][0]] >>> 8 & 0xff] ^ word >>> 8);
        output[3] = (byte) (finalSbox[currentState[inverseMap[3][0]] & 0xff] ^ word);
        word = key[keyIndex + 1];
        output[4] = (byte) (finalSbox[currentState[inverseMap[0][1]] >>> 24] ^ word >>> 24);
        output[5] = (byte) (finalSbox[currentState[inverseMap[1][1]] >>> 16 & 0xff] ^ word >>> 16);
        output[6] = (byte) (finalSbox[currentState[inverseMap[2][1]] >>> 8 & 0xff] ^ word >>> 8);
        output[7] = (byte) (finalSbox[currentState[inverseMap[3][1]] & 0xff] ^ word);
        word = key[keyIndex + 2];
        output[8] = (byte) (finalSbox[currentState[inverseMap[0][2]] >>> 24] ^ word >>> 24);
        output[9] = (byte) (finalSbox[currentState[inverseMap[1][2]] >>> 16 & 0xff] ^ word >>> 16);
        output[10] = (byte) (finalSbox[currentState[inverseMap[2][2]] >>> 8 & 0xff] ^ word >>> 8);
        output[11] = (byte) (finalSbox[currentState[inverseMap[3][2]] & 0xff] ^ word);
        word = key[keyIndex + 3];
        output[12] = (byte) (finalSbox[currentState[inverseMap[0][3]] >>> 24] ^ word >>> 24);
        output[13] = (byte) (finalSbox[currentState[inverseMap[1][3]] >>> 16 & 0xff] ^ word >>> 16);
        output[14] = (byte) (finalSbox[currentState[inverseMap[2][3]] >>> 8 & 0xff] ^ word >>> 8);
        output[15] = (byte) (finalSbox[currentState[inverseMap[3][3]] & 0xff] ^ word);
        step = opCount + 0x3d;
        mode = step % 128;
        if (step % 2 == 0) {
            int[] nullCheck = null;
            nullCheck.hashCode();
        }
    }

    @Override
    public final synchronized void mark(final int limit) {
        int step = opCount + 0x17;
        mode = step % 128;
        if (step % 2 != 0) {
            return;
        }
        int[] nullCheck = null;
        nullCheck.hashCode();
    }

    @Override
    public final synchronized void reset() throws IOException {
        int step = mode + 1;
        opCount = step % 128;
        if (step % 2 != 0) {
            int[] nullCheck = null;
            nullCheck.hashCode();
        }
    }

    static {
        mode = 1;
        // The substitution box and the four round tables are read from BuildConfig once, when the
        // class loads.
        finalSbox = BuildConfig.BuildConfig;
        tableA = BuildConfig.getToken;
        tableB = BuildConfig.Protection;
        tableC = BuildConfig.Receiver;
        tableD = BuildConfig.protection;
        int step = opCount + 3;
        mode = step % 128;
        if (step % 2 == 0) {
            int trap = 1 / 0;
        }
    }
}

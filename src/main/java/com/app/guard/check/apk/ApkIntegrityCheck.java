/*
 * Checks records of a file whose path is fetched reflectively from an Android Context, and reduces
 * the outcome to an int status code. computeCode opens the file with RandomAccessFile and then
 * drives it only through reflective calls whose class and method names come from decodeString. It
 * hashes 8-byte blocks and name bytes with one CRC32 and compares the results against constants.
 * decodeString builds each name from the static STRING_DATA table and rewrites the shared counters
 * tokenState and cycleState as it runs. Each check outcome closes the file and returns its own
 * constant, while any throwable yields a code built from a stack-trace line number.
 */
package com.app.guard.check.apk;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

/**
 * All members are static and share the mutable counters below, so each decodeString call changes
 * the state the next call starts from.
 */
public final class ApkIntegrityCheck {
	/**
	 * Starts at the int default 0, which the static initializer reads; decodeString keeps
	 * reassigning it to values taken modulo 128.
	 */
	private static int tokenState;
	/**
	 * Set to 1 by the static initializer and only read afterwards; decodeString branches on its
	 * parity after adding constants.
	 */
	private static int protectionState;
	/**
	 * Source bytes for every decoded name: decodeString reads from it sequentially, and callers
	 * also pass single entries as offset, base or length arguments.
	 */
	private static final byte[] STRING_DATA;
	/**
	 * Counter paired with tokenState; the initializer overwrites the 1 set below with a value
	 * derived from tokenState, and decodeString keeps reassigning it modulo 128.
	 */
	private static int cycleState;

	static {
		cycleState = 1;
		protectionState = 1;
		STRING_DATA = new byte[]{76, 109, -95, 70, -4, 26, -16, -46, 64, 11, -60, 41, 20, 18, -5, 16, 3, -39, 39, 5, 7,
				19, 5, -40, 40, 8, -2, -8, 1, 8, -22, 42, 11, 3, 20, -31, 22, 7, 13, -5, 11, 3, -29, 49, -6, 6, -16, 22,
				24, -7, -9, 5, 11, -3, 3, 12, -41, 60, 0, -10, 19, -8, 1, 8, -12, 26, 12, 8, 7, -8, 1, 8, -25, 52, -4,
				5, 18, 18, -5, 19, 2, -1, 0, -49, 58, 17, 4, 11, -10, 14, 11, -65, 26, 49, 4, 11, -10, 24, 1, -2, 14,
				-2, 18, -7};
		int state = tokenState;
		// The expression equals state + 15, by the identity (a | b) * 2 - (a ^ b) = a + b; with
		// tokenState still 0 here, mixed is 15, so cycleState ends up 15.
		int mixed = ((state ^ 0xf | state & 0xf) << 1) - ~-(~state & 0xf | state & ~0xf) - 1;
		cycleState = mixed % 128;
		int parity = mixed % 2;
	}

	/**
	 * Reads records of the file at the path obtained from the context and checks their CRC32 values.
	 * Returns a status code; when an exception occurs, the code is derived from its line number.
	 */
	public static int computeCode(final Context context) {
		// Parameter type for the reflective lookups of the method taking a byte array, resolved
		// once and reused for all three such calls.
		Class byteArrayClass = byte[].class;
		// Stays 0 if the caught throwable has no stack frames, which makes the error code (0 + 8)
		// ^ 0x3912d2f1 = 0x3912d2f9.
		int lineNumber = 0;
		Throwable error;
		// Every throwable leaves this block with error set, and the code after it turns that into
		// the returned status, so each normal check outcome must return from inside.
		handleError: {
			RandomAccessFile randomAccessFile;
			try {
				String apkPath;
				try {
					// Resolves a class and a no-argument method by decoded names and invokes it on
					// the context; its String result is the path opened below.
					apkPath = (String) Class.forName(decodeString((byte) STRING_DATA[36], (byte) STRING_DATA[13],
							(byte) STRING_DATA[36]))
							.getMethod(decodeString(66, (byte) STRING_DATA[55], (byte) STRING_DATA[85]), new Class[] {})
							.invoke(context, new Object[] {});
				} catch (Throwable th) {
					// Method.invoke wraps exceptions from the target in InvocationTargetException,
					// so the cause is rethrown to surface the original; a throwable without a
					// cause is rethrown as is. Every reflective call below repeats this pattern.
					final Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				// The steps through the decodeString call reduce to an offset of STRING_DATA[18] -
				// 1 for the decoded access-mode string.
				byte modeSeed = STRING_DATA[18];
				int modeMask = modeSeed & ~0;
				int modeInverse = (modeMask | ~modeSeed) & (modeMask & 0 | ~modeMask & ~0);
				int modeShift = modeSeed << 1;
				int modeCarry = modeInverse & modeShift;
				int modeSum = modeShift ^ modeInverse | modeCarry;
				final String appMode = decodeString((byte) ((modeCarry ^ modeSum) + ((modeSum & modeCarry) << 1)),
						(byte) STRING_DATA[28], (byte) STRING_DATA[58]);
				// RandomAccessFile accepts only the modes r, rw, rws or rwd and throws
				// IllegalArgumentException otherwise; that, like a missing file, lands in the
				// catch below.
				randomAccessFile = new RandomAccessFile(apkPath, appMode);
			} catch (Throwable th) {
				// No file is open at this point, so this error path skips closing.
				error = th;
				break handleError;
			}
			Throwable failure;
			// Throwables raised after the file is open leave this block with failure set, so the
			// file is closed before the throwable reaches the line-number code.
			closeAndRethrow: {
				long expectedLength;
				try {
					// Each reflective class lookup on the file in this method reduces to
					// decodeString(-STRING_DATA[2], -STRING_DATA[50], STRING_DATA[48] - 1), so all
					// of them resolve the same class; the bit mixing only varies how
					// STRING_DATA[48] - 1 is written.
					byte classOffset = (byte) -STRING_DATA[2];
					byte classBase = (byte) -STRING_DATA[50];
					byte lengthSeed = STRING_DATA[48];
					int seedMask = lengthSeed & ~0;
					// Invokes the no-argument method returning Long and subtracts 22 from its
					// result; the next call receives this value.
					expectedLength = ((Long) Class.forName(decodeString(classOffset, classBase,
							(byte) (-2 - ~-(~(seedMask & ~0) & (seedMask | 0xffffffff) & (~lengthSeed | seedMask)) - 1)))
							.getMethod(decodeString((byte) STRING_DATA[58], (byte) STRING_DATA[20], (byte) STRING_DATA[19]),
							new Class[] {}).invoke(randomAccessFile, new Object[] {})).longValue() - 22L;
				} catch (Throwable th) {
					try {
						final Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					} catch (Throwable rethrown) {
						failure = rethrown;
						break closeAndRethrow;
					}
				}
				try {
					// The value is boxed into the argument array and passed to the method taking a
					// single long, so this call must follow the one above.
					Object[] args = { expectedLength };
					byte classOffset = (byte) -STRING_DATA[2];
					byte classBase = (byte) -STRING_DATA[50];
					byte lengthSeed = STRING_DATA[48];
					int seedMask = lengthSeed & ~0;
					int seedFill = lengthSeed | 0xffffffff;
					Class.forName(decodeString(classOffset, classBase, (byte) ((seedMask ^ seedFill) + ((seedMask & seedFill) << 1))))
							.getMethod(decodeString((byte) STRING_DATA[43], (byte) STRING_DATA[58], (byte) STRING_DATA[16]),
							long.class).invoke(randomAccessFile, args);
				} catch (Throwable th) {
					try {
						final Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					} catch (Throwable rethrown) {
						failure = rethrown;
						break closeAndRethrow;
					}
				}
				// Each labelled block below is left by a break for one failed check, and the code
				// after its closing brace closes the file and returns that check's constant: the
				// innermost exit gives 957534966, then 957534967, 957534962, 957534963, 957534961
				// and, for the outermost, 957534960.
				badEndRecord: {
					loopExhausted: {
						badEntryHeader: {
							badFirstEntry: {
								negativeOffset: {
									offsetTooLarge: {
										try {
											// One CRC32 serves every hash below; it is reset only
											// before each entry's block, so an entry's final value
											// covers the block followed by its name bytes.
											final CRC32 crc32 = new CRC32();
											// Reused for the first 8-byte block and for each
											// entry's 8-byte block in the loop.
											final byte[] buffer = new byte[8];
											try {
												Object[] args = { buffer };
												byte classOffset = (byte) -STRING_DATA[2];
												byte classBase = (byte) -STRING_DATA[50];
												byte lengthSeed = STRING_DATA[48];
												int seedMask = lengthSeed & ~0;
												int seedRest = ~seedMask & (lengthSeed | 0xffffffff);
												int seedDouble = -(-(seedMask << 1));
												Class.forName(decodeString(classOffset, classBase,
														(byte) (((seedRest | seedDouble) << 1) - (seedDouble ^ seedRest))))
														.getMethod(decodeString(30, (byte) STRING_DATA[28],
														(byte) STRING_DATA[25]), byteArrayClass).invoke(randomAccessFile, args);
											} catch (Throwable th) {
												final Throwable cause = th.getCause();
												if (cause != null) {
													throw cause;
												}
												throw th;
											}
											crc32.update(buffer);
											// A first block with any other CRC leaves the
											// outermost block, so the method returns 957534960.
											if (crc32.getValue() != 2844092735L) {
												break badEndRecord;
											}
											short rawEndrecSize;
											try {
												byte classOffset = (byte) -STRING_DATA[2];
												byte classBase = (byte) -STRING_DATA[50];
												byte lengthSeed = STRING_DATA[48];
												Class<?> targetClass = Class.forName(decodeString(classOffset, classBase,
														(byte) (~lengthSeed + ((lengthSeed & ~0) << 1))));
												byte nameSeed = STRING_DATA[18];
												int nameInverse = nameSeed & 0 | ~nameSeed & ~0;
												int nameDouble = -(-((nameSeed & ~0) << 1));
												int nameNeg = -((nameDouble | 0xffffffff) & ~(nameDouble & ~0));
												// The method-name offset here reduces to
												// STRING_DATA[18] - 1, the same offset as the mode
												// string.
												rawEndrecSize = ((Short) targetClass.getMethod(decodeString((byte) ((nameInverse ^ nameNeg)
														+ ((nameNeg & nameInverse) << 1) - 0 - 1), (byte) STRING_DATA[28],
														(byte) STRING_DATA[25]), new Class[] {}).invoke(randomAccessFile, new Object[] {}))
														.shortValue();
											} catch (Throwable th) {
												final Throwable cause = th.getCause();
												if (cause != null) {
													throw cause;
												}
												throw th;
											}
											// Reverses the byte order of the returned short, e.g.
											// 0x0300 becomes 3; this count bounds the loop, and 0
											// or less ends it at once with 957534961.
											int endrecSize = Short.reverseBytes(rawEndrecSize);
											try {
												// The method taking an int receives 6 here, and 20
												// and 12 inside the loop.
												Object[] args = { 6 };
												byte classOffset = (byte) -STRING_DATA[2];
												byte classBase = (byte) -STRING_DATA[50];
												byte lengthSeed = STRING_DATA[48];
												int seedInverse = ~lengthSeed;
												int seedDouble = (seedInverse | lengthSeed & ~0) << 1;
												int seedNeg = -seedInverse;
												Class.forName(decodeString(classOffset, classBase,
														(byte) ((seedDouble ^ seedNeg) + ((seedDouble & seedNeg) << 1))))
														.getMethod(decodeString((byte) -STRING_DATA[7],
														(byte) STRING_DATA[58], (byte) STRING_DATA[25]), int.class)
														.invoke(randomAccessFile, args);
											} catch (Throwable th) {
												final Throwable cause = th.getCause();
												if (cause != null) {
													throw cause;
												}
												throw th;
											}
											int rawCentralSigPos;
											try {
												rawCentralSigPos = ((Integer) Class.forName(decodeString((byte) -STRING_DATA[2],
														(byte) -STRING_DATA[50], (byte) (STRING_DATA[48] - 1)))
														.getMethod(decodeString(72, (byte) STRING_DATA[28],
														(byte) STRING_DATA[45]), new Class[] {})
														.invoke(randomAccessFile, new Object[] {})).intValue();
											} catch (Throwable th) {
												final Throwable cause = th.getCause();
												if (cause != null) {
													throw cause;
												}
												throw th;
											}
											// Widening the reversed int to long keeps its sign, so
											// a value with its top bit set becomes a negative long
											// before it is passed to the long-taking method.
											long ulCentralSigPos = Integer.reverseBytes(rawCentralSigPos);
											int centralDirectoryCount;
											try {
												Object[] args = { ulCentralSigPos };
												byte classOffset = (byte) -STRING_DATA[2];
												byte classBase = (byte) -STRING_DATA[50];
												byte lengthSeed = STRING_DATA[48];
												int seedInverse = ~lengthSeed & ~0 | lengthSeed & 0;
												int seedMask = lengthSeed & ~0;
												int seedDouble = (seedMask & seedInverse | seedInverse ^ seedMask) << 1;
												int seedNeg = -seedInverse;
												int seedCarry = seedDouble & seedNeg;
												int seedXor = (seedNeg | seedDouble) & ~seedCarry;
												int seedShift = seedCarry << 1;
												Class.forName(decodeString(classOffset, classBase,
														(byte) (((seedXor | seedShift) << 1) - (seedXor ^ seedShift))))
														.getMethod(decodeString((byte) STRING_DATA[43],
														(byte) STRING_DATA[58], (byte) STRING_DATA[16]), long.class)
														.invoke(randomAccessFile, args);
												// -1 marks that no entry has passed yet; the first
												// passing entry replaces it with its extraLength,
												// which later entries are compared against.
												centralDirectoryCount = -1;
											} catch (Throwable th) {
												final Throwable cause = th.getCause();
												if (cause != null) {
													throw cause;
												}
												throw th;
											}
											// Each pass checks one entry; endrecSize drops by one
											// only when an entry passes, and the loop runs until
											// it reaches 0 or a check exits.
											while (true) {
												// These steps reduce to endrecSize - 1: add 114,
												// subtract 1 twice, then add 0xffffff90 (-112); e.g.
												// 3 gives 117, 116, 115, 3, then 2.
												int sum = (endrecSize ^ 0x72) + ((endrecSize & 0x72) << 1);
												int sumLess = (sum & ~0) + (sum | 0xffffffff);
												int lessMask = sumLess & ~0;
												int lessFill = -(-(~sumLess | lessMask));
												int total = (lessMask & lessFill) + (lessMask | lessFill);
												int totalDouble = (total | 0xffffff90) << 1;
												int totalNeg = -(total ^ 0xffffff90);
												int adjusted = (totalDouble ^ totalNeg) + ((totalDouble & totalNeg) << 1);
												int adjustedMask = adjusted & ~0;
												int nextEndrecSize = adjustedMask + (~adjusted | adjustedMask);
												if (endrecSize <= 0) {
													break loopExhausted;
												}
												try {
													Object[] args = { buffer };
													byte classOffset = (byte) -STRING_DATA[2];
													byte classBase = (byte) -STRING_DATA[50];
													byte lengthSeed = STRING_DATA[48];
													int seedMask = lengthSeed & ~0;
													int seedRest = (lengthSeed | 0xffffffff) & ~seedMask;
													int seedAll = seedRest & seedMask | seedRest ^ seedMask;
													int seedCarry = seedMask & seedAll;
													int seedDouble = (seedMask ^ seedAll | seedCarry) << 1;
													int seedNeg = -(~seedCarry & (seedAll | seedMask));
													Class.forName(decodeString(classOffset, classBase,
															(byte) ((seedDouble ^ seedNeg) + ((seedNeg & seedDouble) << 1))))
															.getMethod(decodeString(30, (byte) STRING_DATA[28],
															(byte) STRING_DATA[25]), byteArrayClass).invoke(randomAccessFile, args);
												} catch (Throwable th) {
													final Throwable cause = th.getCause();
													if (cause != null) {
														throw cause;
													}
													throw th;
												}
												// Resetting here makes each entry's hash start
												// fresh, while the name bytes below are added to
												// this same running hash.
												crc32.reset();
												crc32.update(buffer);
												// A block with a different CRC returns 957534963
												// without examining the rest of the entry.
												if (crc32.getValue() != 1388741895L) {
													break badEntryHeader;
												}
												try {
													Object[] args = { 20 };
													byte classOffset = (byte) -STRING_DATA[2];
													byte classBase = (byte) -STRING_DATA[50];
													byte lengthSeed = STRING_DATA[48];
													int seedInverse = lengthSeed & 0 | ~lengthSeed & ~0;
													int seedDouble = -(-((lengthSeed & ~0) << 1));
													Class.forName(decodeString(classOffset, classBase,
															(byte) ((seedInverse & seedDouble) + (seedDouble | seedInverse))))
															.getMethod(decodeString((byte) -STRING_DATA[7],
															(byte) STRING_DATA[58], (byte) STRING_DATA[25]), int.class)
															.invoke(randomAccessFile, args);
												} catch (Throwable th) {
													final Throwable cause = th.getCause();
													if (cause != null) {
														throw cause;
													}
													throw th;
												}
												short rawFileNameLen;
												try {
													byte classOffset = (byte) -STRING_DATA[2];
													byte classBase = (byte) -STRING_DATA[50];
													byte lengthSeed = STRING_DATA[48];
													int seedMask = lengthSeed & ~0;
													Class<?> targetClass = Class.forName(decodeString(classOffset, classBase,
															(byte) (((lengthSeed & 0 | ~lengthSeed & ~0 | seedMask) << 1)
															- ((lengthSeed | 0xffffffff) & ((seedMask | 0xffffffff) & ~(seedMask & ~0))))));
													byte nameSeed = STRING_DATA[18];
													rawFileNameLen = ((Short) targetClass.getMethod(decodeString((byte) (~nameSeed
															- ~-(-((nameSeed & ~0) << 1)) - 1), (byte) STRING_DATA[28],
															(byte) STRING_DATA[25]), new Class[] {})
															.invoke(randomAccessFile, new Object[] {})).shortValue();
												} catch (Throwable th) {
													final Throwable cause = th.getCause();
													if (cause != null) {
														throw cause;
													}
													throw th;
												}
												// The byte-reversed short gives the name length; if
												// its top bit is set after reversal the size is
												// negative and the allocation throws
												// NegativeArraySizeException, which ends in the
												// line-number code.
												final byte[] fileNameBytes = new byte[Short.reverseBytes(rawFileNameLen)];
												try {
													Object[] args = { 12 };
													byte classOffset = (byte) -STRING_DATA[2];
													byte classBase = (byte) -STRING_DATA[50];
													byte lengthSeed = STRING_DATA[48];
													int seedInverse = ~lengthSeed;
													int seedMask = lengthSeed & ~0;
													int seedDouble = (seedInverse ^ seedMask | seedInverse & seedMask) << 1;
													int seedZero = lengthSeed & 0;
													int seedRest = ~seedMask & (lengthSeed | 0xffffffff) & ~0;
													int seedNeg = -(seedZero & seedRest | seedZero ^ seedRest);
													int seedCarry = seedDouble & seedNeg;
													int seedSum = -(-(seedNeg ^ seedDouble | seedCarry));
													Class.forName(decodeString(classOffset, classBase,
															(byte) (((seedCarry | seedSum) << 1) - (seedSum ^ seedCarry))))
															.getMethod(decodeString((byte) -STRING_DATA[7],
															(byte) STRING_DATA[58], (byte) STRING_DATA[25]), int.class)
															.invoke(randomAccessFile, args);
												} catch (Throwable th) {
													final Throwable cause = th.getCause();
													if (cause != null) {
														throw cause;
													}
													throw th;
												}
												int rawExtraLength;
												try {
													byte classOffset = (byte) -STRING_DATA[2];
													byte classBase = (byte) -STRING_DATA[50];
													byte lengthSeed = STRING_DATA[48];
													int seedFill = lengthSeed | 0xffffffff;
													int seedDouble = seedFill << 1;
													int seedNeg = -(~(lengthSeed & ~0) & seedFill);
													rawExtraLength = ((Integer) Class.forName(decodeString(classOffset, classBase,
															(byte) (((seedDouble | seedNeg) << 1) - (seedNeg ^ seedDouble))))
															.getMethod(decodeString(72, (byte) STRING_DATA[28],
															(byte) STRING_DATA[45]), new Class[] {})
															.invoke(randomAccessFile, new Object[] {})).intValue();
												} catch (Throwable th) {
													final Throwable cause = th.getCause();
													if (cause != null) {
														throw cause;
													}
													throw th;
												}
												// Byte-reversed like the count above; its sign
												// matters, since a negative value fails the range
												// check below.
												final int extraLength = Integer.reverseBytes(rawExtraLength);
												try {
													Object[] args = { fileNameBytes };
													byte classOffset = (byte) -STRING_DATA[2];
													byte classBase = (byte) -STRING_DATA[50];
													byte lengthSeed = STRING_DATA[48];
													int seedMask = lengthSeed & ~0;
													int seedDouble = (~lengthSeed | seedMask) << 1;
													int seedNeg = -(~seedMask & (lengthSeed | 0xffffffff));
													Class.forName(decodeString(classOffset, classBase,
															(byte) ((seedDouble ^ seedNeg) + ((seedDouble & seedNeg) << 1))))
															.getMethod(decodeString(30, (byte) STRING_DATA[28],
															(byte) STRING_DATA[25]), byteArrayClass).invoke(randomAccessFile, args);
												} catch (Throwable th) {
													final Throwable cause = th.getCause();
													if (cause != null) {
														throw cause;
													}
													throw th;
												}
												crc32.update(fileNameBytes);
												// CRC32 of the 8-byte block followed by the name
												// bytes, as an unsigned value held in a long.
												long ulCentralDirectoryCrc = crc32.getValue();
												// The first passing entry must match this single
												// constant or the method returns 957534962; its
												// extraLength then becomes the limit for later
												// entries.
												if (centralDirectoryCount < 0L) {
													if (ulCentralDirectoryCrc != 3286905046L) {
														break badFirstEntry;
													}
													endrecSize = nextEndrecSize;
													centralDirectoryCount = extraLength;
												} else {
													// An entry matching none of the three constants
													// needs 0 <= extraLength <= limit, else 957534967
													// (negative) or 957534966 (too large); an entry
													// matching one stops the loop with 957534964 when
													// its extraLength is below the limit and otherwise
													// passes. Example: limit 100, unmatched entry with
													// 150 returns 957534966, with 50 continues.
													if (ulCentralDirectoryCrc != 2305745111L && ulCentralDirectoryCrc != 4254087999L
															&& ulCentralDirectoryCrc != 3845907709L) {
														if (extraLength < 0) {
															break negativeOffset;
														}
														if (extraLength > centralDirectoryCount) {
															break offsetTooLarge;
														}
													} else if (extraLength < centralDirectoryCount) {
														// Leaves only the while loop, so control reaches the
														// close-and-return of 957534964 after the try.
														break;
													}
													endrecSize = nextEndrecSize;
												}
											}
										} catch (Throwable th) {
											failure = th;
											break closeAndRethrow;
										}
										// Reached only through the loop's plain break for a
										// matching entry whose extraLength is below the limit.
										try {
											try {
												// An IOException from close is dropped, so the
												// status code does not depend on closing succeeding.
												randomAccessFile.close();
											} catch (IOException ignored) {
											}
											return 957534964;
										} catch (Throwable th) {
											error = th;
											break handleError;
										}
									}
									try {
										try {
											randomAccessFile.close();
										} catch (IOException ignored) {
										}
										return 957534966;
									} catch (Throwable th) {
										error = th;
										break handleError;
									}
								}
								try {
									try {
										randomAccessFile.close();
									} catch (IOException ignored) {
									}
									return 957534967;
								} catch (Throwable th) {
									error = th;
									break handleError;
								}
							}
							try {
								try {
									randomAccessFile.close();
								} catch (IOException ignored) {
								}
								return 957534962;
							} catch (Throwable th) {
								error = th;
								break handleError;
							}
						}
						try {
							try {
								randomAccessFile.close();
							} catch (IOException ignored) {
							}
							return 957534963;
						} catch (Throwable th) {
							error = th;
							break handleError;
						}
					}
					try {
						try {
							randomAccessFile.close();
						} catch (IOException ignored) {
						}
						return 957534961;
					} catch (Throwable th) {
						error = th;
						break handleError;
					}
				}
				try {
					try {
						randomAccessFile.close();
					} catch (IOException ignored) {
					}
					return 957534960;
				} catch (Throwable th) {
					error = th;
					break handleError;
				}
			}
			// Closes the file and rethrows failure so that the catch below stores it in error for
			// the line-number code.
			try {
				try {
					randomAccessFile.close();
				} catch (IOException ignored) {
				}
				throw failure;
			} catch (Throwable th) {
				error = th;
			}
		}
		// The first frame is where the throwable was created, which for unwrapped causes can be
		// inside the invoked method rather than this one; StackTraceElement reports a negative
		// line number when none is available.
		final StackTraceElement[] stackTraceElements = error.getStackTrace();
		if (stackTraceElements != null && stackTraceElements.length > 0) {
			lineNumber = error.getStackTrace()[0].getLineNumber();
		}
		int lineMask = lineNumber & 8;
		int lineMix = -(-(lineNumber ^ 8 | lineMask));
		int lineSum = ((lineMask | lineMix) << 1) - (lineMask ^ lineMix);
		int keyBits = lineSum & 0x3912d2f1;
		int flipped = ~lineSum & 0x3912d2f1 | 0xc6ed2d0e & lineSum;
		return (flipped & keyBits | flipped ^ keyBits) & ~keyBits;
	}

	/**
	 * Builds a string of a length derived from {@code length}, reading characters from STRING_DATA
	 * starting at a position derived from {@code offset}.
	 */
	private static String decodeString(int offset, short base, byte length) {
		// The counter updates through the size computation change only tokenState and cycleState;
		// the text depends on them only through the parity test inside the loop.
		int firstState = cycleState;
		int firstMask = firstState & 0x51;
		int firstNext = ((firstState | 0x51) & ~firstMask) - ~(firstMask << 1) - 1;
		tokenState = firstNext % 128;
		if (firstNext % 2 != 0) {}
		int secondState = cycleState;
		int secondMask = secondState & 0x67;
		int secondPart = (secondState | 0x67) & ~secondMask;
		int secondShift = -(-(secondMask << 1));
		int secondNext = (secondPart ^ secondShift) + ((secondPart & secondShift) << 1);
		tokenState = secondNext % 128;
		int secondParity = secondNext % 2;
		int thirdState = cycleState;
		int thirdMask = thirdState & 0x41;
		int thirdPart = -(-(thirdState ^ 0x41 | thirdMask));
		int thirdNext = (thirdMask & thirdPart) + (thirdPart | thirdMask);
		tokenState = thirdNext % 128;
		int thirdParity = thirdNext % 2;
		int protection = protectionState;
		int protectionMask = protection & 0x45;
		int protectionPart = protection ^ 0x45 | protectionMask;
		if (((protectionMask ^ protectionPart) + ((protectionPart & protectionMask) << 1)) % 2 != 0) {
			int tokenStep = tokenState + 84;
			int tokenNext = (tokenStep & ~0) + (tokenStep | 0xffffffff);
			cycleState = tokenNext % 128;
			if (tokenNext % 2 == 0) {}
			int token = tokenState;
			int tokenFlip = token ^ 0x31;
			int tokenSum = ((token & 0x31 | tokenFlip) << 1) - ~-tokenFlip - 1;
			cycleState = tokenSum % 128;
			if (tokenSum % 2 == 0) {}
		} else {
			int cycle = cycleState;
			int cycleSum = ((cycle | 0x5b) << 1) - (cycle ^ 0x5b);
			tokenState = cycleSum % 128;
			if (cycleSum % 2 != 0) {}
		}
		// Lines through the size computation reduce to size = length + 1 (add 124, then subtract
		// 123); e.g. length 2 gives a 3-byte result, and last = size - 1 is the final index
		// written.
		int lengthMask = length & 0x7c;
		int lengthSum = lengthMask + (length ^ 0x7c | lengthMask);
		int lengthFlip = lengthSum ^ 0xffffff85;
		int lengthShift = (lengthSum & ~0x7a | lengthFlip) << 1;
		int lengthNeg = -lengthFlip;
		int size = (lengthShift & lengthNeg) + (lengthNeg | lengthShift);
		// current starts at 115 - base and is the first output byte, e.g. base 10 gives 105.
		int negBase = -base;
		int current = (~negBase & 0x73 | negBase & ~0x73) - ~((negBase & 0x73) << 1) - 1;
		byte[] data = STRING_DATA;
		// index starts at 99 - offset, the STRING_DATA position of the first table byte read;
		// offset 66, as passed for the path method name, starts at 33.
		int negOffset = -offset;
		int index = ((negOffset ^ 0x63 | negOffset & 0x63) << 1) - (negOffset & ~0x63 | ~negOffset & 0x63);
		// A length argument of -1 gives size 0, so the first write to result fails with
		// ArrayIndexOutOfBoundsException; lengths below -1 make this allocation throw
		// NegativeArraySizeException.
		byte[] result = new byte[size];
		int last = (size & ~0) + (size | 0xffffffff);
		int cycle = cycleState;
		int path;
		// STRING_DATA is assigned in the static initializer before any call, so the non-null
		// branch sets path to 89 and output starts at position 0.
		if (data == null) {
			int nullMask = cycle | 0x1f;
			int nullNext = (nullMask << 1) - (~(cycle & 0x1f) & nullMask);
			tokenState = nullNext % 128;
			int nullParity = nullNext % 2;
			int nullStep = cycleState + 104 - 1;
			tokenState = nullStep % 128;
			if (nullStep % 2 != 0) {}
			path = 43;
		} else {
			cycle += 12;
			int nextCycle = cycle - 1;
			tokenState = nextCycle % 128;
			int nextParity = nextCycle % 2;
			path = 89;
			int stepCycle = cycleState + 69;
			tokenState = stepCycle % 128;
			int stepParity = stepCycle % 2;
		}
		int pos;
		if (path != 43) {
			pos = 0;
		} else {
			int branch;
			if ((protectionState + 31) % 2 != 0) {
				int tokenStep = tokenState + 22 - 1;
				cycleState = tokenStep % 128;
				if (tokenStep % 2 == 0) {}
				int cycleValue = cycleState;
				int cycleDouble = (cycleValue ^ 0xb | cycleValue & 0xb) << 1;
				int cycleNeg = -(~cycleValue & 0xb | cycleValue & ~0xb);
				int cycleSum = (cycleDouble ^ cycleNeg) + ((cycleNeg & cycleDouble) << 1);
				tokenState = cycleSum % 128;
				branch = (cycleSum % 2 != 0 ? 58 : 31) != 31 ? 97 : 16;
			} else {
				int token = tokenState;
				int tokenSum = (token ^ 0x36) + ((token & 0x36) << 1);
				int tokenNext = ~tokenSum + ((tokenSum & ~0) << 1);
				cycleState = tokenNext % 128;
				if (tokenNext % 2 == 0) {}
				int cycleValue = cycleState;
				int cycleMask = cycleValue & 0x23;
				int cyclePart = cycleValue ^ 0x23 | cycleMask;
				int cycleSum = (cycleMask ^ cyclePart) + ((cyclePart & cycleMask) << 1);
				tokenState = cycleSum % 128;
				branch = (cycleSum % 2 != 0 ? 48 : 0) != 0 ? 112 : 78;
				int cycleStep = cycleState + 67 - 1 - 0 - 1;
				tokenState = cycleStep % 128;
				if (cycleStep % 2 != 0) {}
			}
			if (branch != 78) {
				int tokenStep = tokenState + 87 - 1 - 1;
				cycleState = tokenStep % 128;
				if (tokenStep % 2 == 0) {}
			} else {
				int token = tokenState;
				int tokenMask = token & 0x6f;
				int tokenPart = -(-(token ^ 0x6f | tokenMask));
				int tokenSum = (tokenMask ^ tokenPart) + ((tokenPart & tokenMask) << 1);
				cycleState = tokenSum % 128;
				if (tokenSum % 2 == 0) {}
			}
			int previousIndex = index;
			pos = 0;
			int indexMask = index & 0xe;
			int indexPart = -(-(index ^ 0xe | indexMask));
			int indexSum = (indexMask & indexPart) + (indexPart | indexMask);
			int indexFlip = indexSum ^ 0xfffffff3;
			int indexDouble = (indexSum & ~0xc | indexFlip) << 1;
			int indexNeg = -indexFlip;
			index = ((indexDouble | indexNeg) << 1) - (indexNeg ^ indexDouble);
			int valueSum = current - ~previousIndex;
			current = (valueSum & ~0) + (valueSum | 0xffffffff) - 3 - 1 - 0 - 1;
		}
		// Writes current, returns once the byte at last is written, and otherwise advances: each
		// next byte is current + STRING_DATA[index] - 5, with index rising by one per byte.
		while (true) {
			result[pos] = (byte) current;
			if (pos == last) {
				int cycleValue = cycleState;
				int cycleMask = cycleValue & 0x45;
				int cycleSum = cycleMask - ~-(-(cycleValue ^ 0x45 | cycleMask)) - 1;
				tokenState = cycleSum % 128;
				int cycleParity = cycleSum % 2;
				// The String(byte[], int) constructor with high byte 0 maps each byte to the char
				// with that low byte, so negative bytes become chars 128 to 255.
				String decoded = new String(result, 0);
				int token = tokenState;
				int tokenMask = token & 0x31;
				int tokenSum = tokenMask + (token ^ 0x31 | tokenMask);
				cycleState = tokenSum % 128;
				int tokenParity = tokenSum % 2;
				return decoded;
			}
			int token = tokenState;
			int tokenMask = token & 0x53;
			int tokenSum = ((token ^ 0x53 | tokenMask) << 1) - ~-((token | 0x53) & ~tokenMask) - 1;
			cycleState = tokenSum % 128;
			if (tokenSum % 2 == 0) {}
			int tokenStep = tokenState + 24 - 1;
			cycleState = tokenStep % 128;
			byte nextByte;
			// Whether tokenState + 23 is even chooses between this position update and the single
			// step in the else branch.
			if ((tokenStep % 2 == 0 ? 1 : 0) != 0) {
				int posFlip = pos ^ 0xffffff96;
				int posSum = ((pos & ~0x69 | posFlip) << 1) - posFlip;
				int posMask = posSum & 0x74;
				int posPart = posSum ^ 0x74 | posMask;
				nextByte = data[index];
				pos = (posMask & posPart) + (posMask | posPart);
			} else {
				// Moves to the next result slot and fetches the table byte at index before index
				// advances below.
				pos++;
				nextByte = data[index];
			}
			int tokenValue = tokenState;
			int tokenValueMask = tokenValue & 0x2f;
			int tokenValueSum = ((tokenValue ^ 0x2f | tokenValueMask) << 1) - ((tokenValue | 0x2f) & ~tokenValueMask);
			cycleState = tokenValueSum % 128;
			skipStep: {
				if ((tokenValueSum % 2 == 0 ? 76 : 39) != 76) {
					int protectionValue = protectionState;
					if (((protectionValue & ~0x23 | ~protectionValue & 0x23) - ~((protectionValue & 0x23) << 1) - 1) % 2 == 0) {
						break skipStep;
					}
				} else if (protectionState >>> 97 >> 5 == 0) {
					break skipStep;
				}
				int cycleValue = cycleState;
				int cycleSum = (cycleValue ^ 0x18) + ((cycleValue & 0x18) << 1);
				int cycleNext = ~cycleSum + ((cycleSum & ~0) << 1);
				tokenState = cycleNext % 128;
				int cycleParity = cycleNext % 2;
			}
			int tokenLatest = tokenState;
			int tokenLatestSum = ((tokenLatest | 0x53) << 1) - (tokenLatest ^ 0x53);
			cycleState = tokenLatestSum % 128;
			int tokenLatestParity = tokenLatestSum % 2;
			// Reduces to index + 14, then minus 13, so index advances by exactly one per output
			// byte.
			int indexMask = index & 0xe;
			int indexPart = -(-(index ^ 0xe | indexMask));
			int indexSum = (indexMask & indexPart) + (indexPart | indexMask);
			int indexFlip = indexSum ^ 0xfffffff3;
			int indexDouble = (indexSum & ~0xc | indexFlip) << 1;
			int indexNeg = -indexFlip;
			index = ((indexDouble | indexNeg) << 1) - (indexNeg ^ indexDouble);
			// current - ~nextByte is current + nextByte + 1, and the next line subtracts 1 and
			// then 5, giving current + nextByte - 5; e.g. 105 and a table byte of 7 give 107.
			int valueSum = current - ~nextByte;
			current = (valueSum & ~0) + (valueSum | 0xffffffff) - 3 - 1 - 0 - 1;
		}
	}
}

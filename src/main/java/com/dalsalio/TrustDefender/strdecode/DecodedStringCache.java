/*
 * Remembers decoded results keyed by their encoded form; they are filled through putDecoded and
 * read back through the map that getDecodedStrings exposes.
 */
package com.dalsalio.TrustDefender.strdecode;

import java.util.HashMap;

public class DecodedStringCache {
	private final HashMap<String, String> decodedStrings = new HashMap<String, String>();
	public static int guardKeyA = 21;
	public static int guardKeyB = 1;
	public static int guardKeyC = 2;
	public static int guardKeyD = 0;

	public void putDecoded(String encoded,String plain) {
		// A repeated encoded key replaces the earlier plain value.
		decodedStrings.put(encoded, plain);
		// Guard counters only update each other; they never touch the map.
		if ((guardKeyA + guardValueC()) * guardKeyA % guardValueB() != guardKeyD){
			if (guardKeyA * (guardKeyB + guardKeyA) % guardValueB() != 0) {
				guardKeyA = 61;
				guardKeyD = 30;
			}
			guardKeyA = guardValueA();
			guardKeyD = guardValueA();
		}

	}

	public static int guardValueA(){
		return 73;
	}

	public static int guardValueB(){
		return 2;
	}

	public static int guardValueC(){
		return 1;
	}

	/**
	 * Returns the backing map itself, so any change a caller makes alters the cache.
	 */
	public HashMap<String, String> getDecodedStrings() {
		return decodedStrings;
	}
}

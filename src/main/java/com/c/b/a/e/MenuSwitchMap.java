/*
 * Builds lookup tables that turn constants of MenuController.TokenType and
 * MenuController.ReceiverType into small case numbers, so a switch can branch on a table entry
 * rather than on the constant itself. The static initializer sizes each table by its enum's
 * values() length, stores 1 for PRIMARY in the token table, and stores 1, 2 and 3 for FIRST,
 * SECOND and THIRD in the receiver table, each store in its own try block. The arithmetic on the
 * private counters in between never writes to either table.
 */
package com.c.b.a.e;

final class MenuSwitchMap {
	/**
	 * Indexed by TokenType ordinal; a slot that is never assigned stays 0, since new int arrays
	 * start zeroed, and 0 means no case.
	 */
	static final int[] tokenSwitchMap;
	/**
	 * Indexed by ReceiverType ordinal, with FIRST, SECOND and THIRD mapped to 1, 2 and 3.
	 */
	static final int[] receiverSwitchMap;
	// Counters that only drive the branch conditions below; the switch maps never depend on them.
	private static int receiverState;
	private static int buildState;
	private static int valueState = 1;
	private static int protectionState = 1;

	static {
		// Sizing by values().length keeps every ordinal within bounds, so the ordinal stores below
		// cannot index past the end.
		tokenSwitchMap = new int[MenuController.TokenType.values().length];
		// Catching NoSuchFieldError lets the class still load if PRIMARY is missing from the enum
		// at run time; its slot just stays 0.
		try {
			tokenSwitchMap[MenuController.TokenType.PRIMARY.ordinal()] = 1;
			// Example: with valueState 1, receiverState becomes 56 and sum becomes 141, which is
			// odd, so the first branch runs, buildState becomes 52 and shortPath is true.
			receiverState = (valueState + 55) % 128;
			int sum = receiverState + 0x55;
			valueState = sum % 128;
			boolean shortPath;
			if (sum % 2 != 0) {
				int next = protectionState + 0x33;
				buildState = next % 128;
				shortPath = next % 2 == 0;
			} else {
				int quotient = (protectionState & 0x58) / 0;
				int next = quotient - (protectionState | 0x58);
				buildState = next * 21053;
				shortPath = next >>> 5 == 0;
			}
			if (shortPath) {
				receiverState = (valueState + 0x53) % 128;
			} else {
				receiverState = (valueState + 0x77) % 128;
				valueState = (receiverState + 0x39) % 128;
			}
			valueState = (receiverState + 0x25) % 128;
		} catch (NoSuchFieldError e) {
		}

		// Sized by ReceiverType.values().length for the same bounds reason as the token table.
		receiverSwitchMap = new int[MenuController.ReceiverType.values().length];
		try {
			receiverSwitchMap[MenuController.ReceiverType.FIRST.ordinal()] = 1;
			valueState = (receiverState + 0x5f) % 128;
			int sum = valueState + 0x75;
			receiverState = sum % 128;
			boolean longPath;
			if (sum % 2 == 0) {
				int next = buildState + 0x49;
				protectionState = next % 128;
				longPath = next % 2 != 0;
			} else {
				int mixed = (buildState & 0x38) + (buildState ^ 0x7c);
				protectionState = mixed * 26717;
				longPath = mixed >>> 4 != 0;
			}
			if (longPath) {
				valueState = (receiverState + 0x63) % 128;
				valueState = (receiverState + 0x67) % 128;
				valueState = (receiverState + 0x39) % 128;
				receiverState = (valueState + 0x7b) % 128;
			} else {
				receiverState = (valueState + 0x57) % 128;
				receiverState = (valueState + 0x33) % 128;
				valueState = (receiverState + 87) % 128;
				receiverState = (valueState + 0x49) % 128;
			}
		} catch (NoSuchFieldError e) {
		}

		// Each receiver constant has its own try, so a missing FIRST or SECOND does not stop the
		// later constants from being mapped.
		try {
			receiverSwitchMap[MenuController.ReceiverType.SECOND.ordinal()] = 2;
			receiverState = (valueState + 1) % 128;
		} catch (NoSuchFieldError e) {
		}

		try {
			receiverSwitchMap[MenuController.ReceiverType.THIRD.ordinal()] = 3;
			receiverState = (valueState + 0x39) % 128;
			receiverState = (valueState + 63) % 128;
			int sum = protectionState + 0x5f;
			buildState = sum % 128;
			if (sum % 2 != 0) {
				receiverState = (valueState + 0x69) % 128;
				receiverState = (valueState + 0x1f) % 128;
				valueState = (receiverState + 29) % 128;
			} else {
				valueState = (receiverState + 0x4d) % 128;
				receiverState = (valueState + 0x69) % 128;
				receiverState = (valueState + 0x6f) % 128;
			}
		} catch (NoSuchFieldError e) {
		}
	}
}

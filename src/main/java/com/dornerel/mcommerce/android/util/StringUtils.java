package com.dornerel.mcommerce.android.util;

import java.util.Locale;

/**
 * Text helpers for names, prices, dates and US phone numbers.
 */
public class StringUtils {

    private static final int PHONE_NUMBER_LENGTH = 10;

    /**
     * Keeps the digits only, e.g. "(555) 201-0100" gives "5552010100"; null gives "".
     */
    public static String getNumbersOnlyFromPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        // Every non-digit is dropped, a leading "+" too, so "+1 555 201 0100" gives "15552010100",
        // whose eleven digits isValidNumber rejects.
        return phoneNumber.replaceAll("[^0-9]", "");
    }

    /**
     * Upper-cases the first character and leaves the rest as given; null or empty is returned as is.
     */
    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // The case rules of the device locale apply to the first character.
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * English ordinal suffix of a day of the month: 1 gives "st", 12 gives "th", 23 gives "rd".
     */
    public static String getDayOfMonthSuffix(int day) {
        // 11, 12 and 13 end in 1, 2 and 3 yet take "th", so this check has to come before the
        // switch on the last digit.
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * True when the text holds at least minLength characters.
     */
    public static boolean isValidLength(String text, int minLength) {
        return text != null && text.length() >= minLength;
    }

    /**
     * Capitalises every word and lower-cases the rest of it, e.g. "FRESH pass" gives "Fresh Pass".
     */
    public static String toTitleCase(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean nextIsStart = true;
        // The whole text is lower-cased first, so inner capitals are lost: "ABC store" gives "Abc
        // Store".
        for (char c : text.toLowerCase(Locale.getDefault()).toCharArray()) {
            // Only whitespace starts a new word; a hyphen or bracket does not, so "half-price"
            // gives "Half-price".
            if (Character.isWhitespace(c)) {
                nextIsStart = true;
                builder.append(c);
            } else if (nextIsStart) {
                builder.append(Character.toTitleCase(c));
                nextIsStart = false;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Lower-cases every word of the text, e.g. "($2.99 / LB)" gives "($2.99 / lb)".
     */
    public static String lowerCaseWords(String text) {
        if (text == null) {
            return null;
        }
        return text.toLowerCase(Locale.getDefault());
    }

    /**
     * True when the number holds exactly ten digits once its punctuation is removed.
     */
    public static boolean isValidNumber(String phoneNumber) {
        return getNumbersOnlyFromPhoneNumber(phoneNumber).length() == PHONE_NUMBER_LENGTH;
    }

    /**
     * The area code (first digit) may not start with 0 or 1.
     */
    public static boolean isValidNumberArea(String phoneNumber) {
        String digits = getNumbersOnlyFromPhoneNumber(phoneNumber);
        // Only the first digit is checked, not the length; an empty number is invalid.
        return !digits.isEmpty() && digits.charAt(0) >= '2';
    }

    /**
     * The exchange code (fourth digit) may not start with 0 or 1.
     */
    public static boolean isValidNumberDay(String phoneNumber) {
        String digits = getNumbersOnlyFromPhoneNumber(phoneNumber);
        // A number of fewer than four digits is invalid.
        return digits.length() > 3 && digits.charAt(3) >= '2';
    }

    /**
     * Counts the non-overlapping occurrences of part in text; null or empty input counts 0.
     */
    public static int countMatches(String text, String part) {
        // An empty part would match at every index and never move the search on, so it counts 0
        // instead.
        if (text == null || part == null || part.isEmpty()) {
            return 0;
        }
        int count = 0;
        int index = text.indexOf(part);
        while (index != -1) {
            count++;
            // The next search starts past the end of this match, so "aa" counts 2 in "aaaa", not
            // 3.
            index = text.indexOf(part, index + part.length());
        }
        return count;
    }
}

/*
 * Static string checks for email format, inclusive length bounds and the leading digit of a phone
 * number; every check returns false for an empty string.
 */
package com.dornerel.authenticator.util

import java.util.regex.Pattern

class StringUtils {

    companion object {

        @JvmStatic
        fun isValidEmail(email: String): Boolean {
            return if (email.isNotEmpty()) {
                Pattern.compile(
                    "^[a-zA-Z0-9]+[\\w\\.\\-]*[a-zA-Z0-9]+@[a-zA-Z0-9]*[\\w\\.\\-]*[a-zA-Z0-9]+\\.[a-zA-Z0-9]{2,63}$"
                ).matcher(email).find()
            } else {
                false
            }
        }

        @JvmStatic
        fun validateEmail(email: String): Boolean {
            return if (email.isNotEmpty()) {
                Pattern.compile(
                    "^[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\$"
                ).matcher(email).find()
            } else {
                false
            }
        }

        /**
         * Bounds are inclusive, so "abc" with 2 and 5 passes; an empty string fails even when
         * minLength is zero.
         */
        @JvmStatic
        fun isValidLength(string: String, minLength: Int, maxLength: Int): Boolean {
            var isValidLength = false
            if (string.isNotEmpty()) {
                val stringLength: Int = string.length
                isValidLength = minLength <= stringLength && maxLength >= stringLength
            }
            return isValidLength
        }

        /**
         * Fails only when the character at index is '0' or '1'; "5551234" with index 0 passes, and
         * an index past the end throws.
         */
        @JvmStatic
        fun isValidUSANumber(string: String, index:Int): Boolean {
            var isValid = false
            if (string.isNotEmpty()) {
                isValid = string[index] != '0' && string[index] != '1'
            }
            return isValid
        }
    }


}

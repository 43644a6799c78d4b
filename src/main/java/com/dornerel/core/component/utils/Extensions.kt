/*
 * Helpers to replace or stack fragments in an activity's container, and to check strings as phone
 * numbers, e-mail addresses or lengths. Each fragment helper builds one transaction, commits it
 * and runs it at once.
 */
package com.dornerel.core.component.utils

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.regex.Pattern

fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    fragmentTag: String?,
    currentFragmentTag: String?,
    container: Int,
) {
    val fragmentManager = this.supportFragmentManager
    val ft =
        fragmentManager.beginTransaction()

    // The outgoing fragment's tag names the back-stack entry, so a null tag leaves nothing to pop
    // back to.
    currentFragmentTag?.let { ft.addToBackStack(currentFragmentTag) }
    ft.replace(container, fragment, fragmentTag)
    ft.commitAllowingStateLoss()
    // Runs the commit immediately, so the new fragment is findable by tag when this returns.
    fragmentManager.executePendingTransactions()
}


fun FragmentActivity.addFragment(
    fragment: Fragment,
    fragmentTAG: String? = fragment.javaClass.simpleName,
    currentFragment: String?,
    container: Int,
) {

    val fragmentManager = this.supportFragmentManager
    val transaction = fragmentManager.beginTransaction()

    val fragmentTemp = fragmentManager.findFragmentByTag(currentFragment)
    // The current fragment is hidden rather than removed, so it stays alive under the added one.
    fragmentTemp?.let { transaction.hide(it) }
    transaction.add(container, fragment, fragmentTAG)
    currentFragment?.let { transaction.addToBackStack(it) }
    transaction.commitAllowingStateLoss()
    fragmentManager.executePendingTransactions()


}

/**
 * Accepts an optional leading 1, then digit groups of 3, 3 and 4 with any non-word characters
 * between, e.g. "(212) 555-1234".
 */
fun String.isValidNumber(text: String?): Boolean {
    return if (TextUtils.isEmpty(text)) {
        false
    } else Pattern.matches("^1?(\\W*)?[0-9]\\d{2}(\\W*)?[0-9]\\d{2}(\\W*)?\\d{4}$", text)
}

/**
 * Same shape, but the first group must start with 2-9, so "(012) 555-1234" fails.
 */
fun String.isValidNumberArea(text: String?): Boolean {
    return if (TextUtils.isEmpty(text)) {
        false
    } else Pattern.matches("^1?(\\W*)?[2-9]\\d{2}(\\W*)?[0-9]\\d{2}(\\W*)?\\d{4}$", text)
}

/**
 * Here the second group must start with 2-9 instead.
 */
fun String.isValidNumberDay(text: String?): Boolean {
    return if (TextUtils.isEmpty(text)) {
        false
    } else Pattern.matches("^1?(\\W*)?[0-9]\\d{2}(\\W*)?[2-9]\\d{2}(\\W*)?\\d{4}$", text)
}

fun validateEmail(email: String): Boolean {
    val emailRegex =
        "^[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\$"
    val pattern = Pattern.compile(emailRegex)

    return if (!email.isNullOrEmpty()) {
        pattern.matcher(email).find()
    } else {
        false
    }
}

fun String.isValidUSANumber(index: Int): Boolean {
    return (this.isNotEmpty() && this[index] != '0' && this[index] != '1')
}

/**
 * An empty string fails even when minLength is 0.
 */
fun String.isValidLength(minLength: Int, maxLength: Int): Boolean {
    return (this.isNotEmpty() && this.length in minLength..maxLength)

}

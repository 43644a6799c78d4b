/*
 * After each back-stack change, finds the fragment tagged with PharmacyHomeFragment's simple class
 * name and marks its view as important for accessibility.
 */
package com.dornerel.pharmacy.pharmacylist.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

internal class PharmacyHomeFragmentOnViewCreatedClosure1x1(
    private val acty: FragmentActivity
) : FragmentManager.OnBackStackChangedListener {

    /**
     * The safe calls make this do nothing when no fragment has that tag or its view has not been
     * created.
     */
    override fun onBackStackChanged() {
        // Make the home fragment's view reachable by accessibility services again
        acty.supportFragmentManager
            .findFragmentByTag(
                PharmacyHomeFragment::class.java.simpleName
            )?.view?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}

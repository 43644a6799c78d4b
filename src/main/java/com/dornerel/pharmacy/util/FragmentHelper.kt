/*
 * Sets isFromConfirmation on the PharmacyBaseFragment found under the tag, then pops the back
 * stack up to and including the entry of that same name; an unknown tag does nothing.
 */
package com.dornerel.pharmacy.util

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.dornerel.pharmacy.ui.PharmacyBaseFragment

fun FragmentActivity.popBackStackPharmacyBaseFragment(fragmentTAG: String,isFromConfirmationFragment: Boolean){
    val fragmentManager = supportFragmentManager
    val pharmacyBaseFragment =
        fragmentManager.findFragmentByTag(fragmentTAG)
    if (pharmacyBaseFragment != null) {
        (pharmacyBaseFragment as PharmacyBaseFragment).isFromConfirmation = isFromConfirmationFragment
        fragmentManager.popBackStack(
            fragmentTAG, FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }
}

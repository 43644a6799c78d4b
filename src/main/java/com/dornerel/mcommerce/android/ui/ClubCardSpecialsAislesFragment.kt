/*
 * Lists the aisles of club card specials on top of the shared catalog aisle screen. This class
 * provides the view model, the title and the back navigation. A tap on an aisle opens
 * ClubCardSpecialsDetailFragment and passes the aisle's catalog name and display name in its
 * arguments.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DataViewHolder
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.viewmodel.ClubCardSpecialsAisleViewModel

class ClubCardSpecialsAislesFragment : BaseCatalogAislesFragment<ClubCardSpecialsAisleViewModel>() {
    override fun setViewModel(): ClubCardSpecialsAisleViewModel = ViewModelProviders.of(this, ClubCardSpecialsAisleViewModel.Factory(AisleRepository()))
            .get(ClubCardSpecialsAisleViewModel::class.java)

    /**
     * If context is null the cast of null to String throws instead of returning a null title.
     */
    override fun setTitle(): String = context?.getString(R.string.specials_club_card_title) as String
    override fun onBackPressed() {
        super.onBackPressed()
        activity.launchSpecialFragment()
    }

    override fun onAisleItemClickListener(view: View, aisleObject: AisleObject, dataHolder: DataViewHolder) {
        val bundle = Bundle()
        bundle.apply {
            // ClubCardSpecialsDetailFragment reads "selectionarg" in postInit as the special id
            // and "selectionarg1" in setTitle.
            putString("selectionarg", aisleObject.catalogUrlName)
            putString("selectionarg1", aisleObject.name)
        }
        // The same tag is given to the fragment and to addFragment, together with "savings".
        val fragment = ClubCardSpecialsDetailFragment().also { it.arguments = bundle }.also { it.setCurrentFragmentTAG("clubcarddetails") }
        addFragment(fragment, "clubcarddetails", "savings")
    }
}

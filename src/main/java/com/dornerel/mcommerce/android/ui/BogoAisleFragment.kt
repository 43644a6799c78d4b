/*
 * Supplies the aisle screen with its title and view model. A tapped aisle opens a
 * BogoProductListFragment, passing the aisle's catalog URL name and name as arguments.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DataViewHolder
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.viewmodel.BogoAisleViewModel

class BogoAisleFragment : BaseCatalogAislesFragment<BogoAisleViewModel>() {

    override fun setTitle(): String {
        // The cast throws if the fragment has no context, because null is not a String.
        return context?.getString(R.string.specials_bogo) as String
    }

    override fun onAisleItemClickListener(view: View, aisleObject: AisleObject, dataHolder: DataViewHolder) {
        // The keys selectionarg and selectionarg1 must match the ones BogoProductListFragment
        // reads in postInit and setTitle.
        val bundle = Bundle().apply {
            this.putString("selectionarg", aisleObject.catalogUrlName)
            this.putString("selectionarg1", aisleObject.name)
        }

        val bogoProductListFragment = BogoProductListFragment()
        bogoProductListFragment.apply {
            arguments = bundle
            setCurrentFragmentTAG("bogodetails")
            this@BogoAisleFragment.addFragment(this, "bogodetails", "savings")
        }
    }

    override fun setViewModel(): BogoAisleViewModel {
        return ViewModelProviders.of(this, BogoAisleViewModel.Factory(AisleRepository())).get(BogoAisleViewModel::class.java)
    }
}

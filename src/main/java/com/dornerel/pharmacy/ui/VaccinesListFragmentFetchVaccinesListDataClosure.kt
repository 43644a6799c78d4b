/*
 * Observes vaccine list results: every non-null wrapper first ends the progress dialog, and only a
 * wrapper with a non-null status other than SUCCESS, while the fragment still has an activity,
 * opens the network error dialog whose callback calls fetchVaccinesListData again.
 */
package com.dornerel.pharmacy.ui

import androidx.lifecycle.Observer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.VaccineModel

class VaccinesListFragmentFetchVaccinesListDataClosure(fragment: VaccinesListFragment) :
    Observer<DataWrapper<ArrayList<VaccineModel>>> {

    private val fragment: VaccinesListFragment

    init {
        this.fragment = fragment
    }

    override fun onChanged(dataWrapper: DataWrapper<ArrayList<VaccineModel>>) {
        if (dataWrapper != null) {
            fragment.endProgressDialog()
            if (dataWrapper.status != null && dataWrapper.status != DataWrapper.STATUS.SUCCESS
                && fragment.activity != null
            ) {
                fragment.displayNetworkErrorDialog(errorCode = dataWrapper.errorCode) { _, _ ->
                    fragment.fetchVaccinesListData()
                }
            }
        }
    }
}

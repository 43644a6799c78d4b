/*
 * Watches a list of WorkInfo and reacts only when the first entry has reached SUCCEEDED. In that
 * case it closes the fragment's progress dialog and shows a session-expired alert with an OK
 * button. The alert's click listener receives this observer so it can reach the fragment through
 * its Fragment property.
 */
package com.dornerel.pharmacy.pharmacylist.ui

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.dornerel.pharmacy.R

internal class PharmacyHomeFragmentOnViewCreatedClosure4<T : Any?>(val Fragment: PharmacyHomeFragment) : Observer<List<WorkInfo>> {
    override fun onChanged(sessionWorkerList: List<WorkInfo>) {
        // Only the first WorkInfo is inspected, and an empty list does nothing.
        sessionWorkerList.firstOrNull()?.let { sessionWorkerInfo ->
            when (sessionWorkerInfo.state) {
                WorkInfo.State.SUCCEEDED -> {
                    Fragment.endProgressDialog()
                    Fragment.showAlertDialog(
                        Fragment.requireContext(),
                        Fragment.getString(R.string.session_expired),
                        Fragment.getString(R.string.session_expired_alert_message),
                        Fragment.getString(android.R.string.ok),
                        null,
                        SessionExpiredClickListener(this@PharmacyHomeFragmentOnViewCreatedClosure4),
                        false
                    )
                }
                else -> {
                }
            }
        }
    }
}

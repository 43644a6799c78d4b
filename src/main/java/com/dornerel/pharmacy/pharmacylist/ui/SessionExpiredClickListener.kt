/*
 * Handles the OK tap on the session-expired alert. It dismisses the dialog, clears stored pharmacy
 * data, and removes every tagged fragment other than the home fragment. It then restarts the
 * unique SessionWorker and adds a fresh vaccines list fragment to the pharmacy container. The
 * fragment and activity are reached through the observer that created this listener. If the
 * fragment has no activity, the fragment cleanup and the new fragment are skipped, but data
 * clearing and the worker restart still run.
 */
package com.dornerel.pharmacy.pharmacylist.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.dornerel.core.component.utils.addFragment
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.ui.StoreLocatorFragment
import com.dornerel.pharmacy.ui.VaccinesListFragment
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.createSessionWorkerRequest

internal class SessionExpiredClickListener(val observer: PharmacyHomeFragmentOnViewCreatedClosure4<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        PharmacyDataHelper.sessionExpiredClearData()
        val fragmentManager: FragmentManager? = observer.Fragment.activity?.supportFragmentManager
        fragmentManager?.let { fragment ->
            with(fragment) {
                val transaction = fragment.beginTransaction()
                fragment.fragments
                    .takeIf { it.size > 0 }?.let {
                        for (fra in fragment.fragments.indices) {
                            // Null entries are skipped, and untagged fragments fall to the else
                            // branch, so they are kept.
                            val current = fragment.fragments[fra] ?: continue
                            val tag = current.tag
                            // Everything except the home fragment is removed
                            if (tag != null && !tag.contains("PharmacyHomeFragment")) {
                                transaction.remove(current)
                            } else {
                                (current as? PharmacyHomeFragment)?.isFromConfirmation =
                                    false
                            }
                        }
                    }
                transaction.commit()
            }
        }
        val sessionWorkManager = WorkManager.getInstance()
        // REPLACE cancels any existing work under this name and enqueues the new request. This is
        // the same unique name the pager view model's sessionTime LiveData observes.
        sessionWorkManager.enqueueUniqueWork(
            "SessionWorker",
            ExistingWorkPolicy.REPLACE,
            createSessionWorkerRequest(3600000L)
        )
        observer.Fragment.activity?.let {
            // The cast throws ClassCastException when callbackListener is not a
            // VaccineListFragmentListener.
            it.addFragment(
                VaccinesListFragment.newInstance(
                    PharmacyDataHelper.callbackListener as VaccineListFragmentListener,
                    observer.Fragment.stepProgressListener,
                    0
                ),
                VaccinesListFragment::class.java.simpleName,
                StoreLocatorFragment::class.java.simpleName,
                R.id.pharmacy_fragment_container
            )
        }
    }
}

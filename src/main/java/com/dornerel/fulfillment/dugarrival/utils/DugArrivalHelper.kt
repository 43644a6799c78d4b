/*
 * Initializes the shared DugArrivalRepository and picks which arrival screen to open for the
 * customer's order. startDugArrivalFlow must run first, since every other function reads
 * DugArrivalRepository.settings. It either opens the nav holder at once, or fetches order details
 * on an IO coroutine and passes each result to startDugArrivalFlowForPhaseOneAndTwo on the main
 * thread. That function acts only on ABS orders. From the call status, arrival status, lateness,
 * phase and location permission, it opens the location state, the nav holder, the share-location
 * dialog, the entry-point dialog or an error alert whose retry fetches again.
 */
package com.dornerel.fulfillment.dugarrival.utils

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.config.DugArrivalPhase
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugExperience
import com.dornerel.fulfillment.dugarrival.preferences.DugArrivalPreferences
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointDialogFragment
import com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

const val OSLM_NW_CONFIG: String = "oslm_network_config"

fun startDugArrivalFlow(
    activity: FragmentActivity,
    moduleConfig: ModuleConfig<Parcelable, DugArrivalSetting, Any>
) {
    //initialize the repo with the module config [refer DugArrivalSetting class] and the preferences
    val preferences = DugArrivalPreferences(activity)
    DugArrivalRepository.initialize(moduleConfig, preferences)


    // we will take care of error UI
    if (DugArrivalRepository.settings?.shopErrorDirectly == true && !DugArrivalRepository.settings?.locationState.isGeoFlow()) {
        navigateToNavGraph(activity)
        return
    }
    invokeGetOrderDetailsApi(activity)

}

private fun invokeGetOrderDetailsApi(activity: FragmentActivity) {
    // Collects off the main thread, and each value the flow emits is handed to the main thread
    // separately, so every emission runs the screen decision again.
    activity.lifecycleScope.launch(Dispatchers.IO) {
        DugArrivalRepository.getOrderDetails().collect {
            // Move to UI Thread
            activity.lifecycleScope.launch(Dispatchers.Main) {
                startDugArrivalFlowForPhaseOneAndTwo(activity, it)
            }
        }
    }
}

internal fun startDugArrivalFlowForPhaseOneAndTwo(
    activity: FragmentActivity,
    dataWrapper: DataWrapper<DugArrivalResponse>
) {
    val orderDetails = dataWrapper.data

    //valid only for ABS customers
    if (orderDetails?.dugExperience == DugExperience.ABS) {
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            //set the storeId in the settings
            orderDetails.storeDetails?.storeId?.let {
                DugArrivalRepository.settings?.storeId = it
            }
            val isLateOrder = orderDetails.isLateOrder()
            val state = DugArrivalRepository.settings?.locationState

            if (state.isGeoReady(orderDetails)) {
                state?.let { it.load(activity, orderDetails) }
            } else {
                //show only error
                if (DugArrivalRepository.settings?.canShowError == true && isLateOrder) {
                    navigateToNavGraph(activity)
                } else {
                    // Example: status ON_THE_WAY, not late, errors allowed, phase two and no
                    // location permission opens the share-location dialog; the same case without
                    // phase two opens the nav holder with the order. A READY or null status on an
                    // order that is not late goes to the entry-point dialog.
                    if ((orderDetails.customerArrivalStatus != ArrivalStatus.READY && orderDetails.customerArrivalStatus != null) || isLateOrder) {
                        if (orderDetails.customerArrivalStatus != ArrivalStatus.READY) {
                            // A non-READY status, including null, stops here when errors are
                            // explicitly disabled; a null canShowError lets it continue.
                            if (DugArrivalRepository.settings?.canShowError == false) {
                                return
                            }
                        }
                        // A late order that reaches this point opens no screen.
                        if (!isLateOrder) {
                            //check phase and permission before opening the nav graph
                            if (isPhaseTwoEnabled() && !permissionsGranted(activity) &&
                                orderDetails.customerArrivalStatus == ArrivalStatus.ON_THE_WAY
                            ) {
                                val fragment = DugShareLocationFragment.newInstance(orderDetails)
                                fragment.show(activity.supportFragmentManager, "")
                            } else {
                                navigateToNavGraph(activity, orderDetails)
                            }
                        }
                    } else {
                        navigateToDugArrivalEntryPoint(activity, orderDetails)
                    }
                }
            }

        } else {
            showApiErrorAlertDialog(activity)
        }
    }
}

/**
 * False when settings are null or hold any other phase.
 */
fun isPhaseTwoEnabled(): Boolean {
    return DugArrivalRepository.settings?.phase == DugArrivalPhase.PHASE_2
}

private fun permissionsGranted(activity: FragmentActivity): Boolean {
    return PermissionUtils.hasLocationPermission(activity)
}

private fun navigateToDugArrivalEntryPoint(
    activity: FragmentActivity,
    orderDetails: DugArrivalResponse
) {
    val fragment = EntryPointDialogFragment.newInstance(orderDetails)
    fragment.show(activity.supportFragmentManager, DugArrivalRepository.settings?.currentFragmentTag)
}

private fun navigateToNavGraph(
    activity: FragmentActivity,
    orderDetails: DugArrivalResponse? = null
) {
    // Nothing opens if no container id is configured; the back stack entry lets back navigation
    // pop the holder.
    DugArrivalRepository.settings?.fragmentContainer?.let {
        activity.supportFragmentManager.beginTransaction()
            .replace(
                it,
                NavHolderFragment.newInstance(orderDetails, orderDetails?.eta),
                "DugArrival"
            )
            .addToBackStack("DugArrival").commit()
    }
}

private fun showApiErrorAlertDialog(activity: FragmentActivity) {
    // Launched on the main scope so the dialog can be shown from any caller; the retry re-enters
    // invokeGetOrderDetailsApi, so each further failure brings up a new alert.
    activity.lifecycleScope.launch(Dispatchers.Main) {
        val title = activity.getString(R.string.dug_arrival_common_error_title)
        val msg = activity.getString(R.string.dug_arrival_common_error_message)
        val positiveBtn: String = activity.getString(android.R.string.ok)
        val positiveClick = activity.getString(R.string.try_again);
        CoreUIUtils.showAlertDialog(activity, title, msg, positiveBtn, positiveClick,
            object : AlertDialogClickListener {
                //the negative button is "try again" and retries the order details call
                override fun onClickNegativeButton() {
                    invokeGetOrderDetailsApi(activity)
                }
            })
    }
}

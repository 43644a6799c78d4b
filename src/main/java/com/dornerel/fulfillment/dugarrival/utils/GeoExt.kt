/*
 * Helpers that decide whether the geo-fence arrival flow applies and open it. isGeoFlow and
 * isGeoReady read the phase from the shared DugArrivalRepository.settings. load uses
 * GeoFencePreferences flags to choose between showing GeoFenceBrokenDialogFragment and placing a
 * NavHolderFragment into the configured container, then clears ossMessageClicked. Small helpers
 * compare locations, test for null, colour text black and convert between LocationState kinds.
 */
@file:JvmName("GeoExt")

package com.dornerel.fulfillment.dugarrival.utils

import android.graphics.Color
import android.location.Location
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.maps.model.LatLng
import com.dornerel.fulfillment.base.ui.FulfillmentDialogProvider
import com.dornerel.fulfillment.dugarrival.config.DugArrivalPhase
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.GeoFenceBrokenDialogFragment
import com.dornerel.fulfillment.geofence.LocationState
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences

fun Location.getLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * Any exception gives false rather than propagating.
 */
fun Location.isLatLngSame(location: Location): Boolean {
    return try {
        getLatLng() == location.getLatLng()
    } catch (e: Exception) {
        false
    }
}

fun LocationState?.isGeoFlow(): Boolean {

    // True only when settings exist, their phase is PHASE_2 and the receiver is non-null; null
    // settings give false.
    return DugArrivalRepository.settings?.phase == DugArrivalPhase.PHASE_2 && this.isNull().not()
}
fun LocationState?.isGeoReady(response: DugArrivalResponse? = null): Boolean {

    // Adds to isGeoFlow a response whose isLateOrder() is false; with the default null response,
    // null == false is false, so a call without a response always returns false.
    return DugArrivalRepository.settings?.phase == DugArrivalPhase.PHASE_2 && this.isNull().not() && response?.isLateOrder() == false
}

fun LocationState.load(
    activity: FragmentActivity,
    response: DugArrivalResponse
) {

    var dugArrivalResponse: DugArrivalResponse = response

    // Only the page gets a copy marked GEO_FENCE_BROKEN; the dialog below still receives the
    // unmodified response.
    if (this is LocationState.DugArrivalPage) {
        dugArrivalResponse = response.copy(customerArrivalStatus = ArrivalStatus.GEO_FENCE_BROKEN)
    }
    val navHolderFragment =
        NavHolderFragment.newInstance(dugArrivalResponse, dugArrivalResponse.eta)
    val preferences = GeoFencePreferences(activity)
    // Dialog when an in-app notification has not yet prompted the user, or when neither
    // geoArrivalStatusUpdated nor ossMessageClicked is set. Example: DugArrivalPage with both
    // flags false shows the dialog; with ossMessageClicked true it navigates.
    if ((this is LocationState.InAppNotification && preferences.userPrompted.not())
        || (preferences.geoArrivalStatusUpdated || preferences.ossMessageClicked).not()
    ) {
        val fragment = GeoFenceBrokenDialogFragment.newInstance(response)
        val currentFragmentTag = DugArrivalRepository.settings?.currentFragmentTag
        // While another provider dialog is showing, neither the dialog nor the page is opened.
        if (FulfillmentDialogProvider.showing.not()) {
            fragment.show(
                activity.supportFragmentManager,
                currentFragmentTag
            )
        }
    } else {

        // Without a configured container nothing is replaced.
        DugArrivalRepository.settings?.fragmentContainer?.let {

            activity.supportFragmentManager.beginTransaction()
                .replace(
                    it,
                    navHolderFragment,
                    "DugArrival"
                )
                .addToBackStack("DugArrival")
                .commit()

        }

    }
    // The flag is consumed by this load, so later calls fall back on the other conditions.
    if (preferences.ossMessageClicked) {
        preferences.ossMessageClicked = false

    }
}

fun Any?.isNull(): Boolean {
    return this == null
}

/**
 * The span runs from 0 to length with exclusive edges, so text inserted at either end stays
 * uncoloured.
 */
fun String.colorBlack(): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(
        ForegroundColorSpan(Color.BLACK),
        0,
        spannableString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun LocationState.InAppNotification.toDugArrivalPage(): LocationState.DugArrivalPage {
    return LocationState.DugArrivalPage(location)
}

fun LocationState.isAppAction(): Boolean {
    return this is LocationState.DugArrivalPage || this is LocationState.InAppNotification
}

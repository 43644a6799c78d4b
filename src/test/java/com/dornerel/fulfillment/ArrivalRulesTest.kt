package com.dornerel.fulfillment

import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notify-store form: one parking spot at a time, and nothing is sent without spot, vehicle and colour. */
@RunWith(RobolectricTestRunner::class)
class ArrivalRulesTest {

    @Test
    fun notifyNeedsASpotAVehicleAndAColour() {
        val form = NotifyStoreViewModel(DugArrivalRepository)
        form.dugSpot = "12"
        form.vehicleTypeSelected = "SUV"
        form.updateButtonState()
        // No colour yet, so notify stays disabled.
        assertFalse(form.notifyEnabled)

        form.vehicleColorSelected = "Red"
        form.updateButtonState()
        assertTrue(form.notifyEnabled)

        // A blank spot counts as empty. Setting it recomputes notifyEnabled without
        // updateButtonState.
        form.dugSpot = "  "
        assertFalse(form.notifyEnabled)
    }

    @Test
    fun choosingTheOtherSpotClearsTheFirst() {
        val form = NotifyStoreViewModel(DugArrivalRepository)
        form.vehicleTypeSelected = "Car"
        form.vehicleColorSelected = "Blue"
        form.dugSpot = "12"
        // The group argument is not needed; only the checked id matters.
        form.onSpotChanged(null, R.id.otherSpotRadio)
        assertEquals("", form.dugSpot)
        assertFalse(form.notifyEnabled)

        // Free text for the other spot stands in for dugSpot.
        form.otherSpot = "by the cart return"
        assertTrue(form.notifyEnabled)
        assertTrue(form.otherSpotSelected)
    }
}

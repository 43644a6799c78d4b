package com.dornerel.fulfillment

import android.location.Location
import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.preferences.DugArrivalPreferences
import com.dornerel.fulfillment.dugarrival.repository.DA_GENERIC_ERR_CODE
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.LocationState
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The arrival repository's error paths and the geofence's arrival event. */
@RunWith(RobolectricTestRunner::class)
class DugArrivalRepositoryTest {
    /**
     * A fresh instance per test, so each test starts from ON-THE-WAY with no recorded events.
     */
    private val backend = ArrivalBackend("90015678", status = "ON-THE-WAY")
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("mcommerce.server", backend.url)
        // The property is set first, so the repository is initialized against this test's backend.
        DugArrivalRepository.initialize(arrivalConfig(backend.url), DugArrivalPreferences(context))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("mcommerce.server")
    }

    @Test
    fun aServerErrorCarriesTheServiceCodeAndMessage() = runBlocking {
        backend.failWith = 503
        val result = DugArrivalRepository.getOrderDetails().toList().first()
        assertEquals(DataWrapper.STATUS.FAILED, result.status)
        // The service code and message come from the failure body, not from the HTTP status.
        assertEquals("OSLM-503", result.errorCode)
        assertEquals("Service unavailable", result.message)
    }

    @Test
    fun aServerErrorWithoutABodyCarriesTheHttpStatus() = runBlocking {
        backend.failWith = 502
        // With an empty body there is no service code to read, and the HTTP status itself, "502",
        // becomes the error code.
        backend.failBody = ""
        val result = DugArrivalRepository.getOrderDetails().toList().first()
        assertEquals(DataWrapper.STATUS.FAILED, result.status)
        assertEquals("502", result.errorCode)
    }

    @Test
    fun withoutTheServiceConfigEveryCallFailsWithTheGenericCode() = runBlocking {
        // A config with module data but no service config: every call fails before any request is
        // made, which the empty event list confirms.
        DugArrivalRepository.initialize(
            ModuleConfig<Parcelable, DugArrivalSetting, Any>(moduleData = arrivalConfig(backend.url).moduleData),
            DugArrivalPreferences(context)
        )
        val details = DugArrivalRepository.getOrderDetails().toList().single()
        val update = DugArrivalRepository.updateDugArrivalEventStatus(DugArrivalStatusUpdateRequest(Event.ARRIVED)).toList().single()
        assertEquals(DA_GENERIC_ERR_CODE, details.errorCode)
        assertEquals(DataWrapper.STATUS.FAILED, update.status)
        assertTrue(backend.events.isEmpty())
    }

    @Test
    fun enteringTheGeofenceTellsTheStoreOnce() {
        val prefs = GeoFencePreferences(context)
        prefs.requestObject = DugArrivalStatusUpdateRequest(
            Event.ON_THE_WAY, orderId = "90015678", storeId = "1501", data = UpdateStatusData(null, Event.ON_THE_WAY)
        )
        // Cleared so that the first geofence update is sent; the flag being set afterwards is what
        // stops a second one.
        prefs.geoArrivalStatusUpdated = false
        val here = Location("test").apply { latitude = 37.82; longitude = -122.0 }

        GeoHelper.updateGeoEvent(context, LocationState.InAppNotification(here))
        waitFor("the geofence event") { prefs.geoArrivalStatusUpdated }
        // The flag is already set, so this call sends nothing; the single() below fails if it did.
        GeoHelper.updateGeoEvent(context, LocationState.InAppNotification(here))

        val sent = backend.events.single()
        assertEquals("GEO-FENCE-BROKEN", sent.get("event").asString)
        // The stored request says ON_THE_WAY, yet both the outer and inner event are sent as
        // GEO-FENCE-BROKEN.
        assertEquals("GEO-FENCE-BROKEN", sent.getAsJsonObject("data").get("event").asString)
        assertEquals("GEO-FENCE-BROKEN", backend.status)
    }
}

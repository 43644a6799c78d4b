/*
 * Runs the pharmacy repositories against a local JDK HttpServer, so that each request gets a
 * canned reply chosen by its path. setUp starts the server on a free port and stores its address
 * in the "mcommerce.server" system property. It also loads the module config from PharmacyJobsTest
 * and sets the default zone to UTC. tearDown undoes all three. Each test first fills the answers
 * map and then calls a repository, reading the flow's first emission or a direct result.
 */
package com.dornerel.pharmacy

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.CustomerData
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.repository.ExperienceFragmentRepository
import com.dornerel.pharmacy.repository.LocationsRepository
import com.dornerel.pharmacy.repository.PdxRepository
import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.TimeZone

/**
 * Rules and error paths of the pharmacy repositories, against a tiny local server whose answers
 * each test sets: COVID eligibility by state, the no-stores, failed and unknown-place answers of
 * the store locator, and the conversion of the appointment time to UTC.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyRulesTest {

    /**
     * Each entry maps a request path (without query) to the HTTP status and JSON body to send
     * back. A path with no entry gets 404 and "{}". A test may replace an entry partway through,
     * as the time-zone test does.
     */
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    private lateinit var http: HttpServer
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange ->
            val (status, body) = answers[exchange.requestURI.path] ?: (404 to "{}")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is the byte count of the UTF-8 body, not its character count. It must be
            // sent before the body is written.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // Closing the response body through use ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        http.start()
        System.setProperty("mcommerce.server", "http://127.0.0.1:${http.address.port}")
        PharmacyDataHelper.initConfig(PharmacyJobsTest.pharmacyModuleConfig())
        // With UTC as the device zone, the expected times below are the same whichever zone the
        // machine running the tests uses.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() {
        // This restores the zone captured when the test instance was created, so later tests in
        // the same JVM keep their own default.
        TimeZone.setDefault(zone)
        System.clearProperty("mcommerce.server")
        http.stop(0)
    }

    @Test
    fun covidEligibilityIsReadForTheStoresState() = runBlocking {
        answers["/content/experience-fragments/xf/pharmacy/vaccinations/covid-eligibility/covid-eligibility-ca.caas.json"] =
            200 to """{"root":{"responsivegrid":{"covid_eligibility":{"covidEligibilityTitle":"Who can get it","buttonLabel":"Check"}}}}"""
        val result = ExperienceFragmentRepository().fetchEligibilityByState("ca").first()
        assertEquals(DataWrapper.STATUS.SUCCESS, result.status)
        assertEquals("Who can get it", result.data!!.root!!.responsiveGrid!!.covidEligibility!!.covidEligibilityTitle)
    }

    @Test
    fun noStoresNearbyIsAnEmptyAnswerNotAFailure() = runBlocking {
        answers["/abs/pub/xapi/rxpharmacy/vaccination/getpharmacylocations"] =
            200 to """{"errors":[{"code":"404 NOT_FOUND","message":"No pharmacy locations found"}]}"""
        val result = LocationsRepository().fetchXApiLocationList(StoresRequestType.STORES_FETCH_LAT_LONG, "FLU", "37.7", "-121.9").first()
        assertEquals(DataWrapper.STATUS.SUCCESS, result.status)
        assertNull(result.data!!.storeList)
    }

    @Test
    fun aLocationsFailureWithAPlainTextBodyIsAFailure() = runBlocking {
        answers["/abs/pub/xapi/rxpharmacy/vaccination/getpharmacylocations"] = 503 to "Service Unavailable"
        val result = LocationsRepository().fetchXApiLocationList(StoresRequestType.STORES_FETCH_LAT_LONG, "FLU", "37.7", "-121.9").first()
        assertEquals(DataWrapper.STATUS.FAILED, result.status)
    }

    @Test
    fun anUnknownPlaceFindsNoLocation() = runBlocking {
        answers["/maps/api/geocode/json"] = 200 to """{"results":[],"status":"ZERO_RESULTS"}"""
        val result = LocationsRepository().fetchXApiLocationList(
            StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS, "FLU", searchZipOrAddress = "Nowhere Street 1"
        ).first()
        assertEquals(DataWrapper.STATUS.SUCCESS, result.status)
        assertNull(result.data)
    }

    @Test
    fun appointmentTimeIsSentInUtcFromTheStoresZone() = runBlocking {
        // The store's timeZoneId "7" is looked up in the GetTimeZones reply, where id 7 names
        // America/Denver.
        PharmacyDataHelper.customerData = CustomerData(selectedLocation = Store(locationID = "1502", timeZoneId = "7"))
        answers["/abs/pub/pharmacy/vaccines/apptplus/General/GetTimeZones"] =
            200 to """{"result":"success","data":[{"timezone_id":"7","timezone_name":"America/Denver"}]}"""
        // Denver is on UTC−7 in January, so 14:30 local becomes 21:30 UTC on the same date.
        assertEquals(listOf("2025-01-15", "21:30:00"), PdxRepository().getAppointmentTimeInUTC("2025-01-15", "14:30:00"))

        // A failed zone lookup leaves the time in the device zone.
        answers["/abs/pub/pharmacy/vaccines/apptplus/General/GetTimeZones"] = 500 to """{"errors":["down"]}"""
        assertEquals(listOf("2025-01-15", "14:30:00"), PdxRepository().getAppointmentTimeInUTC("2025-01-15", "14:30:00"))
    }
}

package com.dornerel.pharmacy

import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.config.PharmacyConfig
import com.dornerel.pharmacy.model.AppointmentPlusEnvData
import com.dornerel.pharmacy.repository.LocationsRepository
import com.dornerel.pharmacy.repository.PharmacyAppointmentRepository
import com.dornerel.pharmacy.repository.PharmacyCustomerRepository
import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.nio.file.Paths

/**
 * The pharmacy jobs against the stand-in server, through the module's view models and
 * repositories (the screens run from the app in ModuleJoinsTest): store locator, open dates and
 * slots, shopper info, reserving and confirming.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyJobsTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back through server.port(); the data file
        // path is relative to the test's working directory.
        server = StubServer(0, Paths.get("stubs/server/data.json")).start()
        // The module takes its hosts from this property, so it is set before the configuration is
        // handed over below.
        System.setProperty("mcommerce.server", "http://127.0.0.1:${server.port()}")
        PharmacyDataHelper.initConfig(pharmacyModuleConfig())
    }

    @After
    fun tearDown() {
        // Cleared so a later test in the same process does not reach a server that is already
        // stopped.
        System.clearProperty("mcommerce.server")
        server.stop()
    }

    @Test
    fun storeLocatorListsTheNearestPharmacyFirst() = runBlocking {
        val result = LocationsRepository().fetchXApiLocationList(
            StoresRequestType.STORES_FETCH_LAT_LONG, "FLU", "37.702", "-121.935"
        ).first()
        assertEquals(DataWrapper.STATUS.SUCCESS, result.status)
        // The list comes nearest first: the query point is exactly store 1502's position, hence a
        // distance of 0.0 and the one-based index 1.
        val nearest = result.data!!.storeList!!.first()
        assertEquals("1502", nearest.locationID)
        assertEquals(1, nearest.storeIndex)
        assertEquals(0.0, nearest.distance)
        // The flag follows the requested vaccine: true for FLU here, false for TDAP below at the
        // same point.
        assertTrue(result.data!!.locationsWithInv)

        // the nearest store holds no Tdap
        val none = LocationsRepository().fetchXApiLocationList(
            StoresRequestType.STORES_FETCH_LAT_LONG, "TDAP", "37.702", "-121.935"
        ).first()
        assertFalse(none.data!!.locationsWithInv)
    }

    @Test
    fun schedulerReservesAnOpenSlotOnlyOnce() = runBlocking {
        val repository = PharmacyAppointmentRepository()
        val dates = repository.xApiOpenDates("1501", "FLU", "1501", "1", null).first()
        val day = dates.data!!.datesAvailableList!!.first().date
        // The first open date and its first slot, so the reservation is made on a slot the server
        // has just offered.
        val slot = repository.fetchAvailableSlotsByDate(day, "1501", "FLU").first().data!!.data!!.first()

        val reserved = repository.reserveAppointment("1501", "FLU", slot.employeeId, slot.date, slot.startTime).first()
        assertEquals(DataWrapper.STATUS.SUCCESS, reserved.status)
        assertNotNull(reserved.data!!.data!!.apptId)

        // Reserving the same slot twice is refused, and a FAILED answer carries no data, so no
        // appointment id can be read from it.
        val again = repository.reserveAppointment("1501", "FLU", slot.employeeId, slot.date, slot.startTime).first()
        assertEquals(DataWrapper.STATUS.FAILED, again.status)
        assertNull(again.data)
    }

    @Test
    fun shopperInfoRefusesAMissingNameAndCreatesTheCustomer() = runBlocking {
        val viewModel = ShopperInformationViewModel(
            RuntimeEnvironment.getApplication(), Banners.getCurrentBanner(), PharmacyCustomerRepository()
        )
        // Setting a label validates at once: an empty first name shows its error and keeps
        // Continue disabled.
        viewModel.firstName.label = ""
        assertTrue(viewModel.firstName.showError)
        assertFalse(viewModel.enableContinueButton)

        viewModel.firstName.label = "Pat"
        viewModel.lastName.label = "Doe"
        // The request map is built from the labels as they stand now; with a null first argument
        // the call creates the customer.
        val created = viewModel.repository.createOrUpdateCustomer(null, viewModel.getCustomerRequestMap()).first()
        assertEquals(DataWrapper.STATUS.SUCCESS, created.status)
        assertNotNull(created.data!!.data!!.customerId)
    }

    @Test
    fun shopperInfoWaitsForTheWholePrimaryCareProvider() {
        val viewModel = ShopperInformationViewModel(
            RuntimeEnvironment.getApplication(), Banners.getCurrentBanner(), PharmacyCustomerRepository()
        )
        viewModel.firstName.label = "Pat"
        viewModel.lastName.label = "Doe"
        viewModel.dateOfBirth.label = "04/12/1960"
        viewModel.address.label = "42 Elm St"
        viewModel.city.label = "Pleasanton"
        viewModel.state = "California"
        viewModel.zipCode.label = "94568"
        viewModel.mail.label = "pat@example.com"
        viewModel.phone.label = "9255550123"
        // The radio group argument is null; these callbacks are driven by the checked id alone.
        viewModel.onPhoneTypeChanged(null, R.id.mobileRadioButton)
        viewModel.onPreferredArmChanged(null, R.id.leftRadioButton)
        // Answering yes makes every primary care provider field required, so name and address
        // alone leave Continue disabled.
        viewModel.onPrimaryCareProviderChanged(null, R.id.yesRadioButton)
        viewModel.primaryCareProviderName.label = "Dr. Lee"
        viewModel.primaryCareAddress.label = "1 Main St"
        assertFalse(viewModel.enableContinueButton)

        viewModel.primaryCareCity.label = "Dublin"
        viewModel.providerState = "California"
        viewModel.primaryCareZipCode.label = "94568"
        viewModel.primaryCarePhone.label = "9255550100"
        assertTrue(viewModel.enableContinueButton)
    }

    @Test
    fun confirmationConfirmsTheReservedAppointment() = runBlocking {
        val repository = PharmacyAppointmentRepository()
        // Store 1502 with its last date and last slot, apart from the store and slot the scheduler
        // test reserves.
        val day = repository.xApiOpenDates("1502", "FLU", "1502", "1", null).first().data!!.datesAvailableList!!.last().date
        val slot = repository.fetchAvailableSlotsByDate(day, "1502", "FLU").first().data!!.data!!.last()
        val apptId = repository.reserveAppointment("1502", "FLU", slot.employeeId, slot.date, slot.startTime)
            .first().data!!.data!!.apptId

        val confirmed = repository.confirmAppointment(apptId, null, true).first()
        assertEquals(DataWrapper.STATUS.SUCCESS, confirmed.status)
        assertEquals(apptId, confirmed.data!!.data!!.apptId)

        // An unknown appointment id fails with no data rather than an empty result.
        val unknown = repository.confirmAppointment("NO-SUCH-APPT", null, false).first()
        assertEquals(DataWrapper.STATUS.FAILED, unknown.status)
        assertNull(unknown.data)
    }

    /**
     * Shared with PharmacyRulesTest so both classes hand the module the same configuration.
     */
    companion object {
        /**
         * The module's configuration as the app hands it over (banner set first, as the app does);
         * the hosts are replaced by the server setting.
         */
        fun pharmacyModuleConfig(): ModuleConfig<Parcelable, Parcelable, Any> = ModuleConfig(
            moduleData = run {
                // The banner is set inside the argument, before PharmacyConfig is built, to keep
                // the app's order.
                Banners.setCurrentBanner(RuntimeEnvironment.getApplication(), "")
                PharmacyConfig(locationSearchData = "94568")
            },
            networkConfigs = listOf(
                PharmacyDataHelper.PHARMACY_VACCINE_CONTENT to NetworkConfig(baseUrl = "https://content.example.com/"),
                PharmacyDataHelper.PHARMACY_APPOINTMENT_PLUS to NetworkConfig<Parcelable>(
                    baseUrl = "https://api.example.com/abs/pub/pharmacy",
                    requestBody = AppointmentPlusEnvData("RESERVED", null, "CONFIRMED")
                ),
                PharmacyDataHelper.PHARMACY_X_API to NetworkConfig(baseUrl = "https://api.example.com/abs/pub"),
                PharmacyDataHelper.PHARMACY_PDX_CONFIG to NetworkConfig(baseUrl = "https://api.example.com/abs/pub/pdx"),
                PharmacyDataHelper.PHARMACY_GEO_CODING to NetworkConfig(
                    baseUrl = "https://maps.example.com/maps/api/geocode/json",
                    queryParams = listOf("components" to "country:US")
                )
            ),
            logging = false
        )
    }
}

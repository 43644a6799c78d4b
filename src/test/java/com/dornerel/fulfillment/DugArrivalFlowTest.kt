package com.dornerel.fulfillment

import android.Manifest
import android.location.Location
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.fulfillment.dugarrival.config.DugArrivalPhase
import com.dornerel.fulfillment.dugarrival.customview.ETATimePicker
import com.dornerel.fulfillment.dugarrival.ui.DugPickUpErrorFragment
import com.dornerel.fulfillment.dugarrival.ui.DugPickupFinishedFragment
import com.dornerel.fulfillment.dugarrival.ui.confirmationcode.ArrivalConfirmationCodeFragment
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointDialogFragment
import com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.ChooseArrivalTimeBottomFragment
import com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreFragment
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.GeoFenceBrokenDialogFragment
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment
import com.dornerel.fulfillment.dugarrival.utils.startDugArrivalFlow
import com.dornerel.fulfillment.geofence.ForegroundOnlyLocationService
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.LocationState
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.dornerel.fulfillment.base.ui.FulfillmentDialogProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** F1-F3: the pickup-arrival flow from its start call, against a local arrival backend. */
@RunWith(RobolectricTestRunner::class)
class DugArrivalFlowTest {
    /**
     * The code screen in onTheWayArrivedNotifyStoreShowsTheCode is expected to show "5678", the
     * last four digits of this id.
     */
    private val orderId = "90015678"
    private lateinit var backend: ArrivalBackend
    private lateinit var activity: ArrivalHostActivity
    /**
     * Read when the test instance is built, before setUp changes the default zone, so tearDown can
     * put the JVM's own zone back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The flow reads the wall clock; a zone where it is just past 10:00 keeps the pickup window
        // open and leaves several arrival times in the first hour.
        TimeZone.setDefault(zoneWithClockAt(10, 2))
        backend = ArrivalBackend(orderId)
        // the module keeps its open dialog in a static; one left by an earlier test would hide this test's
        FulfillmentDialogProvider.currentDialog = null
        // Set before the activity is built and cleared in tearDown, so the flow reaches only this
        // test's backend.
        System.setProperty("mcommerce.server", backend.url)
        activity = Robolectric.buildActivity(ArrivalHostActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("mcommerce.server")
        // Restores the zone captured at construction; the following test starts from the real
        // default again.
        TimeZone.setDefault(zone)
    }

    /**
     * Looks three levels deep (top fragments, their children, the children's children) and counts
     * only fragments that are added and have a view, so a removed screen or one not yet inflated
     * is ignored.
     */
    private inline fun <reified F : Fragment> shown(): F? = activity.supportFragmentManager.let { fm ->
        (fm.fragments + fm.fragments.flatMap { f -> f.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it } })
            .filterIsInstance<F>().firstOrNull { it.isAdded && it.view != null }
    }

    private inline fun <reified F : Fragment> awaitScreen(): F {
        // The screens appear after background calls, so this polls; the assertion below it cannot
        // fail once the wait returns.
        waitFor(F::class.java.simpleName) { shown<F>() != null }
        return shown()!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun start(phase: DugArrivalPhase = DugArrivalPhase.PHASE_1) =
        startDugArrivalFlow(activity as FragmentActivity, arrivalConfig(backend.url, phase, orderId))

    @Test
    fun startOpensTheEntryDialogWithTheOrder() {
        start()
        val entry = awaitScreen<EntryPointDialogFragment>().requireView()
        assertEquals("1 Main St\nDanville, CA 94526", entry.text(R.id.textViewPickUpAddressValue))
        assertEquals("Today, until 8 PM", entry.text(R.id.textViewPickUpWindowValue))
    }

    @Test
    fun chosenArrivalTimeIsSharedWithTheStore() {
        start()
        awaitScreen<EntryPointDialogFragment>().requireView().click(R.id.commonSubmitBtnRight)
        val sheet = awaitScreen<ChooseArrivalTimeBottomFragment>().requireView()
        val hours = sheet.findViewById<ETATimePicker>(R.id.hourPicker)
        val minutes = sheet.findViewById<ETATimePicker>(R.id.minPicker)
        // Index 1 rather than 0, so the minutes picker has to reload for a newly chosen hour; an
        // hour item such as "11 AM" gives "11".
        hours.setSelectedIndex(1, false)
        val hour = hours.items[1].substringBefore(' ')
        // The minutes list refills after the hour changes; until its first item starts with "11:"
        // it still holds the previous hour's minutes.
        waitFor("the minutes of the chosen hour") { minutes.items.first().startsWith("$hour:") }
        minutes.setSelectedIndex(1, false)
        // Turns the picker's 12-hour text into 24-hour text, e.g. "1:15 PM" becomes "13:15", to
        // compare with the timestamp sent.
        val chosen = SimpleDateFormat("HH:mm", Locale.US).format(SimpleDateFormat("h:mm a", Locale.US).parse(minutes.items[1])!!)
        sheet.findViewById<Button>(R.id.commonSubmitBtn).performClick()

        waitFor("the ETA event") { backend.events.isNotEmpty() }
        val sent = backend.events.single()
        assertEquals("ETA-SHARED", sent.get("event").asString)
        assertEquals(orderId, sent.get("orderNumber").asString)
        // In a timestamp laid out as yyyy-MM-ddTHH:mm..., characters 11 to 15 are HH:mm.
        assertEquals(chosen, sent.getAsJsonObject("data").get("eta").asString.substring(11, 16))
        awaitScreen<OnTheWayFragment>()
    }

    @Test
    fun onTheWayArrivedNotifyStoreShowsTheCode() {
        // With the order already on its way, the flow opens on the on-the-way screen and skips the
        // entry dialog.
        backend.status = "ON-THE-WAY"
        start()
        awaitScreen<OnTheWayFragment>().requireView().click(R.id.commonSubmitBtn)
        waitFor("the arrival event") { backend.events.size == 1 }
        assertEquals("ARRIVED", backend.events[0].get("event").asString)

        val notify = awaitScreen<NotifyStoreFragment>().requireView()
        notify.findViewById<FormEditText>(R.id.dugSpotEditText).editTextView.setText("12")
        // Vehicle row 1 and colour row 6 are the ones expected to produce the "SUV-Red"
        // description below.
        pick(notify.findViewById(R.id.rvVehicle), 1)
        pick(notify.findViewById(R.id.rvColor), 6)
        val notifyButton = notify.findViewById<Button>(R.id.commonSubmitBtn)
        // The button is enabled only after the spot and both picks have reached the form, so it is
        // polled rather than clicked straight away.
        waitFor("the notify button") { notifyButton.isEnabled }
        notifyButton.performClick()

        waitFor("the store notification") { backend.events.size == 2 }
        val data = backend.events[1].getAsJsonObject("data")
        assertEquals("STORE-NOTIFIED", data.get("event").asString)
        assertEquals("12", data.get("location").asString)
        assertEquals("SUV-Red", data.get("description").asString)
        val code = awaitScreen<ArrivalConfirmationCodeFragment>().requireView()
        assertEquals("5678", code.text(R.id.confirmation_code_textview))

        // The code screen moves on by itself once the backend reports the order picked up.
        backend.status = "PICKED-UP"
        awaitScreen<DugPickupFinishedFragment>()
    }

    @Test
    fun sharedLocationIsSentAndTheGeofenceTakesTheUserToNotifyStore() {
        // Granted before the flow starts; in phase 2 the host then starts its location service, as
        // checked below.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        start(DugArrivalPhase.PHASE_2)
        awaitScreen<EntryPointDialogFragment>().requireView().click(R.id.commonSubmitBtnRight)
        awaitScreen<OnTheWayFragment>()
        assertTrue(activity.locationServiceStarted)

        // The host's location service, fed fixes as the fused provider would deliver them
        val service = Robolectric.buildService(ForegroundOnlyLocationService::class.java).create().get()
        GeoHelper.loadGeoFence(activity, service, 100, 60)
        // Reads the service's private callback by name; renaming that field makes this lookup
        // throw.
        val deliver = ForegroundOnlyLocationService::class.java.getDeclaredField("locationCallback")
            .apply { isAccessible = true }.get(service) as LocationCallback
        fun fix(lat: Double) = LocationResult.create(listOf(Location("fused").apply { latitude = lat; longitude = -122.0 }))

        // The first fix is expected to stay outside the fence and send a plain location update;
        // the second, about 0.01 degree further south, is expected to break it.
        deliver.onLocationResult(fix(37.83))
        waitFor("the location update") { backend.events.isNotEmpty() }
        val update = backend.events.single()
        assertEquals("ON-THE-WAY", update.get("event").asString)
        assertEquals("37.83", update.getAsJsonObject("data").get("latitude").asString)

        deliver.onLocationResult(fix(37.8201))
        awaitScreen<NotifyStoreFragment>()
        assertEquals("GEO-FENCE-BROKEN", backend.events.last().get("event").asString)
    }

    @Test
    fun aGeofenceNoticeAsksAndTellsTheStoreOfTheArrival() {
        backend.status = "ON-THE-WAY"
        // Passing a pending in-app notice makes the flow open on the geofence dialog instead of
        // the on-the-way screen.
        val atStore = LocationState.InAppNotification(Location("fused").apply { latitude = 37.8201; longitude = -122.0 })
        startDugArrivalFlow(activity as FragmentActivity, arrivalConfig(backend.url, DugArrivalPhase.PHASE_2, orderId, atStore))
        awaitScreen<GeoFenceBrokenDialogFragment>().requireView().click(R.id.commonSubmitBtn)
        awaitScreen<NotifyStoreFragment>()
        assertEquals("GEO-FENCE-BROKEN", backend.events.single().get("event").asString)
    }

    @Test
    fun anOrderPastItsLastPickupHourShowsTheErrorScreen() {
        // With "00:00" as the last pickup hour, any time of day is past it, so the error screen
        // replaces the entry dialog.
        backend.lastPickupHour = "00:00"
        start()
        awaitScreen<DugPickUpErrorFragment>()
        assertTrue(shown<EntryPointDialogFragment>() == null)
    }

    private fun pick(list: RecyclerView, position: Int) {
        // A bounded width and an unbounded height let every row be laid out, so the view holder
        // for any position exists without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivColor).performClick()
    }
}

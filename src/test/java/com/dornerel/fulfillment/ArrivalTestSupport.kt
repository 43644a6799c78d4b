package com.dornerel.fulfillment

import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.fulfillment.dugarrival.config.DugArrivalPhase
import com.dornerel.fulfillment.dugarrival.config.DugArrivalSetting
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener
import com.dornerel.fulfillment.geofence.LocationState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

/** Host the arrival screens need: a container and the location-service callbacks (MainActivity's part later). */
class ArrivalHostActivity : AppCompatActivity(), OnTheWayLocationListener {
    var locationServiceStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so AppCompat views inflate with it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Its id must equal arrivalConfig's fragmentContainer.
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    override fun startLocationService() {
        locationServiceStarted = true
    }

    override fun stopLocationService() {
        locationServiceStarted = false
    }

    companion object {
        /**
         * A fixed id; it must not clash with ids used in the arrival layouts.
         */
        const val CONTAINER = 0x00ff0001
    }
}

/**
 * A small arrival backend on 127.0.0.1: order details for one drive-up order whose arrival status
 * follows the events posted to it. [failWith] makes every call answer that HTTP status with an
 * error body ([failBody] when set).
 */
class ArrivalBackend(private val orderId: String, var status: String = "READY", var lastPickupHour: String = "20:00") {
    /**
     * Synchronized because the server thread appends while the test thread reads.
     */
    val events: MutableList<JsonObject> = Collections.synchronizedList(mutableListOf())
    var failWith = 0
    var failBody: String? = null
    /**
     * Port 0 picks a free port; backlog 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        // An empty body parses as {}. A body that is not a JSON object throws inside the handler.
        server.createContext("/") { ex ->
            val body = JsonParser.parseString(ex.requestBody.readBytes().decodeToString().ifEmpty { "{}" }).asJsonObject
            val (code, reply) = when {
                // failWith is checked first, so it overrides every route. Events are not recorded
                // while it is set.
                failWith != 0 -> failWith to (failBody ?: """{"errorCode":"OSLM-$failWith","errorMessage":"Service unavailable"}""")
                // Matched by path suffix, so any base path in the configured URL works.
                ex.requestURI.path.endsWith("/order/details") -> 200 to details(body)
                ex.requestURI.path.endsWith("/event/mobileevents") -> 200 to event(body)
                else -> 404 to """{"errorCode":"OSLM-404","errorMessage":"No route"}"""
            }
            val bytes = reply.toByteArray()
            // Length is sent up front; use closes the body, which ends the exchange.
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun details(body: JsonObject): String {
        // An unknown order id gets details with no arrival status and no store.
        val known = body.get("orderId")?.asString == orderId
        return if (!known) """{"dugExperience":"ABS","customerArrivalStatus":null}""" else """
            {"customerArrivalStatus":"$status","dugExperience":"ABS","taskId":"T-$orderId",
             "orderDetails":{"orderId":"$orderId"},
             "storeDetails":{"storeId":"1501","store":{"addressLine1":"1 Main St","city":"Danville","state":"CA",
               "zip":"94526","phone":"5550100","lat":"37.82","lng":"-122.0","lastPickupHour":"$lastPickupHour"}}}"""
    }

    private fun event(body: JsonObject): String {
        events.add(body)
        // The posted event becomes the status the next details call returns.
        status = body.get("event").asString
        return """{"hasErrors":false,"mobileEventErrors":[]}"""
    }

    /**
     * Stops without waiting for exchanges in progress.
     */
    fun stop() = server.stop(0)
}

/**
 * The network config key and DugArrivalSetting values must match what the arrival module reads. A
 * one-second poll keeps the tests fast.
 */
fun arrivalConfig(baseUrl: String, phase: DugArrivalPhase = DugArrivalPhase.PHASE_1, orderId: String = "90015678", locationState: LocationState? = null) =
    ModuleConfig<Parcelable, DugArrivalSetting, Any>(
        networkConfigs = listOf("oslm_network_config" to NetworkConfig(baseUrl = baseUrl)),
        moduleData = DugArrivalSetting(
            phase = phase,
            canShowError = true,
            fragmentContainer = ArrivalHostActivity.CONTAINER,
            currentFragmentTag = "home",
            orderId = orderId,
            fulfillmentOrderId = "F-$orderId",
            storeId = "1501",
            banner = "app",
            apiCallFrequencyInSeconds = 1,
            locationState = locationState,
        )
    )

/** A zone whose wall clock now reads hour:minute (offsets kept within -12:00 .. +14:00). */
fun zoneWithClockAt(hour: Int, minute: Int): TimeZone {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // Shifts into -12:00..+14:00. At 01:00 UTC, asking for 23:00 gives 1320 min, then -120 and
    // GMT-02:00; at 10:30 UTC, asking for 09:00 gives GMT-01:30.
    val offset = (hour * 60 + minute - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE))
        .let { if (it < -12 * 60) it + 24 * 60 else if (it > 14 * 60) it - 24 * 60 else it }
    return TimeZone.getTimeZone(String.format(Locale.US, "GMT%s%02d:%02d", if (offset < 0) "-" else "+", Math.abs(offset) / 60, Math.abs(offset) % 60))
}

/** Runs the main looper until [done] holds, while the IO dispatcher finishes its calls. */
fun waitFor(what: String, done: () -> Boolean) {
    // Gives up after 10 s of wall-clock time.
    val end = System.currentTimeMillis() + 10_000
    val main = shadowOf(Looper.getMainLooper())
    while (System.currentTimeMillis() < end) {
        // Bounded, so a screen that keeps asking for frames cannot hang the test
        var tasks = 0
        while (!main.isIdle && tasks++ < 2000) main.runOneTask()
        if (done()) return
        // Lets IO dispatcher threads make progress between looper passes.
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

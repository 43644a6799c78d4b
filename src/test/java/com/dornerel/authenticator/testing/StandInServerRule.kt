package com.dornerel.authenticator.testing

import androidx.lifecycle.LiveData
import com.dornerel.android.network.utils.NetworkUtils
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * Starts the stand-in server on a free port, points the server setting at it and installs the key
 * store stand-in; first() waits for the first value a LiveData posts.
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        AndroidKeyStoreStandIn.install()
        // Port 0 lets the OS pick a free port.
        server = StubServer.start(0)
        System.setProperty(NetworkUtils.SERVER_PROPERTY, "http://127.0.0.1:${server.port()}")
    }

    override fun after() {
        // Cleared first, so nothing picks up the address of a server being stopped.
        System.clearProperty(NetworkUtils.SERVER_PROPERTY)
        server.stop()
    }

    fun <T> first(liveData: LiveData<T>): T {
        var value: T? = null
        // Keeps only the first value. The observer is never removed.
        liveData.observeForever { if (value == null) value = it }
        // Polls up to 200 × 25 ms, about 5 s, before failing.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (value != null) break
            Thread.sleep(25)
        }
        return value ?: throw AssertionError("no value posted")
    }
}

package com.dornerel.authenticator

import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.data.DataWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        server = StubServer.start(0)
        System.setProperty(NetworkUtils.SERVER_PROPERTY, "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stop() {
        System.clearProperty(NetworkUtils.SERVER_PROPERTY)
        server.stop()
    }

    private fun signIn(email: String, password: String): DataWrapper<*> {
        val repo = TokenRepository(RuntimeEnvironment.getApplication())
        repo.setClientMap(
            ClientMap("https://login.invalid", "/oauth2/default/v1/token",
                "https://login.invalid/api/v1/authn", "stand-in-client", "stand-in-secret")
        )
        val done = CountDownLatch(1)
        var result: DataWrapper<*>? = null
        repo.liveData.observeForever { result = it; done.countDown() }
        repo.signIn(UserCredentials(email, password))
        for (i in 0 until 100) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            if (done.await(50, TimeUnit.MILLISECONDS)) break
        }
        return result!!
    }

    @Test
    fun rightPasswordGivesAToken() {
        val result = signIn("shopper@example.com", "Passw0rd1")
        assertEquals(DataWrapper.STATUS.SUCCESS, result.status)
        assertNotNull(UserSession.token?.getRawValue())
        assertNotNull(TokenRepository(RuntimeEnvironment.getApplication()).getRefreshToken())
    }
}
